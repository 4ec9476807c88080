// Stand-in for kotlinx.coroutines' internal UndispatchedCoroutine: restores a thread context saved on it when it resumes.
package ym;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

public final class k2 implements Continuation<Object>, CoroutineStackFrame {
    private final Continuation<Object> uCont;
    private final ThreadLocal<Object[]> saved = new ThreadLocal<>();
    private volatile boolean threadLocalIsSet;

    public k2(Continuation<Object> uCont) {
        this.uCont = uCont;
    }

    /** saveThreadContext */
    public void save(CoroutineContext context, Object oldValue) {
        threadLocalIsSet = true;
        saved.set(new Object[] {context, oldValue});
    }

    /** clearThreadContext: true unless this coroutine already restored the saved context. */
    public boolean x0() {
        boolean restored = threadLocalIsSet && saved.get() == null;
        saved.remove();
        return !restored;
    }

    @Override
    public void resumeWith(Object result) {
        Object[] state = saved.get();
        if (state != null) {
            saved.remove();
            dn.w_2.a((CoroutineContext) state[0], state[1]);
        }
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
