/*
 * Applies the 1/exponent power to an input, clamping negatives to zero first.
 */
package app.core;

public final class InversePowerMapper implements TransferFunction {
    public final double exponent;

    public InversePowerMapper(double exponent) {
        this.exponent = exponent;
    }

    @Override // TransferFunction
    public final double transform(double d) {
        // Example: exponent 2 maps 0.25 to 0.5 and -0.3 to 0.
        return Math.pow(d < 0.0d ? 0.0d : d, 1.0d / this.exponent);
    }
}
