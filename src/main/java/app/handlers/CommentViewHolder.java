/*
 * Wraps a comment row's view so the adapter can bind it by view id lookups.
 */
package app.handlers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class CommentViewHolder extends RecyclerView.ViewHolder {

    public CommentViewHolder(View itemView) {
        super(itemView);
    }

}
