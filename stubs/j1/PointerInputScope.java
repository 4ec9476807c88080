// Stand-in for Compose's PointerInputScope as a Density: converts dp to pixels.
package j1;

public class PointerInputScope {
    public final float density;

    public PointerInputScope(float density) {
        this.density = density;
    }

    /** Dp.toPx */
    public float toPx(int dp) {
        return dp * density;
    }
}
