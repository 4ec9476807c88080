/*
 * Receives purchase updates for StoreActivity3. On success, each purchase goes through
 * ProcessPurchaseTask one at a time, blocking the calling thread until that task ends. An
 * ITEM_ALREADY_OWNED result instead writes the premium flags straight into preferences and
 * PrefsStore. User cancellation and every other code change nothing.
 */
package app.handlers;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.dalderex.parallellive.StoreActivity3;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;

public final class StoreBillingListener implements PurchasesUpdatedListener {
    public final StoreActivity3 activity;

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List purchases) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        int responseCode = billingResult.getResponseCode();
        // An OK code with a null list also lands in this branch; its code matches neither check
        // below, so nothing happens.
        if (responseCode != BillingClient.BillingResponseCode.OK || purchases == null) {
            if (responseCode != BillingClient.BillingResponseCode.USER_CANCELED) {
                if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                    // These are the same four flags StoreCallbacks writes for a purchased item.
                    // Because apply() persists asynchronously, PrefsStore.maxViewers is also set
                    // directly so the change takes effect at once.
                    SharedPreferences.Editor preferenceEditor = activity.getSharedPreferences("preferences", Context.MODE_PRIVATE).edit();
                    preferenceEditor.putBoolean("level5", true);
                    preferenceEditor.putInt("max_viewers", 100000);
                    preferenceEditor.putBoolean("show_profile", true);
                    preferenceEditor.putBoolean("show_verification", true);

                    // Commit changes to preferences
                    preferenceEditor.apply();

                    // Update max viewers in PrefsStore
                    PrefsStore.maxViewers = 100000;
                }
            }
        } else {
            Iterator iterator = purchases.iterator();
            while (iterator.hasNext()) {
                Purchase purchase = (Purchase) iterator.next();
                try {
                    // runBlocking waits for the task to finish, so purchases are handled strictly
                    // in list order.
                    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new ProcessPurchaseTask(activity, purchase, null));
                } catch (InterruptedException e) {
                    // Restores the thread's interrupt flag so code further up can see it; the loop
                    // then moves on to the next purchase.
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    public StoreBillingListener(StoreActivity3 activity) {
        this.activity = activity;
    }
}
