/*
 * Shows a year, month and day wheel dialog limited to a minimum and maximum date, and reports the
 * choice as a year/month/day string. The month range depends on the year, and the day range on
 * both year and month. A year change therefore runs updateMonthsAndDays and then
 * updateDaysInMonth, while a month change runs only the latter. Setup sets the defaults, narrows
 * the ranges, then sets the defaults again so they land inside the narrowed limits.
 */
package com.ixvovo.ymtrevsapp.utils.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import com.ixvovo.ymtrevsapp.R;

/**
 * 年月日選擇對話框
 */
public class DateDialog {
    private final Context context;
    private final int minYear;
    private final int minMonth;
    private final int minDay;
    private final int maxYear;
    private final int maxMonth;
    private final int maxDay;
    private final int defaultYear;
    private final int defaultMonth;
    private final int defaultDay;

    /**
     * min and max are {year, zero-based month, day}, and their months are shifted here to 1–12.
     * defaultMonth is used as given as a wheel value, so it must already be one-based. For min
     * {2020, 2, 15} the lower bound is 15 March 2020.
     */
    public DateDialog(Context context, int[] min, int[] max, int defaultYear, int defaultMonth, int defaultDay) {
        this.context = context;

        this.minYear = min[0];
        this.minMonth = min[1] + 1;
        this.minDay = min[2];

        this.maxYear = max[0];
        this.maxMonth = max[1] + 1;
        this.maxDay = max[2];

        this.defaultYear = defaultYear;
        this.defaultMonth = defaultMonth;
        this.defaultDay = defaultDay;
    }

    public void showDatePickerDialog(OnDateSelectedListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_date_picker, null);

        NumberPicker yearPicker = view.findViewById(R.id.yearPicker);
        yearPicker.setMinValue(minYear);
        yearPicker.setMaxValue(maxYear);
        yearPicker.setValue(defaultYear);
        yearPicker.setWrapSelectorWheel(false);

        NumberPicker monthPicker = view.findViewById(R.id.monthPicker);
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        monthPicker.setValue(defaultMonth);
        monthPicker.setFormatter(value -> String.format("%02d", value));
        monthPicker.setWrapSelectorWheel(false);

        NumberPicker dayPicker = view.findViewById(R.id.dayPicker);
        dayPicker.setMinValue(1);
        // This first day range uses only the month length; the limits of the bounding dates are
        // applied later by updateDaysInMonth.
        dayPicker.setMaxValue(getDaysInMonth(monthPicker.getValue(), yearPicker.getValue()));
        dayPicker.setValue(defaultDay);
        dayPicker.setFormatter(value -> String.format("%02d", value));
        dayPicker.setWrapSelectorWheel(false);

        // 初始化月份的範圍
        updateMonthsAndDays(yearPicker, monthPicker, dayPicker);

        // 確保 monthPicker 和 dayPicker 的初始值與 defaultMonth 和 defaultDay 一致
        monthPicker.setValue(defaultMonth);
        updateDaysInMonth(yearPicker, monthPicker, dayPicker);
        dayPicker.setValue(defaultDay);

        yearPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            updateMonthsAndDays(yearPicker, monthPicker, dayPicker);
            updateDaysInMonth(yearPicker, monthPicker, dayPicker);
        });

        monthPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            updateDaysInMonth(yearPicker, monthPicker, dayPicker);
        });

        AlertDialog dialog = new AlertDialog.Builder(context, R.style.PickerDialog)
                .setView(view)
                .create();

        view.findViewById(R.id.btnConfirm).setOnClickListener(v -> {
            // The formatters only change how the wheels look, so the result is unpadded, e.g.
            // 2024/3/5.
            String selectedDateTime = yearPicker.getValue() + "/" + monthPicker.getValue() + "/" + dayPicker.getValue();
            listener.onDateSelected(selectedDateTime);
            dialog.dismiss();
        });
        view.findViewById(R.id.btnCancel).setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

    // 根據年份更新月份的範圍
    private void updateMonthsAndDays(NumberPicker yearPicker, NumberPicker monthPicker, NumberPicker dayPicker) {
        int selectedYear = yearPicker.getValue();

        // Only the bounding years are cut. With min month 3 in 2020, choosing 2020 limits months
        // to 3–12 and a current value of 1 is clamped to 3. Any year strictly between the bounds
        // gets 1–12.
        int minMonth = (selectedYear == minYear) ? this.minMonth : 1;
        int maxMonth = (selectedYear == maxYear) ? this.maxMonth : 12;

        monthPicker.setMinValue(minMonth);
        monthPicker.setMaxValue(maxMonth);
        monthPicker.setValue(Math.max(minMonth, Math.min(monthPicker.getValue(), maxMonth)));
    }

    // 根據月份選擇更新日期的範圍
    private void updateDaysInMonth(NumberPicker yearPicker, NumberPicker monthPicker, NumberPicker dayPicker) {
        int selectedYear = yearPicker.getValue();
        int selectedMonth = monthPicker.getValue();
        int daysInMonth = getDaysInMonth(selectedMonth, selectedYear);

        dayPicker.setMaxValue(daysInMonth);

        // The first or last day is cut only in the exact bounding year and month. Elsewhere the
        // day runs from 1 to the month's length, e.g. 1–29 for February 2024.
        int minDay = (selectedYear == minYear && selectedMonth == minMonth) ? this.minDay : 1;
        int maxDay = (selectedYear == maxYear && selectedMonth == maxMonth) ? this.maxDay : daysInMonth;

        dayPicker.setMinValue(minDay);
        dayPicker.setMaxValue(maxDay);

        // 確保 dayPicker 的值在適當範圍內
        if (dayPicker.getValue() < minDay) {
            dayPicker.setValue(minDay);
        } else if (dayPicker.getValue() > maxDay) {
            dayPicker.setValue(maxDay);
        } else if (selectedYear == minYear && selectedMonth == minMonth) {
            dayPicker.setValue(this.minDay);
        }
    }

    // 獲取指定月份和年份的天數
    private int getDaysInMonth(int month, int year) {
        // Gregorian leap rule: a year divisible by 4 but not by 100, or divisible by 400, is a
        // leap year. So 2024 and 2000 give 29 days for February and 1900 gives 28.
        return switch (month) {
            case 1, 3, 5, 7, 8, 10, 12 -> 31;
            case 4, 6, 9, 11 -> 30;
            case 2 -> (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0) ? 29 : 28;
            default -> 0;
        };
    }

    public interface OnDateSelectedListener {
        void onDateSelected(String date);
    }
}
