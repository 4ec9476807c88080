// Stand-in for Compose's CornerRadius value class: x and y floats packed in one long (x high, y low).
package y0;

public final class CornerRadius {
    private CornerRadius() {
    }

    /** x */
    public static float getX(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    /** y */
    public static float getY(long packed) {
        return Float.intBitsToFloat((int) packed);
    }
}
