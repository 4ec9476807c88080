package app.handlers;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalderex.parallellive.R;

import java.util.ArrayList;

/**
 * Adapter for managing and displaying a list of comments in the comment edit activity.
 *
 * The first item is an input row for adding a comment; every following item shows
 * one comment with a delete button.
 */
public final class CommentEditAdapter extends RecyclerView.e_2<RecyclerView.a0_2> {
    public final androidx.fragment.app.y_2 fragmentManager;
    public String commentText;

    public ArrayList<String> comments;

    public CommentEditAdapter(androidx.fragment.app.y_2 fragmentManager, String commentText) {
        this.commentText = commentText;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final int a() {
        ArrayList<String> commentList = this.comments;
        om.l_2.c(commentList);
        return commentList.size() + 1;
    }

    @Override
    public final long b(int i) {
        long id = (long) i;
        return id;
    }

    @Override
    public final int c(int i) {
        if (i == 0) {
            return 0;
        } else {
            return 1;
        }

    }

    @Override
    public final RecyclerView.a0_2 f(RecyclerView parent, int viewType) {
        om.l_2.f(parent, "parent");
        if (viewType == 0) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.activity_comment_edit_text_holder, parent, false);
            om.l_2.e(view, "view");
            return new CommentEditTextHolder(view);
        } else if (viewType != 1) {
            throw new IllegalStateException("Unknown Type");
        } else {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.activity_comment_edit_holder, parent, false);
            om.l_2.e(view, "view");
            return new BasicViewHolder(view);
        }

    }

    @Override
    public final void e(RecyclerView.a0_2 holder, int position) {
        View.OnClickListener listener;
        Button button;
        if (position == 0) {
            om.z_2 ref = new om.z_2();
            ref.s = (CommentEditTextHolder) holder;
            CommentEditTextHolder ref2 = (CommentEditTextHolder) ref.s;
            button = (Button) ref2.a.findViewById(R.id.add_button);
            listener = new AddCommentClickListener(ref, this);
        } else {
            ArrayList<String> commentList = this.comments;
            om.l_2.c(commentList);
            String holderVal = commentList.get(position - 1);
            BasicViewHolder ref = (BasicViewHolder) holder;
            om.l_2.c(holderVal);
            TextView ref3 = (TextView) ref.a.findViewById(R.id.textView);
            ref3.setText(holderVal);
            button = (Button) ref.a.findViewById(R.id.delete_button);
            listener = new DeleteCommentClickListener(this, position);
        }
        button.setOnClickListener(listener);
    }

}
