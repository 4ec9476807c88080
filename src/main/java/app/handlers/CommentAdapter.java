/*
 * Shows a list of ChatMessage items in a RecyclerView with one view type. Each row inflates
 * comment_view_holder and gets three things: a circular image found by drawable name, a bold
 * username, and a text line whose taps do nothing. The adapter reads the public comments list
 * directly, so whoever changes that list must also notify the adapter.
 */
package app.handlers;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalderex.parallellive.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.ArrayList;

public final class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Nothing here signals changes to this list. Items added or removed elsewhere only appear
     * after the adapter is notified.
     */
    public final ArrayList<ChatMessage> comments = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType always returns 0, so the throwing branch is reached only if that method
        // changes.
        switch (viewType) {
            case 0:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_view_holder, parent, false);
                return new CommentViewHolder(view);
            default:
                throw new IllegalStateException("Unknown Type");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecyclerView.ViewHolder commentViewHolder = holder;
        ChatMessage comment = this.comments.get(position);
        String profileImageString = comment.profileImageUrl;
        String username = comment.senderName;
        // The text shown in txt_item is the message's senderId value.
        String content = comment.senderId;

        // The profile image string names a drawable resource in this package.
        Context context = ((CircularImageView) commentViewHolder.itemView.findViewById(R.id.imageView)).getContext();
        // getIdentifier returns 0 when no drawable has that name in this package, and Glide is
        // then given 0 as the resource id.
        int identifier = context.getResources().getIdentifier(profileImageString, "drawable", context.getPackageName());
        RequestManager requestManager = Glide.with(context);
        requestManager.load(Integer.valueOf(identifier))
                .into((CircularImageView) commentViewHolder.itemView.findViewById(R.id.imageView));
        ((TextView) commentViewHolder.itemView.findViewById(R.id.txt_item)).setText(content);
        ((TextView) commentViewHolder.itemView.findViewById(R.id.txt_username)).setText(username);
        ((TextView) commentViewHolder.itemView.findViewById(R.id.txt_username)).setTypeface(null, Typeface.BOLD);
        ((TextView) commentViewHolder.itemView.findViewById(R.id.txt_item)).setOnClickListener(new NoOpClickListener());
    }

    @Override
    public int getItemCount() {
        return this.comments.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports type 0, which matches the single case handled in
        // onCreateViewHolder.
        return 0;
    }
}
