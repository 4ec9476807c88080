package app.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dalderex.parallellive.StoreActivity3;

import java.util.ArrayList;
import java.util.List;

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
        om.l_2.f(this$0, "this$0");
        if (PrefsStore.maxViewers == 100000) {
            this$0.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse("http://www.instagram.com/example_profile")));
        } else {
            List<com.android.billingclient.api.e_2> productDetailsList = this$0.productDetailsList;
            om.l_2.c(productDetailsList);
            com.android.billingclient.api.e_2 productDetails = bm.s_2.Y(productDetailsList);
            om.l_2.f(productDetails, "product");
            StoreActivity3 storeActivity2 = this$0.self;
            com.android.billingclient.api.c_2.b_2.a_2 parms = new com.android.billingclient.api.c_2.b_2.a_2();
            parms.b(productDetails);
            List productParamsList = am.h_2.D(parms.a());
            com.android.billingclient.api.c_2.a_2 paramsList = new com.android.billingclient.api.c_2.a_2();
            paramsList.b = new ArrayList<>(productParamsList);
            com.android.billingclient.api.c_2 billingflowparms = paramsList.a();
            com.android.billingclient.api.b_2 bVar = this$0.billingClient;
            if (bVar != null) {
                bVar.f(storeActivity2, billingflowparms);
            }
        }

    }

}
