// Stand-in for Compose ui-graphics' Color(x, y, z, alpha, colorSpace) (ColorKt): a colour packed into a long.
package colors;

import android.util.Half;

import app.core.ColorSpace;

public final class ColorPacker {
    private ColorPacker() {
    }

    /** Bits 63-48, 47-32, 31-16: the components as half floats; 15-6: alpha as 0..1023; 5-0: the colour space id. */
    public static long pack(float v0, float v1, float v2, float alpha, ColorSpace colorSpace) {
        long a = Math.round(Math.max(0f, Math.min(alpha, 1f)) * 1023f);
        // Compose packs sRGB colours as 8-bit ARGB; this stub never does.
        return (Half.toHalf(v0) & 0xFFFFL) << 48 | (Half.toHalf(v1) & 0xFFFFL) << 32
                | (Half.toHalf(v2) & 0xFFFFL) << 16 | a << 6 | (colorSpace.id & 0x3FL);
    }
}
