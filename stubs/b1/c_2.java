// Stand-in for a shrinker-merged host of kotlin.ResultKt's published internals; hands on to them.
package b1;

import kotlin.ResultKt;

public final class c_2 {
    private c_2() {
    }

    /** throwOnFailure: throws the exception a failed result holds. */
    public static void R(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** createFailure: the raw form of a failed result. */
    public static Object m(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
