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
    public final int position;

    public DeleteCommentClickListener(CommentEditAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        CommentEditAdapter this$0 = adapter;
        int commentIndex = position;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ArrayList<String> comments = this$0.comments;
        Intrinsics.checkNotNull(comments);
        // Position 0 is the input row, so comments start at position 1
        comments.remove(commentIndex - 1);
        this$0.notifyDataSetChanged();
        ArrayList<String> comments2 = this$0.comments;
        androidx.fragment.app.FragmentActivity fragmentManager = this$0.fragmentManager;
        PrefsStore.PrefsHelper.saveList(comments2, this$0.commentText, fragmentManager);
    }
}
