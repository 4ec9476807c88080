/*
 * Wraps an item view for a RecyclerView and adds no behavior of its own.
 */
package app.handlers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BasicViewHolder extends RecyclerView.ViewHolder {
    public BasicViewHolder(View itemView) {
        super(itemView);
    }
}
