// Stand-in for Android-PickerView (com.bigkoo.pickerview), which is not served here: told of
// every change while the time picker is open.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
