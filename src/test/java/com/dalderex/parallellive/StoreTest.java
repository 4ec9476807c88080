/*
 * Robolectric tests of the four store screens. Each test prepares billing state through
 * BillingClient's test hooks (grant or clear a purchase), opens an activity, and then reads its
 * rendered rows and buttons, the "preferences" store and PrefsStore.maxViewers. Two custom shadows
 * capture what reaches SkuDetailsListener's response callback and StoreActivity4's paywall
 * handler. Each shadow is enabled through @Config only on its own test. reset() restores the
 * static viewer limit and clears granted purchases around every test. The preference file is
 * cleared only where a test does so itself.
 */
package com.dalderex.parallellive;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.core.SkuDetailsListener;
import app.handlers.PrefsStore;
import app.handlers.PurchaseUpdateListener;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("preferences", 0);

    /**
     * Replaces the SKU details callback so the test sees which SKUs were answered. The list is
     * static because Robolectric, not the test, creates the shadow instance.
     */
    @Implements(SkuDetailsListener.class)
    public static class SkuAnswers {
        static final List<String> skus = new ArrayList<>();

        @Implementation
        protected void onSkuDetailsResponse(BillingResult result, List details) {
            // The parameter is a raw List, so each entry is cast to SkuDetails before its SKU is
            // taken.
            for (Object d : details) skus.add(((SkuDetails) d).getSku());
        }
    }

    /**
     * Extends ShadowActivity so the activity keeps its normal shadow behaviour; only the
     * PaywallResult handler is swapped to record its argument.
     */
    @Implements(StoreActivity4.class)
    public static class PaywallResults extends ShadowActivity {
        static PaywallResult last;

        @Implementation
        protected void onActivityResult(PaywallResult result) {
            last = result;
        }
    }

    @Before @After
    public void reset() {
        PrefsStore.maxViewers = 300;
        // Granted purchases live in static test state of BillingClient, so they must be dropped
        // before another test opens a store.
        BillingClient.clearPurchasesForTest();
    }

    private <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        // setup() runs create through resume; idling afterwards runs work those callbacks posted
        // to the main looper before the caller reads the screen.
        T a = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    private StoreActivity3 store3(boolean closeButton) {
        return open(StoreActivity3.class, new Intent(RuntimeEnvironment.getApplication(), StoreActivity3.class).putExtra("closeButton", closeButton));
    }

    private View row(StoreActivity2 a) {
        RecyclerView list = a.findViewById(R.id.store_recycler_view);
        // A RecyclerView creates no children until it is measured and laid out, so the list gets a
        // 480x2000 box before the holder at position 0 is requested; without that the lookup could
        // return null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    private String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private void navigate(StoreActivity3 a) {
        Toolbar bar = a.findViewById(R.id.toolbar);
        // The toolbar's navigation icon is an ImageButton child, so clicking every ImageButton
        // triggers navigation without needing its id.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) bar.getChildAt(i).performClick();
        }
    }

    private boolean pending() {
        // True while the main looper still holds queued work; used to show a click posted its
        // billing flow instead of finishing inline.
        return !shadowOf(Looper.getMainLooper()).isIdle();
    }

    @Test
    @Config(shadows = SkuAnswers.class, instrumentedPackages = "app.core.SkuDetailsListener")
    public void storeQueriesTheTwoSkusAfterSetup() {
        // The shadow's list is static, so it is emptied before this test collects into it.
        SkuAnswers.skus.clear();
        open(StoreActivity.class, null);
        // Both SKUs are answered, in this order.
        assertEquals(Arrays.asList("premium_upgrade", "gas"), SkuAnswers.skus);
    }

    @Test
    public void store2ListsTheProductAndACancelledFlowChangesNothing() {
        StoreActivity2 a = open(StoreActivity2.class, null);
        assertEquals("Holiday Pro Access", text(row(a), R.id.titleTextView));
        assertEquals("$2.99 USD", text(row(a), R.id.priceTextView));
        View row = row(a);
        // Idling before the click leaves only the click's own work queued when pending() is
        // checked.
        ShadowLooper.idleMainLooper();
        row.performClick();
        assertTrue(pending());
        // Running the posted flow changes nothing: level5 is not written and the limit stays at
        // 300.
        ShadowLooper.idleMainLooper();
        assertFalse(prefs.contains("level5"));
        assertEquals(300, PrefsStore.maxViewers);
    }

    @Test
    public void store2ShowsAGrantedPurchaseAndUnlocksPro() {
        BillingClient.grantPurchaseForTest("holidayprice", true);
        StoreActivity2 a = open(StoreActivity2.class, null);
        assertEquals("Already Purchased", text(row(a), R.id.priceTextView));
        assertTrue(prefs.getBoolean("level5", false));
        // Store2 stores a 50000 limit for this purchase, whereas store3 stores 100000 for the same
        // SKU.
        assertEquals(50000, prefs.getInt("max_viewers", 0));
    }

    @Test
    public void store2AcknowledgesPurchasesAndGrantsOwnedItems() {
        // Granted with false here; the listener call below then acknowledges it, which the test
        // checks on the same Purchase object the adapter holds.
        BillingClient.grantPurchaseForTest("holidayprice", false);
        StoreActivity2 a = open(StoreActivity2.class, null);
        Purchase purchase = a.adapter.purchases.get(0);
        new PurchaseUpdateListener(a).onPurchasesUpdated(new BillingResult(0), a.adapter.purchases);
        assertTrue(purchase.isAcknowledged());

        BillingClient.clearPurchasesForTest();
        // reset() runs only between tests, so the store and limit are cleared by hand before the
        // second scenario.
        prefs.edit().clear().commit();
        PrefsStore.maxViewers = 300;
        // A response code 7 with a null purchase list still grants level5 and show_verification
        // and raises the limit to 100000.
        new PurchaseUpdateListener(open(StoreActivity2.class, null)).onPurchasesUpdated(new BillingResult(7), null);
        assertTrue(prefs.getBoolean("level5", false) && prefs.getBoolean("show_verification", false));
        assertEquals(100000, PrefsStore.maxViewers);
    }

    @Test
    public void store3WithoutPurchasesOffersPremiumBuysAndCloses() {
        // closeButton false keeps the action bar visible.
        StoreActivity3 a = store3(false);
        assertEquals("Unlock Premium", text(a.getWindow().getDecorView(), R.id.paywallTitle));
        assertTrue(a.getSupportActionBar().isShowing());
        // Without an owned purchase, the button posts a billing flow; once run, it starts no
        // activity and writes no level5.
        a.findViewById(R.id.purchaseButton).performClick();
        assertTrue(pending());
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(prefs.contains("level5"));
        // With closeButton false, navigation finishes the activity.
        navigate(a);
        assertTrue(a.isFinishing());
    }

    @Test
    public void store3WithAGrantedPurchaseUnlocksAndOpensTheProfileLink() {
        BillingClient.grantPurchaseForTest("holidayprice", true);
        // With the purchase already granted, the screen shows the unlocked title and stores a
        // 100000 limit.
        StoreActivity3 a = store3(false);
        assertEquals("Premium Unlocked", text(a.getWindow().getDecorView(), R.id.paywallTitle));
        assertEquals(100000, prefs.getInt("max_viewers", 0));
        // When the premium is unlocked, the same button opens a profile link instead of billing.
        a.findViewById(R.id.purchaseButton).performClick();
        assertEquals("http://www.instagram.com/example_profile", shadowOf(a).getNextStartedActivity().getDataString());
    }

    @Test
    public void store3CloseButtonHidesTheBar() {
        // closeButton true hides the action bar, and navigation then starts ProfileActivity
        // instead of only finishing.
        StoreActivity3 a = store3(true);
        assertFalse(a.getSupportActionBar().isShowing());
        navigate(a);
        assertEquals(ProfileActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(shadows = PaywallResults.class, instrumentedPackages = "com.dalderex.parallellive.StoreActivity4")
    public void store4HandsThePaywallResultToItsHandler() {
        PaywallResults.last = null;
        // Opening the screen alone delivers a Cancelled result to the handler.
        open(StoreActivity4.class, null);
        assertSame(PaywallResult.Cancelled.INSTANCE, PaywallResults.last);
    }
}
