/*
 * Encodes a string into a QR code with ZXing and copies the module matrix into an ARGB bitmap, one
 * pixel per matrix cell.
 */
package com.yn.shianzhuli.utils;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

/**
 * Draws text as a black-on-white QR code bitmap.
 */
public class QRCodeUtil {

    /**
     * Returns null for empty content or content that does not fit a QR code.
     */
    public static Bitmap createQRImage(String content, int width, int height) {
        // Empty or null content returns null before encoding starts.
        if (content == null || content.length() == 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        // UTF-8 lets non-ASCII text, such as Chinese, survive the encoding.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // Keeps a quiet border of one module around the code instead of ZXing's wider default.
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            // WriterException is thrown when the content is too long for a QR code, and the catch
            // below turns that into a null result.
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            // The matrix is never smaller than the code, so when the requested size is too small
            // the bitmap takes the matrix size.
            width = matrix.getWidth();
            height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // The array is row-major, so in a 100-wide matrix the cell (5, 2) goes to
                    // index 2*100+5 = 205.
                    pixels[y * width + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // The stride equals the width because each row of the array holds exactly one matrix
            // row.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            return null;
        }
    }
}
