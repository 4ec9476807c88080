/*
 * Converts between CIE XYZ and Oklab. XYZ goes through one 3x3 matrix into LMS, each component
 * takes a signed cube root, and a second matrix yields L, a and b. The reverse direction clamps
 * Lab, applies the inverse matrices and cubes. The array methods overwrite and return the array
 * they are given, while the scalar methods compute only the matrix rows they need. The ranges
 * reported by getMinValue and getMaxValue match the clamps applied to input.
 */
package app.core;

import colors.ColorPacker;
import kotlin.ranges.RangesKt;

public final class OklabColorSpace extends ColorSpace {
    /**
     * The LMS matrix is composed with a Bradford chromatic adaptation between the two given white
     * points, so one multiply covers both steps.
     */
    public static final float[] XYZ_TO_LMS = ColorMath.multiply3x3(new float[]{0.818933f, 0.032984544f, 0.0482003f, 0.36186674f, 0.9293119f, 0.26436627f, -0.12885971f, 0.03614564f, 0.6338517f}, ColorMath.chromaticAdaptation(Adaptation.BRADFORD.transform, new float[]{0.964212f, 1.0f, 0.8251883f}, new float[]{0.95042855f, 1.0f, 1.0889004f}));

    public static final float[] LMS_TO_LAB = {0.21045426f, 1.9779985f, 0.025904037f, 0.7936178f, -2.4285922f, 0.78277177f, -0.004072047f, 0.4505937f, -0.80867577f};
    /**
     * Static initializers run in textual order, so the inverses must stay below the matrices they
     * invert or they would read null.
     */
    public static final float[] LMS_TO_XYZ = ColorMath.inverse3x3(XYZ_TO_LMS);
        public static final float[] LAB_TO_LMS = ColorMath.inverse3x3(LMS_TO_LAB);

    public OklabColorSpace() {
      super("Oklab", ColorModel.LAB, 17);
    }

    @Override 
    public float[] toXyz(float[] v) {
        // Out-of-range input is clamped, e.g. an L of 1.3 is treated as 1.0 and an a of -0.7 as
        // -0.5.
        v[0] = RangesKt.coerceIn(v[0], 0.0f, 1.0f);
        v[1] = RangesKt.coerceIn(v[1], -0.5f, 0.5f);
        v[2] = RangesKt.coerceIn(v[2], -0.5f, 0.5f);
        ColorMath.multiplyInPlace(LAB_TO_LMS, v);

        // Cubing reverses the cube root taken in fromXyz.
        v[0] *= v[0] * v[0];
        v[1] *= v[1] * v[1];
        v[2] *= v[2] * v[2];
        ColorMath.multiplyInPlace(LMS_TO_XYZ, v);
        return v;
    }


    @Override 
    public float[] fromXyz(float[] xyz) {
        ColorMath.multiplyInPlace(XYZ_TO_LMS, xyz);

        // Sign-preserving cube root of each LMS component
        xyz[0] = (float) Math.signum(xyz[0]) * (float) Math.pow(Math.abs(xyz[0]), (float) (1.0 / 3.0));
        // Math.pow returns NaN for a negative base with a fractional exponent, so the magnitude is
        // rooted and the sign restored afterwards, e.g. -8 gives -2.
        xyz[1] = (float) Math.signum(xyz[1]) * (float) Math.pow(Math.abs(xyz[1]), (float) (1.0 / 3.0));
        xyz[2] = (float) Math.signum(xyz[2]) * (float) Math.pow(Math.abs(xyz[2]), (float) (1.0 / 3.0));

        ColorMath.multiplyInPlace(LMS_TO_LAB, xyz); 
        return xyz;
    }

    @Override 
    public float toZ(float l, float a, float b) {
        l = RangesKt.coerceIn(l, 0.0f, 1.0f);
        a = RangesKt.coerceIn(a, -0.5f, 0.5f);
        b = RangesKt.coerceIn(b, -0.5f, 0.5f);
        final float[] m1Inverse = LAB_TO_LMS;
        // After the three LMS values are cubed, only the third row of LMS_TO_XYZ is evaluated,
        // giving Z alone.
        float lp = ColorMath.multiplyRow0(m1Inverse, l, a, b);
        float mp = ColorMath.multiplyRow1(m1Inverse, l, a, b);
        float sp = ColorMath.multiplyRow2(m1Inverse, l, a, b);
        lp = lp * lp * lp;
        mp = mp * mp * mp;
        sp = sp * sp * sp;
        return ColorMath.multiplyRow2(LMS_TO_XYZ, lp, mp, sp);
    }

    @Override 
    public long toXy(float l, float a, float b) {
        l = RangesKt.coerceIn(l, 0.0f, 1.0f);
        a = RangesKt.coerceIn(a, -0.5f, 0.5f);
        b = RangesKt.coerceIn(b, -0.5f, 0.5f);
        final float[] m1Inverse = LAB_TO_LMS;
        float lp = ColorMath.multiplyRow0(m1Inverse, l, a, b);
        float mp = ColorMath.multiplyRow1(m1Inverse, l, a, b);
        float sp = ColorMath.multiplyRow2(m1Inverse, l, a, b);
        lp = lp * lp * lp;
        mp = mp * mp * mp;
        sp = sp * sp * sp;
        final float x = ColorMath.multiplyRow0(LMS_TO_XYZ, lp, mp, sp);
        final float y = ColorMath.multiplyRow1(LMS_TO_XYZ, lp, mp, sp);
        // x fills the high 32 bits and y the low 32. The mask stops a negative y from
        // sign-extending over x: y = -0.5f has bits 0xBF000000, which would otherwise set every
        // high bit.
        return (long)Float.floatToIntBits(x) << 32 | Float.floatToIntBits(y) & 0xFFFFFFFFL;
    }

    @Override 
    public long xyzaToColor(float x, float y, float z, float alpha, ColorSpace colorSpace) {
        // Unlike toXyz, the XYZ input is not clamped, and the resulting Lab is packed with alpha
        // without clamping either.
        final float[] outLMS = XYZ_TO_LMS;
        float lp = ColorMath.multiplyRow0(outLMS, x, y, z);
        float mp = ColorMath.multiplyRow1(outLMS, x, y, z);
        float sp = ColorMath.multiplyRow2(outLMS, x, y, z);
        lp = (float) Math.signum(lp) * (float) Math.pow(Math.abs(lp), (float) (1.0 / 3.0));
        mp = (float) Math.signum(mp) * (float) Math.pow(Math.abs(mp), (float) (1.0 / 3.0));
        sp = (float) Math.signum(sp) * (float) Math.pow(Math.abs(sp), (float) (1.0 / 3.0));
        final float[] outLAB = LMS_TO_LAB;
        float l = ColorMath.multiplyRow0(outLAB, lp, mp, sp);
        float a = ColorMath.multiplyRow1(outLAB, lp, mp, sp);
        float b = ColorMath.multiplyRow2(outLAB, lp, mp, sp);
        return ColorPacker.pack(l, a, b, alpha, colorSpace);
    }

    @Override 
    public float getMinValue(int component) {
        // Component 0 is L in 0 to 1, and every other index, including out-of-range ones, gets the
        // a/b range.
        return (component==0) ? 0.0f : -0.5f;
    }

    @Override 
    public float getMaxValue(int component) {
        return (component==0) ? 1.0f : 0.5f;
    }


  }
