// Stand-in for kotlinx.coroutines' internal CoroutineContextKt: hands a thread context to restore on to an undispatched caller.
package ym;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

public final class x_2 {
    private x_2() {
    }

    /** updateUndispatchedCompletion: the nearest undispatched caller, which now restores oldValue itself. */
    public static k2 c(Continuation<?> continuation, CoroutineContext context, Object oldValue) {
        CoroutineStackFrame frame = continuation instanceof CoroutineStackFrame ? (CoroutineStackFrame) continuation : null;
        while (frame != null) {
            if (frame instanceof k2) {
                ((k2) frame).save(context, oldValue);
                return (k2) frame;
            }
            frame = frame.getCallerFrame();
        }
        return null;
    }
}
