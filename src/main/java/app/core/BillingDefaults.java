/*
 * Gathers four small callbacks that need no target and work only from their arguments, so one
 * instance can serve every role. The roles are reporting the app's minimum SDK level as text,
 * reading a single long from a cursor, accepting product details without using them, and an
 * identity transfer function.
 */
package app.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;

import com.android.billingclient.api.ProductDetailsResponseListener;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;

import interop.Bridge;

import java.util.List;

import persistence.EventStore;

import platforminfo.VersionComponent;

public final class BillingDefaults implements TransferFunction, VersionComponent.VersionExtractor, EventStore.CursorFunction, ProductDetailsResponseListener, Bridge.Callback {
    @Override // VersionComponent.VersionExtractor
    public final String extract(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // An empty string, not null, is returned when the context has no ApplicationInfo.
        return applicationInfo != null ? String.valueOf(applicationInfo.minSdkVersion) : "";
    }

    @Override // EventStore.CursorFunction
    public final Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        // Only column 0 of the first row is read, and an empty cursor yields 0L.
        return cursor.moveToNext() ? cursor.getLong(0) : 0L;
    }

    @Override // ProductDetailsResponseListener
    public final void onProductDetailsResponse(BillingResult billingResult, List list) {
        // The product details are iterated but not used
        for (ProductDetails details : (List<ProductDetails>) list) {}
    }

    @Override // TransferFunction
    public final double transform(double d) {
        // Identity curve: 0.25 maps to 0.25.
        return d;
    }
}
