/*
 * Runs as a foreground service that ranges for beacons with one fixed UUID and decodes each
 * beacon's major and minor into pressure and temperature values that are written to the log.
 * onCreate sets up the parser, starts the foreground notification, prepares the range notifier and
 * binds to the beacon manager. When the binding connects, onBeaconServiceConnect registers the
 * notifier and starts ranging. onDestroy undoes these steps in reverse order. Decoded values are
 * only logged; nothing is returned or stored.
 */
package com.ixvovo.ymtrevsapp.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.ixvovo.ymtrevsapp.R;

import java.nio.ByteBuffer;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.BeaconParser;
import org.altbeacon.beacon.Identifier;
import org.altbeacon.beacon.InternalBeaconConsumer;
import org.altbeacon.beacon.RangeNotifier;
import org.altbeacon.beacon.Region;

public class BeaconService extends Service implements InternalBeaconConsumer {
    private static final String TAG = "TpmsSettingTag";

    // Service
    private static final int NOTIFICATION_ID_BEACON_SERVICE = 701;

    // Beacon
    private static final String BEACON_UUID = "d07cedf0-442b-4bd4-81ca-4a4bea7ddd6a";
    private static final String BEACON_PARSER_ID = "my_parser_id";
    /**
     * The identifiers at bytes 20-21 and 22-23 become getId2 and getId3, the major and minor that
     * parseSensorData decodes.
     */
    private static final String BEACON_GENERAL_LAYOUT = "m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24";
    /**
     * Null second and third identifiers make the region match any major and minor under
     * BEACON_UUID.
     */
    private static final Region BEACON_REGION = new Region("Region_ID_1", Identifier.parse(BEACON_UUID), null, null);
    private BeaconManager beaconManager;
    private RangeNotifier rangeNotifier;

