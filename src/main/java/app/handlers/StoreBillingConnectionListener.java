/*
 * Connection-state callback for the store's BillingClient. When setup reports OK, it queries
 * product details with billingConfig and hands the answer to StoreProductHandler; any other
 * response code does nothing. On a disconnect it starts a new connection with a fresh listener, so
 * the retry repeats after each later disconnect.
 */
package app.handlers;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.dalderex.parallellive.StoreActivity3;

import app.core.StoreProductHandler;

import kotlin.jvm.internal.Intrinsics;

/**
 * Listener for handling the connection state of the billing service.
 *
 * If setup succeeds, it issues a query with the activity's billing config.
 * If the service is disconnected, it reconnects.
 */
public final class StoreBillingConnectionListener implements BillingClientStateListener {
    public final StoreActivity3 activity;

    public StoreBillingConnectionListener(StoreActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public final void onBillingServiceDisconnected() {
        BillingClient billingClient = activity.billingClient;
        // When the activity currently holds no client, no reconnect is attempted.
        if (billingClient != null) {
            billingClient.startConnection(new StoreBillingConnectionListener(activity));
        }
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            BillingClient billingClient = activity.billingClient;
            if (billingClient != null) {
                billingClient.queryProductDetailsAsync(activity.billingConfig, new StoreProductHandler(activity));
            }
        }
    }

}
