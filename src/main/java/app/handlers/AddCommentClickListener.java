/*
 * Adds the text typed in the input row to the front of the adapter's comment list, clears the
 * field, redraws the list and saves it. The input row's holder arrives wrapped in a Ref.ObjectRef,
 * which the adapter fills when it binds row 0.
 */
package app.handlers;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.dalderex.parallellive.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class AddCommentClickListener implements View.OnClickListener {
    public final Ref.ObjectRef holder;
    public final CommentEditAdapter adapter;

    public AddCommentClickListener(Ref.ObjectRef holder, CommentEditAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        Editable editableText = ((EditText) ((CommentEditTextHolder) holder.element).itemView.findViewById(R.id.edit_comment_text)).getText();
        ArrayList<String> comments = adapter.comments;
        Intrinsics.checkNotNull(comments);
        // Inserting at index 0 puts the newest comment first, directly under the input row. A null
        // Editable is stored as an empty string, so a blank field still adds an entry.
        comments.add(0, editableText != null ? editableText.toString() : "");
        ((EditText) ((CommentEditTextHolder) holder.element).itemView.findViewById(R.id.edit_comment_text)).setText("");
        // notifyDataSetChanged rebinds every row, so each delete button gets a listener with its
        // shifted position.
        adapter.notifyDataSetChanged();
        // Saving after every insert keeps the stored list the same as the one on screen.
        PrefsStore.PrefsHelper.saveList(adapter.comments, adapter.commentText, adapter.fragmentManager);
    }

}
