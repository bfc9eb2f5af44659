/*
 * Decodes one packed sensor value into pressure, temperature and a device ID string, stores all
 * three in static fields and logs them; the method itself always returns an empty string.
 */
package com.ixvovo.ymtrevsapp.utils;

import android.util.Log;

import java.nio.ByteBuffer;
import java.util.Locale;

public class TpmsParser {
    protected static final String TAG = "TpmsSettingTag";
    public static String deviceID = "";
    public static float tirePressure = 0F;
    public static float tireTemperature = 0F;


    public static String parseBleDeviceData(int deviceId,int tpmsValue) throws RuntimeException {
        //取低八位(0xFF)為胎壓
        tirePressure = (tpmsValue & 0xFF) * 2.5f * (float)0.14503774;

        //取第8至14位(0x7F00)為胎溫
        int tempC = ( tpmsValue & 0x7F00 ) >> 8;
        // E.g. if bits 8–14 hold 50, 150 − 40 = 110 exceeds 100, so 50 − 40 = 10 is used instead.
        tireTemperature = (tempC * 3 - 40 > 100) ? tempC-40 : tempC * 3 - 40;

        byte[] byte4Array = ByteBuffer.allocate(4).putInt(tpmsValue).array();
        String deviceIDHex = Integer.toHexString(deviceId).toUpperCase(Locale.ROOT);
        // Prefixes bit 15 of tpmsValue (the top bit of byte 2 in big-endian order) to the hex ID
        // padded to four digits, e.g. 0x1A3 with that bit clear gives "001A3".
        deviceID = (byte4Array[2] >> 7 & 0x1) + ( "0000".substring(0,4 - deviceIDHex.length())) + deviceIDHex;
        Log.d(TAG, String.format("Device_ID: %1$s, 胎壓: %2$s, 胎溫: %3$s",deviceID,tirePressure,tireTemperature));
        return "";
    }
}
