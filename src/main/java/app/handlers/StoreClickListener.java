/*
 * Handles the store's main button. If PrefsStore.maxViewers equals 100000, the marker the billing
 * callbacks set for premium, it opens an external profile page. Otherwise it builds flow
 * parameters for the first product in the activity's productDetailsList and launches the purchase
 * flow on activity.self. The outcome arrives through the client's PurchasesUpdatedListener, not
 * here.
 */
package app.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;

import com.dalderex.parallellive.StoreActivity3;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener that opens a profile link for premium users, or otherwise
 * launches the purchase flow for the first product.
 */
public final class StoreClickListener implements View.OnClickListener {
    public final StoreActivity3 activity;

    public StoreClickListener(StoreActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Exact comparison: any other value, larger ones included, leads to the purchase flow.
        if (PrefsStore.maxViewers == 100000) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://www.instagram.com/example_profile")));
        } else {
            List<ProductDetails> productDetailsList = activity.productDetailsList;
            // productDetailsList is filled by StoreCallbacks.onQueryPurchasesResponse. Before that
            // it is null and this check throws, and an empty list makes first() throw.
            Intrinsics.checkNotNull(productDetailsList);
            ProductDetails productDetails = CollectionsKt.first(productDetailsList);
            Intrinsics.checkNotNullParameter(productDetails, "product");
            BillingFlowParams.ProductDetailsParams.Builder productParams = BillingFlowParams.ProductDetailsParams.newBuilder();
            productParams.setProductDetails(productDetails);
            // Only one product is offered per flow, so the list always holds exactly one entry.
            List productParamsList = CollectionsKt.listOf(productParams.build());
            BillingFlowParams.Builder flowParams = BillingFlowParams.newBuilder();
            flowParams.setProductDetailsParamsList(new ArrayList<>(productParamsList));
            BillingFlowParams billingFlowParams = flowParams.build();
            BillingClient billingClient = activity.billingClient;
            // Without a billing client the click does nothing.
            if (billingClient != null) {
                billingClient.launchBillingFlow(activity.self, billingFlowParams);
            }
        }

    }

}
