/*
 * Holds MenuAdapter's username row at position 1; UsernameTextWatcher finds that row's EditText
 * through itemView.
 */
package app.handlers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewHolder whose item view contains the username edit text.
 */
public final class UsernameViewHolder extends RecyclerView.ViewHolder {

    public UsernameViewHolder(View view) {
        super(view);
    }
}
