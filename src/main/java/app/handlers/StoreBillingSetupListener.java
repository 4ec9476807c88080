/*
 * Despite its name, this is a purchase-acknowledgement callback. On an OK result it reconnects the
 * billing client through StoreBillingConnectionListener, which queries the products again, then
 * sets level5 and raises PrefsStore.maxViewers. Unlike the owned-item paths elsewhere, it writes
 * only level5 and leaves max_viewers, show_profile and show_verification as they were. A non-OK
 * result changes nothing.
 */
package app.handlers;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

import com.dalderex.parallellive.StoreActivity3;

import kotlin.jvm.internal.Intrinsics;

/**
 * Listener for handling a billing result in the store.
 *
 * On success, it starts a new billing connection, marks level 5 as unlocked
 * in preferences and raises the maximum viewer count.
 */
public final class StoreBillingSetupListener implements AcknowledgePurchaseResponseListener {
    public final StoreActivity3 activity;

    public StoreBillingSetupListener(StoreActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        SharedPreferences sharedPreferences = activity.getSharedPreferences("preferences", Context.MODE_PRIVATE);
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            BillingClient billingClient = activity.billingClient;
            if (billingClient != null) {
                billingClient.startConnection(new StoreBillingConnectionListener(activity));
            }
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putBoolean("level5", true);
            edit.apply();
            // StoreClickListener compares this in-memory value to 100000 to choose between the
            // profile link and the purchase flow, so it takes effect on the next click.
            PrefsStore.maxViewers = 100000;
        }

    }

}
