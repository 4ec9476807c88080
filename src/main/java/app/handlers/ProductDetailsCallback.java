/*
 * The second step of the billing chain. Once product details arrive, it queries purchases with the
 * activity's queryParams. The details list and the legacy callback go to PurchaseRestoreTask,
 * which records both on the activity and reports the result.
 */
package app.handlers;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.dalderex.parallellive.ProfileActivity;

import java.util.List;

public final class ProductDetailsCallback implements ProductDetailsResponseListener {
    public final ProfileActivity activity;
    public final ProfileActivity.LegacyPurchaseCallback callback;

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List productDetailsList) {
        BillingClient billingClient = this.activity.billingClient;
        // The billing result's response code is not examined, so the purchase query runs whatever
        // the product details response was.
        billingClient.queryPurchasesAsync(this.activity.queryParams,
                new PurchaseRestoreTask(this.activity, productDetailsList, this.callback));
    }

    public ProductDetailsCallback(ProfileActivity activity, ProfileActivity.LegacyPurchaseCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }
}
