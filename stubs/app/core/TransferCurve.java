// Stand-in for Compose ui-graphics' colorspace TransferParameters: the constants of a parametric transfer curve.
package app.core;

public final class TransferCurve {
    public final double scale;
    public final double offset;
    public final double linearScale;
    public final double threshold;
    public final double powerOffset;
    public final double linearOffset;
    public final double gamma;

    /**
     * Nothing is checked here; Compose's TransferParameters throws for NaN parameters.
     */
    public TransferCurve(double scale, double offset, double linearScale, double threshold, double powerOffset, double linearOffset, double gamma) {
        this.scale = scale;
        this.offset = offset;
        this.linearScale = linearScale;
        this.threshold = threshold;
        this.powerOffset = powerOffset;
        this.linearOffset = linearOffset;
        this.gamma = gamma;
    }
}
