// Stand-in for Google Play Billing's ProductDetails: one one-time product from the stand-in's catalog.
package com.android.billingclient.api;

import java.util.Properties;

public final class ProductDetails {
    private final String productId;
    private final Properties catalog;

    ProductDetails(String productId, Properties catalog) {
        this.productId = productId;
        this.catalog = catalog;
    }

    public String getProductId() {
        return productId;
    }

    public String getName() {
        return catalog.getProperty(productId + ".name");
    }

    public String getDescription() {
        return catalog.getProperty(productId + ".description");
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        // Never null here; Play Billing gives null when there is no one-time offer.
        return new OneTimePurchaseOfferDetails();
    }

    public final class OneTimePurchaseOfferDetails {
        public String getFormattedPrice() {
            return catalog.getProperty(productId + ".price");
        }

        public String getPriceCurrencyCode() {
            return catalog.getProperty(productId + ".currency");
        }
    }
}
