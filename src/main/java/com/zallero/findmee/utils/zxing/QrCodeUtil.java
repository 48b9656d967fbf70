/*
 * Reads the picked picture's file into a pixel array and runs a ZXing QR reader over it, then
 * calls the listener on the caller's thread before returning: OnQrResult with the decoded text, or
 * OnNext when nothing was found. Decoding is retried at coarser sampling after an
 * OutOfMemoryError, and the bitmap is recycled once its pixels are copied out, so only the int
 * array reaches the reader.
 */
package com.zallero.findmee.utils.zxing;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.luck.picture.lib.entity.LocalMedia;

/**
 * Tells whether a picked picture is a QR code (such pictures are not taken as a head picture).
 */
public class QrCodeUtil {

    public interface OnResultListener {
        /** The picture holds no QR code. */
        void OnNext();

        /** The picture is a QR code with this text. */
        void OnQrResult(String text);
    }

    public static void isQrCodePicture(LocalMedia media, OnResultListener listener) {
        // The compressed copy wins over the cropped copy, which wins over the original path.
        String path = media.isCompressed() ? media.getCompressPath() : media.isCut() ? media.getCutPath() : media.getPath();
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap bitmap = null;
        int[] pixels = null;
        // The loop leaves at the break once decodeFile returns, bitmap or null; each
        // OutOfMemoryError doubles inSampleSize (0 or 1 becomes 2, then 4, 8), so a 4000x3000
        // picture is tried next at 2000x1500.
        while (true) {
            try {
                bitmap = BitmapFactory.decodeFile(path, options);
                if (bitmap != null) {
                    int w = bitmap.getWidth();
                    int h = bitmap.getHeight();
                    // A 2000x1500 bitmap needs 3,000,000 ints, about 12 MB, so the
                    // OutOfMemoryError can strike here as well as in the decode.
                    pixels = new int[w * h];
                    bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
                }
                break;
            } catch (OutOfMemoryError e) {
                // Freed before the retry so the smaller decode gets that memory back.
                if (bitmap != null) {
                    bitmap.recycle();
                    bitmap = null;
                }
                pixels = null;
                options.inSampleSize = Math.max(1, options.inSampleSize) * 2;
            }
        }
        // Stays null both when the file could not be decoded and when no code was read, and both
        // lead to OnNext.
        String text = null;
        if (bitmap != null) {
            // The size is read before recycle; the reader only needs the copied pixels.
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            bitmap.recycle();
            try {
                Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                        new RGBLuminanceSource(width, height, pixels))));
                text = result.getText();
            } catch (Exception e) {
                // No QR code found in the picture.
            }
        }
        if (text == null) {
            listener.OnNext();
        } else {
            listener.OnQrResult(text);
        }
    }
}
