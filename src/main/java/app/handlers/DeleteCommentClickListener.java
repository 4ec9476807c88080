/*
 * Deletes the comment shown at one adapter position, then redraws and saves the list the same way
 * the add listener does.
 */
package app.handlers;

import android.view.View;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Listener for handling delete actions on comments.
 *
 * Removes the comment from the adapter's list, refreshes the adapter, and saves
 * the updated list to preferences.
 */
public final class DeleteCommentClickListener implements View.OnClickListener {
    public final CommentEditAdapter adapter;
    /**
     * Set at bind time. It stays current because every list change calls notifyDataSetChanged,
     * which rebinds rows with fresh positions.
     */
    public final int position;

    public DeleteCommentClickListener(CommentEditAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ArrayList<String> comments = adapter.comments;
        Intrinsics.checkNotNull(comments);
        // Position 0 is the input row, so comments start at position 1
        comments.remove(position - 1);
        adapter.notifyDataSetChanged();
        PrefsStore.PrefsHelper.saveList(adapter.comments, adapter.commentText, adapter.fragmentManager);
    }
}
