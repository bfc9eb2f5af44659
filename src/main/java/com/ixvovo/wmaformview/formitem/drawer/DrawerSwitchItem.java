/*
 * Drawer row with a title and two icons that act as a two-way switch. setLIconSelected and
 * setRIconSelected each clear both icons before marking one, so only one icon is selected after
 * either call, and the left one is selected at construction. Icon clicks only forward to the
 * caller's listener and do not change the selection, so the listener has to call the matching
 * setter.
 */
package com.ixvovo.wmaformview.formitem.drawer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvovo.wmaformview.R;
import com.ixvovo.wmaformview.formitem.FormItemView;

public class DrawerSwitchItem extends FormItemView {
    private Context context;
    private ConstraintLayout wholeLayout;
    private TextView titleText;
    private ImageView leftIcon;
    private ImageView rightIcon;

    public DrawerSwitchItem(Context context) {
        super(context);
        this.context = context;
        initViews();
        setLIconSelected();
    }

    private void initViews() {
        wholeLayout = getView().findViewById(R.id.whole_layout);
        titleText = getView().findViewById(R.id.title);
        leftIcon = getView().findViewById(R.id.l_icon);
        rightIcon = getView().findViewById(R.id.r_icon);
    }

    @Override
    public int getLayoutId() {
        return R.layout.formview_item_drawer_switch;
    }

    @Override
    public String getErrorMsg() {
        return null;
    }

    /**
     * Gives callers the row's root layout for their own handling.
     */
    public ConstraintLayout getWholeLayout() {
        return wholeLayout;
    }

    /**
     * Unmarks both icons; the two selecting setters call it first.
     */
    public void clearSelected() {
        leftIcon.setSelected(false);
        rightIcon.setSelected(false);
    }

    public DrawerSwitchItem setTitle(String title) {
        titleText.setText(title);
        return this;
    }

    public DrawerSwitchItem setLIconDrawable(@NonNull Drawable drawable) {
        leftIcon.setImageDrawable(drawable);
        return this;
    }

    public DrawerSwitchItem setRIconDrawable(@NonNull Drawable drawable) {
        rightIcon.setImageDrawable(drawable);
        return this;
    }

    public DrawerSwitchItem setLIconSelected() {
        clearSelected();
        leftIcon.setSelected(true);
        return this;
    }

    public DrawerSwitchItem setRIconSelected() {
        clearSelected();
        rightIcon.setSelected(true);
        return this;
    }

    /**
     * Both forwarders ignore the clicked view and only call the listener.
     */
    private static void onLeftClick(OnItemClickListener listener, View view) {
        listener.onItemClick();
    }

    /**
     * The click does not move the selection; the listener decides whether to call
     * setLIconSelected.
     */
    public DrawerSwitchItem setLClickListener(OnItemClickListener listener) {
        leftIcon.setOnClickListener(v -> onLeftClick(listener, v));
        return this;
    }

    private static void onRightClick(OnItemClickListener listener, View view) {
        listener.onItemClick();
    }

    public DrawerSwitchItem setRClickListener(OnItemClickListener listener) {
        rightIcon.setOnClickListener(v -> onRightClick(listener, v));
        return this;
    }

    public interface OnItemClickListener {
        void onItemClick();
    }
}
