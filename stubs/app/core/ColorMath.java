// Stand-in for Compose ui-graphics' colorspace matrix helpers (ColorSpaceKt): 3x3 matrices stored column-major.
package app.core;

public final class ColorMath {
    private ColorMath() {
    }

    /** lhs × rhs. */
    public static float[] multiply3x3(float[] lhs, float[] rhs) {
        float[] r = new float[9];
        for (int col = 0; col < 3; col++) {
            for (int row = 0; row < 3; row++) {
                r[col * 3 + row] = lhs[row] * rhs[col * 3] + lhs[3 + row] * rhs[col * 3 + 1] + lhs[6 + row] * rhs[col * 3 + 2];
            }
        }
        return r;
    }

    /** Inverse by the adjugate over the determinant. */
    public static float[] inverse3x3(float[] m) {
        float a = m[0], b = m[3], c = m[6];
        float d = m[1], e = m[4], f = m[7];
        float g = m[2], h = m[5], i = m[8];
        float c11 = e * i - f * h, c12 = f * g - d * i, c13 = d * h - e * g;
        float det = a * c11 + b * c12 + c * c13;
        return new float[]{
                c11 / det, c12 / det, c13 / det,
                (c * h - b * i) / det, (a * i - c * g) / det, (b * g - a * h) / det,
                (b * f - c * e) / det, (c * d - a * f) / det, (a * e - b * d) / det};
    }

    /** Von Kries adaptation from srcWhite to dstWhite (XYZ) in the cone space of matrix. */
    public static float[] chromaticAdaptation(float[] matrix, float[] srcWhite, float[] dstWhite) {
        float[] src = multiplyInPlace(matrix, srcWhite.clone());
        float[] dst = multiplyInPlace(matrix, dstWhite.clone());
        float[] gain = {dst[0] / src[0], 0f, 0f, 0f, dst[1] / src[1], 0f, 0f, 0f, dst[2] / src[2]};
        return multiply3x3(inverse3x3(matrix), multiply3x3(gain, matrix));
    }

    /** v = m × v, returns v. */
    public static float[] multiplyInPlace(float[] m, float[] v) {
        float x = v[0], y = v[1], z = v[2];
        v[0] = multiplyRow0(m, x, y, z);
        v[1] = multiplyRow1(m, x, y, z);
        v[2] = multiplyRow2(m, x, y, z);
        return v;
    }

    public static float multiplyRow0(float[] m, float x, float y, float z) {
        return m[0] * x + m[3] * y + m[6] * z;
    }

    public static float multiplyRow1(float[] m, float x, float y, float z) {
        return m[1] * x + m[4] * y + m[7] * z;
    }

    public static float multiplyRow2(float[] m, float x, float y, float z) {
        return m[2] * x + m[5] * y + m[8] * z;
    }
}
