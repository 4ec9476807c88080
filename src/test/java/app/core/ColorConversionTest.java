/*
 * Checks an Oklab color space and several transfer-curve wrappers under Robolectric, which
 * supplies android.util.Half for unpacking color longs. Each test compares conversions against
 * hand-worked values: round trips, clamping to the space's ranges, the packed layout of a color,
 * and which branch of a curve an input takes.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.util.Half;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Oklab conversion and the RGB transfer curves. */
@RunWith(RobolectricTestRunner.class)
public class ColorConversionTest {
    private final OklabColorSpace oklab = new OklabColorSpace();

    @Test
    public void oklabRoundTripsAndTakesTheWhitePointToNeutral() {
        float[] xyz = {0.3f, 0.4f, 0.2f};
        // clone() keeps xyz unchanged for the comparison even if a conversion writes into its
        // argument.
        assertArrayEquals(xyz, oklab.toXyz(oklab.fromXyz(xyz.clone())), 1e-4f);
        // The D50 white of the XYZ side is adapted to D65, Oklab's white
        float[] d50 = {0.964212f, 1f, 0.8251883f};
        assertArrayEquals(new float[]{1f, 0f, 0f}, oklab.fromXyz(d50.clone()), 1e-3f);
        long white = oklab.xyzaToColor(d50[0], d50[1], d50[2], 1f, oklab);
        // The color long holds half floats at bits 48, 32 and 16, here L 1, a 0 and b 0.
        assertEquals(1f, Half.toFloat((short) (white >>> 48)), 1e-3f);
        assertEquals(0f, Half.toFloat((short) (white >>> 32)), 1e-3f);
        assertEquals(0f, Half.toFloat((short) (white >>> 16)), 1e-3f);
        // The low 16 bits must be 1023 shifted left by 6, with 17 in the bottom six bits.
        assertEquals(1023 << 6 | 17, white & 0xFFFF);
    }

    @Test
    public void clampsInputsAndAgreesAcrossConversions() {
        float[] xyz = oklab.toXyz(new float[]{0.6f, 0.1f, -0.2f});
        // toXy packs x's float bits into the high 32 bits and y's into the low 32, so both must
        // match toXyz.
        long xy = oklab.toXy(0.6f, 0.1f, -0.2f);
        assertEquals(xyz[0], Float.intBitsToFloat((int) (xy >>> 32)), 1e-6f);
        assertEquals(xyz[1], Float.intBitsToFloat((int) xy), 1e-6f);
        assertEquals(xyz[2], oklab.toZ(0.6f, 0.1f, -0.2f), 1e-6f);
        // Inputs are clamped before converting, L to 0..1 and a and b to -0.5..0.5, so (2, 0.9,
        // -3) converts like (1, 0.5, -0.5).
        assertArrayEquals(oklab.toXyz(new float[]{1f, 0.5f, -0.5f}), oklab.toXyz(new float[]{2f, 0.9f, -3f}), 0f);
        assertEquals(oklab.toZ(0f, -0.5f, 0.5f), oklab.toZ(-1f, -2f, 2f), 0f);
        assertEquals(oklab.toXy(1f, 0.5f, 0.5f), oklab.toXy(5f, 1f, 1f));
        assertArrayEquals(new float[]{0f, -0.5f, 1f, 0.5f},
                new float[]{oklab.getMinValue(0), oklab.getMinValue(2), oklab.getMaxValue(0), oklab.getMaxValue(1)}, 0f);
    }

    @Test
    public void transferFunctionsTakeTheBranchOfTheirThreshold() {
        // Negative input gives 0 in both mappers, and the pair takes 0.3 there and back.
        assertEquals(0.0, new PowerMapper(2.2).transform(-1), 0);
        assertEquals(0.0, new InversePowerMapper(2.2).transform(-1), 0);
        assertEquals(0.3, new InversePowerMapper(2.2).transform(new PowerMapper(2.2).transform(0.3)), 1e-12);
        // scale 2, offset 1, linearScale 4, threshold 0.5, powerOffset 1, linearOffset 0.5, gamma 2
        TransferCurve c = new TransferCurve(2, 1, 4, 0.5, 1, 0.5, 2);
        // The split is threshold 0.5 × linearScale 4 + linearOffset 0.5 = 2.5. 10 is above it, so
        // (sqrt(10 - 1) - 1) / 2 = 1; 1 is below it, so (1 - 0.5) / 4 = 0.125.
        assertEquals(1, new CurveOrDelayHandler(0, c).transform(10), 1e-12);
        assertEquals(0.125, new CurveOrDelayHandler(0, c).transform(1), 1e-12);
        // The same curve without the offsets splits at 0.5 × 4 = 2: (sqrt(9) - 1) / 2 = 1, and 1 /
        // 4 = 0.25.
        assertEquals(1, new DelayedResumeListener(c).transform(9), 1e-12);
        assertEquals(0.25, new DelayedResumeListener(c).transform(1), 1e-12);
        // Forward without offsets, split at 0.5: (2 × 1 + 1)² = 9, and 4 × 0.25 = 1.
        assertEquals(9, new MessagingTokenHandler(c).transform(1), 1e-12);
        assertEquals(1, new MessagingTokenHandler(c).transform(0.25), 1e-12);
        // Forward with offsets: (2 × 1 + 1)² + 1 = 10, and 4 × 0.25 + 0.5 = 1.5.
        assertEquals(10, new StoreProductHandler(c).transform(1), 1e-12);
        assertEquals(1.5, new StoreProductHandler(c).transform(0.25), 1e-12);
        RgbColorSpace rgb = new RgbColorSpace(new PowerMapper(2), new InversePowerMapper(2), 0f, 1f);
        // Results stay inside the range 0..1. Squaring takes 0.5 to 0.25 and 3 to 1; in the
        // square-root direction 4 gives 1 and -4 gives 0.
        assertEquals(0.25, new ContentCommitListener(rgb).transform(0.5), 1e-12);
        assertEquals(1, new ContentCommitListener(rgb).transform(3), 0);
        assertEquals(0.5, new StoreBillingListener(rgb).transform(0.25), 1e-12);
        assertEquals(1, new StoreBillingListener(rgb).transform(4), 0);
        assertEquals(0, new StoreBillingListener(rgb).transform(-4), 0);
    }
}
