package com.dalderex.parallellive;

import android.os.Bundle;
import android.text.TextUtils;

import app.core.BillingEvents;
import app.core.SkuDetailsListener;

import base.CompatActivity;

import billing.EventLogger;
import billing.SetupStateListener;
import billing.SkuQuery;
import billing.SkuQueryTimeout;

import com.android.billingclient.api.b_2;
import com.android.billingclient.api.d_2;
import com.android.billingclient.api.h_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import logging.BillingEvent;
import logging.BillingLog;

import support.PurchaseListener;

/**
 * Sets up the billing connection in onCreate and, after a successful setup, queries details for
 * two in-app products.
 */
public final class StoreActivity extends CompatActivity {
    public static final int STABILITY;
    private LinkedHashMap viewCache = new LinkedHashMap();
    public b_2 billingClient;

    static {
        STABILITY = 0;
    }

    public StoreActivity() {
        PurchaseListener listener = new PurchaseListener();
        // Built in the constructor, so the client exists before onCreate uses it.
        this.billingClient = new b_2(this, listener);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_store);
        System.out.print((Object) "ONCREATE");
        this.billingClient.k(new SetupStateListener() {
            @Override
            public final void onBillingSetupFinished(d_2 billingResult) {
                // Only a result whose a equals 0 leads to the query; any other result is ignored
                // and nothing is logged.
                if (billingResult.a == 0) {
                    StoreActivity activity = StoreActivity.this;
                    ArrayList arrayList = new ArrayList();
                    arrayList.add("premium_upgrade");
                    arrayList.add("gas");
                    // The query gets its own copy of the product list.
                    ArrayList skuList = new ArrayList(arrayList);
                    b_2 client = activity.billingClient;
                    SkuDetailsListener detailsListener = new SkuDetailsListener();
                    // Queries the in-app product details; every failure is logged as a billing event.
                    EventLogger logger;
                    BillingEvent event;
                    if (!client.e()) {
                        logger = client.f;
                        event = BillingEvents.create(2, 8, h_2.k);
                    } else if (!TextUtils.isEmpty("inapp")) {
                        // A non-null return ends here without logging; both the query and its
                        // timeout handler receive detailsListener. The timeout is 30000 ms, i.e.
                        // 30 s.
                        if (client.p(new SkuQuery(client, "inapp", skuList, detailsListener), 30000L,
                                new SkuQueryTimeout(client, 0, detailsListener), client.l()) != null) {
                            return;
                        }
                        d_2 result = client.n();
                        logger = client.f;
                        event = BillingEvents.create(25, 8, result);
                    } else {
                        BillingLog.warn("BillingClient", "Please fix the input params. SKU type can't be empty.");
                        logger = client.f;
                        event = BillingEvents.create(49, 8, h_2.e);
                    }
                    // Each path reaching this line logs exactly one event with second code 8; the
                    // first code tells the paths apart: 2, 25 or 49.
                    logger.log(event);
                    int stability = StoreActivity.STABILITY;
                }
            }

            @Override
            public final void onBillingServiceDisconnected() {
            }
        });
    }
}
