/*
 * Pairs each product with a purchased flag and shows each pair as a ProductViewHolder row. A row
 * shows the name and description, plus either "Already Purchased" or a price text. Each row gets a
 * StoreItemClickListener and stores its position as the view tag. items is rebuilt only in
 * refreshItems, which the constructor calls once. Replacing products or purchases later needs
 * another refreshItems call before the adapter is notified.
 */
package app.handlers;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.dalderex.parallellive.R;
import com.dalderex.parallellive.StoreActivity2;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

/**
 * Shows one row per product in the order of the products list. Each row carries a flag that is
 * true when any purchase lists that product's id.
 */
public final class StoreItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Each entry is a product and whether any purchase lists its id, in the same order as
     * products.
     */
    public ArrayList<Pair<ProductDetails, Boolean>> items = new ArrayList<>();
    public final StoreActivity2 activity;
    /**
     * Iterated without a null check in refreshItems, so it must be non-null whenever items are
     * rebuilt.
     */
    public List<ProductDetails> products;
    /**
     * May be null; then no product is marked purchased.
     */
    public List<Purchase> purchases;

    public StoreItemAdapter(Context context, StoreActivity2 activity, ArrayList<Purchase> purchases, ArrayList<ProductDetails> products) {
        super();
        this.activity = activity;
        this.products = products;
        this.purchases = purchases;
        this.refreshItems();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.menuitem_view_holder, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductViewHolder productViewHolder = (ProductViewHolder) holder;
        Log.d("position", String.valueOf(position));
        Log.d("option count", String.valueOf(this.items.size()));
        Pair<ProductDetails, Boolean> pair = this.items.get(position);
        // The row's position is kept as the view tag so a click handler can read it back from the
        // view.
        productViewHolder.itemView.setTag(position);
        if (pair.getSecond()) {
            String name = pair.getFirst().getName();
            String description = pair.getFirst().getDescription();
            productViewHolder.bindProduct(name, description, "Already Purchased");
        } else {
            String name = pair.getFirst().getName();
            String description = pair.getFirst().getDescription();
            StringBuilder builder = new StringBuilder();
            ProductDetails.OneTimePurchaseOfferDetails offerDetails = pair.getFirst().getOneTimePurchaseOfferDetails();
            // Without a one-time offer, StringBuilder appends the text "null" for both parts,
            // giving "null null".
            builder.append(offerDetails != null ? offerDetails.getFormattedPrice() : null).append(' ');
            // The text is the offer's formatted price and currency code joined by one space.
            String priceText = builder.append(offerDetails != null ? offerDetails.getPriceCurrencyCode() : null).toString();
            productViewHolder.bindProduct(name, description, priceText);
        }

        productViewHolder.itemView.setOnClickListener(new StoreItemClickListener(this));
    }

    public final void refreshItems() {
        this.items = new ArrayList<>();
        // Collects every product id from every purchase into one set.
        Set purchasedIds = new LinkedHashSet<>();
        Iterable<Purchase> purchaseList = this.purchases;
        if (purchaseList != null) {
            for (Purchase purchase : purchaseList) {
                // Each pass copies the set so far, adds this purchase's ids, and copies again.
                // Purchases listing [a, b] and [b, c] give {a, b, c}.
                Set productIds = CollectionsKt.toSet(purchase.getProducts());
                Set merged = CollectionsKt.toMutableSet(purchasedIds);
                CollectionsKt.toCollection(productIds, merged);
                purchasedIds = CollectionsKt.toMutableSet(merged);
            }
        }

        // The output keeps the order of products, so row positions follow the products list, not
        // the purchases.
        for (ProductDetails product : this.products) {
            // A product counts as purchased if any purchase's ids contain its id, regardless of
            // how many purchases match.
            if (purchasedIds.contains(product.getProductId())) {
                this.items.add(new Pair<>(product, Boolean.TRUE));
            } else {
                this.items.add(new Pair<>(product, Boolean.FALSE));
            }
        }

    }

    @Override
    public int getItemCount() {
        // Counts the rebuilt items, one per product as of the last refreshItems call.
        return this.items.size();
    }
}
