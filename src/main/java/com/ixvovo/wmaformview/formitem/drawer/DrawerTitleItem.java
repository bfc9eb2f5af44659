/*
 * Header row for the drawer with a title and left and right text buttons; the caller sets their
 * text, color, size and click listeners, and FilterDrawerBuilder inserts it at the top of the
 * drawer list.
 */
package com.ixvovo.wmaformview.formitem.drawer;

import android.content.Context;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.core.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvovo.wmaformview.R;
import com.ixvovo.wmaformview.formitem.FormItemView;

public class DrawerTitleItem extends FormItemView {
    private Context context;
    private RelativeLayout wholeLayout;
    private TextView titleText;
    private TextView leftButton;
    private TextView rightButton;

    /**
     * Delegates to the private constructor first, because the views must be looked up before their
     * texts can be set.
     */
    public DrawerTitleItem(Context context, String title, String btnText1, String btnText2) {
        this(context);
        titleText.setText(title);
        leftButton.setText(btnText1);
        rightButton.setText(btnText2);
    }

    /**
     * Private, so every instance is created with a title and both button texts.
     */
    private DrawerTitleItem(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    private void initViews() {
        wholeLayout = getView().findViewById(R.id.whole_layout);
        titleText = getView().findViewById(R.id.tv_title);
        leftButton = getView().findViewById(R.id.btn_left);
        rightButton = getView().findViewById(R.id.btn_right);
    }

    @Override
    public int getLayoutId() {
        return R.layout.formview_item_drawer_title;
    }

    @Override
    public String getErrorMsg() {
        return null;
    }

    /**
     * Takes a color resource id and resolves it through the context, not a color value.
     */
    public void setBackgroundColor(@ColorRes int color) {
        wholeLayout.setBackgroundColor(ContextCompat.getColor(context, color));
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void setTitleTextColor(@ColorRes int color) {
        titleText.setTextColor(ContextCompat.getColor(context, color));
    }

    /**
     * Resolves the dimension resource to pixels and applies it in pixel units, so the size is not
     * scaled a second time.
     */
    public void setTitleTextSize(@DimenRes int size) {
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(size));
    }

    public void setBtnLeftText(String text) {
        leftButton.setText(text);
    }

    public void setBtnLeftTextColor(@ColorRes int color) {
        leftButton.setTextColor(ContextCompat.getColor(context, color));
    }

    public void setBtnLeftTextSize(@DimenRes int size) {
        leftButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(size));
    }

    public void setBtnRightText(String text) {
        rightButton.setText(text);
    }

    public void setBtnRightTextColor(@ColorRes int color) {
        rightButton.setTextColor(ContextCompat.getColor(context, color));
    }

    public void setBtnRightTextSize(@DimenRes int size) {
        rightButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(size));
    }

    /**
     * The listener goes straight to the button; there is no wrapper.
     */
    public DrawerTitleItem setBtnLeftClickListener(View.OnClickListener listener) {
        leftButton.setOnClickListener(listener);
        return this;
    }

    public DrawerTitleItem setBtnRightClickListener(View.OnClickListener listener) {
        rightButton.setOnClickListener(listener);
        return this;
    }
}
