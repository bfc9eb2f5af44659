// Stand-in for Android-PickerView (com.bigkoo.pickerview), which is not served here. Shows one or
// two linked NumberPicker columns; the second column lists the sub-items of the first's choice.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final NumberPicker first;
    private final NumberPicker second;
    private List<List<T>> subItems;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String submitText) {
        super(context, submitText, null, false);
        this.listener = listener;
        LinearLayout row = new LinearLayout(context);
        first = column(row);
        second = column(row);
        second.setVisibility(View.GONE);
        container.addView(row);
        first.setOnValueChangedListener((p, oldVal, newVal) -> fillSecond());
    }

    private NumberPicker column(LinearLayout row) {
        NumberPicker p = new NumberPicker(context);
        p.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        row.addView(p, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return p;
    }

    public void setPicker(List<T> items) {
        setPicker(items, null);
    }

    public void setPicker(List<T> items, List<List<T>> subItems) {
        this.subItems = subItems;
        fill(first, items);
        second.setVisibility(subItems == null ? View.GONE : View.VISIBLE);
        fillSecond();
    }

    /** An index outside the list (such as indexOf's -1) leaves the current choice. */
    public void setSelectOptions(int option1) {
        if (option1 >= 0 && option1 <= first.getMaxValue()) {
            first.setValue(option1);
            fillSecond();
        }
    }

    private void fillSecond() {
        if (subItems != null && first.getValue() < subItems.size()) fill(second, subItems.get(first.getValue()));
    }

    private static void fill(NumberPicker picker, List<?> items) {
        String[] labels = new String[Math.max(items.size(), 1)];
        labels[0] = "";
        for (int i = 0; i < items.size(); i++) labels[i] = String.valueOf(items.get(i));
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(labels.length - 1);
        picker.setDisplayedValues(labels);
        picker.setValue(0);
        picker.setWrapSelectorWheel(false);
    }

    @Override
    protected void onSubmit(View v) {
        // The third index is always 0 because only two columns exist here, while the library also
        // takes a third level through a three-list setPicker.
        listener.onOptionsSelect(first.getValue(), subItems == null ? 0 : second.getValue(), 0, v);
    }
}
