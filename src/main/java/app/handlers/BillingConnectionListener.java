package app.handlers;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.dalderex.parallellive.StoreActivity2;

import app.core.DelayedResumeListener;

public final class BillingConnectionListener implements BillingClientStateListener {
    public final StoreActivity2 activity;

    public BillingConnectionListener(StoreActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onBillingServiceDisconnected() {
        StoreActivity2 this$0 = this.activity;
        BillingClient billingClient = this$0.billingClient;
        // Reconnect with a fresh listener
        if (billingClient != null) {
            billingClient.startConnection(new BillingConnectionListener(this$0));
        }
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() == 0) {
            StoreActivity2 this$0 = this.activity;
            BillingClient billingClient = this$0.billingClient;
            if (billingClient != null) {
                billingClient.queryProductDetailsAsync(this$0.queryParams, new DelayedResumeListener(this$0));
            }
        }
    }
}
