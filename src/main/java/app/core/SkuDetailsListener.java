/*
 * Answers the billing library's SKU details callback by returning at once. Neither the result code
 * nor the list is read, so a null list does no harm.
 */
package app.core;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

/**
 * StoreActivity's SKU details listener: the answer is not used.
 */
public final class SkuDetailsListener implements SkuDetailsResponseListener {
    @Override
    public final void onSkuDetailsResponse(BillingResult billingResult, List skuDetailsList) {
    }
}
