/*
 * Wraps a checkbox form row that has a title and an optional clickable right-side icon, and the
 * row can mark itself as required. Validation happens inside getErrorMsg. Once validateChecked has
 * been called, an unchecked box switches the row to the error background and returns the stored
 * message. Any other call restores the default background and returns null.
 */
package com.ixvovo.ymtrevsapp.Activity.applyactivity.formItem;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import com.ixvovo.ymtrevsapp.R;

public class CheckItem extends FormItemView {

    private Context context;

    private CheckBox checkBox;
    private TextView titleView;
    private ImageView rightIcon;
    private RelativeLayout rightLayout;

    private String errorMsg;
    private int defaultBackground, errorDrawable;
    /**
     * Stays false until validateChecked is called, so by default the row never reports an error.
     */
    private boolean validationEnabled = false;

    public CheckItem(Context context) {
        super(context);
        this.context = context;
        checkBox = getView().findViewById(R.id.checkbox);
        titleView = getView().findViewById(R.id.title);
        rightIcon = getView().findViewById(R.id.right_icon);
        rightLayout = getView().findViewById(R.id.right_layout);
        // This is only recorded here and is not applied to the view. It takes effect when
        // setBackgroundResource is called or when getErrorMsg restores the default.
        defaultBackground = R.drawable.common_bg_corner;
    }

    @Override
    public String getErrorMsg() {
        if (validationEnabled && !isChecked()){
            applyErrorBackground();
            return errorMsg;
        }else {
            applyDefaultBackground();
            return null;
        }
    }

    public CheckItem setTitleText(String title) {
        titleView.setText(title);
        return this;
    }

    public CheckItem setTitleTextColor(int colorId) {
        titleView.setTextColor(ContextCompat.getColor(context, colorId));
        return this;
    }

    public CheckItem setTitleTextAutoSize() {
        TextViewCompat.setAutoSizeTextTypeWithDefaults(titleView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        return this;
    }

    public CheckItem setCheckDrawable(Drawable drawable) {
        checkBox.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        return this;
    }

    public CheckItem setCheckPadding(int left, int top, int right, int bottom) {
        checkBox.setPadding(left, top, right, bottom);
        return this;
    }

    public CheckItem setRightIconDrawable(Drawable drawable) {
        rightIcon.setImageDrawable(drawable);
        return this;
    }

    public CheckItem setRightIconVisibility(int visibility) {
        rightIcon.setVisibility(visibility);
        return this;
    }

    public boolean isChecked() {
        return checkBox.isChecked();
    }

    public CheckItem setChecked(boolean isChecked) {
        checkBox.setChecked(isChecked);
        return this;
    }

    public CheckItem setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // Only taps on the right-side layout reach the listener; toggling the checkbox does not.
        rightLayout.setOnClickListener(view -> onItemClickListener.onItemClick());
        return this;
    }

    public CheckItem validateChecked(String errorMsg) {
        this.validationEnabled = true;
        this.errorMsg = errorMsg;
        return this;
    }

    public CheckItem setBackgroundResource(int bgId){
        defaultBackground = bgId;
        getView().setBackgroundResource(defaultBackground);
        return this;
    }

    /**
     * If this is never called, errorDrawable stays 0, and setBackgroundResource(0) removes the
     * background instead of showing an error look.
     */
    public CheckItem setErrorDrawable(int drawable) {
        this.errorDrawable = drawable;
        return this;
    }

    private void applyErrorBackground() {
        getView().setBackgroundResource(errorDrawable);
    }

    private void applyDefaultBackground() {
        getView().setBackgroundResource(defaultBackground);
    }

    @Override
    public int getLayoutId() {
        return R.layout.formview_item_check;
    }

    public interface OnItemClickListener {
        void onItemClick();
    }
}
