/*
 * Drives a RecyclerView whose row 0 is an input row and whose later rows show the strings in
 * comments, offset by one. The comments list must be assigned before the view asks for a count or
 * binds a row, because both calls fail their not-null check on null. Add and delete listeners
 * created at bind time edit this same list in place. They then call notifyDataSetChanged and pass
 * the list, commentText and the activity to PrefsStore.PrefsHelper.saveList.
 */
package app.handlers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalderex.parallellive.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Adapter for managing and displaying a list of comments in the comment edit activity.
 *
 * The first item is an input row for adding a comment; every following item shows
 * one comment with a delete button.
 */
public final class CommentEditAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Despite its name this is a FragmentActivity; the listeners only forward it to saveList.
     */
    public final androidx.fragment.app.FragmentActivity fragmentManager;
    public String commentText;

    /**
     * Shared mutable list that the click listeners change directly. It stays null until code
     * outside this class assigns it.
     */
    public ArrayList<String> comments;

    public CommentEditAdapter(androidx.fragment.app.FragmentActivity fragmentManager, String commentText) {
        this.commentText = commentText;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final int getItemCount() {
        ArrayList<String> commentList = this.comments;
        Intrinsics.checkNotNull(commentList);
        // One extra row holds the input field. Three comments give a count of four, and an empty
        // list gives one.
        return commentList.size() + 1;
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the id, so an id follows the row slot, not the comment, once
        // items shift.
        return position;
    }

    @Override
    public final int getItemViewType(int position) {
        // Type 0 is the input row and type 1 is every comment row, matching the two branches in
        // onCreateViewHolder.
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (viewType == 0) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.activity_comment_edit_text_holder, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "view");
            return new CommentEditTextHolder(view);
        } else if (viewType != 1) {
            // Reachable only if getItemViewType returns something other than 0 or 1.
            throw new IllegalStateException("Unknown Type");
        } else {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.activity_comment_edit_holder, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "view");
            return new BasicViewHolder(view);
        }

    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View.OnClickListener listener;
        Button button;
        if (position == 0) {
            // The holder is wrapped this way because AddCommentClickListener takes a Ref.ObjectRef
            // and reads the text field through it when clicked.
            Ref.ObjectRef ref = new Ref.ObjectRef();
            ref.element = (CommentEditTextHolder) holder;
            CommentEditTextHolder textHolder = (CommentEditTextHolder) ref.element;
            button = textHolder.itemView.findViewById(R.id.add_button);
            listener = new AddCommentClickListener(ref, this);
        } else {
            ArrayList<String> commentList = this.comments;
            Intrinsics.checkNotNull(commentList);
            // Row positions are one ahead of list indices. For example, position 3 shows
            // comments.get(2), the third comment.
            String comment = commentList.get(position - 1);
            BasicViewHolder commentHolder = (BasicViewHolder) holder;
            Intrinsics.checkNotNull(comment);
            TextView textView = commentHolder.itemView.findViewById(R.id.textView);
            textView.setText(comment);
            button = commentHolder.itemView.findViewById(R.id.delete_button);
            // The captured position stays valid because every add or delete calls
            // notifyDataSetChanged, which binds fresh listeners with current positions.
            listener = new DeleteCommentClickListener(this, position);
        }
        // Each bind replaces the button's earlier listener, so a recycled holder never keeps a
        // stale one.
        button.setOnClickListener(listener);
    }

}
