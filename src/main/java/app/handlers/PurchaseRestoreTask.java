/*
 * Handles two unrelated completions, chosen by which interface method is called. The purchase path
 * stores the purchases and product details on the activity and records legacyPurchase in
 * "preferences". It grants pro when any purchase exists and then tells the callback. The task path
 * runs only if the FlowController is active and the TaskAction holds a non-null result. It applies
 * that result, then applies and clears one pending update under the controller's lock.
 */
package app.handlers;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Pair;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.dalderex.parallellive.ProfileActivity;

import java.util.List;

import w9.TaskAction;

/**
 * Serves two callbacks with untyped fields. The purchase path needs (ProfileActivity, List,
 * LegacyPurchaseCallback). onTaskCompleted() needs (flow.FlowController, TaskAction, w3.JobParameters). Any other combination fails with
 * ClassCastException.
 */
public final class PurchaseRestoreTask implements PurchasesResponseListener, td.TaskCompletedListener {

    /**
     * Meaning depends on the path: the activity, or the FlowController.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public PurchaseRestoreTask(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List purchases) {
        ProfileActivity activity = (ProfileActivity) this.first;
        List productDetailsList = (List) this.second;
        ProfileActivity.LegacyPurchaseCallback callback = (ProfileActivity.LegacyPurchaseCallback) this.third;

        activity.purchases = purchases;
        activity.productDetails = productDetailsList;

        SharedPreferences prefs = activity.getSharedPreferences("preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor;

        // An empty purchases list stores false. One or more purchases store true and grant pro
        // first.
        if (purchases.isEmpty()) {
            editor = prefs.edit();
            editor.putBoolean("legacyPurchase", false);
        } else {
            PrefsStore.PrefsHelper.grantProStatus(null, null);
            editor = prefs.edit();
            editor.putBoolean("legacyPurchase", true);
        }

        // apply() updates the shared in-memory preferences at once, so a later read of
        // legacyPurchase in the same process sees the new value.
        editor.apply();
        // The callback gets true exactly when at least one purchase was returned.
        callback.onResult(!purchases.isEmpty());
    }

    // Runs the queued action, then applies any state update that arrived while it ran.
    @Override
    public final void onTaskCompleted() {
        flow.FlowController owner = (flow.FlowController) this.first;
        TaskAction holder = (TaskAction) this.second;
        w3.JobParameters action = (w3.JobParameters) this.third;
        // An inactive owner skips everything, including any pending update.
        if (owner.isActive()) {
            hd.JobResult state = (hd.JobResult) holder.result;
            if (state != null) {
                owner.applyResult(action, state, true);
                // The pending update is checked and cleared under LOCK. An update queued while
                // applyResult ran is therefore applied once here and then dropped.
                synchronized (flow.FlowController.LOCK) {
                    if (owner.pendingUpdate != null) {
                        owner.log.trace("Updating state from update queued during doAction");
                        Pair pending = owner.pendingUpdate;
                        owner.transition((hd.JobResult) pending.first, (flow.State) pending.second);
                        owner.pendingUpdate = null;
                    }
                }
            }
        }
    }

}
