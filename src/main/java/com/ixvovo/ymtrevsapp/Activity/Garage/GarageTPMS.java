/*
 * Shows live pressure and temperature for a front and a rear tire sensor, received as Bluetooth
 * beacon advertisements. onCreate loads the paired sensor IDs and the safe-pressure ranges from
 * the "tpms" shared preferences. It then prompts for Bluetooth, location and permissions, and
 * registers this activity with the app-wide BeaconManager. Each ranging callback hands a beacon's
 * id2 and id3 to TpmsParser, whose static results updateHomeTPMSView matches against the stored
 * IDs to fill the front or rear readout. checkTextColor colors each reading against its range, and
 * onDestroy undoes the beacon registration.
 */
package com.ixvovo.ymtrevsapp.Activity.Garage;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.quantumgraph.sdk.QG;
import com.ixvovo.ymtrevsapp.Activity.BaseActivity;
import com.ixvovo.ymtrevsapp.Activity.ScanActivity;
import com.ixvovo.ymtrevsapp.Activity.web.WebActivity;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.databinding.ActivityGarageTpmsBinding;
import com.ixvovo.ymtrevsapp.utils.MemberHelper;
import com.ixvovo.ymtrevsapp.utils.TpmsParser;

import java.util.Arrays;
import java.util.Collection;
import java.util.Locale;
import java.util.Objects;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.BeaconParser;
import org.altbeacon.beacon.MonitorNotifier;
import org.altbeacon.beacon.RangeNotifier;
import org.altbeacon.beacon.Region;

/**
 * Implements both notifier interfaces so one instance can be registered for monitoring and
 * ranging; only the ranging callback does any work.
 */
public class GarageTPMS extends BaseActivity<ActivityGarageTpmsBinding> implements MonitorNotifier, RangeNotifier {
    protected  static final String TAG = "TpmsSettingTag";
    private static final String DEVICE_UUID = "d07cedf0-442b-4bd4-81ca-4a4bea7ddd6a";
    private static final String DEVICE_UUID_93psi = "d07cedf0-442b-4bd4-81ca-4a4bea7ddd66";
    private static final String UNIQUE_ID = "9e0271ef-281c-4089-baf1-491e22f52cfd";
    /**
     * Layout passed to BeaconParser; in it id2 and id3 are two-byte fields, which
     * didRangeBeaconsInRegion converts to ints for TpmsParser.
     */
    private static final String IBEACON_FORMAT = "m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24";
    public static StringBuilder stringBuilder = new StringBuilder();
    private static final int REQUEST_NEARBY_DEVICES_PERMISSION = 1;
    private static final int REQUEST_LOCATION = 2;
    /**
     * Preferences file shared with GarageTPMSsettingActivity, which writes the two *_setting keys
     * read here.
     */
    private static final String TPMS = "tpms";
    private static final String FRONT_TPMS_ID = "front_tpms_id";
    private static final String REAR_TPMS_ID = "rear_tpms_id";
    private static final String FRONT_TPMS_Setting = "front_tpms_setting";
    private static final String REAR_TPMS_Setting = "rear_tpms_setting";
    private static final long DEFAULT_FOREGROUND_SCAN_PERIOD = 1000L;
    private static final long DEFAULT_FOREGROUND_BETWEEN_SCAN_PERIOD = 1000L;

    String frontTpmsID, rearTpmsID, frontTpmsSetting, rearTpmsSetting;

    /**
     * Range ends are kept as text from the "min,max" preference and parsed to float on each color
     * check.
     */
    String frontMin, frontMax, rearMin, rearMax;
    QG qg;
    /**
     * Kept so onDestroy stops the same region and removes the same parser instance that
     * registerAltBeacon added.
     */
    private Region region;
    private BeaconParser beaconParser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.titleBar.tvTitle.setText("胎壓偵測");
        binding.titleBar.btnBack.setOnClickListener(v-> finish());
        // qg must be assigned before initTpms runs, because initTpms also sets user parameters on
        // it.
        qg = QG.getInstance(mContext);
        qg.setCustomUserParameter("user_id", MemberHelper.hashedUserId(MemberHelper.getAccessToken(mContext)));

