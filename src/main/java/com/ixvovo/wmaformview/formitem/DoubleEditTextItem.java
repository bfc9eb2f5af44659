/*
 * A form row with two titled EditText fields separated by a divider. The constructor records the
 * first field's starting text color as the normal color and the library's rounded-corner drawable
 * as the normal background. applyNormalStyle and applyErrorStyle then switch both fields and the
 * row between those values and the error color and drawable. getErrorMsg returns null and this
 * class never calls the style methods itself; being protected, they can be called by subclasses.
 * formatString is only stored and returned here. Most setters return void, so only a few can be
 * chained.
 */
package com.ixvovo.wmaformview.formitem;

import android.content.Context;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Px;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvovo.wmaformview.R;

/**
 * 輸入二個EditText的Item
 * Modifiable attributes
 *  - background
 *  - divider color
 *  - divider height
 *  - title text color
 *  - edit text  input type
 *  - edit text  text and hint
 *  - edit text color and hint color
 */
public class DoubleEditTextItem extends FormItemView {
    private Context context;
    private LinearLayout wholeLayout;
    private TextView firstTitleView;
    private EditText firstContentView;
    private TextView secondTitleView;
    private EditText secondContentView;
    private View divider;

    private int normalBackground;
    private int errorDrawable;
    /**
     * A resolved ARGB color, not a resource id. It starts as the first field's color from the
     * layout and is updated by setEditTextColor.
     */
    private int editTextColor;
    /**
     * Zero until setErrorTextColor is called; an ARGB of zero is fully transparent, so
     * applyErrorStyle would then make the typed text invisible.
     */
    private int errorTextColor;

    /**
     * A pattern with two %s values and a trailing newline; for example, formatting "A" and "B"
     * with it gives "AB\n". This class only stores the pattern for callers.
     */
    private String formatString = "%s%s\n";

    public DoubleEditTextItem(@NonNull Context context) {
        super(context);
        this.context = context;
        wholeLayout = getView().findViewById(R.id.wholeLayout);
        firstTitleView = getView().findViewById(R.id.first_title_text);
        firstContentView = getView().findViewById(R.id.first_edit_text);
        secondTitleView = getView().findViewById(R.id.second_title_text);
        secondContentView = getView().findViewById(R.id.second_edit_text);
        divider = getView().findViewById(R.id.divider);

        // Read before any setter runs, so the color set in the layout is what applyNormalStyle
        // restores until setEditTextColor changes it.
        editTextColor = firstContentView.getCurrentTextColor();
        normalBackground = R.drawable.common_bg_corner;
    }

    public DoubleEditTextItem(@NonNull Context context, String firstTitle, String firstHint, String secondTitle, String secondHint) {
        // Delegating first ensures the views have been looked up before the title and hint setters
        // use them.
        this(context);
        setFirstTitleText(firstTitle);
        setFirstHint(firstHint);
        setSecondTitleText(secondTitle);
        setSecondHint(secondHint);
    }

    //--------------------------------------------------------------------------------------------//
    // Protected Methods
    //--------------------------------------------------------------------------------------------//

    protected void applyErrorStyle() {
        getFirstContentView().setTextColor(errorTextColor);
        getSecondContentView().setTextColor(errorTextColor);
        // errorDrawable is zero unless setErrorDrawable was called, and a zero resource removes
        // the row's background.
        getView().setBackgroundResource(errorDrawable);
    }

    protected void applyNormalStyle() {
        getFirstContentView().setTextColor(editTextColor);
        getSecondContentView().setTextColor(editTextColor);
        // Puts back the color and background recorded in the fields, which reflect the latest
        // setEditTextColor and setBackgroundResource calls.
        getView().setBackgroundResource(normalBackground);
    }


    //--------------------------------------------------------------------------------------------//
    // Override Methods
    //--------------------------------------------------------------------------------------------//
    @Override
    public String getErrorMsg() {
        // Null means no error, so this row always passes FormViewAdapter's checks.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.formview_item_double_edit_text;
    }


    //--------------------------------------------------------------------------------------------//
    // Set Methods
    //--------------------------------------------------------------------------------------------//

    public void setBackgroundResource(@DrawableRes int drawbleRes) {
        // Also becomes the background that applyNormalStyle restores later.
        this.normalBackground = drawbleRes;
        getView().setBackgroundResource(normalBackground);
    }

    public void setDividerColor(@ColorRes int colorRes){
        divider.setBackgroundColor(ContextCompat.getColor(context, colorRes));
    }

