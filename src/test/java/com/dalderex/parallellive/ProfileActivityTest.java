/*
 * Tests ProfileActivity, the profile screen. It covers first-launch seeding of the category and
 * comment lists and a RecyclerView of photo, username and six menu rows. It also covers gating
 * menu rows behind a stored pro flag, showing a paywall and interstitial otherwise, as well as
 * gallery photo picking. Finally it checks the customer check that sets pro status and the viewer
 * limit. reset clears static state and purchase hooks around every test, and launch idles the main
 * looper so posted work has finished.
 */
package com.dalderex.parallellive;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.handlers.PrefsStore;
import com.android.billingclient.api.BillingClient;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * The tall screen qualifier lets all eight rows be attached at once, which row's use of getChildAt
 * relies on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class ProfileActivityTest {
    private final Context app = ApplicationProvider.getApplicationContext();
    private final SharedPreferences prefs = app.getSharedPreferences("preferences", 0);

    /**
     * Runs before and after each test, because maxViewers is static and the test hooks on
     * Purchases and BillingClient persist between tests.
     */
    @Before @After
    public void reset() {
        PrefsStore.maxViewers = 300;
        Purchases.setEntitlementActiveForTest("Pro Access", false);
        BillingClient.clearPurchasesForTest();
    }

    private ProfileActivity launch() {
        ProfileActivity a = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    private View row(Activity a, int position) {
        // getChildAt counts attached children, which match adapter positions only while the list
        // is unscrolled and every row fits.
        return ((RecyclerView) a.findViewById(R.id.profile_recycler_view)).getChildAt(position);
    }

    private String started(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstLaunchSeedsTheListsOnce() {
        ProfileActivity a = launch();
        // Four named categories followed by five "Available" slots, nine in all. Lists "0" to "3"
        // come from the matching string arrays.
        assertEquals(Arrays.asList("General", "Agree", "Disagree", "Compliment", "Available", "Available", "Available",
                "Available", "Available"), PrefsStore.PrefsHelper.loadList(a, "categories"));
        int[] arrays = {R.array.general, R.array.agree, R.array.disagree, R.array.compliment};
        for (int i = 0; i < 4; i++) {
            assertEquals(Arrays.asList(app.getResources().getStringArray(arrays[i])), PrefsStore.PrefsHelper.loadList(a, "" + i));
        }
        assertFalse(prefs.getBoolean("isFirstLoad", true));
        PrefsStore.PrefsHelper.saveList(new ArrayList<>(Collections.singletonList("mine")), "0", a);
        // A second launch leaves the stored list alone, since isFirstLoad is now false.
        assertEquals(Collections.singletonList("mine"), PrefsStore.PrefsHelper.loadList(launch(), "0"));
    }

    @Test
    public void listShowsPhotoUsernameAndMenuAndSavesTheName() {
        prefs.edit().putString("username", "neo").commit();
        ProfileActivity a = launch();
        assertEquals(8, ((RecyclerView) a.findViewById(R.id.profile_recycler_view)).getChildCount());
        assertNotNull(row(a, 0).findViewById(R.id.imageView));
        String[] items = app.getResources().getStringArray(R.array.profile_menu);
        // Menu rows start at position 2, after the photo and username rows.
        for (int i = 0; i < 6; i++) assertEquals(items[i], ((TextView) row(a, i + 2)).getText().toString());
        EditText name = row(a, 1).findViewById(R.id.editText);
        assertEquals("neo", name.getText().toString());
        name.setText("trinity");
        // Editing the name writes it to preferences at once, with no save step.
        assertEquals("trinity", prefs.getString("username", null));
    }

    @Test
    public void menuNeedsAStoredProStatusElseOpensThePaywall() {
        ProfileActivity a = launch();
        int shown = a.adManager.getShowCountForTest();
        prefs.edit().remove("hasProSubscription").commit();
        // While no pro flag is stored, rows 7 and 6 open the paywall instead of their screens.
        row(a, 7).performClick();
        row(a, 6).performClick();
        ShadowLooper.idleMainLooper();
        // the paywall closes unpaid, so the interstitial follows each time
        assertEquals(shown + 2, a.adManager.getShowCountForTest());
        assertNull(shadowOf(a).getNextStartedActivity());
        prefs.edit().putBoolean("hasProSubscription", true).commit();
        row(a, 7).performClick();
        // With the stored flag, row 7 opens settings, row 6 opens privacy and row 4 opens the
        // tutorials URL in a view intent.
        assertEquals(SettingsActivity.class.getName(), started(a));
        row(a, 6).performClick();
        assertEquals(PrivacyActivity.class.getName(), started(a));
        row(a, 4).performClick();
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://videos.example/playlist?list=tutorials", web.getDataString());
    }

    @Test
    public void photoRowPicksFromTheGalleryAndStoresTheResult() {
        ProfileActivity a = launch();
        row(a, 0).findViewById(R.id.imageView).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.lytGalleryPick).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        // The gallery option starts an ACTION_GET_CONTENT pick with request code 2404.
        assertEquals(2404, pick.requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///pics/1.png")));
        assertEquals("file:///pics/1.png", prefs.getString("profilePhotoUri", null));
        // A result code that is neither OK nor canceled shows the "extra.error" text as a toast.
        shadowOf(a).receiveResult(pick.intent, 64, new Intent().putExtra("extra.error", "No camera"));
        assertEquals("No camera", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void customerCheckSetsProStatusAndTheInterstitial() {
        ProfileActivity a = launch();
        // Without the entitlement, the launch check stores false and a 150-viewer limit, and shows
        // the interstitial once.
        assertFalse(prefs.getBoolean("hasProSubscription", true));
        assertEquals(150, prefs.getInt("max_viewers", 0));
        assertEquals(1, a.adManager.getShowCountForTest());
        // A purchase raises max_viewers to 100000 and shows no further ad.
        a.onActivityResult(PaywallResult.Purchased.INSTANCE);
        assertEquals(100000, prefs.getInt("max_viewers", 0));
        assertEquals(1, a.adManager.getShowCountForTest());

        PrefsStore.maxViewers = 300;
        prefs.edit().putBoolean("level5", false).commit();
        // With the entitlement active, a fresh launch sets maxViewers to 100000, unlocks level5
        // and creates no ad manager.
        Purchases.setEntitlementActiveForTest("Pro Access", true);
        a = launch();
        assertEquals(100000, PrefsStore.maxViewers);
        assertTrue(prefs.getBoolean("level5", false));
        assertNull(a.adManager);
    }
}
