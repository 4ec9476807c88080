// Stand-in for kotlinx.coroutines' internal CoroutineContextKt: hands a thread context to restore on to an undispatched caller.
package ym;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

public final class CoroutineContextKt {
    private CoroutineContextKt() {
    }

    /** The nearest undispatched caller, which now restores oldValue itself. */
    public static UndispatchedCoroutine updateUndispatchedCompletion(Continuation<?> continuation, CoroutineContext context, Object oldValue) {
        CoroutineStackFrame frame = continuation instanceof CoroutineStackFrame ? (CoroutineStackFrame) continuation : null;
        // Walks every frame, whereas kotlinx.coroutines first checks the context for its
        // undispatched marker and stops at a DispatchedCoroutine.
        while (frame != null) {
            if (frame instanceof UndispatchedCoroutine) {
                ((UndispatchedCoroutine) frame).saveThreadContext(context, oldValue);
                return (UndispatchedCoroutine) frame;
            }
            frame = frame.getCallerFrame();
        }
        return null;
    }
}
