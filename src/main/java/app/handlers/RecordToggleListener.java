/*
 * On each click, flips the switch and saves the new checked state to should_record. With a null
 * switch the click has no effect.
 */
package app.handlers;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Switch;

public final class RecordToggleListener implements View.OnClickListener {
    public final Switch toggle;
    public final SharedPreferences prefs;

    @Override
    public void onClick(View v) {
        Switch toggle = this.toggle;
        SharedPreferences prefs = this.prefs;
        if (toggle != null) {
            // The new state is the inverse of the current one: an unchecked switch becomes checked
            // and stores true.
            boolean checked = !toggle.isChecked();
            toggle.setChecked(checked);
            prefs.edit().putBoolean("should_record", checked).apply();
        }
    }

    public RecordToggleListener(Switch toggle, SharedPreferences prefs) {
        this.toggle = toggle;
        this.prefs = prefs;
    }

}
