package app.handlers;

import com.dalderex.parallellive.StoreActivity3;

import app.core.StoreProductHandler;

/**
 * Listener for handling the connection state of the billing service.
 *
 * If setup succeeds, it issues a query with the activity's billing config.
 * If the service is disconnected, it reconnects.
 */
public final class StoreBillingConnectionListener implements f6.e_2 {
    public final StoreActivity3 activity;

    public StoreBillingConnectionListener(StoreActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public final void onBillingServiceDisconnected() {
        StoreActivity3 mainActivity = activity;
        com.android.billingclient.api.b_2 bVar = mainActivity.billingClient;
        if (bVar != null) {
            bVar.k(new StoreBillingConnectionListener(mainActivity));
        }
    }

    @Override
    public final void onBillingSetupFinished(com.android.billingclient.api.d_2 billingResult) {
        om.l_2.f(billingResult, "billingResult");
        if (billingResult.a == 0) {
            StoreActivity3 mainActivity = activity;
            com.android.billingclient.api.b_2 bVar = mainActivity.billingClient;
            if (bVar != null) {
                bVar.g(mainActivity.billingConfig, new StoreProductHandler(mainActivity));
            }
        }
    }

}
