/*
 * Raises an input to a fixed exponent, clamping negatives to zero first.
 */
package app.core;

public final class PowerMapper implements TransferFunction {
    public final double exponent;

    public PowerMapper(double exponent) {
        this.exponent = exponent;
    }

    @Override // TransferFunction
    public final double transform(double d) {
        // Example: exponent 2 maps 0.5 to 0.25 and -1 to 0.
        return Math.pow(d < 0.0d ? 0.0d : d, this.exponent);
    }
}
