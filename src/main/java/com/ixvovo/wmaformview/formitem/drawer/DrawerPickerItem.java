/*
 * Collapsible two-column picker: tapping the row expands or collapses a layout holding two
 * NumberPickers, and the second column's entries depend on the first column's choice.
 * setPickerOptions loads both columns and installs the value listeners. onOption1Changed reloads
 * the second column for the new first index and resets it to 0, and onOption2Changed records the
 * second index. Both report the pair to an optional OnPickerSelectListener, and the two getters
 * return the last recorded pair. The picker starts collapsed.
 */
package com.ixvovo.wmaformview.formitem.drawer;

import android.content.Context;
import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ixvovo.wmaformview.R;
import com.ixvovo.wmaformview.formitem.FormItemView;

import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

public class DrawerPickerItem extends FormItemView {
    private ConstraintLayout wholeLayout;
    private TextView titleText;
    private TextView contentText;
    private ImageView nextIcon;
    private ExpandableLayout pickerLayout;
    private NumberPicker option1Picker;
    private NumberPicker option2Picker;
    /**
     * Optional; both change handlers check it for null before reporting.
     */
    private OnPickerSelectListener onPickerSelectListener;
    private List<String> firstOptions;
    private List<List<String>> secondOptions;
    /**
     * secondOptions converted once into one array per first-column entry, so the second column can
     * be reloaded directly on each first-column change.
     */
    private String[][] secondOptionArrays;

    /**
     * Last recorded column indexes; setPickerOptions resets both to 0, and each first-column
     * change resets the second one.
     */
    private int lastOption1Index = 0;
    private int lastOption2Index = 0;

    public DrawerPickerItem(Context context, String title, String content) {
        super(context);
        initViews();
        setTitle(title);
        setContent(content);
        // The whole row toggles the picker area; see onLayoutClick.
        setOnWholeLayoutClick();
        initExpandableLayout();
    }

    private void initViews() {
        wholeLayout = getView().findViewById(R.id.whole_layout);
        titleText = getView().findViewById(R.id.title);
        contentText = getView().findViewById(R.id.content);
        nextIcon = getView().findViewById(R.id.next_icon);
        pickerLayout = getView().findViewById(R.id.picker_layout);
        option1Picker = getView().findViewById(R.id.option1_picker);
        option2Picker = getView().findViewById(R.id.option2_picker);
    }

    private void setOnWholeLayoutClick() {
        wholeLayout.setOnClickListener(v -> onLayoutClick(v));
    }

    private void initExpandableLayout() {
        pickerLayout.collapse();
    }

    private void onLayoutClick(View v) {
        if (pickerLayout.isExpanded()) {
            pickerLayout.collapse();
        } else {
            pickerLayout.expand();
        }
    }

    private String[] toStringArray(List<String> stringList) {
        return stringList.toArray(new String[stringList.size()]);
    }

    /**
     * Records the new first index and swaps in that entry's second-column list. Example: first
     * options [A, B] with second lists [[a1, a2], [b1, b2, b3]]; moving to B sets the max to 2,
     * shows b1 to b3, selects b1 and reports (1, 0).
     */
    private void onOption1Changed(NumberPicker picker, int oldVal, int newVal) {
        if (secondOptionArrays[lastOption1Index][0] != null) {
            lastOption1Index = newVal;
            lastOption2Index = 0;

            option2Picker.setWrapSelectorWheel(false);
            // Displayed values are cleared before the max changes, so the old labels are never
            // paired with the new range.
            option2Picker.setDisplayedValues(null);
            option2Picker.setMaxValue(secondOptionArrays[lastOption1Index].length - 1);
            option2Picker.setDisplayedValues(secondOptionArrays[lastOption1Index]);
            // Matches lastOption2Index = 0. Without a listener the getters still give the indexes.
            option2Picker.setValue(0);
            if (onPickerSelectListener != null) {
                onPickerSelectListener.onPickerSelect(lastOption1Index, lastOption2Index);
            }
        }
    }

    /**
     * Records the second index and reports it together with the current first index.
     */
    private void onOption2Changed(NumberPicker picker, int oldVal, int newVal) {
        lastOption2Index = newVal;
        if (onPickerSelectListener != null) {
            onPickerSelectListener.onPickerSelect(lastOption1Index, lastOption2Index);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.formview_item_drawer_picker;
    }

    @Override
    public String getErrorMsg() {
        return null;
    }

    public int getOption1Index() {
        return lastOption1Index;
    }

    public int getOption2Index() {
        return lastOption2Index;
    }

    public DrawerPickerItem setTitle(String title) {
        titleText.setText(title);
        return this;
    }

    public DrawerPickerItem setContent(String content) {
        contentText.setText(content);
        return this;
    }

    public DrawerPickerItem setNextIconDrawable(@DrawableRes int drawable) {
        nextIcon.setImageResource(drawable);
        return this;
    }

    /**
     * Optional; without it the choices are only available through getOption1Index and
     * getOption2Index.
     */
    public DrawerPickerItem setOnPickSelectListener(OnPickerSelectListener listener) {
        onPickerSelectListener = listener;
        return this;
    }

    /**
     * firstOptions must not be empty, and secondOptions needs a non-empty list at every index of
     * firstOptions, because each list is converted and the maximum is length minus 1. Example: 3
     * first options need 3 second lists. The indexes reset to 0 without notifying the listener.
     */
    public DrawerPickerItem setPickerOptions(List<String> firstOptions, List<List<String>> secondOptions) {
        this.firstOptions = firstOptions;
        this.secondOptions = secondOptions;
        lastOption1Index = 0;
        lastOption2Index = 0;
        // Same order as the second column: clear the labels, set the range, then set the labels.
        option1Picker.setDisplayedValues(null);
        option1Picker.setMaxValue(firstOptions.size() - 1);
        option1Picker.setDisplayedValues(toStringArray(firstOptions));
        option1Picker.setValue(0);
        // Wrapping is off, so scrolling stops at the first and last entries.
        option1Picker.setWrapSelectorWheel(false);
        option1Picker.setOnValueChangedListener((picker, oldVal, newVal) -> onOption1Changed(picker, oldVal, newVal));
        secondOptionArrays = new String[firstOptions.size()][];
        for (int i = 0; i < firstOptions.size(); i++) {
            secondOptionArrays[i] = toStringArray(secondOptions.get(i));
        }
        // On a repeated call both columns return to the first entry.
        option2Picker.setDisplayedValues(null);
        option2Picker.setMaxValue(secondOptionArrays[lastOption1Index].length - 1);
        option2Picker.setDisplayedValues(secondOptionArrays[lastOption1Index]);
        option2Picker.setValue(0);
        option2Picker.setWrapSelectorWheel(false);
        option2Picker.setOnValueChangedListener((picker, oldVal, newVal) -> onOption2Changed(picker, oldVal, newVal));
        return this;
    }

    public interface OnPickerSelectListener {
        void onPickerSelect(int option1StartIndex, int option2StartIndex);
    }
}
