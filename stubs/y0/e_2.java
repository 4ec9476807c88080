// Stand-in for Compose's RoundRect: bounds and the four corner radii (packed CornerRadius longs).
package y0;

public final class e_2 {
    public final float a, b, c, d;
    /** top-left, top-right, bottom-right and bottom-left corner radii */
    public final long e, f, g, h;

    public e_2(float left, float top, float right, float bottom, long topLeft, long topRight, long bottomRight, long bottomLeft) {
        a = left;
        b = top;
        c = right;
        d = bottom;
        e = topLeft;
        f = topRight;
        g = bottomRight;
        h = bottomLeft;
    }
}
