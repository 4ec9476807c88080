// Stand-in for Compose ui-graphics' colorspace ColorModel: the model of a colour space's components.
package app.core;

public enum ColorModel {
    /**
     * Only LAB; Compose's ColorModel also has Rgb, Xyz and Cmyk, each with a component count.
     */
    LAB
}
