// Stand-in for Compose's Offset value class: x and y floats packed in one long, packed as CornerRadius is.
package y0;

import androidx.activity.SharedHelpers;

public final class Offset {
    /** Offset.Zero */
    public static final long Zero = 0L;

    public final long packedValue;

    public Offset(long packedValue) {
        this.packedValue = packedValue;
    }

    /** plus */
    public static long plus(long offset, long other) {
        return SharedHelpers.CornerRadius(CornerRadius.getX(offset) + CornerRadius.getX(other), CornerRadius.getY(offset) + CornerRadius.getY(other));
    }

    /** times */
    public static long times(float operand, long offset) {
        return SharedHelpers.CornerRadius(CornerRadius.getX(offset) * operand, CornerRadius.getY(offset) * operand);
    }
}
