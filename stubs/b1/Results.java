// Stand-in for a shrinker-merged host of kotlin.ResultKt's published internals; hands on to them.
package b1;

import kotlin.ResultKt;

public final class Results {
    private Results() {
    }

    /** Throws the exception a failed result holds. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** The raw form of a failed result. */
    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
