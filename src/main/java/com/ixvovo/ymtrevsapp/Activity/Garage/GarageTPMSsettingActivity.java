/*
 * Edits the safe pressure range of the front and rear tire and stores each as "min,max" text in
 * the "tpms" preferences that GarageTPMS reads. On open, the stored ranges set two range seekbars
 * fixed at 20–40 and are copied into four text views. Releasing a seekbar thumb copies the new
 * ends into those text views. The save button writes the text views, not the seekbars, back to
 * preferences.
 */
package com.ixvovo.ymtrevsapp.Activity.Garage;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.ixvovo.ymtrevsapp.Activity.BaseActivity;
import com.ixvovo.ymtrevsapp.databinding.ActivityGarageTpmssettingBinding;

public class GarageTPMSsettingActivity extends BaseActivity<ActivityGarageTpmssettingBinding> {
    /**
     * These are the same file and key names GarageTPMS reads to color its readings, so they must
     * stay identical.
     */
    private static final String FRONT_TPMS_Setting = "front_tpms_setting";
    private static final String REAR_TPMS_Setting = "rear_tpms_setting";
    private static final String TPMS = "tpms";
    protected static final String TAG = "RangingActivity";

    String frontTpmsSetting, rearTpmsSetting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.titleBar.tvTitle.setText("安全胎壓設定");
        binding.titleBar.btnBack.setOnClickListener(v-> finish());

        setListener();
        updateFromDB();
    }

    /**
     * Each stored value must be "min,max" with numeric parts, as the save button writes it; the
     * default is "20,40".
     */
    private void updateFromDB() {
        String[] frontTirePressure = getFrontTpmsSetting().split(",");
        String[] rearTirePressure = getRearTpmsSetting().split(",");

        // Both bars span 20–40 in steps of 1, and the stored ends set the start positions of the
        // thumbs.
        binding.frontPsiSeekbar.setMinValue(20).setMaxValue(40).setGap(1).setMinStartValue(Float.parseFloat(frontTirePressure[0])).setMaxStartValue(Float.parseFloat(frontTirePressure[1])).apply();

        binding.rearPsiSeekbar.setMinValue(20).setMaxValue(40).setGap(1).setMinStartValue(Float.parseFloat(rearTirePressure[0])).setMaxStartValue(Float.parseFloat(rearTirePressure[1])).apply();

        // The text views are seeded because the save button reads them; saving without moving a
        // thumb writes the loaded values back.
        binding.textFrontTireMin.setText(frontTirePressure[0]);
        binding.textFrontTireMax.setText(frontTirePressure[1]);
        binding.textRearTireMin.setText(rearTirePressure[0]);
        binding.textRearTireMax.setText(rearTirePressure[1]);
    }

    private void setListener(){
        // Fires when the user releases a thumb and copies its final ends into the text views.
        binding.frontPsiSeekbar.setOnRangeSeekbarFinalValueListener(((minValue, maxValue) ->{
            binding.textFrontTireMin.setText(String.valueOf(minValue));
            binding.textFrontTireMax.setText(String.valueOf(maxValue));
        }));
        binding.rearPsiSeekbar.setOnRangeSeekbarFinalValueListener(((minValue, maxValue) ->{
            binding.textRearTireMin.setText(String.valueOf(minValue));
            binding.textRearTireMax.setText(String.valueOf(maxValue));
        }));
        binding.btnSetting.setOnClickListener(v -> {
            // Builds the same comma-separated format that GarageTPMS splits and parses with
            // Float.parseFloat.
            String frontTpmsSetting = binding.textFrontTireMin.getText().toString() + "," + binding.textFrontTireMax.getText().toString();
            String rearTpmsSetting = binding.textRearTireMin.getText().toString() + "," + binding.textRearTireMax.getText().toString();

            setFrontTpmsSetting(frontTpmsSetting);
            setRearTpmsSetting(rearTpmsSetting);
            android.widget.Toast.makeText(mContext, "已設定", android.widget.Toast.LENGTH_SHORT).show();
        });
    }

    private String getFrontTpmsSetting(){
        frontTpmsSetting = this.getSharedPreferences(TPMS, Context.MODE_PRIVATE).getString(FRONT_TPMS_Setting, "20,40");
        Log.d(TAG, "getFrontTpmsSetting=" + frontTpmsSetting);
        return frontTpmsSetting;
    }

    private void setFrontTpmsSetting(String setting) {
        // apply writes asynchronously; GarageTPMS picks up the new range on its next
        // checkTextColor, for example in onResume.
        this.getSharedPreferences(TPMS, Context.MODE_PRIVATE).edit().putString(FRONT_TPMS_Setting,setting).apply();
        Log.d(TAG, "setFrontTpmsSetting=" + setting );
    }

    private String getRearTpmsSetting(){
        rearTpmsSetting = this.getSharedPreferences(TPMS, Context.MODE_PRIVATE).getString(REAR_TPMS_Setting, "20,40");
        Log.d(TAG, "getRearTpmsSetting=" + rearTpmsSetting);
        return rearTpmsSetting;
    }

    private void setRearTpmsSetting(String setting) {
        this.getSharedPreferences(TPMS, Context.MODE_PRIVATE).edit().putString(REAR_TPMS_Setting,setting).apply();
        Log.d(TAG, "setRearTpmsSetting=" + setting);
    }

}
