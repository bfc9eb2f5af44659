// Stand-in for Play services' BarcodeDetector (see Detector): a frame is a code's bytes, found
// when the code's format is one the detector was built for; text is read as UTF-8.
package com.google.android.gms.vision.barcode;

import android.content.Context;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;

import java.nio.charset.StandardCharsets;

public final class BarcodeDetector extends Detector<Barcode> {
    private final int formats;

    private BarcodeDetector(int formats) {
        this.formats = formats;
    }

    @Override
    public SparseArray<Barcode> detect(byte[] frame) {
        SparseArray<Barcode> found = new SparseArray<>();
        if ((formats & Barcode.QR_CODE) != 0 && frame.length > 0) {
            Barcode code = new Barcode();
            code.format = Barcode.QR_CODE;
            code.rawBytes = frame;
            code.rawValue = new String(frame, StandardCharsets.UTF_8);
            code.displayValue = code.rawValue;
            found.append(0, code);
        }
        return found;
    }

    public static class Builder {
        private int formats;

        public Builder(Context context) {
        }

        public Builder setBarcodeFormats(int formats) {
            this.formats = formats;
            return this;
        }

        public BarcodeDetector build() {
            return new BarcodeDetector(formats);
        }
    }
}
