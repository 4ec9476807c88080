/*
 * Holds a menu row's view for MenuAdapter, which creates it for view type 2.
 */
package app.handlers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class MenuItemViewHolder extends RecyclerView.ViewHolder {
    public MenuItemViewHolder(View view) {
        super(view);
    }
}
