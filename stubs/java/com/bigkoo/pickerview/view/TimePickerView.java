// Stand-in for Android-PickerView (com.bigkoo.pickerview), which is not served here. Shows a
// DatePicker (kept within the range) and, when hour or minute is asked for, a 24-hour TimePicker;
// confirm reports the chosen Date.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TimePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {
    private final OnTimeSelectListener listener;
    private final OnTimeSelectChangeListener changeListener;
    private final boolean[] type;
    private final Calendar initial;
    private final DatePicker datePicker;
    private final TimePicker timePicker;

    /** type flags are year, month, day, hour, minute, second. */
    public TimePickerView(Context context, OnTimeSelectListener listener, OnTimeSelectChangeListener changeListener,
                          boolean[] type, Calendar date, Calendar start, Calendar end, boolean dialogMode,
                          String submitText, View.OnClickListener cancelListener) {
        super(context, submitText, cancelListener, dialogMode);
        this.listener = listener;
        this.changeListener = changeListener;
        this.type = type;
        initial = date != null ? (Calendar) date.clone() : Calendar.getInstance();
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        datePicker = new DatePicker(context);
        if (start != null) datePicker.setMinDate(start.getTimeInMillis());
        if (end != null) datePicker.setMaxDate(end.getTimeInMillis());
        datePicker.init(initial.get(Calendar.YEAR), initial.get(Calendar.MONTH), initial.get(Calendar.DAY_OF_MONTH),
                (view, y, m, d) -> changed());
        column.addView(datePicker);
        // The year, month and day flags are not read: the full DatePicker always shows, unlike the
        // library, which shows only the wheels whose flag is set.
        if (type[3] || type[4]) {
            timePicker = new TimePicker(context);
            timePicker.setIs24HourView(true);
            timePicker.setHour(initial.get(Calendar.HOUR_OF_DAY));
            timePicker.setMinute(initial.get(Calendar.MINUTE));
            timePicker.setOnTimeChangedListener((view, h, m) -> changed());
            column.addView(timePicker);
        } else {
            timePicker = null;
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(column);
        container.addView(scroll);
    }

    private void changed() {
        if (changeListener != null) changeListener.onTimeSelectChanged(current());
    }

    private Date current() {
        Calendar c = (Calendar) initial.clone();
        c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        c.set(Calendar.HOUR_OF_DAY, timePicker != null ? timePicker.getHour() : 0);
        c.set(Calendar.MINUTE, timePicker != null ? timePicker.getMinute() : 0);
        // No seconds column exists here, so with the seconds flag set the seconds come unchanged
        // from the initial date, not from a wheel as in the library.
        if (!type[5]) c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    @Override
    protected void onSubmit(View v) {
        listener.onTimeSelect(current(), v);
    }
}
