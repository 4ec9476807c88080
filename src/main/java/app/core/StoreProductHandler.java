/*
 * A single-target callback with four roles: loading metrics inside a guarded section, chaining
 * product details into a purchases query on StoreActivity3, completing a wake-lock intent once a
 * task finishes, and evaluating the full forward parametric transfer curve. Each method casts the
 * shared target to the type it needs.
 */
package app.core;

import android.content.Intent;

import com.android.billingclient.api.BillingResult;
import com.dalderex.parallellive.StoreActivity3;

import app.handlers.StoreCallbacks;

import com.android.billingclient.api.ProductDetailsResponseListener;

import functional.Handler;

import java.util.List;
import java.util.Objects;

import persistence.MetricsStore;

import push.WakeLockHelper;

import synchronization.Guard;

import tasks.CompletionListener;
import tasks.Task;

public final class StoreProductHandler implements TransferFunction, Guard.CriticalSection, Handler, ProductDetailsResponseListener, CompletionListener {
    public final Object target;

    public StoreProductHandler(Object target) {
        this.target = target;
    }

    @Override // Guard.CriticalSection
    public final Object execute() {
        return ((MetricsStore) this.target).loadMetrics();
    }

    @Override // ProductDetailsResponseListener
    public final void onProductDetailsResponse(BillingResult billingResult, List productDetailsList) {
        StoreActivity3 activity = (StoreActivity3) this.target;
        com.android.billingclient.api.BillingClient client = activity.billingClient;
        Objects.requireNonNull(client);
        // A missing billing client throws NullPointerException, and billingResult is never checked
        // before purchases are queried.
        client.queryPurchasesAsync(activity.queryParams, new StoreCallbacks(activity, productDetailsList));
    }

    @Override // CompletionListener
    public final void onComplete(Task task) {
        // Runs whatever the task's outcome, since the task is never inspected.
        WakeLockHelper.completeIntent((Intent) this.target);
    }

    @Override // TransferFunction
    public final double transform(double d) {
        TransferCurve curve = (TransferCurve) this.target;
        // Example with scale 1, offset 0, gamma 2, powerOffset 0.1, threshold 0.1, linearScale 0.5
        // and linearOffset 0.01: 0.5 gives 0.25 + 0.1 = 0.35, and 0.02 gives 0.01 + 0.01 = 0.02.
        return d >= curve.threshold ? Math.pow((curve.scale * d) + curve.offset, curve.gamma) + curve.powerOffset : (curve.linearScale * d) + curve.linearOffset;
    }
}
