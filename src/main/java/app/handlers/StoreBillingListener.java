package app.handlers;

import android.content.SharedPreferences;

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
        StoreActivity3 this$0 = this.activity;
        int i = StoreActivity3.DEFAULT_STATE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        int responseCode = billingResult.getResponseCode();
        if (responseCode != 0 || purchases == null) {
            if (responseCode != 1) {
                if (responseCode == 7) {
                    SharedPreferences.Editor preferenceEditor = this$0.getSharedPreferences("preferences", 0).edit();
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
                    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new ProcessPurchaseTask(this$0, purchase, null));
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    public StoreBillingListener(StoreActivity3 activity) {
        this.activity = activity;
    }
}
