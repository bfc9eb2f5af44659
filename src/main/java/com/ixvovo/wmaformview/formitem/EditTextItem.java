package com.ixvovo.wmaformview.formitem;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Px;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvovo.wmaformview.R;

import java.lang.reflect.Field;
import java.util.regex.Pattern;

/**
 * It is an user input text area.
 */
public class EditTextItem extends FormItemView {

    /**
     * Kept to resolve color and dimension resources in the setters.
     */
    private Context context;
    private TextView titleView;
    private EditText editText;
    private ImageView rightIconView;

    /**
     * getErrorMsg returns this exactly as set and runs no check of its own, so it is null until
     * setEmptyErrorMessage is called.
     */
    private String errorMessage;
    /**
     * These hold resource ids, and 0 means not set. showError and clearError test the background
     * ids against 0 before using them. maxLength stays 0 until setInputMaxLength runs.
     */
    private int editTextColor, errorTextColor, backgroundRes, errorBackgroundRes, maxLength;
    private ColorStateList defaultTextColors;

    /**
     * Both constructors look up the same three views in the layout from getLayoutId. Only the item
     * type differs.
     */
    public EditTextItem(@NonNull Context context) {
        super(context);
        this.context = context;
        this.titleView = getView().findViewById(R.id.title_text);
        this.editText = getView().findViewById(R.id.edit_text);
        this.defaultTextColors = editText.getTextColors();
        this.rightIconView = getView().findViewById(R.id.edit_next);
    }

    public EditTextItem(@NonNull Context context, String type) {
        super(context, type);
        this.context = context;
        this.titleView = getView().findViewById(R.id.title_text);
        this.editText = getView().findViewById(R.id.edit_text);
        this.defaultTextColors = editText.getTextColors();
        this.rightIconView = getView().findViewById(R.id.edit_next);
    }

    /**
     * Tints the cursor drawable of the EditText through reflection.
     *
     * @param colorRes Color resource for the cursor.
     **/
    private void tintCursor(@ColorRes int colorRes) {
        // Reads private TextView and Editor fields through reflection. Any Throwable is swallowed,
        // including a missing field, and the cursor then stays as it was.
        try {
            Field cursorDrawableResField = TextView.class.getDeclaredField("mCursorDrawableRes");
            cursorDrawableResField.setAccessible(true);
            int drawableResId = cursorDrawableResField.getInt(editText);

            Field editorField = TextView.class.getDeclaredField("mEditor");
            editorField.setAccessible(true);
            Object editorObject = editorField.get(editText);

            Field cursorDrawableField = editorObject.getClass().getDeclaredField("mCursorDrawable");
            cursorDrawableField.setAccessible(true);
            // The array written back holds two separately loaded drawables, each given the same
            // SRC_IN color filter.
            Drawable[] drawables = new Drawable[2];
            drawables[0] = editText.getContext().getResources().getDrawable(drawableResId);
            drawables[1] = editText.getContext().getResources().getDrawable(drawableResId);
            drawables[0].setColorFilter(ContextCompat.getColor(context, colorRes), PorterDuff.Mode.SRC_IN);
            drawables[1].setColorFilter(ContextCompat.getColor(context, colorRes), PorterDuff.Mode.SRC_IN);
            cursorDrawableField.set(editorObject, drawables);
        } catch (Throwable ignored) {
        }
    }

