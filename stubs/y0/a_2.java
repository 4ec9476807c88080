// Stand-in for Compose's CornerRadius value class: x and y floats packed in one long (x high, y low).
package y0;

public final class a_2 {
    private a_2() {
    }

    /** x */
    public static float b(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    /** y */
    public static float c(long packed) {
        return Float.intBitsToFloat((int) packed);
    }
}
