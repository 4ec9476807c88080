// Stand-in for kotlinx.coroutines' internal DispatchedTask: a task whose state is a value or a CompletedExceptionally.
package ym;

import kotlinx.coroutines.CompletedExceptionally;

public abstract class p0_2<T> {
    /** takeState */
    public abstract Object i();

    /** getExceptionalResult */
    public Throwable f(Object state) {
        return state instanceof CompletedExceptionally ? ((CompletedExceptionally) state).cause : null;
    }

    /** getSuccessfulResult */
    @SuppressWarnings("unchecked")
    public T g(Object state) {
        return (T) state;
    }
}
