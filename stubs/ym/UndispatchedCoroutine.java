// Stand-in for kotlinx.coroutines' internal UndispatchedCoroutine: restores a thread context saved on it when it resumes.
package ym;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

public final class UndispatchedCoroutine implements Continuation<Object>, CoroutineStackFrame {
    private final Continuation<Object> uCont;
    private final ThreadLocal<Object[]> saved = new ThreadLocal<>();
    private volatile boolean threadLocalIsSet;

    public UndispatchedCoroutine(Continuation<Object> uCont) {
        this.uCont = uCont;
    }

    public void saveThreadContext(CoroutineContext context, Object oldValue) {
        threadLocalIsSet = true;
        saved.set(new Object[] {context, oldValue});
    }

    /** True unless this coroutine already restored the saved context. */
    public boolean clearThreadContext() {
        boolean restored = threadLocalIsSet && saved.get() == null;
        saved.remove();
        return !restored;
    }

    @Override
    public void resumeWith(Object result) {
        Object[] state = saved.get();
        if (state != null) {
            saved.remove();
            dn.ThreadContextKt.restoreThreadContext((CoroutineContext) state[0], state[1]);
        }
        // Resumes uCont directly; kotlinx.coroutines resumes it under uCont's own thread context,
        // after exception recovery.
        uCont.resumeWith(result);
    }

    @Override
    public CoroutineContext getContext() {
        return uCont.getContext();
    }

    @Override
    public CoroutineStackFrame getCallerFrame() {
        return uCont instanceof CoroutineStackFrame ? (CoroutineStackFrame) uCont : null;
    }

    @Override
    public StackTraceElement getStackTraceElement() {
        return null;
    }
}
