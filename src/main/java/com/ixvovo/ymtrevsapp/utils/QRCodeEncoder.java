/*
 * Renders text as a barcode Bitmap with ZXing, optionally drawing a logo over the centre. Each
 * public method encodes through encodeMatrix, which sets the highest error correction and adds a
 * UTF-8 hint only when needed. For the WithoutPadding variants it also sets a zero margin. The
 * resulting BitMatrix is turned into black and white ARGB pixels by toBitmap, or by overlayLogo
 * when a logo is given. The WithoutPadding variants first pick a width from paddedWidth, so that
 * every bar module gets the same whole number of pixels. encodeMatrix returns null for null
 * content or for an encoding failure.
 */
package com.ixvovo.ymtrevsapp.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;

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
    /**
     * Used only to load logo images by resource id.
     */
    private Context context;
    public QRCodeEncoder(Context context) {
        this.context = context;
    }

    public Bitmap encodeAsBitmap(String storedDetails, BarcodeFormat format, int width, int height) {
        BitMatrix bitMatrix = encodeMatrix(storedDetails, format, width, height, false);
        return toBitmap(bitMatrix);
    }

    public Bitmap encodeAsBitmap(String storedDetails, BarcodeFormat format, int width, int height, int logoId) {
        // The logo is decoded from resources again on every call.
        Bitmap logoPic = BitmapFactory.decodeResource(context.getResources(), logoId);
        BitMatrix bitMatrix = encodeMatrix(storedDetails, format, width, height, false);
        return overlayLogo(bitMatrix, logoPic);
    }

    public Bitmap encodeAsBitmap(String storedDetails, BarcodeFormat format, int width, int height, Bitmap logoPic) {
        BitMatrix bitMatrix = encodeMatrix(storedDetails, format, width, height,false);
        return overlayLogo(bitMatrix, logoPic);
    }

    public Bitmap encodeAsBitmapWithoutPadding(String storedDetails, BarcodeFormat format, int minWidth, int maxWidth, int height) {
        int outputWidth = paddedWidth(minWidth, storedDetails, maxWidth);
        BitMatrix bitMatrix = encodeMatrix(storedDetails, format, outputWidth, height, true);
        return toBitmap(bitMatrix);
    }

    public Bitmap encodeAsBitmapWithoutPadding(String storedDetails, BarcodeFormat format, int minWidth, int maxWidth, int height, int logoId) {
        int outputWidth = paddedWidth(minWidth, storedDetails, maxWidth);
        Bitmap logoPic = BitmapFactory.decodeResource(context.getResources(), logoId);
        BitMatrix bitMatrix = encodeMatrix(storedDetails, format, outputWidth, height, true);
        return overlayLogo(bitMatrix, logoPic);
    }

    public Bitmap encodeAsBitmapWithoutPadding(String storedDetails, BarcodeFormat format, int minWidth, int maxWidth, int height, Bitmap logoPic) {
        int outputWidth = paddedWidth(minWidth, storedDetails, maxWidth);
        BitMatrix bitMatrix = encodeMatrix(storedDetails, format, outputWidth, height, true);
        return overlayLogo(bitMatrix, logoPic);
    }

    private BitMatrix encodeMatrix(String storedDetails, BarcodeFormat format, int outputWidth, int height, boolean disableWhitespace) {
        if (storedDetails == null) {
            return null;
        }
        Map<EncodeHintType,Object> hints = new EnumMap<>(EncodeHintType.class);
        // Level H tolerates the most lost modules, which helps the code stay readable while its
        // centre is covered by a logo.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        String encoding = charsetHint(storedDetails);
        if (encoding != null) {
            hints.put(EncodeHintType.CHARACTER_SET, encoding);
        }
        if (disableWhitespace) {
            // Set only by the WithoutPadding variants; the other variants keep ZXing's default
            // quiet zone.
            hints.put(EncodeHintType.MARGIN, 0);
        }
        try {
            return new MultiFormatWriter().encode(storedDetails, format, outputWidth, height, hints);
        } catch (IllegalArgumentException | WriterException e) {
            return null;
        }
    }

    private Bitmap toBitmap(BitMatrix bitMatrix) {

        int w = bitMatrix.getWidth();

        int h = bitMatrix.getHeight();

        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {

            // Pixels are stored row-major, so row y starts at index y * w; set bits become black
            // and the rest white.
            int offset = y * w;

            for (int x = 0; x < w; x++) {

                pixels[offset + x] = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);

        return bitmap;

    }

    private Bitmap overlayLogo(BitMatrix bitMatrix, Bitmap logoBitmap){
        int w = bitMatrix.getWidth();
        int h = bitMatrix.getHeight();

        //找出logo位置
        int centerX = (w/2);
        int centerY = (h/2);

        // The logo fills a square 2 * logoSize on a side around the centre: w = 300 gives logoSize
        // 30 and a 60 by 60 logo.
        int logoSize = (w/10);
        int preLogoWidth = logoBitmap.getWidth();
        // The two factors stretch the logo to roughly that square whatever its aspect ratio, and
        // the height factor also uses the width-based logoSize.
        float scaleWidth= ((logoSize*2)/ (float) preLogoWidth);
        float scaleHeight= ((logoSize*2)/ (float) logoBitmap.getHeight());

        Matrix matrix = new Matrix();
        matrix.setScale(scaleWidth, scaleHeight);
        Bitmap scalelogoBitmap = Bitmap.createBitmap(logoBitmap, 0, 0, logoBitmap.getWidth(), logoBitmap.getHeight(), matrix, false);

        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            int offset = y * w;
            for (int x = 0; x < w; x++) {
                // The bounds are exclusive: with w = h = 300, pixels 121 to 179 on each axis take
                // logo pixels 1 to 59 after subtracting centre minus logoSize.
                if((x>(centerX-logoSize)&&x<(centerX+logoSize))&&(y>(centerY-logoSize)&&y<(centerY+logoSize))){
                    pixels[offset + x] = scalelogoBitmap.getPixel((x-centerX+logoSize), (y-centerY+logoSize));
                }else{
                    pixels[offset + x] = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    private static int paddedWidth(int minWidth, String code, int maxWidth) {
        // Counts modules by encoding with Code 128, whatever format the caller passed.
        int cutWidth = new Code128Writer().encode(code).length; // The real width
        double ratio = (double) Math.max(minWidth, cutWidth) / cutWidth; // How many pixel per cut
        // Example: minWidth 250 with 100 modules gives a ratio of 2.5, rounded up to 3 pixels per
        // module and a width of 300.
        int outputWidth = (int) Math.ceil(ratio) * cutWidth; // Keep every module of the barcode the same whole-pixel width
        if (outputWidth > maxWidth) { // Round down instead when rounding up exceeds maxWidth
            // With maxWidth 280, that example falls back to 2 pixels per module and a width of
            // 200. Since ratio is at least 1, the result is never narrower than cutWidth, even
            // when cutWidth exceeds maxWidth.
            outputWidth = (int) Math.floor(ratio) * cutWidth;
        }
        return outputWidth;
    }

    /**
     * Picks the character set hint for the barcode content.
     *
     * @return "UTF-8" if any character is outside ISO-8859-1, otherwise null
     */
    private static String charsetHint(CharSequence storedDetails) {
        // Tracks the highest UTF-16 code unit. Empty text leaves it at 0 and gives no hint; "Café"
        // peaks at 0xE9 and gives null; any character above 0xFF gives UTF-8.
        int highest = 0;
        for (int i = 0, len = storedDetails.length(); i < len; i++)
            highest = Math.max(highest, storedDetails.charAt(i));

        // ISO-8859-1 check, it covers ascii, latin1...
        if (highest <= 0xFF) {
            return null;
        }

        return "UTF-8";
    }
}