    /**
     * SelectHandles show up when user keep pressing EditText; tints them through reflection.
     *
     * @param colorRes Color resource for the select handles.
     */
    @SuppressWarnings("ConstantConditions")
    private void tintSelectHandles(@ColorRes int colorRes) {
        // Unlike tintCursor, a failure here prints a stack trace. Handles processed before the
        // failing one keep their new tint.
        try {
            Field editorField = TextView.class.getDeclaredField("mEditor");
            if (!editorField.isAccessible()) editorField.setAccessible(true);
            Object editorObject = editorField.get(editText);
            Class clazz = editorObject.getClass();

            // The two arrays are index-aligned. Each Editor handle field pairs with the TextView
            // field that holds its resource id.
            String[] names = new String[]{"mSelectHandleLeft", "mSelectHandleRight", "mSelectHandleCenter"};
            String[] textViewFieldNames = new String[]{"mTextSelectHandleLeftRes", "mTextSelectHandleRightRes", "mTextSelectHandleRes"};
            for (int i = 0; i < names.length; i++) {
                Field selectHandleField = clazz.getDeclaredField(names[i]);
                if (!selectHandleField.isAccessible()) selectHandleField.setAccessible(true);
                Drawable selectHandleDrawable = (Drawable) selectHandleField.get(editorObject);
                // The Editor may not have created this handle yet, so the drawable is loaded from
                // the TextView's resource id instead.
                if (selectHandleDrawable == null) {
                    Field textViewField = TextView.class.getDeclaredField(textViewFieldNames[i]);
                    if (!textViewField.isAccessible()) textViewField.setAccessible(true);
                    int resId = textViewField.getInt(editText);
                    selectHandleDrawable = editText.getResources().getDrawable(resId);
                }
                if (selectHandleDrawable != null) {
                    // mutate() keeps the color filter off other users of the same drawable state.
                    // The tinted drawable is written back so the Editor uses it.
                    selectHandleDrawable = selectHandleDrawable.mutate();
                    selectHandleDrawable.setColorFilter(ContextCompat.getColor(context, colorRes), PorterDuff.Mode.SRC_IN);
                    selectHandleField.set(editorObject, selectHandleDrawable);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clear error display.
     */
    public void clearError() {
        // Restores the color from setEditTextColor. If that was never called, the original text
        // colors of the EditText are restored.
        if (editTextColor != 0) {
            editText.setTextColor(ContextCompat.getColor(context, editTextColor));
        } else if (defaultTextColors != null) {
            editText.setTextColor(defaultTextColors);
        }
        // The background is restored only when setBackground has been called.
        if (backgroundRes != 0) {
            getView().setBackgroundResource(backgroundRes);
        }
    }

    /**
     * Get EditText instance.
     *
     * @return EditText
     */
    public EditText getEditText() {
        return editText;
    }

    @Override
    public String getErrorMsg() {
        return errorMessage;
    }

    /**
     * Get input text max length (input string length).
     *
     * @return The max length you set at first.
     */
    public int getInputMaxLength() {
        return maxLength;
    }

    /**
     * Get the user input text.
     *
     * @return String
     */
    public String getInputString() {
        return editText.getText().toString();
    }

    @Override
    public int getLayoutId() {
        return R.layout.formview_item_edit_text;
    }

    /**
     * Get the title text, or an empty string if none.
     *
     * @return String
     */
    public String getTitleText() {
        // Never returns null; an empty title yields "".
        return !TextUtils.isEmpty(titleView.getText().toString()) ? titleView.getText().toString() : "";
    }

    /**
     * Text whether it matches the regular expression.
     * @param regexPattern The regular expression.
     * @return true if the text matches the regex pattern, false otherwise.
     */
    public boolean regexMatches(@NonNull String regexPattern) {
        String text = getInputString();
        // Pattern.matches needs the whole input to match, not just a substring. It also compiles
        // the pattern on every call.
        return Pattern.matches(regexPattern, text);
    }

    /**
     * Set EditTextItem's background resource.
     *
     * @param resId Drawable res id.
     * @return EditTextItem
     */
    public EditTextItem setBackground(@DrawableRes int resId) {
        // Remembered so clearError can put it back after showError.
        this.backgroundRes = resId;
        getView().setBackgroundResource(resId);
        return this;
    }

    /**
     * Set EditTextItem's cursor color.
     *
     * @param color ColorRes
     * @return EditTextItem
     */
    public EditTextItem setCursorColor(@ColorRes int color) {
        // Both steps depend on private fields. Where those fields are absent, the color is simply
        // not applied.
        tintCursor(color);
        tintSelectHandles(color);
        return this;
    }

    /**
     * Set EditTextItem's EditTextColor.
     *
     * @param color res id
     */
    public EditTextItem setEditTextColor(@ColorRes int color) {
        // Stored so clearError can restore it after showError.
        editTextColor = color;
        editText.setTextColor(ContextCompat.getColor(context, color));
        return this;
    }

    /**
     * Set enable for EditText.
     *
     * @param enabled boolean
     * @return EditTextItem
     */
    public EditTextItem setEditTextEnabled(boolean enabled) {
        editText.setEnabled(enabled);
        return this;
    }

    /**
     * Set EditText text size.
     * @param dimenRes Dimension resource.
     * @return EditTextItem
     */
    public EditTextItem setEditTextSize(@DimenRes int dimenRes) {
        // getDimension already returns pixels, so the unit is PX to avoid scaling the value a
        // second time.
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                context.getResources().getDimension(dimenRes));
        return this;
    }

    /**
     * Set empty text error message.
     *
     * @param errorMessage String
     * @return EditTextItem
     */
    public EditTextItem setEmptyErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
        return this;
    }

    /**
     * Set error background resource.
     */
    public EditTextItem setErrorBackground(@DrawableRes int resId) {
        // Only stored here; showError applies it.
        errorBackgroundRes = resId;
        return this;
    }

    /**
     * Set error text color.
     */
    public EditTextItem setErrorTextColor(@ColorRes int color) {
        // Only stored here. showError applies it, and clearError switches back.
        errorTextColor = color;
        return this;
    }

    /**
     * Set EditText hint text.
     *
     * @param resId String resource.
     * @return EditTextItem
     */
    public EditTextItem setHint(@StringRes int resId) {
        editText.setHint(resId);
        return this;
    }

    public EditTextItem setHint(String hint) {
        // A null or empty hint leaves the current hint unchanged.
        if (!TextUtils.isEmpty(hint)) {
            editText.setHint(hint);
        }
        return this;
    }

    /**
     * Set hint text color.
     *
     * @param color ColorRes
     * @return EditTextItem
     */
    public EditTextItem setHintTextColor(@ColorRes int color) {
        editText.setHintTextColor(ContextCompat.getColor(context, color));
        return this;
    }

    /**
     * Set editText max length.
     *
     * @param maxLength Max length for input title.
     * @return EditTextItem
     */
    public EditTextItem setInputMaxLength(int maxLength) {
        // Replaces every input filter set before, not only an earlier length filter.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        this.maxLength = maxLength;
        return this;
    }

    /**
     * Set EditTextItem's edit text.
     *
     * @param resId String resource.
     * @return EditTextItem
     */
    public EditTextItem setInputString(@StringRes int resId) {
        editText.setText(resId);
        return this;
    }

    /**
     * Set EditTextItem's edit text.
     *
     * @param text String
     * @return EditTextItem
     */
    public EditTextItem setInputString(String text) {
        editText.setText(text);
        return this;
    }

    /**
     * Set edittext input type.
     *
     * @param inputType {@link android.text.InputType} flags
     * @return EditTextItem object.
     */
    public EditTextItem setInputType(int inputType) {
        // Accepts any InputType flags, not only the email variation.
        editText.setInputType(inputType);
        return this;
    }

    public EditTextItem setOnRightIconClickListener(OnRightIconClickListener onRightIconClickListener) {
        rightIconView.setOnClickListener(view -> onRightIconClickListener.onClick());
        return this;
    }

    /**
     * Set right icon resource.
     *
     * @param resId Drawable resource.
     * @return EditTextItem
     */
    public EditTextItem setRightIcon(@DrawableRes int resId) {
        rightIconView.setImageDrawable(context.getResources().getDrawable(resId));
        return this;
    }

    public EditTextItem setRightIcon(@DrawableRes int iconRes, boolean iconVisible) {
        rightIconView.setImageDrawable(context.getResources().getDrawable(iconRes));
        setRightIconVisibility(iconVisible);
        return this;
    }

    /**
     * Set right icon visibility.
     *
     * @param visibility boolean
     * @return EditTextItem
     */
    public EditTextItem setRightIconVisibility(boolean visibility) {
        rightIconView.setVisibility(visibility ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * Set title icon left resource.
     *
     * @param resId Drawable resource.
     * @return EditTextItem
     */
    public EditTextItem setTitleLeftIcon(@DrawableRes int resId, @Px int padding) {
        // Passing 0 as resId removes the left icon. The padding is in pixels.
        titleView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        titleView.setCompoundDrawablePadding(padding);
        return this;
    }

    /**
     * Set title text.
     *
     * @param resId String resource.
     * @return EditTextItem
     */
    public EditTextItem setTitleText(@StringRes int resId) {
        titleView.setText(resId);
        return this;
    }

    /**
     * Set title text.
     *
     * @param title String
     * @return EditTextItem
     */
    public EditTextItem setTitleText(String title) {
        titleView.setText(title);
        return this;
    }

    /**
     * Set text color.
     *
     * @param color ColorRes
     * @return EditTextItem
     */
    public EditTextItem setTitleTextColor(@ColorRes int color) {
        titleView.setTextColor(ContextCompat.getColor(context, color));
        return this;
    }

    /**
     * Set title text size.
     * @param dimenRes Dimension resource.
     * @return EditTextItem
     */
    public EditTextItem setTitleTextSize(@DimenRes int dimenRes) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                context.getResources().getDimension(dimenRes));
        return this;
    }

    /**
     * Show error display.
     */
    public void showError() {
        // If setErrorTextColor was never called, the text color stays as it is. The background
        // changes only when setErrorBackground was called.
        if (errorTextColor != 0) {
            editText.setTextColor(ContextCompat.getColor(context, errorTextColor));
        }
        if (errorBackgroundRes != 0) {
            getView().setBackgroundResource(errorBackgroundRes);
        }
    }

    /**
     * Validate email.
     *
     * @return boolean
     */
    public boolean validateEmail() {
        // The whole input must match, and it must end with a dot and 2 to 6 letters from A-Z,
        // in either case.
        return regexMatches("(?i)^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$");
    }

    /**
     * Validate general carrier.
     *
     * @return boolean
     */
    public boolean validateGeneralCarrier() {
        // The input must be a slash followed by exactly 7 characters from 0-9, A-Z, '+', '-' or
        // '.', for example "/ABC+123".
        return regexMatches("^\\/[0-9A-Z\\+\\-\\.]{7}$");
    }

    /**
     * Validate unit code.
     *
     * @return boolean
     */
    public boolean validateUnitCode() {
        // Exactly eight digits are required. \d is ASCII-only here, so every character below maps
        // to a value from 0 to 9.
        if (!regexMatches("^\\d{8}$")) {
            return false;
        }

        // 統編檢查碼計算：各位數乘以對應權數，乘積的十位數與個位數相加後求和。
        int[] fixCode = new int[] {1, 2, 1, 2, 1, 2, 4, 1};

        // Example: 12345675 gives 1+4+3+8+5+3+10+5 = 39. It passes only because its seventh digit
        // is 7.
        int sum = 0, temp = 0;

        // 依據上面的描述做統編檢查碼計算
        for (int i = 0; i <= 7; i++) {
            temp = Character.getNumericValue(getInputString().charAt(i)) * fixCode[i];
            // A product is at most 9*4 = 36, and its two digits are added together. For example,
            // 28 adds 2+8 = 10, which is not reduced again.
            sum += temp % 10 + ((temp - temp % 10) / 10);
        }

        // 總和尾數為 0 即通過；若第7碼為7，尾數為 9 也會通過
        return sum % 10 == 0 || getInputString().charAt(6) == '7' && sum % 10 == 9;
    }

    /**
     * Called with no arguments when the right icon is clicked.
     */
    public interface OnRightIconClickListener {
        void onClick();
    }
}
