/*
 * One class serves five unrelated callback interfaces, each method reading the same target and
 * argument pair as different types. Only the method of the interface an instance was built for can
 * run, because any other method's casts fail. The billing method stores the queried purchases and
 * product details on StoreActivity3 and unlocks premium flags for an owned purchase. The other
 * methods apply a timeout result, check for pending events, or drop a finished token request.
 */
package app.handlers;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.dalderex.parallellive.R;
import com.dalderex.parallellive.StoreActivity3;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Callback implementing several listener interfaces.
 *
 * Each callback casts the captured target and argument to the types it needs.
 */
public final class StoreCallbacks implements PurchasesResponseListener, synchronization.Guard.CriticalSection, timing.TimerCallback, persistence.EventStore.CursorFunction, ka.Continuation {

    /**
     * Typed as Object; each method casts it to its own expected type, so calling an instance
     * through the wrong interface throws ClassCastException.
     */
    public final Object target;
    public final Object argument;

    public StoreCallbacks(Object target, Object argument) {
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        flow.FlowController owner = (flow.FlowController) this.target;
        w3.JobParameters key = (w3.JobParameters) this.argument;
        // Only an owner that has not completed gets the timed-out result, so a result that is
        // already set is never replaced.
        boolean isSet = owner.isCompleted();
        if (!isSet) {
            owner.applyResult(key, new hd.JobResult<>(hd.JobOptions.TimedOut, null, -1L), owner.isActive());
        }

    }

    @Override
    public void onQueryPurchasesResponse(BillingResult result, List purchases) {
        StoreActivity3 activity = (StoreActivity3) this.target;
        List productDetailsList = (List) this.argument;
        Intrinsics.checkNotNullParameter(productDetailsList, "$productDetailsList");
        Intrinsics.checkNotNullParameter(result, "billingResult");
        Intrinsics.checkNotNullParameter(purchases, "purchases");
        // Both lists are stored on the activity before any UI change; StoreClickListener later
        // reads productDetailsList from here.
        activity.purchases = purchases;
        activity.productDetailsList = productDetailsList;
        if (purchases.isEmpty()) {
            ((TextView) activity.getCachedView(R.id.paywallTitle)).setText("Unlock Premium");
        } else {
            // Only the first purchase and its first product id are checked; any later purchases in
            // the list are ignored.
            Purchase purchase = (Purchase) CollectionsKt.first(purchases);
            String productId = CollectionsKt.first(purchase.getProducts());
            // Both the PURCHASED state and the "holidayprice" id are required. A pending purchase
            // or any other product leaves preferences unchanged.
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && productId.equals("holidayprice")) {
                SharedPreferences.Editor editor = activity.getSharedPreferences("preferences", Context.MODE_PRIVATE).edit();
                editor.putBoolean("level5", true);
                editor.putInt("max_viewers", 100000);
                editor.putBoolean("show_profile", true);
                editor.putBoolean("show_verification", true);
                editor.apply();
                // The view update is posted through the activity's handler instead of touching
                // views inside this callback.
                activity.handler.post(new PostedViewAction(4, activity));
                // Sets the value StoreClickListener checks, so the next click opens the profile
                // link instead of the purchase flow.
                PrefsStore.maxViewers = 100000;
            }
        }

    }

    @Override
    public Object execute() {
        scheduling.Uploader owner = (scheduling.Uploader) this.target;
        a8.TransportContext key = (a8.TransportContext) this.argument;
        return owner.eventStore.hasPendingEventsFor(key);
    }

    @Override
    public Object apply(Object obj) {
        persistence.EventStore owner = (persistence.EventStore) this.target;
        a8.TransportContext key = (a8.TransportContext) this.argument;
        SQLiteDatabase db = (SQLiteDatabase) obj;
        Long contextId = persistence.EventStore.getTransportContextId(db, key);
        // Without a stored context id no events can belong to it, so FALSE is returned without a
        // query.
        if (contextId == null) {
            return Boolean.FALSE;
        } else {
            // SELECT 1 with LIMIT 1 only tests whether a matching row exists; the cursor result is
            // turned into the Boolean by tryWithCursor.
            Cursor cursor = owner.getDb().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()});
            return (Boolean) persistence.EventStore.tryWithCursor(cursor, new h8.SQLiteEventStoreLambda(1));
        }

    }

    @Override
    public Object then(tasks.Task obj) {
        qc.RequestDeduplicator owner = (qc.RequestDeduplicator) this.target;
        String key = (String) this.argument;
        synchronized (owner) {
            // Locking on the owner keeps this removal consistent with other synchronized access to
            // tokenRequests. The task is returned unchanged so the chain receives the original
            // result.
            owner.tokenRequests.remove(key);
            return obj;
        }
    }
}
