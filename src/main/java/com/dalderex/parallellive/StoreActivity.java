/*
 * Runs a store screen backed by the Play Billing client. The client is built once in the
 * constructor, with PurchaseListener for purchase updates and pending purchases enabled. onCreate
 * shows the store layout and opens the billing connection. When setup reports OK, it asks
 * asynchronously for the in-app details of two product ids, and SkuDetailsListener receives the
 * answer.
 */
package com.dalderex.parallellive;

import android.os.Bundle;

import app.core.SkuDetailsListener;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import support.PurchaseListener;

public final class StoreActivity extends AppCompatActivity {
    private LinkedHashMap viewCache = new LinkedHashMap();
    public BillingClient billingClient;

    public StoreActivity() {
        PurchaseListener listener = new PurchaseListener();
        // The billing library requires enablePendingPurchases() before build(), so this call
        // cannot be dropped.
        this.billingClient = BillingClient.newBuilder(this).setListener(listener).enablePendingPurchases().build();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_store);
        System.out.print("ONCREATE");
        // The connection is asynchronous; the callback below runs later on the listener, not
        // inside onCreate.
        this.billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public final void onBillingSetupFinished(BillingResult billingResult) {
                // Only a result whose code is OK leads to the query; any other result is ignored
                // and nothing is logged.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    StoreActivity activity = StoreActivity.this;
                    ArrayList arrayList = new ArrayList();
                    // Product ids sent in the query; details are returned only for ids the store
                    // knows.
                    arrayList.add("premium_upgrade");
                    arrayList.add("gas");
                    ArrayList skuList = new ArrayList(arrayList);
                    BillingClient client = activity.billingClient;
                    SkuDetailsListener detailsListener = new SkuDetailsListener();
                    // Queries the in-app product details; the listener ignores the answer.
                    client.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setSkusList(skuList).setType(BillingClient.SkuType.INAPP).build(), detailsListener);
                }
            }

            @Override
            public final void onBillingServiceDisconnected() {
            }
        });
    }
}
