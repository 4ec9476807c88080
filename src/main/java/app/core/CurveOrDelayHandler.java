/*
 * Serves both as an inverse parametric transfer curve and as a timer callback whose action is
 * chosen by kind. transform always treats the target as a TransferCurve, whatever the kind, while
 * run casts the target to Step or FlowController according to kind.
 */
package app.core;

import hd.JobOptions;
import flow.FlowController;
import hd.JobResult;
import flow.State;

import steps.Step;

import timing.TimerCallback;

public final class CurveOrDelayHandler implements TransferFunction, TimerCallback {
    public final int kind;
    public final Object target;

    public CurveOrDelayHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // TransferFunction
    public final double transform(double d) {
        TransferCurve curve = (TransferCurve) this.target;
        double scale = curve.scale;
        double offset = curve.offset;
        double linearScale = curve.linearScale;
        double limit = curve.threshold * linearScale;
        double powerOffset = curve.powerOffset;
        double linearOffset = curve.linearOffset;
        double gamma = curve.gamma;
        // Inputs at or above threshold times linearScale take the power branch; smaller ones undo
        // the linear segment. For example, with linearScale 0.5, linearOffset 0.01 and threshold
        // 0.2, the limit is 0.1, so 0.05 maps to (0.05 - 0.01) / 0.5 = 0.08.
        return d >= limit ? (Math.pow(d - powerOffset, 1.0d / gamma) - offset) / scale : (d - linearOffset) / linearScale;
    }

    @Override // TimerCallback
    public final void run() {
        // Kind 2 advances the Step; every other kind is handled as a FlowController async-resume
        // timeout.
        switch (this.kind) {
            case 2:
                ((Step) this.target).proceed();
                return;
            default:
                FlowController controller = (FlowController) this.target;
                // A controller that is no longer active ignores the timeout.
                if (controller.isActive()) {
                    controller.transition(new JobResult<>(JobOptions.ResumeAsyncTimeOut, null, -1L), State.RunningAsync);
                }
                return;
        }
    }
}
