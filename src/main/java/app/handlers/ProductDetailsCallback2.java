package app.handlers;

import android.content.SharedPreferences;

import androidx.appcompat.widget.t1_2;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.dalderex.parallellive.StoreActivity2;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class ProductDetailsCallback2 implements PurchasesResponseListener, synchronization.Guard.CriticalSection {
    public final Object owner;
    public final Object productDetails;

    public ProductDetailsCallback2(Object owner, Object productDetails) {
        this.owner = owner;
        this.productDetails = productDetails;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        StoreActivity2 this$0 = (StoreActivity2) this.owner;
        List nonConsumables = (List) this.productDetails;
        if (!list.isEmpty()) {
            SharedPreferences prefs = this$0.getSharedPreferences("preferences", 0);
            Purchase purchase = (Purchase) CollectionsKt.first(list);
            String str = (String) CollectionsKt.first(((Purchase) CollectionsKt.first(list)).getProducts());
            if (purchase.getPurchaseState() == 1 && str.equals("holidayprice")) {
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
            storeItemAdapter.products = nonConsumables;
        }
        if (storeItemAdapter != null) {
            storeItemAdapter.notifyDataSetChanged();
        }
        this$0.runOnUiThread(new t1_2(4, this$0));
    }

    @Override
    public final Object execute() {
        scheduling.Uploader this$0 = (scheduling.Uploader) this.owner;
        Map nonConsumables = (Map) this.productDetails;
        Set<Map.Entry> entrySet = nonConsumables.entrySet();
        for (Map.Entry entry : entrySet) {
            this$0.metricsStore.recordDropped(((Integer) entry.getValue()).intValue(), metrics.DroppedEvent.Reason.INVALID_PAYLOD, (String) entry.getKey());
        }
        return null;
    }
}
