/*
 * Receives purchase results from the billing client for the store screen. Each successful purchase
 * is handled by a PurchaseHandlingTask that runBlocking runs to the end, one purchase after
 * another, so this callback's thread waits for all of them. A cancelled purchase is ignored, and
 * an item that is already owned unlocks the pro state directly.
 */
package app.handlers;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.dalderex.parallellive.StoreActivity2;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

public final class PurchaseUpdateListener implements PurchasesUpdatedListener {
    public final StoreActivity2 activity;

    public PurchaseUpdateListener(StoreActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List list) {
        int responseCode = billingResult.getResponseCode();
        if (responseCode == BillingClient.BillingResponseCode.OK && list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                try {
                    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new PurchaseHandlingTask(activity, (Purchase) it.next(), null));
                } catch (InterruptedException e) {
                    // Restores the interrupt flag and goes on to the next purchase instead of
                    // leaving the loop.
                    Thread.currentThread().interrupt();
                }
            }
            return;
        }
        if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            return;
        }
        // The item is already owned: unlock the pro features
        if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // Writes the same flags as the holiday purchase path in ProductDetailsCallback2 and
            // leaves hasProSubscription untouched; any other response code is ignored.
            SharedPreferences prefs = activity.getSharedPreferences("preferences", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("level5", true);
            editor.putInt("max_viewers", 50000);
            editor.putBoolean("show_profile", true);
            editor.putBoolean("show_verification", true);
            editor.apply();
            PrefsStore.maxViewers = 100000;
        }
    }
}