    /**
     * Builds the notification for startForeground; the channel id passed to the builder must equal
     * the one just registered. NotificationChannel needs API 26 or later. Tapping the notification
     * opens the app's launch activity.
     */
    private static Notification getOreoNotification(Context context) {
        NotificationChannel notificationChannel = new NotificationChannel("com.milkidea.yamaha", "Beacon Service", NotificationManager.IMPORTANCE_MIN);
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(notificationChannel);
        PendingIntent launcherPending = PendingIntent.getActivity(context, 0, context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()), PendingIntent.FLAG_UPDATE_CURRENT);
        return new NotificationCompat.Builder(context, "com.milkidea.yamaha")
                .setOngoing(true)
                .setColorized(true)
                .setContentTitle(context.getString(R.string.member_a_logout_msg))
                .setPriority(NotificationCompat.PRIORITY_MIN)
                .setCategory(Notification.CATEGORY_SERVICE)
                .setContentIntent(launcherPending)
                .build();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        beaconManager = BeaconManager.getInstanceForApplication(this);
        // The custom parser replaces the list only when the list is non-empty and its first parser
        // has a different id; an empty list is left empty.
        if (!beaconManager.getBeaconParsers().isEmpty()) {
            if (!beaconManager.getBeaconParsers().get(0).getIdentifier().equals(BEACON_PARSER_ID)) {
                beaconManager.getBeaconParsers().clear();
                BeaconParser myBeaconParser = new BeaconParser(BEACON_PARSER_ID).setBeaconLayout(BEACON_GENERAL_LAYOUT);
                beaconManager.getBeaconParsers().add(myBeaconParser);
            }
        }
        Notification notification = getOreoNotification(this);
        // The library requires foreground scanning to be enabled before any consumer binds, so
        // this call must stay ahead of bindInternal.
        beaconManager.enableForegroundServiceScanning(notification, NOTIFICATION_ID_BEACON_SERVICE);
        startForeground(NOTIFICATION_ID_BEACON_SERVICE, notification);
        // The notifier exists before binding, so onBeaconServiceConnect can register it as soon as
        // the connection arrives.
        rangeNotifier = createRangeNotifier();
        beaconManager.bindInternal(this);
    }

    @Override
    public void onDestroy() {
        try {
            beaconManager.stopRangingBeaconsInRegion(BEACON_REGION);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        beaconManager.removeRangeNotifier(rangeNotifier);
        beaconManager.unbindInternal(this);
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can start this service but never bind to it.
        return null;
    }

    @Override
    public void onBeaconServiceConnect() {
        beaconManager.addRangeNotifier(rangeNotifier);
        try {
            beaconManager.startRangingBeaconsInRegion(BEACON_REGION);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each ranging pass hands over all beacons seen in the region, and the major and minor of each
     * one go to parseSensorData.
     */
    public RangeNotifier createRangeNotifier() {
        return (beacons, region) -> {
            for (Beacon beacon : beacons) {
                String uuid = beacon.getId1().toString();
                int major = beacon.getId2().toInt();
                int minor = beacon.getId3().toInt();
                parseSensorData(major, minor);
            }
        };
    }

    /**
     * minor is written big-endian into four bytes, so value[2] and value[3] are its high and low
     * bytes. Bit 7 of value[2] prefixes the id, bit 6 is the ninth pressure bit and bits 0-5 are
     * the raw temperature. Example: major 0x1A2 and minor 0x4A10 give value[2] 0x4A, id "001A2",
     * temperature 10*3-40 = -10 and pressure (0x100|0x10) = 272 * 2.5 = 680.0.
     */
    private static void parseSensorData(int major, int minor) throws RuntimeException {
        byte[] value = ByteBuffer.allocate(4).putInt(minor).array();
        String replace_to_sensorID = Integer.toHexString(major);
        String firstBit = String.valueOf((byte) (value[2] >> 7 & 0xFF & 0x1));
        // Pads the hex major to four digits. It assumes at most four digits, which a two-byte
        // identifier keeps; a longer string makes the substring bound negative and throws.
        String headingZero = "0000".substring(0, 4 - replace_to_sensorID.length()); // to make 4-digit
        String idBits = firstBit + headingZero + replace_to_sensorID;
        int tempData = byteToBitForTruckTemp(value[2]);
        tempData = (tempData * 3) - 40;
        float pressureData;
        boolean pressureFirst9 = byteToBitForTruckPressurePre(value[2]);
        pressureData = byteToBitForTruckPressure(pressureFirst9, value[3]);
        pressureData = pressureData * 2.5f;
        boolean isLowBattery = false;
        // A raw temperature of 149 marks a low battery
        if (tempData == (342 - 193)) {
            tempData = 0;
            isLowBattery = true;
        }
        // Raw 62 gives 62*3-40 = 146, the highest reading outside the low-battery case.
        tempData = Math.min(tempData, 146);
        Log.d(TAG, String.format("ID: %1$s, Pressure: %2$s, Temperature: %3$s, Low Battery: %4$s", idBits.toUpperCase(), pressureData, (float) tempData, isLowBattery));
    }

    /**
     * Keeps the low six bits of the byte as an unsigned value from 0 to 63; the & 0xFF stops a
     * negative byte from producing a 32-digit binary string.
     */
    private static int byteToBitForTruckTemp(byte singleByte) {
        // byte convert to binary String
        String singleBinaryString = Integer.toBinaryString(singleByte & 0xFF);
        // And then .replace(' ','0') to replace all empty char with 0, call substring() remove heading 2-digit
        singleBinaryString = String.format("%8s", singleBinaryString).replace(' ', '0').substring(2);
        String paddedBinaryString = "00" + singleBinaryString;
        return Integer.parseInt(paddedBinaryString, 2);
    }

    /**
     * Joins the ninth pressure bit with the low byte, giving 0 to 511; & 0xFF keeps a negative
     * byte from sign-extending.
     */
    private static int byteToBitForTruckPressure(boolean first1Data, byte last8Data) {
        if (first1Data) {
            return 0b100000000 | (last8Data & 0xFF);
        } else {
            return last8Data & 0xFF;
        }
    }

    /**
     * Tests bit 6 (mask 0x40); sign extension from the int cast only touches bits 8 and up, so the
     * result is unaffected.
     */
    private static boolean byteToBitForTruckPressurePre(byte singleByte) {
        int bitmask = Integer.parseInt("01000000", 2);

        int fiveData = (int) singleByte;
        return (fiveData & bitmask) > 0;
    }
}
