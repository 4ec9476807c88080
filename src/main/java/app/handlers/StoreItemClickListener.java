/*
 * Builds billing flow parameters holding only the tapped row's product, then launches the flow on
 * the adapter's activity through that activity's billing client.
 */
package app.handlers;

import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;

import java.util.Collections;

/**
 * A tapped store row (its tag is the position) starts the billing flow for that row's product.
 */
public final class StoreItemClickListener implements View.OnClickListener {
    public final StoreItemAdapter adapter;

    public StoreItemClickListener(StoreItemAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // The tag must be an Integer row position, and a missing tag throws on unboxing;
        // getFirst() takes the ProductDetails out of the pair stored for that row.
        ProductDetails product = adapter.items.get((Integer) view.getTag()).getFirst();
        BillingFlowParams params = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(
                        BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(product).build()))
                .build();
        BillingClient client = adapter.activity.billingClient;
        // Before the activity has a billing client, a tap does nothing.
        if (client != null) {
            client.launchBillingFlow(adapter.activity, params);
        }
    }
}
