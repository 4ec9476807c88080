/*
 * Another single-target callback. It chains product details into a purchases query on
 * StoreActivity2, resets upload metrics inside a guarded section, fires a delayed-resume
 * transition from a timer, and inverts a parametric transfer curve that has no offset terms. Each
 * method casts the shared target to its own type, so the target must match the role the instance
 * is used for.
 */
package app.core;

import com.android.billingclient.api.BillingResult;
import com.dalderex.parallellive.StoreActivity2;

import app.handlers.ProductDetailsCallback2;

import com.android.billingclient.api.ProductDetailsResponseListener;

import hd.JobOptions;
import flow.FlowController;
import hd.JobResult;
import flow.State;

import java.util.List;
import java.util.Objects;

import scheduling.Uploader;

import synchronization.Guard;

import timing.TimerCallback;

public final class DelayedResumeListener implements TransferFunction, ProductDetailsResponseListener, Guard.CriticalSection, TimerCallback {
    public final Object target;

    @Override // ProductDetailsResponseListener
    public final void onProductDetailsResponse(BillingResult billingResult, List list) {
        StoreActivity2 activity = (StoreActivity2) this.target;
        com.android.billingclient.api.BillingClient client = activity.billingClient;
        // A missing billing client throws NullPointerException, and the billing result is never
        // checked. The details list travels into the purchases callback together with the
        // activity.
        Objects.requireNonNull(client);
        client.queryPurchasesAsync(activity.purchasesQueryParams, new ProductDetailsCallback2(activity, list));
    }

    @Override // Guard.CriticalSection
    public final Object execute() {
        ((Uploader) this.target).metricsStore.resetMetrics();
        return null;
    }

    @Override // TimerCallback
    public final void run() {
        FlowController controller = (FlowController) this.target;
        // A controller that is no longer active ignores the timer.
        if (controller.isActive()) {
            controller.transition(new JobResult<>(JobOptions.ResumeDelay, null, -1L), State.RunningDelay);
        }
    }

    @Override // TransferFunction
    public final double transform(double d) {
        TransferCurve curve = (TransferCurve) this.target;
        double scale = curve.scale;
        double offset = curve.offset;
        double linearScale = curve.linearScale;
        double limit = curve.threshold * linearScale;
        double gamma = curve.gamma;
        // Example with gamma 2, scale 1, offset 0, linearScale 0.5 and threshold 0.1: the limit is
        // 0.05, so 0.25 gives sqrt(0.25) = 0.5 and 0.04 gives 0.08. These values undo the forward
        // curve in MessagingTokenHandler when it uses the same parameters.
        return d >= limit ? (Math.pow(d, 1.0d / gamma) - offset) / scale : d / linearScale;
    }

    public DelayedResumeListener(Object target) {
        this.target = target;
    }
}
