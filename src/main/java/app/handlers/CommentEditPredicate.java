/*
 * Adapts a Kotlin no-argument function, the activity's LoadingCondition, to the splash screen's
 * KeepOnScreenCondition, so the splash stays visible while the function returns true. Equality and
 * hash code are delegated to the wrapped function, so two adapters around the same function
 * compare equal.
 */
package app.handlers;

import androidx.core.splashscreen.SplashScreen;

import com.dalderex.parallellive.CommentEditActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class CommentEditPredicate implements SplashScreen.KeepOnScreenCondition, FunctionAdapter {
    public final Function0 function;

    public CommentEditPredicate(CommentEditActivity.LoadingCondition function) {
        this.function = function;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof SplashScreen.KeepOnScreenCondition && other instanceof FunctionAdapter) {
            return Intrinsics.areEqual(function, ((FunctionAdapter) other).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final kotlin.Function<?> getFunctionDelegate() {
        return function;
    }

    @Override
    public final int hashCode() {
        return function.hashCode();
    }

    @Override
    public final boolean shouldKeepOnScreen() {
        // The function must return a non-null Boolean, because the result is cast and unboxed
        // here.
        return (Boolean) function.invoke();
    }
}
