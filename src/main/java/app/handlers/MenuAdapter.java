/*
 * Builds the profile list for a RecyclerView from two fixed rows followed by the strings of
 * R.array.profile_menu. getItemCount, getItemViewType and onCreateViewHolder agree on three view
 * types, while onBindViewHolder fills rows by position. The username row saves each edit through
 * UsernameTextWatcher. Clicks on the photo row and the menu rows go to ImagePickClickListener and
 * MenuClickListener, which both receive this adapter.
 */
package app.handlers;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalderex.parallellive.R;
import com.mikhaellopez.circularimageview.CircularImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The profile screen: row 0 the photo, row 1 the username, then one row per menu item.
 */
public final class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final Activity activity;
    public final String photoUri;
    public final String username;
    public final Function0<Unit> onUpgradeRequired;
    public final String[] items;
    public final int itemOffset = 0;

    public MenuAdapter(Context context, Activity activity, String photoUri, String username, Function0<Unit> onUpgradeRequired) {
        this.context = context;
        this.activity = activity;
        this.photoUri = photoUri;
        this.username = username;
        this.onUpgradeRequired = onUpgradeRequired;
        // Read once from resources here; getItemCount and onBindViewHolder both index into this
        // array.
        this.items = context.getResources().getStringArray(R.array.profile_menu);
    }

    @Override
    public int getItemCount() {
        // Two fixed rows precede the menu strings, so 5 menu strings give 7 rows.
        return items.length + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 and 1 get their own types, and every position from 2 up gets type 2, so all
        // menu rows share one holder type: position 4 gives min(4, 2) = 2.
        return Math.min(position, 2);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            return new PhotoViewHolder(inflater.inflate(R.layout.profile_photo_row, parent, false));
        }
        if (viewType == 1) {
            UsernameViewHolder holder = new UsernameViewHolder(inflater.inflate(R.layout.profile_username_row, parent, false));
            EditText editText = holder.itemView.findViewById(R.id.editText);
            // The stored username is set before the watcher is attached, so filling the field does
            // not write it straight back to the preferences.
            editText.setText(username);
            editText.addTextChangedListener(new UsernameTextWatcher(holder));
            return holder;
        }
        return new MenuItemViewHolder(inflater.inflate(R.layout.profile_menu_row, parent, false));
    }

    /**
     * Binds by position. Row 1 needs nothing here because its text and watcher were set in
     * onCreateViewHolder, and a row p above 1 shows items[p - 2], so position 2 shows the first
     * menu string.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            CircularImageView imageView = holder.itemView.findViewById(R.id.imageView);
            // With no stored photo, the layout's own image stays.
            if (photoUri != null) {
                imageView.setImageURI(Uri.parse(photoUri));
            }
            imageView.setOnClickListener(new ImagePickClickListener(this));
        } else if (position > 1) {
            ((TextView) holder.itemView).setText(items[position - 2]);
            // The listener gets the adapter position rather than the item index, with kind 1 and
            // this adapter.
            holder.itemView.setOnClickListener(new MenuClickListener(position, 1, this));
        }
    }
}
