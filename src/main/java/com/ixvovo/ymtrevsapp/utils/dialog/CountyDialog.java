/*
 * Shows a two-wheel picker dialog: the first wheel chooses an entry of countyList, and the second
 * shows the area list stored at the same index of areaList. Moving the county wheel refills the
 * area wheel through updateAreaPicker. Confirm reads both wheel positions, looks the pair up in
 * the two lists and passes the strings to the caller's listener. Cancel and confirm both close the
 * dialog.
 */
package com.ixvovo.ymtrevsapp.utils.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;

import com.ixvovo.ymtrevsapp.R;

import java.util.List;

/**
 * 地區選擇對話框
 */
public class CountyDialog {
    private Context context;

    public CountyDialog(Context context) {
        this.context = context;
    }

    /**
     * countyList and areaList are parallel: areaList.get(i) holds the areas of countyList.get(i).
     * If either is empty or their sizes differ, an IllegalArgumentException is thrown before any
     * view is built. areaIndex must fit the area list of the county at countyIndex.
     */
    public void showCountyAreaPickerDialog(List<String> countyList, List<List<String>> areaList, int countyIndex, int areaIndex, OnCountyAreaSelectedListener listener) {
        if (countyList.isEmpty() || areaList.isEmpty() || countyList.size() != areaList.size()) {
            throw new IllegalArgumentException("Invalid input data");
        }

        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_county_area_picker, null);
        NumberPicker pickerCounty = dialogView.findViewById(R.id.countyPicker);
        pickerCounty.setMinValue(0);
        pickerCounty.setMaxValue(countyList.size() - 1);
        pickerCounty.setDisplayedValues(countyList.toArray(new String[0]));
        pickerCounty.setValue(countyIndex);
        pickerCounty.setWrapSelectorWheel(false);

        NumberPicker pickerArea = dialogView.findViewById(R.id.areaPicker);
        // The area wheel is filled from the value the county wheel holds after setValue, not from
        // countyIndex directly.
        updateAreaPicker(pickerArea, areaList.get(pickerCounty.getValue()));
        pickerArea.setValue(areaIndex);
        pickerArea.setWrapSelectorWheel(false);

        // 設置監聽器來更新Area NumberPicker
        pickerCounty.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (newVal >= 0 && newVal < areaList.size()) {
                updateAreaPicker(pickerArea, areaList.get(newVal));
            }
        });

        AlertDialog dialog = new AlertDialog.Builder(context, R.style.PickerDialog)
                .setView(dialogView)
                .create();
        dialog.show();

        Button btnCancel = dialogView.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Button btnConfirm = dialogView.findViewById(R.id.btnConfirm);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int selectedCountyIndex = pickerCounty.getValue();
                int selectedAreaIndex = pickerArea.getValue();

                // A county with no areas shows one placeholder at position 0, but index 0 fails
                // the size check below. The listener is then skipped and the dialog only closes,
                // e.g. with areaList [[x, y], []] and the second county picked.
                if (selectedCountyIndex >= 0 && selectedCountyIndex < countyList.size()) {
                    // 選中的縣市
                    String selectedCounty = countyList.get(selectedCountyIndex);

                    // 在areaList中查找與選中縣市對應的區域
                    if (selectedAreaIndex >= 0 && selectedAreaIndex < areaList.get(selectedCountyIndex).size()) {
                        String selectedArea = areaList.get(selectedCountyIndex).get(selectedAreaIndex);
                        listener.onCountyAreaSelected(selectedCounty, selectedArea);
                    }
                }
                dialog.dismiss();
            }
        });
    }

    private void updateAreaPicker(NumberPicker pickerArea, List<String> areaList) {
        if (areaList.isEmpty()) {
            pickerArea.setDisplayedValues(new String[]{"無可用區域"});
            pickerArea.setMinValue(0);
            pickerArea.setMaxValue(0);
        } else {
            // Clearing the labels before changing the range stops NumberPicker from checking the
            // new maximum against the previous county's label array. The new labels go in once the
            // range matches them.
            pickerArea.setDisplayedValues(null);
            pickerArea.setMinValue(0);
            pickerArea.setMaxValue(areaList.size() - 1);
            pickerArea.setDisplayedValues(areaList.toArray(new String[0]));
        }
    }

    public interface OnCountyAreaSelectedListener {
        void onCountyAreaSelected(String selectedCounty, String selectedArea);
    }

}
