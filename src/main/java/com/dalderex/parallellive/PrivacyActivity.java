/*
 * Shows the activity_privacy layout and nothing else; the viewCache map is created in the
 * constructor and not used by the shown code.
 */
package com.dalderex.parallellive;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.LinkedHashMap;

public final class PrivacyActivity extends AppCompatActivity {
    private LinkedHashMap viewCache;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_privacy);
    }

    public PrivacyActivity() {
        this.viewCache = new LinkedHashMap();
    }
}