    public DoubleEditTextItem setDividerHeight(@Px int height){
        // Changes the existing LayoutParams object in place instead of setting a new one.
        divider.getLayoutParams().height = height;

        return this;
    }

    public DoubleEditTextItem setDividerMargin(@Px int marginLeft, @Px int marginRight){
        // The cast requires the divider's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) divider.getLayoutParams();
        layoutParams.leftMargin = marginLeft;
        layoutParams.rightMargin = marginRight;

        return this;
    }

    public void setEditTextColor(@ColorRes int colorRes) {
        // Stored as the resolved color so applyNormalStyle can restore it after an error style;
        // both fields are updated right away.
        this.editTextColor = ContextCompat.getColor(context, colorRes);
        firstContentView.setTextColor(ContextCompat.getColor(context, colorRes));
        secondContentView.setTextColor(ContextCompat.getColor(context, colorRes));
    }

    public void setErrorDrawable(@DrawableRes int drawableRes) {
        this.errorDrawable = drawableRes;
    }

    public void setErrorTextColor(@ColorRes int colorRes) {
        // Only stored here; it appears only when applyErrorStyle runs.
        this.errorTextColor = ContextCompat.getColor(context, colorRes);
    }

    public void setFirstContentInputType(int inputType) {
        // Takes android.text.InputType flags; for example, InputType.TYPE_CLASS_NUMBER limits the
        // first field to digits.
        firstContentView.setInputType(inputType);
    }

    public DoubleEditTextItem setFirstContentText(String text) {
        firstContentView.setText(text);

        return this;
    }

    public void setFirstContentText(@StringRes int textRes) {
        firstContentView.setText(textRes);
    }

    public void setFirstHint(@StringRes int hintRes) {
        firstContentView.setHint(hintRes);
    }

    public void setFirstHint(String hint) {
        firstContentView.setHint(hint);
    }

    public void setFirstTitleText(@StringRes int textRes) {
        firstTitleView.setText(textRes);
    }

    public void setFirstTitleText(String text) {
        firstTitleView.setText(text);
    }

    public void setFormatString(String formatString) {
        // Only stored; nothing in this class formats with it.
        this.formatString = formatString;
    }

    public void setHintTextColor(@ColorRes int colorRes) {
        firstContentView.setHintTextColor(ContextCompat.getColor(context, colorRes));
        secondContentView.setHintTextColor(ContextCompat.getColor(context, colorRes));
    }

    public void setSecondContentInputType(int inputType) {
        // Same InputType flags as setFirstContentInputType, applied to the second field.
        secondContentView.setInputType(inputType);
    }

    public void setSecondContentText(@StringRes int textRes) {
        secondContentView.setText(textRes);
    }

    public void setSecondContentText(String text) {
        secondContentView.setText(text);
    }

    public void setSecondHint(@StringRes int hintRes) {
        secondContentView.setHint(hintRes);
    }

    public void setSecondHint(String hint) {
        secondContentView.setHint(hint);
    }

    public void setSecondTitleText(@StringRes int textRes) {
        secondTitleView.setText(textRes);
    }

    public void setSecondTitleText(String text){
        secondTitleView.setText(text);
    }

    public void setTitleTextColor(@ColorRes int colorRes) {
        firstTitleView.setTextColor(ContextCompat.getColor(context, colorRes));
        secondTitleView.setTextColor(ContextCompat.getColor(context, colorRes));
    }


    //--------------------------------------------------------------------------------------------//
    // Get Methods
    //--------------------------------------------------------------------------------------------//

    public View getDivider(){
        return divider;
    }

    public String getFirstContentText() {
        return firstContentView.getText().toString();
    }

    /**
     * Returns the EditText typed as a TextView, so callers must cast it back for EditText-only
     * calls.
     */
    public TextView getFirstContentView() {
        return firstContentView;
    }

    public String getFirstTitleText() {
        return firstTitleView.getText().toString();
    }

    public TextView getFirstTitleView() {
        return firstTitleView;
    }

    public String getFormatString() {
        return formatString;
    }

    public String getSecondContentText() {
        return secondContentView.getText().toString();
    }

    /**
     * Like getFirstContentView, returns the second EditText typed as a TextView.
     */
    public TextView getSecondContentView() {
        return secondContentView;
    }

    public String getSecondTitleText() {
        return secondTitleView.getText().toString();
    }

    public TextView getSecondTitleView() {
        return secondTitleView;
    }

    public LinearLayout getWholeLayout() {
        return wholeLayout;
    }
}
