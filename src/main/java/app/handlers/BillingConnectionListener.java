/*
 * Keeps the store activity's billing client connected and, once setup succeeds, asks it for the
 * product details described by the activity's query parameters, handing the answer to a
 * DelayedResumeListener. A disconnect starts a new connection attempt with a new instance of this
 * listener, so the cycle repeats until setup finishes.
 */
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
        BillingClient billingClient = activity.billingClient;
        // Reconnect with a fresh listener
        if (billingClient != null) {
            billingClient.startConnection(new BillingConnectionListener(activity));
        }
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        // Any setup result other than OK ends here, with no product query and no new connection
        // attempt.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            BillingClient billingClient = activity.billingClient;
            if (billingClient != null) {
                billingClient.queryProductDetailsAsync(activity.queryParams, new DelayedResumeListener(activity));
            }
        }
    }
}
