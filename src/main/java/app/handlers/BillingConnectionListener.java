package app.handlers;

import com.android.billingclient.api.BillingResult;
import com.dalderex.parallellive.StoreActivity2;

public final class BillingConnectionListener implements f6.e_2 {
    public final StoreActivity2 activity;

    public BillingConnectionListener(StoreActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onBillingServiceDisconnected() {
        StoreActivity2 this$0 = this.activity;
        com.android.billingclient.api.b_2 billingClient = this$0.billingClient;
        // Reconnect with a fresh listener
        if (billingClient != null) {
            billingClient.k(new BillingConnectionListener(this$0));
        }
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() == 0) {
            StoreActivity2 this$0 = this.activity;
            com.android.billingclient.api.b_2 billingClient = this$0.billingClient;
            if (billingClient != null) {
                billingClient.g(this$0.queryParams, new a1.q_2(this$0));
            }
        }
    }
}
