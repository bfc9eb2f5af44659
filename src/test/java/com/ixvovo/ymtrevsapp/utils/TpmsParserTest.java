package com.ixvovo.ymtrevsapp.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TpmsParserTest {

    @Test
    public void readingsAreUnpackedFromTheMinorAndTheIdFromTheMajor() {
        TpmsParser.parseBleDeviceData(0x001A, 0x9464);
        assertEquals("1001A", TpmsParser.deviceID);
        assertEquals(100 * 2.5f * 0.14503774f, TpmsParser.tirePressure, 0.001f);
        assertEquals(20f, TpmsParser.tireTemperature, 0f);

        TpmsParser.parseBleDeviceData(0x0ABC, 0x3200);
        assertEquals("00ABC", TpmsParser.deviceID);
        assertEquals(10f, TpmsParser.tireTemperature, 0f);
        assertEquals(0f, TpmsParser.tirePressure, 0f);
    }

    @Test
    public void idLongerThanTwoBytesIsRefused() {
        assertThrows(StringIndexOutOfBoundsException.class, () -> TpmsParser.parseBleDeviceData(0x12345, 0x9464));
    }
}
