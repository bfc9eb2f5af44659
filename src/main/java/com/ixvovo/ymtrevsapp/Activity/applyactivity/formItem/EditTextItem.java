/*
 * Builds a titled text-input form row with an optional right icon and chainable setters for text,
 * hint, styling and input limits. Error handling is split across methods: getErrorMsg only hands
 * back the configured message, while showError and clearError switch the text color and
 * background. The first time it runs, showError saves the starting text colors so clearError can
 * restore them when no explicit color was set. The validators run regular expressions, plus an
 * eight-digit weighted checksum, against the current input. Cursor and selection-handle tinting
 * reach private TextView and editor fields by reflection.
 */
package com.ixvovo.ymtrevsapp.Activity.applyactivity.formItem;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixvovo.ymtrevsapp.R;

import java.lang.reflect.Field;
import java.util.regex.Pattern;

public class EditTextItem extends FormItemView {

    private Context context;

    private TextView titleView;
    private EditText editText;
    private ImageView rightIcon;

    private String emptyErrorMessage;
    private int errorTextColor, editTextColor, normalBackground, errorBackground, inputMaxLength;
    private ColorStateList defaultTextColors;

    public EditTextItem(Context context) {
        super(context);
        this.context = context;
        titleView = getView().findViewById(R.id.title_text);
        editText = getView().findViewById(R.id.edit_text);
        // Both constructors look up the same three view ids, so any layout chosen through the type
        // argument must contain title_text, edit_text and edit_next.
        rightIcon = getView().findViewById(R.id.edit_next);
    }

    public EditTextItem(Context context, String type) {
        super(context, type);
        this.context = context;
        titleView = getView().findViewById(R.id.title_text);
        editText = getView().findViewById(R.id.edit_text);
        rightIcon = getView().findViewById(R.id.edit_next);
    }

    @Override
    public String getErrorMsg() {
        // Returns whatever setEmptyErrorMessage stored, or null if it was never set, without
        // looking at the current input.
        return emptyErrorMessage;
    }

    public EditTextItem setEmptyErrorMessage(String emptyErrorMessage) {
        this.emptyErrorMessage = emptyErrorMessage;
        return this;
    }

    public EditTextItem setTitleText(String titleText) {
        titleView.setText(titleText);
        return this;
    }

    public EditTextItem setTitleText(int resId) {
        titleView.setText(resId);
        return this;
    }

    public String getTitleText()
    {
        if(!TextUtils.isEmpty(titleView.getText().toString()))
        {
            return titleView.getText().toString();
        }

        return "";
    }

