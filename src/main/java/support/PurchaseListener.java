/*
 * Receives purchase updates from the billing library and returns at once, reading neither the
 * result nor the list.
 */
package support;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

/**
 * StoreActivity's purchases listener: that screen only queries product details, so purchase
 * updates are ignored.
 */
public final class PurchaseListener implements PurchasesUpdatedListener {
    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List purchases) {
    }
}
