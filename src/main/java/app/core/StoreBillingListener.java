/*
 * A single-target callback with three roles: recording a purchase flag when an acknowledgement
 * succeeds, applying an RGB color space's EOTF to clamped input, and forwarding a cancellation to
 * its target. Each method casts the shared target to the type it expects, so the target must match
 * the role the instance is used for.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.e1_2;

import app.handlers.BillingConnectionListener;
import app.handlers.PrefsStore;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;

import com.android.billingclient.api.BillingResult;
import com.dalderex.parallellive.StoreActivity2;

import androidx.core.os.CancellationSignal;

import kotlin.ranges.RangesKt;

public final class StoreBillingListener implements TransferFunction, CancellationSignal.OnCancelListener, AcknowledgePurchaseResponseListener {
    public final Object target;

    public StoreBillingListener(Object target) {
        this.target = target;
    }

    @Override // AcknowledgePurchaseResponseListener
    public final void onAcknowledgePurchaseResponse(BillingResult result) {
        StoreActivity2 activity = (StoreActivity2) this.target;
        SharedPreferences sharedPreferences = activity.getSharedPreferences("preferences", Context.MODE_PRIVATE);
        // Any non-OK response leaves the connection, the stored flag and the viewer limit
        // unchanged.
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            BillingClient client = activity.billingClient;
            if (client != null) {
                // The connection is restarted only when the activity still holds a billing client.
                client.startConnection(new BillingConnectionListener(activity));
            }
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putBoolean("level5", true);
            // apply() writes the preference asynchronously, while the static maxViewers changes in
            // memory at once.
            edit.apply();
            PrefsStore.maxViewers = 100000;
        }
    }

    @Override // TransferFunction
    public final double transform(double d) {
        RgbColorSpace rgb = (RgbColorSpace) this.target;
        // Input is clamped before the EOTF, the opposite order from the OETF wrapper, e.g. with
        // range 0 to 1 an input of 1.5 is evaluated as 1.0.
        return rgb.rawEotf.transform(RangesKt.coerceIn(d, rgb.min, rgb.max));
    }

    @Override // CancellationSignal.OnCancelListener
    public final void onCancel() {
        e1_2.b_2 operation = (e1_2.b_2) this.target;
        operation.a();
    }
}
