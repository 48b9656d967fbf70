package jp.wasabeef.glide.transformations.internal;

import android.graphics.Bitmap;

/*
 * Stand-in for glide-transformations' FastBlur (jp.wasabeef, served by no registry for the support library):
 * blurs a bitmap with a box filter of the given radius, run across the rows and then down the columns, edges
 * clamped. Like the library it works in the given bitmap when canReuseInBitmap, else in a mutable copy, and
 * answers null for a radius below 1.
 */
public class FastBlur {

    public static Bitmap blur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
        Bitmap bitmap = canReuseInBitmap ? sentBitmap : sentBitmap.copy(sentBitmap.getConfig(), true);
        if (radius < 1) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        int[] temp = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        boxBlur(pixels, temp, h, w, w, 1, radius);
        boxBlur(temp, pixels, w, h, 1, w, radius);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /** Blurs `lines` lines of `len` pixels each; a line starts every `lineStep`, its pixels are `step` apart. */
    private static void boxBlur(int[] src, int[] dst, int lines, int len, int lineStep, int step, int r) {
        int div = 2 * r + 1;
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            int a = 0, red = 0, g = 0, b = 0;
            for (int i = -r; i <= r; i++) {
                int p = src[base + clamp(i, len) * step];
                a += p >>> 24;
                red += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int i = 0; i < len; i++) {
                dst[base + i * step] = (a / div) << 24 | (red / div) << 16 | (g / div) << 8 | b / div;
                int out = src[base + clamp(i - r, len) * step];
                int in = src[base + clamp(i + r + 1, len) * step];
                a += (in >>> 24) - (out >>> 24);
                red += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                g += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                b += (in & 0xff) - (out & 0xff);
            }
        }
    }

    private static int clamp(int i, int len) {
        return i < 0 ? 0 : i >= len ? len - 1 : i;
    }
}
