// Stand-in for Compose's RoundRect: bounds and the four corner radii (packed CornerRadius longs).
package y0;

public final class RoundRect {
    public final float left, top, right, bottom;
    /** top-left, top-right, bottom-right and bottom-left corner radii */
    public final long topLeftCornerRadius, topRightCornerRadius, bottomRightCornerRadius, bottomLeftCornerRadius;

    public RoundRect(float left, float top, float right, float bottom, long topLeft, long topRight, long bottomRight, long bottomLeft) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        topLeftCornerRadius = topLeft;
        topRightCornerRadius = topRight;
        bottomRightCornerRadius = bottomRight;
        bottomLeftCornerRadius = bottomLeft;
    }
}
