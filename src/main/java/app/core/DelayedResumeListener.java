package app.core;

import com.android.billingclient.api.BillingResult;
import com.dalderex.parallellive.StoreActivity2;

import app.handlers.ProductDetailsCallback2;

import billing.ProductDetailsListener;

import flow.Action;
import flow.FlowController;
import flow.Signal;
import flow.State;

import java.util.List;
import java.util.Objects;

import scheduling.Uploader;

import synchronization.Guard;

import timing.TimerCallback;

public final class DelayedResumeListener implements TransferFunction, ProductDetailsListener, Guard.CriticalSection, TimerCallback {
    public final Object target;

    @Override // ProductDetailsListener
    public final void onProductDetails(BillingResult billingResult, List list) {
        StoreActivity2 storeActivity2 = (StoreActivity2) this.target;
        com.android.billingclient.api.b_2 client = storeActivity2.billingClient;
        Objects.requireNonNull(client);
        client.i(storeActivity2.purchasesQueryParams, new ProductDetailsCallback2(storeActivity2, list));
    }

    @Override // Guard.CriticalSection
    public final Object execute() {
        ((Uploader) this.target).metricsStore.resetMetrics();
        return null;
    }

    @Override // TimerCallback
    public final void run() {
        FlowController controller = (FlowController) this.target;
        if (controller.isActive()) {
            controller.transition(new Signal<>(Action.ResumeDelay, null, -1L), State.RunningDelay);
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
        return d >= limit ? (Math.pow(d, 1.0d / gamma) - offset) / scale : d / linearScale;
    }

    public DelayedResumeListener(Object target) {
        this.target = target;
    }
}
