/*
 * A form row with a checkbox, a title and an optional right-side icon area. Validation is opt-in:
 * validateChecked turns it on and stores the message. From then on, getErrorMsg returns that
 * message and applies the error background while the box is unchecked, and otherwise restores the
 * remembered normal background. A click on the right area is passed to an OnItemClickListener.
 * Setters return the item for chaining.
 */
package com.ixvovo.wmaformview.formitem;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvovo.wmaformview.R;

/**
 * CheckBox
 * Modifiable attributes
 *  - background
 *  - right item listener(Optional)
 *  - title text color
 */
public class CheckItem extends FormItemView {
    /**
     * Becomes true in validateChecked, and no method in this class sets it back to false.
     */
    private boolean validationEnabled = false;
    private Context context;
    private CheckBox checkBox;
    private TextView titleView;
    private ImageView rightIcon;
    private RelativeLayout rightLayout;

    /**
     * The background restored whenever validation passes. It starts as the library's
     * rounded-corner drawable and is replaced by setBackgroundResource.
     */
    private int backgroundResource;
    /**
     * Zero until setErrorDrawable is called, and setBackgroundResource(0) removes the background,
     * so a failed check then shows no background.
     */
    private int errorDrawable;
    private String errorMessage;

    public CheckItem(Context context) {
        super(context);
        this.context = context;
        checkBox = getView().findViewById(R.id.checkbox);
        titleView = getView().findViewById(R.id.title);
        rightIcon = getView().findViewById(R.id.right_icon);
        rightLayout = getView().findViewById(R.id.right_layout);
        backgroundResource = R.drawable.common_bg_corner;
    }

    //--------------------------------------------------------------------------------------------//
    // Private Methods
    //--------------------------------------------------------------------------------------------//

    private static void dispatchItemClick(OnItemClickListener listener, View view){
        listener.onItemClick();
    }

    private void applyErrorBackground() {
        getView().setBackgroundResource(this.errorDrawable);
    }

    private void applyNormalBackground() {
        getView().setBackgroundResource(backgroundResource);
    }

    //--------------------------------------------------------------------------------------------//
    // Override Methods
    //--------------------------------------------------------------------------------------------//

    /**
     * 確認checkbox勾選狀態
     * @return 未勾選時回傳錯誤訊息, 否則為null
     */
    @Override
    public String getErrorMsg() {
        // Example: after validateChecked("Please agree"), an unchecked box returns "Please agree"
        // and shows the error background. Once the box is checked, the next call restores the
        // normal background and returns null. Without validation, each call just reapplies the
        // normal background.
        if (validationEnabled) {
            if (!isChecked()) {
                applyErrorBackground();
                return errorMessage;
            }
        }
        applyNormalBackground();
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.formview_item_check;
    }


    //--------------------------------------------------------------------------------------------//
    // Set Methods
    //--------------------------------------------------------------------------------------------//

    public CheckItem setBackgroundResource(@DrawableRes int drawableRes) {
        // Stored so applyNormalBackground can restore it after an error, and also applied right
        // away.
        backgroundResource = drawableRes;

        getView().setBackgroundResource(backgroundResource);

        return this;
    }

    public CheckItem setCheckDrawable(@NonNull Drawable drawable) {
        // Replaces the checkbox's left compound drawable at its intrinsic size; the checkbox's
        // button drawable is a separate drawable and is not touched here.
        checkBox.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        return this;
    }

    public CheckItem setCheckPadding(int left, int top, int right, int bottom) {
        checkBox.setPadding(left, top, right, bottom);

        return this;
    }

    public CheckItem setChecked(boolean checked) {
        // Changes only the checked state; the background is not updated until getErrorMsg runs
        // again.
        checkBox.setChecked(checked);

        return this;
    }

    public CheckItem setErrorDrawable(@DrawableRes int drawableRes) {
        this.errorDrawable = drawableRes;

        return this;
    }

    public CheckItem setOnItemClickListener(OnItemClickListener listener) {
        // Only the right-side layout reacts to this listener, not the whole row.
        rightLayout.setOnClickListener(view -> dispatchItemClick(listener, view));

        return this;
    }

    public CheckItem setRightIconDrawable(@NonNull Drawable drawable) {
        rightIcon.setImageDrawable(drawable);

        return this;
    }

    public CheckItem setRightIconVisibility(int visibility) {
        // Takes View.VISIBLE, View.INVISIBLE or View.GONE. Hiding the icon does not remove the
        // click listener from rightLayout.
        rightIcon.setVisibility(visibility);

        return this;
    }

    public CheckItem setTitleText(String text) {
        titleView.setText(text);

        return this;
    }

    public CheckItem setTitleTextAutoSize() {
        // Uniform auto-size scales the title text to fit the bounds of its view.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(titleView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);

        return this;
    }

    public CheckItem setTitleTextColor(@ColorRes int colorRes) {
        titleView.setTextColor(ContextCompat.getColor(context, colorRes));

        return this;
    }

    public CheckItem validateChecked(String errorMessage) {
        // If the message is null or empty, FormViewAdapter treats an unchecked box as valid, even
        // though getErrorMsg still applies the error background.
        this.validationEnabled = true;
        this.errorMessage = errorMessage;

        return this;
    }


    //--------------------------------------------------------------------------------------------//
    // Get Methods
    //--------------------------------------------------------------------------------------------//

    /**
     * 取得checkbox勾選狀態
     * @return false:沒有勾選
     */
    public boolean isChecked() {
        return checkBox.isChecked();
    }


    //--------------------------------------------------------------------------------------------//
    // Interface
    //--------------------------------------------------------------------------------------------//

    public interface OnItemClickListener{
        void onItemClick();
    }
}
