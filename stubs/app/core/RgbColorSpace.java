// Stand-in for Compose ui-graphics' colorspace Rgb: its raw transfer functions and component range.
package app.core;

public final class RgbColorSpace {
    public final TransferFunction rawOetf;
    public final TransferFunction rawEotf;
    public final float min;
    public final float max;

    /**
     * Any min and max are kept here; Compose's Rgb throws unless min is below max.
     */
    public RgbColorSpace(TransferFunction rawOetf, TransferFunction rawEotf, float min, float max) {
        this.rawOetf = rawOetf;
        this.rawEotf = rawEotf;
        this.min = min;
        this.max = max;
    }
}
