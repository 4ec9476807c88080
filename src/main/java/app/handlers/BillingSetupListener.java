package app.handlers;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.dalderex.parallellive.ProfileActivity;

/**
 * First step of the billing chain. On setup it queries product details.
 */
public final class BillingSetupListener implements BillingClientStateListener {
    public final ProfileActivity activity;
    public final ProfileActivity.LegacyPurchaseCallback callback;

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Continues only when the response code is 0. Any other value ends the chain, and the
        // callback is not called from here.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            BillingClient billingClient = this.activity.billingClient;
            // The client may be null if the activity released it.
            if (billingClient != null) {
                QueryProductDetailsParams params = this.activity.productDetailsParams;
                billingClient.queryProductDetailsAsync(params, new ProductDetailsCallback(this.activity, this.callback));
            }

        }
    }

    public BillingSetupListener(ProfileActivity activity, ProfileActivity.LegacyPurchaseCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    // Reconnects with a fresh listener when the billing service drops.
    @Override
    public void onBillingServiceDisconnected() {
        // Each drop starts a new connection at once, with no delay and no retry limit.
        BillingClient billingClient = this.activity.billingClient;
        if (billingClient != null) {
            billingClient.startConnection(new BillingSetupListener(this.activity, this.callback));
        }
    }
}
