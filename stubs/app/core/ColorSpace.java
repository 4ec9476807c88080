// Stand-in for Compose ui-graphics' colorspace ColorSpace: the base of a colour space with conversions through XYZ.
package app.core;

public abstract class ColorSpace {
    public final String name;
    public final ColorModel model;
    public final int id;

    /**
     * Takes any name and id; Compose's ColorSpace rejects an empty name or an id outside its
     * allowed range.
     */
    protected ColorSpace(String name, ColorModel model, int id) {
        this.name = name;
        this.model = model;
        this.id = id;
    }

    public abstract float[] toXyz(float[] v);

    public abstract float[] fromXyz(float[] xyz);

    public abstract float toZ(float v0, float v1, float v2);

    /** x in the high 32 bits, y in the low 32 bits (float bits). */
    public abstract long toXy(float v0, float v1, float v2);

    public abstract long xyzaToColor(float x, float y, float z, float alpha, ColorSpace colorSpace);

    public abstract float getMinValue(int component);

    public abstract float getMaxValue(int component);
}
