/*
 * Saves the username row's text under "username" in the private "preferences" file after every
 * edit, so each keystroke stores the whole current text. MainActivity reads this key when it shows
 * the profile.
 */
package app.handlers;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.dalderex.parallellive.R;

import kotlin.jvm.internal.Intrinsics;

public final class UsernameTextWatcher implements TextWatcher {
    public final UsernameViewHolder holder;

    public UsernameTextWatcher(UsernameViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Throws NullPointerException naming parameter "s" if editable is null.
        Intrinsics.checkNotNullParameter(editable, "s");
        // Update shared preferences with the new username
        SharedPreferences.Editor usernameEditor = ((EditText) holder.itemView.findViewById(R.id.editText)).getContext()
                .getSharedPreferences("preferences", Context.MODE_PRIVATE)
                .edit();
        usernameEditor.putString("username", editable.toString());
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a save on every keystroke does not block the UI thread.
        usernameEditor.apply();
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // Nothing is done before or during a change; only the null check runs.
        Intrinsics.checkNotNullParameter(charSequence, "s");
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(charSequence, "s");
    }
}
