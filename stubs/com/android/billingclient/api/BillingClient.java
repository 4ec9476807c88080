// Stand-in for Google Play Billing's BillingClient: answers from catalog.properties beside it; owns nothing unless a test grants it.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public final class BillingClient {
    public @interface ProductType {
        String INAPP = "inapp";
    }

    public @interface SkuType {
        String INAPP = "inapp";
    }

    public @interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_ALREADY_OWNED = 7;
    }

    private static final List<Purchase> owned = new ArrayList<>();
    private static Properties catalog;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesListener;

    private BillingClient(PurchasesUpdatedListener purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** Test-only: the store now reports {@code productId} as bought (state PURCHASED). */
    public static synchronized void grantPurchaseForTest(String productId, boolean acknowledged) {
        owned.add(new Purchase(productId, "token-" + productId + "-" + owned.size(), acknowledged));
    }

    /** Test-only: forget every purchase granted by a test. */
    public static synchronized void clearPurchasesForTest() {
        owned.clear();
    }

    private static synchronized Properties catalog() {
        if (catalog == null) {
            catalog = new Properties();
            try (InputStream in = BillingClient.class.getResourceAsStream("catalog.properties")) {
                catalog.load(in);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return catalog;
    }

    public void startConnection(BillingClientStateListener listener) {
        // Setup always reports OK, and onBillingServiceDisconnected is never called, unlike a real
        // connection to Play.
        main.post(() -> listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.products) {
            if (catalog().containsKey(product.productId + ".name")) {
                found.add(new ProductDetails(product.productId, catalog()));
            }
        }
        main.post(() -> listener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK), found));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        List<SkuDetails> found = new ArrayList<>();
        for (String sku : params.skus) {
            // The SKU type in params is ignored.
            if (catalog().containsKey(sku + ".title")) {
                found.add(new SkuDetails(sku, catalog()));
            }
        }
        main.post(() -> listener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), found));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        List<Purchase> found;
        synchronized (BillingClient.class) {
            // The productType in params is ignored, so every granted purchase is returned.
            found = new ArrayList<>(owned);
        }
        main.post(() -> listener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), found));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // No purchase screen opens: every flow ends as USER_CANCELED, while Play Billing shows its
        // purchase UI.
        main.post(() -> purchasesListener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null));
        return new BillingResult(BillingResponseCode.OK);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        synchronized (BillingClient.class) {
            for (Purchase purchase : owned) {
                if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
                    purchase.acknowledged = true;
                }
            }
        }
        main.post(() -> listener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.OK)));
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            // A missing listener passes here; Play Billing's build() throws
            // IllegalArgumentException for it.
            return new BillingClient(listener);
        }
    }
}
