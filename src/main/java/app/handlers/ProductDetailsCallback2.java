package app.handlers;

import android.content.SharedPreferences;

import androidx.appcompat.widget.t1_2;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.dalderex.parallellive.StoreActivity2;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ProductDetailsCallback2 implements f6.k_2, i8.b_2.a_2 {
    public final Object owner;
    public final Object productDetails;

    public ProductDetailsCallback2(Object owner, Object productDetails) {
        this.owner = owner;
        this.productDetails = productDetails;
    }

    @Override
    public final void b(BillingResult billingResult, List list) {
        StoreActivity2 this$0 = (StoreActivity2) this.owner;
        List nonConsumables = (List) this.productDetails;
        if (!list.isEmpty()) {
            SharedPreferences prefs = this$0.getSharedPreferences("preferences", 0);
            Purchase purchase = (Purchase) bm.s_2.Y(list);
            String str = (String) bm.s_2.Y(((Purchase) bm.s_2.Y(list)).a());
            if (purchase.b() == 1 && str.equals("holidayprice")) {
                SharedPreferences.Editor edit2 = prefs.edit();
                edit2.putBoolean("level5", true);
                edit2.putInt("max_viewers", 50000);
                edit2.putBoolean("show_profile", true);
                edit2.putBoolean("show_verification", true);
                edit2.apply();
                PrefsStore.maxViewers = 100000;
            }
        }
        StoreItemAdapter storeItemAdapter = this$0.adapter;
        if (storeItemAdapter != null) {
            storeItemAdapter.purchases = list;
        }
        if (storeItemAdapter != null) {
            storeItemAdapter.productDetails = nonConsumables;
        }
        if (storeItemAdapter != null) {
            storeItemAdapter.notifyDataSetChanged();
        }
        this$0.runOnUiThread(new t1_2(4, this$0));
    }

    @Override
    public final Object d() {
        g8.m_2 this$0 = (g8.m_2) this.owner;
        Map nonConsumables = (Map) this.productDetails;
        Set<Map.Entry> entrySet = nonConsumables.entrySet();
        for (Map.Entry entry : entrySet) {
            this$0.i.f(((Integer) entry.getValue()).intValue(), d8.c_2.a_2.INVALID_PAYLOD, (String) entry.getKey());
        }
        return null;
    }
}
