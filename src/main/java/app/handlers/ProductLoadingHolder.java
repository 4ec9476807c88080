package app.handlers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewHolder whose item view contains the username edit text.
 */
public final class ProductLoadingHolder extends RecyclerView.ViewHolder {

    public ProductLoadingHolder(View view) {
        super(view);
    }
}
