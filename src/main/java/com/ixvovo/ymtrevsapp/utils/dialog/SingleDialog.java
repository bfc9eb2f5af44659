/*
 * Shows a single-column NumberPicker dialog over a list of option strings and reports the
 * confirmed choice through OnValueSelectedListener. The picker's values are indices into options;
 * on confirm, the index is turned back into the option key and, through displayMap, into the value
 * passed on, and the dialog closes after the callback.
 */
package com.ixvovo.ymtrevsapp.utils.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import com.ixvovo.ymtrevsapp.R;

import java.util.List;
import java.util.Map;

public class SingleDialog {

    private final Context context;

    public SingleDialog(Context context) {
        this.context = context;
    }

    /**
     * 🔹 **顯示單一選擇器（支援 `NumberPicker`）**
     * @param options 選擇項目（`List<String>`）
     * @param displayMap `option -> 回傳值（`Map<String, String>`）
     * @param listener 監聽器
     * @param defaultValue 預設選項（可選）
     */
    public void showSinglePickerDialog(
            List<String> options,
            Map<String, String> displayMap,
            OnValueSelectedListener listener,
            String defaultValue) { // ✅ 預設選項

        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_single_picker, null);
        NumberPicker numberPicker = dialogView.findViewById(R.id.numberPicker);

        // ✅ 設定 `NumberPicker` 參數
        numberPicker.setMinValue(0);
        // The range is 0 to size - 1, so options needs at least one entry, since NumberPicker
        // rejects a negative maximum.
        numberPicker.setMaxValue(options.size() - 1);
        numberPicker.setDisplayedValues(options.toArray(new String[0]));
        numberPicker.setWrapSelectorWheel(false);

        // ✅ 根據 `defaultValue` 設定預設顯示
        int defaultIndex = options.indexOf(defaultValue); // ✅ 直接查找 `defaultValue`
        // A default that is absent or null leaves the picker at index 0.
        if (defaultIndex != -1) {
            numberPicker.setValue(defaultIndex);
        }

        AlertDialog dialog = new AlertDialog.Builder(context,R.style.PickerDialog)
                .setView(dialogView)
                .create();

        dialogView.findViewById(R.id.btnConfirm).setOnClickListener(v -> {
            int selectedIndex = numberPicker.getValue();
            String selectedKey = options.get(selectedIndex);
            // Keys missing from displayMap report themselves, so an empty map echoes the option
            // back as the display value.
            String selectedDisplayValue = displayMap.getOrDefault(selectedKey, selectedKey);

            // listener is called without a null check and must be non-null.
            listener.onValueSelected(selectedIndex, selectedKey, selectedDisplayValue);
            dialog.dismiss();
        });
        
        dialogView.findViewById(R.id.btnCancel).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * 🔹 `NumberPicker` 選Value 號回傳
     */
    public interface OnValueSelectedListener {
        void onValueSelected(int position, String key, String displayValue);
    }
}
