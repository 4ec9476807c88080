// Stand-in for the camera library's exception for a selected setting outside the range the camera supports.
package hl;

import kotlin.ranges.IntRange;

public final class b_2 extends a_2 {
    public b_2(Object value, IntRange range) {
        super("Value " + value + " is outside the supported range " + range);
    }
}
