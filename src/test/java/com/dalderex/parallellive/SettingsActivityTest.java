/*
 * Robolectric tests of the settings screen. Each test builds SettingsActivity and swaps in a
 * paywall launcher whose callback records into paywalls. It then drives preferences of the hosted
 * SettingsFragment and checks the shared "preferences" store and the static PrefsStore.maxViewers.
 * Tests control pro status only through the legacyPurchase and hasProSubscription flags written
 * into that store.
 */
package com.dalderex.parallellive;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Switch;

import androidx.preference.SeekBarPreference;
import androidx.preference.SwitchPreferenceCompat;
import androidx.test.core.app.ApplicationProvider;

import app.handlers.PrefsStore;
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallActivityLauncher;
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class SettingsActivityTest {
    /**
     * Same file name and private mode (0) as the store the activity reads, so values committed
     * here are what it shows on resume.
     */
    private final SharedPreferences prefs =
            ApplicationProvider.<Context>getApplicationContext().getSharedPreferences("preferences", 0);
    /**
     * The replaced launcher's result callback adds here; the tests count its entries after tapping
     * pro-only rows.
     */
    private final List<PaywallResult> paywalls = new ArrayList<>();
    private ActivityController<SettingsActivity> controller;
    private SettingsActivity.SettingsFragment fragment;

    /**
     * maxViewers is static and outlives each test instance, so it goes back to 300 both before and
     * after every test.
     */
    @Before @After
    public void reset() {
        PrefsStore.maxViewers = 300;
    }

    private SettingsActivity open() {
        // setup() runs create, start and resume, so the fragment exists by the time it is looked
        // up below.
        controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsActivity a = controller.get();
        // Replaced after setup, so only clicks made later reach the recording callback.
        a.paywallActivityLauncher = new PaywallActivityLauncher(a, paywalls::add);
        fragment = (SettingsActivity.SettingsFragment) a.getSupportFragmentManager().findFragmentById(R.id.settings);
        return a;
    }

    private void tap(String key) {
        fragment.findPreference(key).performClick();
        // Runs whatever the click posted to the main looper, such as a launch or a preference
        // write, before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void resumeShowsStoredValuesAndTheViewerRange() {
        prefs.edit().putBoolean("show_profile", true).putBoolean("hater_mode", true).putInt("max_viewers", 250).commit();
        open();
        SeekBarPreference slider = fragment.findPreference("view_amount");
        assertTrue(((SwitchPreferenceCompat) fragment.findPreference("show_profile")).isChecked());
        assertTrue(((SwitchPreferenceCompat) fragment.findPreference("hater_mode")).isChecked());
        assertFalse(((SwitchPreferenceCompat) fragment.findPreference("auto_donations")).isChecked());
        // The slider max comes from PrefsStore.maxViewers (300 after reset()), while its value is
        // the stored 250.
        assertEquals(300, slider.getMax());
        assertEquals(250, slider.getValue());
        // Firing the change listener directly makes the summary show 0 - 120 and stores 120 under
        // max_viewers.
        slider.callChangeListener(120);
        assertTrue(slider.getSummary().toString().contains("0 - 120"));
        assertEquals(120, prefs.getInt("max_viewers", 0));
        assertTrue(fragment.findPreference("open_store").isVisible());
        // After a pause and resume the limit is read again; with a limit of 5 the range collapses
        // and min equals max.
        PrefsStore.maxViewers = 5;
        controller.pause().resume();
        assertEquals(slider.getMin(), slider.getMax());
        // At the 100000 limit, which a purchase also sets further down, the store row is hidden.
        PrefsStore.maxViewers = 100000;
        controller.pause().resume();
        assertEquals(100000, slider.getMax());
        assertFalse(fragment.findPreference("open_store").isVisible());
    }

    @Test
    public void proSwitchesOpenThePaywallUntilPaid() {
        SettingsActivity a = open();
        // With no purchase flag set, each of these four taps opens the paywall, and hater_mode is
        // never written.
        tap("show_verification");
        tap("hater_mode");
        tap("auto_donations");
        tap("open_store");
        assertEquals(4, paywalls.size());
        assertFalse(prefs.contains("hater_mode"));
        // legacyPurchase alone, and then hasProSubscription alone, each count as paid: no paywall
        // is added, so the count stays at 4.
        prefs.edit().putBoolean("legacyPurchase", true).commit();
        tap("auto_donations");
        prefs.edit().putBoolean("legacyPurchase", false).putBoolean("hasProSubscription", true).commit();
        tap("hater_mode");
        assertEquals(4, paywalls.size());
        // A default of true makes the comparison hold only if the key was written to match the
        // switch or the switch is on.
        assertEquals(((SwitchPreferenceCompat) fragment.findPreference("hater_mode")).isChecked(), prefs.getBoolean("hater_mode", true));
        assertEquals(((SwitchPreferenceCompat) fragment.findPreference("auto_donations")).isChecked(), prefs.getBoolean("auto_donations", true));
        tap("start_simulation");
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // A Purchased result raises the viewer limit to 100000.
        a.onActivityResult(PaywallResult.Purchased.INSTANCE);
        assertEquals(100000, PrefsStore.maxViewers);
        assertTrue(prefs.getBoolean("hasProSubscription", false));
    }

    @Test
    public void recordRowTogglesByTheSwitchAndByATap() {
        SettingsActivity a = open();
        // The switch inside the record row's custom layout, looked up by id from the activity.
        Switch toggle = a.findViewById(R.id.custom_pref_switch);
        toggle.performClick();
        assertTrue(prefs.getBoolean("should_record", false));
        // Clicking the whole list row, found by climbing up from the switch, flips the switch back
        // and stores false.
        fragment.getListView().findContainingItemView(toggle).performClick();
        assertFalse(toggle.isChecked());
        assertFalse(prefs.getBoolean("should_record", true));
    }
}
