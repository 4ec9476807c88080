// Stand-in for kotlinx.coroutines' internal DispatchedContinuation: a continuation resumed through its dispatcher.
package dn;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatchedContinuation<T> implements Continuation<T> {
    private final CoroutineDispatcher dispatcher;
    public final Continuation<T> continuation;
    public final Object countOrElement;

    public DispatchedContinuation(CoroutineDispatcher dispatcher, Continuation<T> continuation) {
        this.dispatcher = dispatcher;
        this.continuation = continuation;
        countOrElement = ThreadContextKt.threadContextElements(continuation.getContext());
    }

    @Override
    public CoroutineContext getContext() {
        return continuation.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        CoroutineContext context = continuation.getContext();
        if (dispatcher.isDispatchNeeded(context)) {
            dispatcher.dispatch(context, () -> continuation.resumeWith(result));
        } else {
            // Resumes inline, unlike kotlinx.coroutines, which runs this through its event loop
            // with thread context elements installed.
            continuation.resumeWith(result);
        }
    }
}
