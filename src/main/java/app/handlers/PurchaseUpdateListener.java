package app.handlers;

import android.content.SharedPreferences;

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
        int i = StoreActivity2.defaultIndex;

        StoreActivity2 this$0 = this.activity;
        int i2 = billingResult.getResponseCode();
        if (i2 == 0 && list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                try {
                    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new PurchaseHandlingTask(this$0, (Purchase) it.next(), null));
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            return;
        }
        if (i2 == 1) {
            return;
        }
        // The item is already owned: unlock the pro features
        if (i2 == 7) {
            SharedPreferences prefs = this$0.getSharedPreferences("preferences", 0);
            SharedPreferences.Editor edit2 = prefs.edit();
            edit2.putBoolean("level5", true);
            edit2.putInt("max_viewers", 50000);
            edit2.putBoolean("show_profile", true);
            edit2.putBoolean("show_verification", true);
            edit2.apply();
            PrefsStore.maxViewers = 100000;
        }
    }
}
