// Stand-in for kotlinx.coroutines' internal DispatchedTask: a task whose state is a value or a CompletedExceptionally.
package ym;

import kotlinx.coroutines.CompletedExceptionally;

public abstract class DispatchedTask<T> {
    public abstract Object takeState();

    public Throwable getExceptionalResult(Object state) {
        return state instanceof CompletedExceptionally ? ((CompletedExceptionally) state).cause : null;
    }

    @SuppressWarnings("unchecked")
    public T getSuccessfulResult(Object state) {
        return (T) state;
    }
}
