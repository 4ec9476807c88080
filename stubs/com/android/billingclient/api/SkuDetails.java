// Stand-in for Google Play Billing's SkuDetails: one in-app product from the stand-in's catalog.
package com.android.billingclient.api;

import java.util.Properties;

public final class SkuDetails {
    private final String sku;
    private final Properties catalog;

    SkuDetails(String sku, Properties catalog) {
        this.sku = sku;
        this.catalog = catalog;
    }

    public String getSku() {
        return sku;
    }

    public String getTitle() {
        return catalog.getProperty(sku + ".title");
    }

    public String getPrice() {
        return catalog.getProperty(sku + ".price");
    }
}
