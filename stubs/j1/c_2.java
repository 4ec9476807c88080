// Stand-in for Compose's PointerInputScope as a Density: converts dp to pixels.
package j1;

public class c_2 {
    public final float density;

    public c_2(float density) {
        this.density = density;
    }

    /** Dp.toPx */
    public float h0(int dp) {
        return dp * density;
    }
}
