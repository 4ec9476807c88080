package app.core;

import android.content.SharedPreferences;

import androidx.fragment.app.e1_2;

import app.handlers.BillingConnectionListener;
import app.handlers.PrefsStore;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;

import com.android.billingclient.api.BillingResult;
import com.dalderex.parallellive.StoreActivity2;

import androidx.core.os.CancellationSignal;

import kotlin.ranges.RangesKt;

public final class StoreBillingListener implements TransferFunction, CancellationSignal.OnCancelListener, AcknowledgePurchaseResponseListener {
    public final Object target;

    public StoreBillingListener(Object target) {
        this.target = target;
    }

    @Override // BillingResultListener
    public final void onAcknowledgePurchaseResponse(BillingResult result) {
        StoreActivity2 storeActivity2 = (StoreActivity2) this.target;
        SharedPreferences sharedPreferences = storeActivity2.getSharedPreferences("preferences", 0);
        if (result.getResponseCode() == 0) {
            com.android.billingclient.api.BillingClient client = storeActivity2.billingClient;
            if (client != null) {
                client.startConnection(new BillingConnectionListener(storeActivity2));
            }
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putBoolean("level5", true);
            edit.apply();
            PrefsStore.maxViewers = 100000;
        }
    }

    @Override // TransferFunction
    public final double transform(double d) {
        RgbColorSpace rgb = (RgbColorSpace) this.target;
        return rgb.rawEotf.transform(RangesKt.coerceIn(d, rgb.min, rgb.max));
    }

    @Override // CancelSignal.CancelListener
    public final void onCancel() {
        e1_2.b_2 operation = (e1_2.b_2) this.target;
        operation.a();
    }
}
