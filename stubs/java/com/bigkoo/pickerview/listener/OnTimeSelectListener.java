// Stand-in for Android-PickerView (com.bigkoo.pickerview), which is not served here: the
// listener a time picker reports the confirmed date to.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
