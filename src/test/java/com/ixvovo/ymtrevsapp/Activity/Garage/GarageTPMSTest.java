/*
 * Checks the tyre pressure screen: a front sensor id comes back as a scan screen result, readings
 * arrive as beacon ranging data built by sensorSends, and the front pressure turns red once a
 * lower maximum is saved in the settings screen. The TPMS activity is paused while settings is
 * open and resumed afterwards, and the color is checked only after that resume. Finally the screen
 * is destroyed and reopened, to check that the id is kept while the readings go back to the
 * layout's text.
 */
package com.ixvovo.ymtrevsapp.Activity.Garage;

import static com.ixvovo.ymtrevsapp.AppTestSupport.backend;
import static com.ixvovo.ymtrevsapp.AppTestSupport.loginAs;
import static com.ixvovo.ymtrevsapp.AppTestSupport.next;
import static com.ixvovo.ymtrevsapp.AppTestSupport.startApp;
import static com.ixvovo.ymtrevsapp.GarageTestSupport.openGarage;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixvovo.ymtrevsapp.Activity.MainActivity;
import com.ixvovo.ymtrevsapp.R;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.BeaconParser;
import org.altbeacon.beacon.Region;
import org.altbeacon.beacon.service.Callback;
import org.altbeacon.beacon.service.RangingData;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GarageTPMSTest {

    @Before
    public void setUp() {
        // Called for its setup effect; the returned backend is not needed here.
        backend();
        loginAs("seed-token-ming");
    }

    @Test
    public void sensorReadingOfTheScannedFrontIdShowsAndTurnsRedPastTheSetLimit() {
        MainActivity main = startApp().get();
        openGarage(main).requireView().findViewById(R.id.btn_tpms).performClick();
        ActivityController<GarageTPMS> controller = next(main, GarageTPMS.class);
        GarageTPMS tpms = controller.get();
        // Before any reading arrives, the layout's placeholder text shows.
        assertEquals("--.-", text(tpms, R.id.frontPsi));

        tpms.findViewById(R.id.btn_frontScan).performClick();
        // The scan screen is started for a result; the test answers it with the id a scan would
        // return.
        Intent scan = shadowOf(tpms).getNextStartedActivityForResult().intent;
        shadowOf(tpms).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("tpmsID", "1001A"));
        assertEquals("1001A", text(tpms, R.id.frontID));

        // Two advertisements are sent; the assertions below show readings on the front fields
        // only, while the rear stays at its placeholder.
        sensorSends(tpms, 0x001A, 0x9464);
        sensorSends(tpms, 0x0099, 0x9499);
        assertEquals("36.3", text(tpms, R.id.frontPsi));
        assertEquals("20.0", text(tpms, R.id.frontTemperature));
        assertEquals("--.-", text(tpms, R.id.rearPsi));
        // Under the default limit the front pressure keeps the dark gray color.
        assertEquals(ContextCompat.getColor(tpms, R.color.common_dark_gray), ((TextView) tpms.findViewById(R.id.frontPsi)).getCurrentTextColor());

        tpms.findViewById(R.id.btn_tpmsSetting).performClick();
        // Paused as when another screen covers it, so the later resume mirrors returning from
        // settings.
        controller.pause();
        GarageTPMSsettingActivity setting = next(tpms, GarageTPMSsettingActivity.class).get();
        // The front maximum defaults to 40.
        assertEquals("40", text(setting, R.id.textFrontTireMax));
        ((TextView) setting.findViewById(R.id.textFrontTireMax)).setText("30.0");
        // A saved maximum of 30.0 is below the shown 36.3, so after the resume the front pressure
        // must be red.
        setting.findViewById(R.id.btn_Setting).performClick();
        controller.resume();
        assertEquals(ContextCompat.getColor(tpms, R.color.common_red), ((TextView) tpms.findViewById(R.id.frontPsi)).getCurrentTextColor());

        // Opened again, the stored id shows with the layout's reading until the sensor sends one.
        controller.pause().stop().destroy();
        // A new screen instance has only what was stored, not the earlier readings.
        openGarage(main).requireView().findViewById(R.id.btn_tpms).performClick();
        GarageTPMS again = next(main, GarageTPMS.class).get();
        assertEquals("1001A", text(again, R.id.frontID));
        assertEquals("--.-", text(again, R.id.rearPsi));
    }

    /**
     * The tyre sensor: an iBeacon advertisement carrying the id in its major and the reading in its
     * minor, parsed by the parsers the screen registered and ranged as the library's scanner does.
     */
    private static void sensorSends(Context context, int major, int minor) {
        // 30 bytes fit the 9-byte prefix, 16 zero bytes, two shorts and one final byte: 9 + 16 + 2
        // + 2 + 1 = 30, filling the array exactly.
        ByteBuffer ad = ByteBuffer.allocate(30).put(new byte[]{2, 1, 6, 26, (byte) 0xFF, 0x4C, 0, 2, 0x15});
        // ByteBuffer writes big-endian by default; each int is cast to short, so only its low 16
        // bits are kept.
        ad.put(new byte[16]).putShort((short) major).putShort((short) minor).put((byte) 0xC5);
        List<Beacon> beacons = new ArrayList<>();
        // Every parser the screen registered gets the same bytes; those that do not recognise them
        // return null and are skipped, so the list can be empty.
        for (BeaconParser parser : BeaconManager.getInstanceForApplication(context).getBeaconParsers()) {
            // Signal strength -60 and no Bluetooth device are given; the timestamp is the current
            // time.
            Beacon beacon = parser.fromScanData(ad.array(), -60, null, System.currentTimeMillis());
            if (beacon != null) beacons.add(beacon);
        }
        // A region with null identifiers matches any beacon.
        Region all = new Region("all-beacons-region", null, null, null);
        // The ranging data is delivered as a bundle through the library's Callback to this
        // package, so whatever the screen registered for ranging receives the beacons.
        new Callback(context.getPackageName()).call(context, "rangingData", new RangingData(beacons, all).toBundle());
    }

    /**
     * Reads a view of the given activity by id as a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
