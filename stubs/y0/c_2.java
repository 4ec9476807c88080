// Stand-in for Compose's Offset value class: x and y floats packed in one long, packed as CornerRadius is.
package y0;

import androidx.activity.a0_2;

public final class c_2 {
    /** Offset.Zero */
    public static final long b = 0L;

    public final long a;

    public c_2(long packedValue) {
        a = packedValue;
    }

    /** plus */
    public static long f(long offset, long other) {
        return a0_2.g(a_2.b(offset) + a_2.b(other), a_2.c(offset) + a_2.c(other));
    }

    /** times */
    public static long g(float operand, long offset) {
        return a0_2.g(a_2.b(offset) * operand, a_2.c(offset) * operand);
    }
}
