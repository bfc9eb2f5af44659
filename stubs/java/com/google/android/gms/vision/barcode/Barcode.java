// Stand-in for Play services' Barcode (see Detector): the members ScanActivity reads.
package com.google.android.gms.vision.barcode;

public class Barcode {
    public static final int QR_CODE = 256;

    public int format;
    public String rawValue;
    public String displayValue;
    public byte[] rawBytes;
}
