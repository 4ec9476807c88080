/*
 * One class serving two unrelated callbacks; its two fields mean different things for each. As a
 * purchases listener, owner is the StoreActivity2 and productDetails the product list. It records
 * a purchased holiday product in preferences, passes purchases and products to the store adapter
 * and refreshes the rows. As a critical section, owner is an Uploader and productDetails a map of
 * dropped counts keyed by name. Each count is recorded as an invalid-payload drop.
 */
package app.handlers;

import android.content.Context;
import android.content.SharedPreferences;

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
        StoreActivity2 activity = (StoreActivity2) this.owner;
        List nonConsumables = (List) this.productDetails;
        // Only the first purchase is checked, and only when it is purchased and its first product
        // id is holidayprice; an empty list leaves preferences untouched.
        if (!list.isEmpty()) {
            SharedPreferences prefs = activity.getSharedPreferences("preferences", Context.MODE_PRIVATE);
            Purchase purchase = (Purchase) CollectionsKt.first(list);
            String productId = CollectionsKt.first(purchase.getProducts());
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && productId.equals("holidayprice")) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("level5", true);
                editor.putInt("max_viewers", 50000);
                editor.putBoolean("show_profile", true);
                editor.putBoolean("show_verification", true);
                editor.apply();
                // Setting the static limit to 100000 is what unlocks comment editing in
                // MenuClickListener.
                PrefsStore.maxViewers = 100000;
            }
        }
        StoreItemAdapter storeItemAdapter = activity.adapter;
        if (storeItemAdapter != null) {
            storeItemAdapter.purchases = list;
        }
        if (storeItemAdapter != null) {
            storeItemAdapter.products = nonConsumables;
        }
        if (storeItemAdapter != null) {
            storeItemAdapter.notifyDataSetChanged();
        }
        activity.runOnUiThread(new StoreRowsRefresh(4, activity));
    }

    @Override
    public final Object execute() {
        scheduling.Uploader uploader = (scheduling.Uploader) this.owner;
        Map droppedCounts = (Map) this.productDetails;
        Set<Map.Entry> entrySet = droppedCounts.entrySet();
        // Keys are the stored names and values the counts, unboxed from Integer, so a null count
        // would throw here.
        for (Map.Entry entry : entrySet) {
            uploader.metricsStore.recordDropped(((Integer) entry.getValue()).intValue(), metrics.DroppedEvent.Reason.INVALID_PAYLOD, (String) entry.getKey());
        }
        return null;
    }
}
