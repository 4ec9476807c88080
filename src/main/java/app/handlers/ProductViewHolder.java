/*
 * Holds one product row and writes the given title, description and price strings into its three
 * text views; the caller formats the price. The views are looked up by id on every bind and are
 * not cached.
 */
package app.handlers;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalderex.parallellive.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * ViewHolder for product items in the product list.
 */
public final class ProductViewHolder extends RecyclerView.ViewHolder {

    public ProductViewHolder(View view) {
        super(view);
    }

    /**
     * Bind product details to the view.
     *
     * @param productTitle The title of the product.
     * @param productDescription The description of the product.
     * @param productPrice The price of the product.
     */
    public final void bindProduct(String productTitle, String productDescription, String productPrice) {
        // Only the price is null-checked, under the label priceText. Title and description go to
        // setText without a check.
        Intrinsics.checkNotNullParameter(productPrice, "priceText");
        ((TextView) this.itemView.findViewById(R.id.titleTextView)).setText(productTitle);
        ((TextView) this.itemView.findViewById(R.id.descriptionTextView)).setText(productDescription);
        ((TextView) this.itemView.findViewById(R.id.priceTextView)).setText(productPrice);
    }

}
