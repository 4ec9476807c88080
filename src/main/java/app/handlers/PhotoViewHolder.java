/*
 * Holds the photo row's view for MenuAdapter, which creates it for view type 0.
 */
package app.handlers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PhotoViewHolder extends RecyclerView.ViewHolder {
    public PhotoViewHolder(View view) {
        super(view);
    }
}
