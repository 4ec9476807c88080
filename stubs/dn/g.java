// Stand-in for kotlinx.coroutines' internal DispatchedContinuation: a continuation resumed through its dispatcher.
package dn;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public final class g<T> implements Continuation<T> {
    private final CoroutineDispatcher dispatcher;
    /** continuation */
    public final Continuation<T> w;
    /** countOrElement */
    public final Object y;

    public g(CoroutineDispatcher dispatcher, Continuation<T> continuation) {
        this.dispatcher = dispatcher;
        w = continuation;
        y = w_2.b(continuation.getContext());
    }

    @Override
    public CoroutineContext getContext() {
        return w.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        CoroutineContext context = w.getContext();
        if (dispatcher.isDispatchNeeded(context)) {
            dispatcher.dispatch(context, () -> w.resumeWith(result));
        } else {
            w.resumeWith(result);
        }
    }
}