        binding.btnTips.setVisibility(View.VISIBLE);
        binding.btnTips.setOnClickListener(v -> {
            WebActivity.launch(mContext, R.string.que_title, WebActivity.UrlType.tpms);
        });

        // initTpms runs before checkTextColor so that an unpaired wheel already shows "--.-",
        // which checkTextColor skips instead of parsing.
        initTpms();
        checkBleOpen();
        isLocationServicesEnabled();
        updateFromDB();
        registerAltBeacon();
        checkTextColor();

        // From API 31, Bluetooth scanning needs its own runtime permissions; on older versions
        // fine location alone is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // 如果是 Android 12 或更高版本
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT
            }, REQUEST_NEARBY_DEVICES_PERMISSION);
        } else {
            // 针对Android 11及更早版本进行相应的权限请求
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION
            }, REQUEST_NEARBY_DEVICES_PERMISSION);
        }

        // The index 1 or 2 selects which wheel insertScanData stores the scanned ID for.
        binding.btnFrontScan.setOnClickListener(v -> insertScanData(1));
        binding.btnRearScan.setOnClickListener(v -> insertScanData(2));

        binding.btnTpmsSetting.setOnClickListener(v -> {
            startActivity(new Intent(mContext, GarageTPMSsettingActivity.class));
        });

    }

    /**
     * Each stored value must contain a comma, or index 1 is out of bounds; the default "20,40"
     * gives min "20" and max "40".
     */
    private void updateFromDB() {
        String[] frontTirePressure = getFrontTpmsSetting().split(",");
        String[] rearTirePressure = getRearTpmsSetting().split(",");

        frontMin = frontTirePressure[0];
        frontMax = frontTirePressure[1];
        rearMin = rearTirePressure[0];
        rearMax = rearTirePressure[1];
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_NEARBY_DEVICES_PERMISSION:
            case REQUEST_LOCATION:
                Log.d(TAG, "onRequestPermissionsResult: " +Arrays.toString(permissions));
                // Only grantResults[0] is checked, which is ACCESS_FINE_LOCATION, the first
                // permission in both request arrays; the outcome is only logged and scanning is
                // not gated on it.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission granted.
                    Log.d(TAG, "onRequestPermissionsResult: Permission granted");
                } else {
                    Log.d(TAG, "onRequestPermissionsResult: Permission not granted");
                }
                break;
            default:
                Log.d(TAG, "onRequestPermissionsResult: All Permission Granted");
                break;
        }
    }

    private void initTpms() {

        getFrontTpmsID();
        getRearTpmsID();

        // An empty ID is getString's default and means no sensor is paired; the "--.-" placeholder
        // is the exact text checkTextColor treats as having no reading.
        if (!Objects.equals(frontTpmsID, "") && frontTpmsID != null) {
            binding.frontID.setText(frontTpmsID);
        } else {
            binding.frontID.setText("--");
            binding.frontPsi.setText("--.-");
            binding.frontTemperature.setText("--");
        }
        if (!Objects.equals(rearTpmsID, "") && rearTpmsID != null) {
            binding.rearID.setText(rearTpmsID);
        }else {
            binding.rearID.setText("--");
            binding.rearPsi.setText("--.-");
            binding.rearTemperature.setText("--");
        }
        qg.setCustomUserParameter("front_id", frontTpmsID);
        qg.setCustomUserParameter("rear_id", rearTpmsID);
    }

    private void insertScanData(int index) {
        Intent intent = new Intent(this, ScanActivity.class);
        intent.putExtra("tpms", true);// 有值時要掃描TMPS，傳出值為"tpmsID"
        // activityLauncher comes from BaseActivity; the callback runs when ScanActivity returns,
        // and a cancelled or data-less result changes nothing.
        activityLauncher.launch(intent, result -> {
            if (result.getResultCode() == RESULT_OK) {
                Intent intentResult = result.getData();
                if(intentResult != null) {
                    switch (index) {
                        case 1:// 前輪
                            // ScanActivity returns the ID under "tpmsID". It is stored so initTpms
                            // shows it on the next launch, and readings of it show from now on.
                            // Index values other than 1 and 2 do nothing.
                            binding.frontID.setText(intentResult.getStringExtra("tpmsID"));
                            setFrontTpmsID(intentResult.getStringExtra("tpmsID"));
                            break;
                        case 2:// 後輪
                            binding.rearID.setText(intentResult.getStringExtra("tpmsID"));
                            setRearTpmsID(intentResult.getStringExtra("tpmsID"));
                            break;
                    }
                }
            }
        });
    }


    private void getFrontTpmsID() {
        // Loads into the field rather than returning it; an unset key gives "", which initTpms
        // shows as no sensor.
        frontTpmsID = this.getSharedPreferences(TPMS, Context.MODE_PRIVATE).getString(FRONT_TPMS_ID, "");
        Log.d(TAG, "getFrontTpmsSetting1=" + frontTpmsID);
    }

    private void setFrontTpmsID(String id) {
        frontTpmsID = id;
        // The field is set first so that readings from the new ID match in updateHomeTPMSView at
        // once; apply writes to disk asynchronously.
        this.getSharedPreferences(TPMS, Context.MODE_PRIVATE).edit().putString(FRONT_TPMS_ID,id).apply();

        Log.d(TAG, "setFrontTpms=" + id);
    }

    private void getRearTpmsID() {
        rearTpmsID = this.getSharedPreferences(TPMS, Context.MODE_PRIVATE).getString(REAR_TPMS_ID, "");
        Log.d(TAG, "getRearTpmsSetting=" + rearTpmsID);

    }

    private void setRearTpmsID(String id) {
        rearTpmsID = id;
        this.getSharedPreferences(TPMS, Context.MODE_PRIVATE).edit().putString(REAR_TPMS_ID,id).apply();
        Log.d(TAG, "setRearTpms=" + id);
    }

    /**
     * commit writes synchronously, so both removals are on disk when this returns. The fields of
     * an open GarageTPMS are not touched and keep the old IDs until its onCreate runs again.
     */
    public static void clearTpmsID(Context context) {
        context.getSharedPreferences(TPMS, Context.MODE_PRIVATE).edit().remove(FRONT_TPMS_ID).commit();
        context.getSharedPreferences(TPMS, Context.MODE_PRIVATE).edit().remove(REAR_TPMS_ID).commit();
    }


    /**
     * Example: 31.96f gives "32.0", always with a dot so checkTextColor can parse it.
     */
    public static String floatToString(float f) {
        // Fixed locale so the text can be parsed back with Float.parseFloat
        return String.format(Locale.US, "%.1f", f);
    }

    /**
     * Reads the static results that TpmsParser.parseBleDeviceData has just set. It updates only
     * the wheel whose stored ID equals the parsed device ID, then recolors the readings and raises
     * a toast and a notification.
     */
    private void updateHomeTPMSView() {
        String strTirePressure = floatToString(TpmsParser.tirePressure);
        String strTireTemperature = floatToString(TpmsParser.tireTemperature);
        // Front is tested first, so if both stored IDs are equal, only the front readout is
        // updated.
        if (TpmsParser.deviceID.equals(frontTpmsID)) {
            if (isValid(strTirePressure) && isValid(strTireTemperature)) {
                binding.frontPsi.setText(strTirePressure);
                binding.frontTemperature.setText(strTireTemperature);
                checkTextColor();
                String message = "前裝置" + TpmsParser.deviceID + "胎壓:" + strTirePressure + "、胎溫:" + strTireTemperature;
                android.widget.Toast.makeText(mContext, message, android.widget.Toast.LENGTH_SHORT).show();
                NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, "channel_id")
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle("胎壓與胎溫警示")
                        .setContentText(message)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setAutoCancel(true);
                NotificationManagerCompat notificationManager = NotificationManagerCompat.from(mContext);
                // Both branches use notification id 1, so each new alert replaces the previous
                // one, whether it came from the front or the rear.
                notificationManager.notify(1, builder.build());
            }
        } else if (TpmsParser.deviceID.equals(rearTpmsID)) {
            if (isValid(strTirePressure) && isValid(strTireTemperature)) {
                binding.rearPsi.setText(strTirePressure);
                binding.rearTemperature.setText(strTireTemperature);
                checkTextColor();
                String message = "後裝置" + TpmsParser.deviceID + "胎壓:" + strTirePressure + "、胎溫:" + strTireTemperature;
                android.widget.Toast.makeText(mContext, message, android.widget.Toast.LENGTH_SHORT).show();
                NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, "channel_id")
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle("胎壓與胎溫警示")
                        .setContentText(message)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setAutoCancel(true);
                NotificationManagerCompat notificationManager = NotificationManagerCompat.from(mContext);
                notificationManager.notify(1, builder.build());
            }
        }
    }

    private boolean isValid(String value) {
        return value != null && !value.isEmpty();
    }


    private void checkBleOpen() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // getDefaultAdapter returns null when the device has no Bluetooth hardware.
        if (bluetoothAdapter == null) {
            // 裝置不支援藍牙
            android.widget.Toast.makeText(this, "device not support bluetooth", android.widget.Toast.LENGTH_SHORT).show();
        } else if (!bluetoothAdapter.isEnabled()) {
            // 藍牙未開啟，請求開啟藍牙
            android.widget.Toast.makeText(this, "請開啟藍牙功能以便偵測胎壓", android.widget.Toast.LENGTH_SHORT).show();
            promptEnableBluetooth();
        }
    }

    private void promptEnableBluetooth() {
        // Opens the system Bluetooth settings screen; the user has to switch Bluetooth on there
        // and come back.
        Intent enableBluetoothIntent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
        startActivity(enableBluetoothIntent);
    }

    private void isLocationServicesEnabled() {
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        boolean isGPSProviderEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isNetworkProviderEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        // Either provider counts; the user is sent to location settings only when both are off.
        if (!(isGPSProviderEnabled || isNetworkProviderEnabled)) {
            // 嘗試開啟定位設定頁面
            android.widget.Toast.makeText(this, "請開啟定位功能以便偵測胎壓", android.widget.Toast.LENGTH_SHORT).show();
            promptEnableLocationServices();
        }
    }

    private void promptEnableLocationServices() {
        Intent enableLocationIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivity(enableLocationIntent);
    }
    private void registerAltBeacon() {
        // Null identifiers make the region match every beacon; the sensor is picked out later by
        // comparing parsed device IDs.
        region = new Region("all-beacons-region", null, null, null);
        // 在你的Activity或Service中设置偵測
        BeaconManager beaconManager = BeaconManager.getInstanceForApplication(this);
        beaconParser = new BeaconParser("tpms_parser")
                .setBeaconLayout(IBEACON_FORMAT);
        // BeaconManager is an application-wide singleton, so this parser joins a shared list and
        // is removed again in onDestroy.
        beaconManager.getBeaconParsers().add(beaconParser);

        // 註冊監聽器
        beaconManager.addMonitorNotifier(this);
        beaconManager.addRangeNotifier(this);
        // Monitoring callbacks are empty; ranging is what delivers the visible beacons on each
        // scan cycle.
        beaconManager.startMonitoring(region);
        beaconManager.startRangingBeacons(region);


    }

    /**
     * Required by MonitorNotifier; region entry, exit and state need no action here.
     */
    @Override
    public void didEnterRegion(Region region) {

    }

    @Override
    public void didExitRegion(Region region) {

    }

    @Override
    public void didDetermineStateForRegion(int i, Region region) {

    }

    private String getFrontTpmsSetting(){
        // The default "20,40" matches GarageTPMSsettingActivity's default and seekbar limits, so
        // an unset range covers the whole 20–40 span.
        frontTpmsSetting = this.getSharedPreferences(TPMS, Context.MODE_PRIVATE).getString(FRONT_TPMS_Setting, "20,40");
        Log.d(TAG, "getFrontTpmsSetting2=" + frontTpmsSetting);
        return frontTpmsSetting;
    }

    private String getRearTpmsSetting(){
        rearTpmsSetting = this.getSharedPreferences(TPMS, Context.MODE_PRIVATE).getString(REAR_TPMS_Setting, "20,40");
        Log.d(TAG, "getRearTpmsSetting=" + rearTpmsSetting);
        return rearTpmsSetting;
    }

    @Override
    public void didRangeBeaconsInRegion(Collection<Beacon> collection, Region region)
    {
        if(collection != null && !collection.isEmpty()) {
            Log.d(TAG, "beacons= " + collection );
            for (Beacon beacon : collection) {
                try {
                    // parseBleDeviceData leaves its results in TpmsParser's static fields, which
                    // updateHomeTPMSView reads right after, so the two calls must stay paired for
                    // each beacon.
                    TpmsParser.parseBleDeviceData(beacon.getId2().toInt(),beacon.getId3().toInt());
                    updateHomeTPMSView();
                } catch (UnsupportedOperationException ex) {
                    Log.d(TAG, "EXCEPTION");
                }

            }
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rereads the ranges, so returning from the settings screen recolors the readings with the
        // new limits.
        checkTextColor();
    }

    @Override
    protected void onDestroy() {
        // Undoes registerAltBeacon on the shared manager; without this, the destroyed activity
        // would keep getting callbacks, and each new screen would add another parser.
        BeaconManager beaconManager = BeaconManager.getInstanceForApplication(this);
        beaconManager.stopRangingBeacons(region);
        beaconManager.stopMonitoring(region);
        beaconManager.removeRangeNotifier(this);
        beaconManager.removeMonitorNotifier(this);
        beaconManager.getBeaconParsers().remove(beaconParser);
        super.onDestroy();
    }

    /**
     * The range is inclusive: with "20,40", readings of 20.0 and 40.0 turn gray and 41.5 turns
     * red. Each psi text must be "--.-" or a number, or Float.parseFloat throws.
     */
    private void checkTextColor(){

        // Rereads the stored ranges on every call so that edits made on the settings screen take
        // effect.
        updateFromDB();

        if(!binding.frontPsi.getText().toString().equals("--.-")) {
            Log.d(TAG, Float.parseFloat(binding.frontPsi.getText().toString()) + "/" +Float.parseFloat(frontMin)+ "/" +Float.parseFloat(frontMax));
            if (Float.parseFloat(binding.frontPsi.getText().toString()) >= Float.parseFloat(frontMin) && Float.parseFloat(binding.frontPsi.getText().toString()) <= Float.parseFloat(frontMax))
                binding.frontPsi.setTextColor(ContextCompat.getColor(mContext, R.color.common_dark_gray));
            else
                binding.frontPsi.setTextColor(ContextCompat.getColor(mContext, R.color.common_red));
        }
        if(!binding.rearPsi.getText().toString().equals("--.-")) {
            Log.d(TAG, Float.parseFloat(binding.rearPsi.getText().toString()) + "/" +Float.parseFloat(rearMin)+ "/" +Float.parseFloat(rearMax));
            if (Float.parseFloat(binding.rearPsi.getText().toString()) >= Float.parseFloat(rearMin) && Float.parseFloat(binding.rearPsi.getText().toString()) <= Float.parseFloat(rearMax))
                binding.rearPsi.setTextColor(ContextCompat.getColor(mContext, R.color.common_dark_gray));
            else
                binding.rearPsi.setTextColor(ContextCompat.getColor(mContext, R.color.common_red));
        }


    }



}
