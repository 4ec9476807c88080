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
        StoreActivity3 this$0 = activity;
        int i = StoreActivity3.DEFAULT_STATE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (PrefsStore.maxViewers == 100000) {
            this$0.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse("http://www.instagram.com/example_profile")));
        } else {
            List<ProductDetails> productDetailsList = this$0.productDetailsList;
            Intrinsics.checkNotNull(productDetailsList);
            ProductDetails productDetails = CollectionsKt.first(productDetailsList);
            Intrinsics.checkNotNullParameter(productDetails, "product");
            StoreActivity3 storeActivity2 = this$0.self;
            BillingFlowParams.ProductDetailsParams.Builder parms = BillingFlowParams.ProductDetailsParams.newBuilder();
            parms.setProductDetails(productDetails);
            List productParamsList = CollectionsKt.listOf(parms.build());
            BillingFlowParams.Builder paramsList = BillingFlowParams.newBuilder();
            paramsList.setProductDetailsParamsList(new ArrayList<>(productParamsList));
            BillingFlowParams billingflowparms = paramsList.build();
            BillingClient bVar = this$0.billingClient;
            if (bVar != null) {
                bVar.launchBillingFlow(storeActivity2, billingflowparms);
            }
        }

    }

}
