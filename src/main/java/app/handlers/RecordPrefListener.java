/*
 * Saves a compound button's checked state to the should_record boolean on each change, using an
 * asynchronous apply.
 */
package app.handlers;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

public final class RecordPrefListener implements CompoundButton.OnCheckedChangeListener {
    public final SharedPreferences prefs;

    public RecordPrefListener(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.prefs.edit().putBoolean("should_record", isChecked).apply();
    }
}
