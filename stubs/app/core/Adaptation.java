// Stand-in for Compose ui-graphics' colorspace Adaptation: chromatic adaptation matrices (column-major 3x3).
package app.core;

public enum Adaptation {
    /**
     * Bradford only; Compose's Adaptation also offers VonKries and Ciecat02.
     */
    BRADFORD(new float[]{0.8951f, -0.7502f, 0.0389f, 0.2664f, 1.7135f, -0.0685f, -0.1614f, 0.0367f, 1.0296f});

    public final float[] transform;

    Adaptation(float[] transform) {
        this.transform = transform;
    }
}