    public EditTextItem setTitleTextSize(int dimenId) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(dimenId));
        return this;
    }

    public EditTextItem setTitleTextColor(int colorId) {
        titleView.setTextColor(ContextCompat.getColor(context, colorId));
        return this;
    }

    public EditTextItem setTitleLeftIcon(int drawableId, int padding) {
        titleView.setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0);
        titleView.setCompoundDrawablePadding(padding);
        return this;
    }



    public EditTextItem setInputString(String text) {
        editText.setText(text);
        return this;
    }

    public EditTextItem setInputString(int resId) {
        editText.setText(resId);
        return this;
    }

    public String getInputString() {
        return editText.getText().toString();
    }

    public EditTextItem setHint(String hint) {
        // A null or empty hint is ignored, and the previous hint stays in place.
        if(!TextUtils.isEmpty(hint)) {
            this.editText.setHint(hint);
        }

        return this;
    }

    public EditTextItem setFocusable(Boolean focusable)
    {
        // Turning focus off also makes the field unclickable, so it neither takes focus by touch
        // nor gets click events. A null Boolean throws on unboxing.
        this.editText.setFocusable(focusable);
        this.editText.setFocusableInTouchMode(focusable);
        this.editText.setClickable(focusable);

        return this;
    }

    public EditTextItem setHint(int resId) {
        this.editText.setHint(resId);
        return this;
    }

    public EditTextItem setInputType(int inputType) {
        this.editText.setInputType(inputType);
        return this;
    }


    public EditTextItem setInputMaxLength(int maxLength) {
        // Replaces every existing input filter with a single length filter. The limit is also kept
        // for getInputMaxLength, which returns 0 until this is called.
        this.editText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxLength)});
        this.inputMaxLength = maxLength;
        return this;
    }

    public int getInputMaxLength() {
        return this.inputMaxLength;
    }

    public EditTextItem setEditTextColor(int colorId) {
        editTextColor = colorId;
        editText.setTextColor(ContextCompat.getColor(context, colorId));
        return this;
    }

    public EditTextItem setEditTextSize(int textSize)
    {
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(textSize));
        return this;
    }

    public EditTextItem setHintTextColor(int colorId)
    {
        editText.setHintTextColor(ContextCompat.getColor(context, colorId));
        return this;
    }

    public EditTextItem setEditTextEnabled(boolean enabled)
    {
        editText.setEnabled(enabled);
        return this;
    }

    public EditText getEditText()
    {
        return editText;
    }

    public EditTextItem setRightIcon(int drawableId) {
        rightIcon.setImageDrawable(context.getResources().getDrawable(drawableId));
        return this;
    }

    public EditTextItem setRightIcon(int drawableId, boolean visibility) {
        rightIcon.setImageDrawable(context.getResources().getDrawable(drawableId));
        setRightIconVisibility(visibility);
        return this;
    }

    public EditTextItem setRightIconVisibility(boolean visibility) {
        rightIcon.setVisibility(visibility ? View.VISIBLE : View.GONE);
        return this;
    }

    public EditTextItem setOnRightIconClickListener(OnRightIconClickListener listener) {
        rightIcon.setOnClickListener(view -> listener.onClick());
        return this;
    }

    public EditTextItem setErrorTextColor(int colorId) {
        errorTextColor = colorId;
        return this;
    }

    public void showError(){
        if(defaultTextColors == null){
            // Captured only once, before any error color is applied, so repeated showError calls
            // still keep the original colors for clearError.
            defaultTextColors = editText.getTextColors();
        }
        // An id of zero means that part was never configured, and it is left unchanged.
        if(errorTextColor != 0){
            editText.setTextColor(ContextCompat.getColor(context, errorTextColor));
        }
        if(errorBackground != 0){
            getView().setBackgroundResource(errorBackground);
        }

    }

    public void clearError(){
        // editTextColor holds a color resource id, see setEditTextColor
        if(editTextColor != 0){
            editText.setTextColor(ContextCompat.getColor(context, editTextColor));
        } else if(defaultTextColors != null){
            editText.setTextColor(defaultTextColors);
        }
        // The background is restored only when it was set through setBackground.
        if(normalBackground != 0){
            getView().setBackgroundResource(normalBackground);
        }
    }

    public EditTextItem setErrorBackground(int bgId){
        errorBackground = bgId;

        return this;
    }

    public EditTextItem setBackground(int bgId){
        normalBackground = bgId;
        getView().setBackgroundResource(bgId);

        return this;
    }

    public boolean regexMatches(String regext) {
        // Pattern.matches requires the whole input to match, not just a substring.
        return Pattern.matches(regext, this.getInputString());
    }

    public boolean validateGeneralCarrier() {
        // Accepts a slash followed by exactly seven characters drawn from digits, uppercase
        // letters, plus, minus and dot. For example, "/AB12+-." passes, while lowercase "/ab12345"
        // fails, as does a tail of six characters.
        return this.regexMatches("^\\/[0-9A-Z\\+\\-\\.]{7}$");
    }

    public boolean validateUnitCode() {
        // Input with a non-digit or the wrong length is rejected before charAt runs, so the loop
        // below can index all eight positions.
        if(!this.regexMatches("^\\d{8}$")) {
            return false;
        }

        // Weighted checksum over the eight digits; each product contributes the sum of its digits
        int[] multiplierArray = {1, 2, 1, 2, 1, 2, 4, 1};
        int sum = 0;

        for(int index = 0, n = multiplierArray.length; index <= n - 1; index++) {
            int productSum = 0;
            int productResult = 0;

            productResult = (Character.getNumericValue(getInputString().charAt(index))) * (multiplierArray[index]);

            // Adds up the decimal digits of the product, so 28 gives 8 + 2 = 10. The extra pass
            // one digit beyond the length adds 0.
            for(int dig = 0; dig <= String.valueOf(productResult).length(); dig++) {
                productSum += ((productResult / (int)(Math.pow(10, dig))) % 10);
            }

            sum += productSum;
        }

        // Take "12345675": the products 1, 4, 3, 8, 5, 12, 28 and 5 have digit sums 1, 4, 3, 8, 5,
        // 3, 10 and 5, for a total of 39 and a remainder of 9. That fails the first test but
        // passes the second, because the seventh digit is 7. "12345678" totals 42, leaves
        // remainder 2 and is rejected.
        int firstVerification = sum % 10;

        if(firstVerification == 0) {
            return true;
        }

        // A remainder of 9 is accepted as a second case only when the seventh digit, at index 6,
        // is '7'.
        if(getInputString().charAt(6) == '7' && firstVerification == 9) {
            return true;
        }

        return false;
    }

    public boolean validateEmail() {
        return this.regexMatches("(?i)^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$");
    }

    public EditTextItem setCursorColor(int color) {
        // Both tints go through reflection, and a failure in either one just leaves that part
        // untinted.
        tintCursor(color);
        tintSelectHandles(color);
        return this;
    }

    private void tintCursor(int color) {
        try {
            // These are private fields of TextView and its editor. If any lookup fails on the
            // running platform, the catch swallows the error and the cursor keeps its stock
            // drawable.
            Field cursorField = TextView.class.getDeclaredField("mCursorDrawableRes");
            cursorField.setAccessible(true);
            int cursorDrawableRes = cursorField.getInt(editText);
            Field editorField = TextView.class.getDeclaredField("mEditor");
            editorField.setAccessible(true);
            Object editor = editorField.get(editText);
            Field drawableForCursorField = null;
            Class<?> editorClass = null;
            editorClass = editor.getClass();
            drawableForCursorField = editorClass.getDeclaredField("mCursorDrawable");
            drawableForCursorField.setAccessible(true);
            // Two tinted copies, both loaded from the same cursor resource, are stored in the
            // editor's cursor drawable array.
            Drawable[] drawables = new Drawable[2];
            drawables[0] = editText.getContext().getResources().getDrawable(cursorDrawableRes);
            drawables[1] = editText.getContext().getResources().getDrawable(cursorDrawableRes);
            drawables[0].setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_IN);
            drawables[1].setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_IN);
            drawableForCursorField.set(editor, drawables);
        } catch (final Throwable ignored) {
        }
    }

    private void tintSelectHandles(int color) {
        try {
            Field editorFiled = TextView.class.getDeclaredField("mEditor");
            if (!editorFiled.isAccessible()) {
                editorFiled.setAccessible(true);
            }
            Object editor = editorFiled.get(editText);
            Class<?> editorClass = editor.getClass();
            String[] handleFieldNames = {"mSelectHandleLeft", "mSelectHandleRight", "mSelectHandleCenter"};
            String[] resourceFieldNames = {"mTextSelectHandleLeftRes", "mTextSelectHandleRightRes", "mTextSelectHandleRes"};

            for (int i = 0; i < handleFieldNames.length; i++) {

                Field handleField = editorClass.getDeclaredField(handleFieldNames[i]);
                if (!handleField.isAccessible()) {
                    handleField.setAccessible(true);
                }

                Drawable handleDrawable = (Drawable) handleField.get(editor);
                // If the editor has not created this handle yet, its drawable is loaded from the
                // TextView's resource id for that handle instead.
                if (handleDrawable == null) {
                    Field resourceField = TextView.class.getDeclaredField(resourceFieldNames[i]);
                    if (!resourceField.isAccessible()) {
                        resourceField.setAccessible(true);
                    }
                    int resourceId = resourceField.getInt(editText);
                    handleDrawable = editText.getResources().getDrawable(resourceId);
                }

                if (handleDrawable != null) {
                    // mutate gives this handle its own drawable state, so the color filter does
                    // not carry over to other views that share the same resource.
                    Drawable drawable = handleDrawable.mutate();
                    drawable.setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_IN);
                    handleField.set(editor, drawable);
                }
            }
        } catch (Exception e) {
            // An exception ends the loop at the handle that failed, and handles tinted before it
            // keep their new color.
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.formview_item_edit_text;
    }

    public interface OnRightIconClickListener {
        void onClick();
    }
}
