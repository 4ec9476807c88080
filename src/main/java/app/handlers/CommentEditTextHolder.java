/*
 * Plain holder for the input row with no fields of its own; the add listener finds the text field
 * through itemView on every click.
 */
package app.handlers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewHolder for the comment input row in the comment list.
 */
public final class CommentEditTextHolder extends RecyclerView.ViewHolder {

    public CommentEditTextHolder(View view) {
        super(view);
    }
}
