/*
 * Shows a preference row whose switch mirrors the boolean "should_record" stored in the private
 * "preferences" file. Each bind copies the stored value into the switch. It then gives the same
 * SharedPreferences to RecordPrefListener on the switch and to RecordToggleListener on the whole
 * row.
 */
package com.dalderex.parallellive;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Switch;

import androidx.preference.Preference;

import app.handlers.RecordPrefListener;
import app.handlers.RecordToggleListener;

import androidx.preference.PreferenceViewHolder;

public final class CustomSwitchPreference extends Preference {
    // Binds the switch to the "should_record" preference and lets the whole row toggle it.
    @Override
    public final void onBindViewHolder(PreferenceViewHolder holder) {
        Switch v;
        SharedPreferences sharedPref;
        super.onBindViewHolder(holder);
        View view = holder.findViewById(R.id.custom_pref_switch);
        // The layout may lack a Switch under this id; v then stays null and the switch-specific
        // steps below are skipped.
        if (view instanceof Switch) {
            v = (Switch) view;
        } else {
            v = null;
        }

        Context context = getContext();
        if (context != null) {
            sharedPref = context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
        } else {
            sharedPref = null;
        }

        SharedPreferences sharedPreferences = sharedPref;
        if (sharedPreferences != null) {
            String pref = "should_record";
            boolean defaultValue = false;
            if (v != null) {
                // An absent key reads as false, so a fresh install shows the switch off.
                v.setChecked(sharedPreferences.getBoolean(pref, defaultValue));
            }

            if (v != null) {
                v.setOnCheckedChangeListener(new RecordPrefListener(sharedPreferences));
            }

            // This runs even when v is null, so the row listener can receive a null switch.
            holder.itemView.setOnClickListener(new RecordToggleListener(v, sharedPreferences));
        }
    }

    public CustomSwitchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
