/*
 * Renders barcodes and QR codes into ARGB Android bitmaps with ZXing, optionally with a logo drawn
 * over the centre. Every public overload goes through encodeMatrix, which builds the hints and
 * runs MultiFormatWriter. It then goes through toBitmap or toBitmapWithLogo, which turn set cells
 * black and clear ones white. The WithoutPadding overloads first snap the width to a whole
 * multiple of the Code 128 module count and drop the margin. Null content or a format the writer
 * rejects gives a null bitmap, and a WriterException reaches the caller unchecked.
 */
package com.ixvovo.wmacommonkit.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import androidx.annotation.DrawableRes;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

public class QRCodeEncoder {

    private static final int BLACK = 0xFF000000;
    private static final int WHITE = 0xFFFFFFFF;

    private Context context;

    public QRCodeEncoder(Context context) {
        this.context = context;
    }

    public Bitmap encodeAsBitmap(String content, BarcodeFormat format, int width, int height) {
        BitMatrix result = encodeMatrix(content, format, width, height, false);

        if (result == null)
            return null;

        return toBitmap(result);
    }

    /**
     * The resource is decoded before the content is checked, so the decode happens even when null
     * content makes the result null.
     */
    public Bitmap encodeAsBitmap(String content, BarcodeFormat format, int width, int height, @DrawableRes int resId) {
        Bitmap logo = BitmapFactory.decodeResource(context.getResources(), resId);

        BitMatrix result = encodeMatrix(content, format, width, height, false);

        if (result == null)
            return null;

        return toBitmapWithLogo(result, logo);
    }

    public Bitmap encodeAsBitmap(String content, BarcodeFormat format, int width, int height, Bitmap logo) {
        BitMatrix result = encodeMatrix(content, format, width, height, false);

        if (result == null)
            return null;

        return toBitmapWithLogo(result, logo);
    }

    /**
     * width is only a starting value: calculateEncodedWidth turns it into a multiple of the Code
     * 128 module count, kept at or below Max_Width where it can be, so each bar spans a whole
     * number of pixels.
     */
    public Bitmap encodeAsBitmapWithoutPadding(String content, BarcodeFormat format, int width, int Max_Width, int height) {
        width = calculateEncodedWidth(width, content, Max_Width);

        BitMatrix result = encodeMatrix(content, format, width, height, true);

        if (result == null)
            return null;

        return toBitmap(result);
    }

    public Bitmap encodeAsBitmapWithoutPadding(String content, BarcodeFormat format, int width, int Max_Width, int height, @DrawableRes int resId) {
        width = calculateEncodedWidth(width, content, Max_Width);

        Bitmap logo = BitmapFactory.decodeResource(context.getResources(), resId);

        BitMatrix result = encodeMatrix(content, format, width, height, true);

        if (result == null)
            return null;

        return toBitmapWithLogo(result, logo);
    }

    public Bitmap encodeAsBitmapWithoutPadding(String content, BarcodeFormat format, int width, int Max_Width, int height, Bitmap logo) {
        width = calculateEncodedWidth(width, content, Max_Width);

        BitMatrix result = encodeMatrix(content, format, width, height, true);

        if (result == null)
            return null;

        return toBitmapWithLogo(result, logo);
    }

    /**
     * width and height are the requested size; the matrix ZXing returns can be larger when the
     * code needs more modules than fit.
     */
    private BitMatrix encodeMatrix(String content, BarcodeFormat format, int width, int height, boolean noPadding) {
        if (content == null)
            return null;

        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);

        // Level H is the highest QR error correction, which keeps the code readable with part of
        // it covered, as toBitmapWithLogo does.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);

        String encoding = chooseCharacterSet(content);

        if (encoding != null)
            hints.put(EncodeHintType.CHARACTER_SET, encoding);
        // A zero margin removes the quiet zone, so the pattern runs to the bitmap edges.
        if (noPadding)
            hints.put(EncodeHintType.MARGIN, 0);

        BitMatrix result;

        try {
            result = new MultiFormatWriter().encode(content, format, width, height, hints);
        } catch (IllegalArgumentException iae) {
            // Unsupported format
            return null;
        } catch (WriterException we) {
            // Passed on to the caller without being declared
            throw sneakyThrow(we);
        }

        return result;
    }

    /**
     * The logo is scaled to a square of 2*quarter pixels, quarter being a tenth of the matrix
     * width, and drawn over the centre; all other pixels are drawn as in toBitmap.
     */
    private Bitmap toBitmapWithLogo(BitMatrix matrix, Bitmap logo) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();

        int half_width = width / 2;
        int half_height = height / 2;
        int quarter = width / 10;

        Matrix matrix_logo = new Matrix();
        float temp = (float) quarter * 2;
        // Both axes are scaled to the same target, so the logo's aspect ratio is not kept; for
        // example, a 120x60 logo on a 300-wide code becomes 60x60.
        matrix_logo.setScale(temp / logo.getWidth(), temp / logo.getHeight());
        logo = Bitmap.createBitmap(logo, 0, 0, logo.getWidth(), logo.getHeight(),
                matrix_logo, false);

        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                // The bounds are strict: for a 300x300 code (half 150, quarter 30), logo pixels
                // cover x and y from 121 to 179 and read logo coordinates 1 to 59, so the logo's
                // first row and first column are never drawn.
                if (x > (half_width - quarter) && x < (half_width + quarter)
                        && y > (half_height - quarter) && y < (half_height + quarter)) {
                    // Logo pixels are copied with their alpha, so transparent parts of the logo
                    // stay transparent instead of showing the code beneath.
                    pixels[offset + x] = logo.getPixel(x - half_width + quarter, y - half_height + quarter);
                } else {
                    pixels[offset + x] = matrix.get(x, y) ? BLACK : WHITE;
                }
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * One pixel per matrix cell, so the bitmap takes the matrix size, not the requested size, when
     * the two differ.
     */
    private Bitmap toBitmap(BitMatrix matrix) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];

        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = matrix.get(x, y) ? BLACK : WHITE;
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Counts modules with Code 128 whatever format is drawn. Because width starts at no less than
     * len, the scale is at least 1, so the result is never below the module count. Example: 90
     * modules, defaultWidth 200 and MaxWidth 250 give a scale of 2.22; ceil gives 3, so 270, which
     * is over the limit, so floor gives 2 and the width is 180.
     */
    private static int calculateEncodedWidth(int defaultWidth, String contents, int MaxWidth) {
        Code128Writer writer = new Code128Writer();
        boolean[] codeWidth = writer.encode(contents);
        int len = codeWidth.length;
        int width = Math.max(defaultWidth, len);
        double magnifyScale = (double) width / len;

        width = (int) Math.ceil(magnifyScale) * len;
        if (width > MaxWidth)
            width = (int) Math.floor(magnifyScale) * len;

        return width;
    }

    /**
     * Returns UTF-8 once any character lies above 0xFF, outside the one-byte range, for example a
     * CJK character; null leaves the writer on its default character set.
     */
    private static String chooseCharacterSet(CharSequence contents) {
        // Very crude at the moment
        for (int i = 0; i < contents.length(); i++) {
            if (contents.charAt(i) > 0xFF) {
                return "UTF-8";
            }
        }
        return null;
    }

    /**
     * Erasure makes the cast to E unchecked, so a checked WriterException leaves without a throws
     * clause. The RuntimeException return type only lets callers write throw sneakyThrow(...);
     * nothing is ever returned.
     */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
