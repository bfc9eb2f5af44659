/*
 * Shows a six-wheel dialog for year, month, day, hour, minute and second, bounded by a minimum and
 * maximum moment, and passes the choice to a listener as zero-padded text. Each wheel's range
 * depends on the wheels before it. Year and month changes refresh the month and day limits, and
 * every change of year, month, day, hour or minute rebuilds the time limits through
 * setUpTimePickers. The second wheel has no listener because no other range depends on it.
 * Defaults are applied wheel by wheel, each followed by a range refresh, before the dialog is
 * shown.
 */
package com.ixvovo.ymtrevsapp.utils.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import com.ixvovo.ymtrevsapp.R;

/**
 * 年月日時分秒選擇對話框
 */
public class DateTimeDialog {
    private final Context context;
    /**
     * All three arrays are ordered year, zero-based month, day, hour, minute, second. The
     * constructor keeps the caller's arrays as passed, without copying them.
     */
    private final int[] minDateTime;
    private final int[] maxDateTime;
    private final int[] defaultDateTime;

    // 建構子接受 minDateTime 和 maxDateTime 作為參數
    public DateTimeDialog(Context context, int[] min, int[] max, int[] defaultDate) {
        this.context = context;
        minDateTime = min;
        maxDateTime = max;
        defaultDateTime = defaultDate;
    }

    public void showDateTimePickerDialog(OnDateSelectedListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_datetime_picker, null);

        NumberPicker yearPicker = view.findViewById(R.id.yearPicker);
        NumberPicker monthPicker = view.findViewById(R.id.monthPicker);
        NumberPicker dayPicker = view.findViewById(R.id.dayPicker);
        yearPicker.setFormatter(value -> String.format("%02d", value));
        monthPicker.setFormatter(value -> String.format("%02d", value));
        dayPicker.setFormatter(value -> String.format("%02d", value));

        // Date ranges are set before the time wheels, because setUpTimePickers reads the current
        // year, month and day to decide whether the time limits apply.
        setUpDatePickers(yearPicker, monthPicker, dayPicker); // 調用方法設置年月日選擇器

        NumberPicker hourPicker = view.findViewById(R.id.hourPicker);
        NumberPicker minutePicker = view.findViewById(R.id.minutePicker);
        NumberPicker secondPicker = view.findViewById(R.id.secondPicker);
        hourPicker.setFormatter(value -> String.format("%02d", value));
        minutePicker.setFormatter(value -> String.format("%02d", value));
        secondPicker.setFormatter(value -> String.format("%02d", value));

        setUpTimePickers(hourPicker, minutePicker, secondPicker, yearPicker, monthPicker, dayPicker); // 調用方法設置時分秒選擇器

        yearPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            updateMonthAndDayPickers(yearPicker, monthPicker, dayPicker);
            setUpTimePickers(hourPicker, minutePicker, secondPicker, yearPicker, monthPicker, dayPicker); // 當年份變化時，重新設置時分秒選擇器
        });

        monthPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            updateMonthAndDayPickers(yearPicker, monthPicker, dayPicker);
            setUpTimePickers(hourPicker, minutePicker, secondPicker, yearPicker, monthPicker, dayPicker); // 當月份變化時，重新設置時分秒選擇器
        });

        dayPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            setUpTimePickers(hourPicker, minutePicker, secondPicker, yearPicker, monthPicker, dayPicker); // 當天數變化時，重新設置時分秒選擇器
        });

        // Hour and minute changes also rebuild the limits, because the minute range depends on
        // being at the bounding hour and the second range on being at the bounding minute.
        hourPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            setUpTimePickers(hourPicker, minutePicker, secondPicker, yearPicker, monthPicker, dayPicker);
        });

        minutePicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            setUpTimePickers(hourPicker, minutePicker, secondPicker, yearPicker, monthPicker, dayPicker);
        });

        AlertDialog dialog = new AlertDialog.Builder(context, R.style.PickerDialog)
                .setView(view)
                .create();

        View btnConfirm = view.findViewById(R.id.btnConfirm);
        btnConfirm.setOnClickListener(v -> {
            // Year is left unpadded and the other fields get two digits, e.g. 2024/03/05 08:04:09.
            String dateTime = yearPicker.getValue() + "/" + String.format("%02d", monthPicker.getValue()) + "/" + String.format("%02d", dayPicker.getValue()) + " " +
                    String.format("%02d", hourPicker.getValue()) + ":" +
                    String.format("%02d", minutePicker.getValue()) + ":" +
                    String.format("%02d", secondPicker.getValue());
            listener.onDateSelected(dateTime);
            dialog.dismiss();
        });

        view.findViewById(R.id.btnCancel).setOnClickListener(v -> dialog.dismiss());

        // Defaults go in from the largest unit down, and each value is followed by a refresh of
        // the ranges below it. This way every later wheel is set against limits that match the
        // values already chosen. The default month is zero-based and is shifted by one.
        yearPicker.setValue(defaultDateTime[0]);
        updateMonthAndDayPickers(yearPicker, monthPicker, dayPicker);
        monthPicker.setValue(defaultDateTime[1] + 1);
        updateDaysInMonth(yearPicker, monthPicker, dayPicker);
        dayPicker.setValue(defaultDateTime[2]);
        setUpTimePickers(hourPicker, minutePicker, secondPicker, yearPicker, monthPicker, dayPicker);
        hourPicker.setValue(defaultDateTime[3]);
        setUpTimePickers(hourPicker, minutePicker, secondPicker, yearPicker, monthPicker, dayPicker);
        minutePicker.setValue(defaultDateTime[4]);
        setUpTimePickers(hourPicker, minutePicker, secondPicker, yearPicker, monthPicker, dayPicker);
        secondPicker.setValue(defaultDateTime[5]);

        // A last pass recomputes the month, day and time limits from the final wheel values once
        // all six defaults are in place.
        updateMonthAndDayPickers(yearPicker, monthPicker, dayPicker); // 初始化月份和日選擇器
        setUpTimePickers(hourPicker, minutePicker, secondPicker, yearPicker, monthPicker, dayPicker); // 初始化時分秒選擇器

        dialog.show();
    }

    private void setUpDatePickers(NumberPicker yearPicker, NumberPicker monthPicker, NumberPicker dayPicker) {
        yearPicker.setMinValue(minDateTime[0]);
        yearPicker.setMaxValue(maxDateTime[0]);
        yearPicker.setWrapSelectorWheel(false);

        updateMonthAndDayPickers(yearPicker, monthPicker, dayPicker);
    }

    private void updateMonthAndDayPickers(NumberPicker yearPicker, NumberPicker monthPicker, NumberPicker dayPicker) {
        int selectedYear = yearPicker.getValue();

        // Months are stored zero-based, so the +1 turns them into wheel values. Only the bounding
        // years narrow the month range.
        if (selectedYear == minDateTime[0]) {
            monthPicker.setMinValue(minDateTime[1] + 1);
        } else {
            monthPicker.setMinValue(1);
        }

        if (selectedYear == maxDateTime[0]) {
            monthPicker.setMaxValue(maxDateTime[1] + 1);
        } else {
            monthPicker.setMaxValue(12);
        }

        monthPicker.setWrapSelectorWheel(false);

        updateDaysInMonth(yearPicker, monthPicker, dayPicker);
    }

    private void setUpTimePickers(NumberPicker hourPicker, NumberPicker minutePicker, NumberPicker secondPicker, NumberPicker yearPicker, NumberPicker monthPicker, NumberPicker dayPicker) {
        int selectedYear = yearPicker.getValue();
        int selectedMonth = monthPicker.getValue() - 1; // NumberPicker 的月份值從 1 開始
        int selectedDay = dayPicker.getValue();

        // The time minimum applies only when the date equals the min date exactly; on any later
        // day the full 0–23 and 0–59 ranges are open. Months are compared zero-based here. Minute
        // and second limits further apply only at the bounding hour, and the bounding minute.
        boolean onMinDate = selectedYear == minDateTime[0] && selectedMonth == minDateTime[1] && selectedDay == minDateTime[2];
        boolean onMaxDate = selectedYear == maxDateTime[0] && selectedMonth == maxDateTime[1] && selectedDay == maxDateTime[2];

        // Take min 2024-03-05 08:30:15 (month index 2). On that date hours run 8–23, and at hour 8
        // minutes run 30–59. At 08:30 seconds run 15–59. Moving the hour to 9 reopens minutes to
        // 0–59.
        hourPicker.setMinValue(onMinDate ? minDateTime[3] : 0);
        hourPicker.setMaxValue(onMaxDate ? maxDateTime[3] : 23);
        // The hour is read after its range is set, so a value pushed into the new range is the one
        // compared with the bound.
        boolean onMinHour = onMinDate && hourPicker.getValue() == minDateTime[3];
        boolean onMaxHour = onMaxDate && hourPicker.getValue() == maxDateTime[3];

        minutePicker.setMinValue(onMinHour ? minDateTime[4] : 0);
        minutePicker.setMaxValue(onMaxHour ? maxDateTime[4] : 59);
        boolean onMinMinute = onMinHour && minutePicker.getValue() == minDateTime[4];
        boolean onMaxMinute = onMaxHour && minutePicker.getValue() == maxDateTime[4];

        secondPicker.setMinValue(onMinMinute ? minDateTime[5] : 0);
        secondPicker.setMaxValue(onMaxMinute ? maxDateTime[5] : 59);

        hourPicker.setWrapSelectorWheel(false);
        minutePicker.setWrapSelectorWheel(false);
        secondPicker.setWrapSelectorWheel(false);
    }

    private void updateDaysInMonth(NumberPicker yearPicker, NumberPicker monthPicker, NumberPicker dayPicker) {
        int selectedYear = yearPicker.getValue();
        int selectedMonth = monthPicker.getValue();

        int daysInMonth = getDaysInMonth(selectedMonth, selectedYear);

        // The day range is cut only in the exact bounding year and month, compared after shifting
        // the stored zero-based month. Other months run from 1 to their length.
        if (selectedYear == minDateTime[0] && selectedMonth == minDateTime[1] + 1) {
            dayPicker.setMinValue(minDateTime[2]);
        } else {
            dayPicker.setMinValue(1);
        }

        if (selectedYear == maxDateTime[0] && selectedMonth == maxDateTime[1] + 1) {
            dayPicker.setMaxValue(maxDateTime[2]);
        } else {
            dayPicker.setMaxValue(daysInMonth);
        }

        dayPicker.setWrapSelectorWheel(false);
    }

    private int getDaysInMonth(int month, int year) {
        // Standard leap rule: 2024 and 2000 give 29 days in February, 1900 gives 28. A value
        // outside 1–12 falls back to 31.
        switch (month) {
            case 1: case 3: case 5: case 7: case 8: case 10: case 12: return 31;
            case 4: case 6: case 9: case 11: return 30;
            case 2: return (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0) ? 29 : 28;
            default: return 31;
        }
    }

    public interface OnDateSelectedListener {
        void onDateSelected(String dateTime);
    }
}
