package app.handlers;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalderex.parallellive.R;

/**
 * ViewHolder for product items in the product list.
 */
public final class ProductViewHolder extends RecyclerView.a0_2 {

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
        om.l_2.f(productPrice, "priceText");
        ((TextView) this.a.findViewById(R.id.titleTextView)).setText(productTitle);
        ((TextView) this.a.findViewById(R.id.descriptionTextView)).setText(productDescription);
        ((TextView) this.a.findViewById(R.id.priceTextView)).setText(productPrice);
    }

}
