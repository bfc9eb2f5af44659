/*
 * Form row wrapping one SwitchCompat found in the inflated layout; getErrorMsg returns null.
 * Setters forward to the switch and return this for chaining, and setSwitchColor recolors thumb
 * and track through tint lists.
 */
package com.ixvovo.wmaformview.formitem;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.appcompat.widget.SwitchCompat;

import com.ixvovo.wmaformview.R;

public class SwitchItem extends FormItemView {
    SwitchCompat switchLayout;

    public SwitchItem(@NonNull Context context) {
        super(context);
        switchLayout = getView().findViewById(R.id.switchLayout);
    }

    public SwitchItem(@NonNull Context context, String type) {
        super(context, type);
        switchLayout = getView().findViewById(R.id.switchLayout);
    }

    /**
     * A tint list uses the first state set that matches, so the checked entry must come before the
     * empty set, which matches every state; swapped, the unchecked colors would always win.
     */
    private static void tintSwitch(SwitchCompat switchCompat, int color) {
        // 77 of 255 is about 30% opacity; only the RGB of color is kept, so any alpha it carries
        // is dropped for the checked track.
        int alpha30PercentColor = Color.argb(77, Color.red(color), Color.green(color), Color.blue(color));

        int[][] states = {
            {android.R.attr.state_checked},
            {}
        };

        int[] thumbColors = {color, Color.WHITE};
        ColorStateList thumbColorStateList = new ColorStateList(states, thumbColors);
        DrawableCompat.setTintList(switchCompat.getThumbDrawable(), thumbColorStateList);

        // The unchecked track is black with alpha 0x4D, which is also 77, so both track states
        // share one opacity.
        int[] trackColors = {alpha30PercentColor, Color.parseColor("#4D000000")};
        ColorStateList trackColorStateList = new ColorStateList(states, trackColors);
        DrawableCompat.setTintList(switchCompat.getTrackDrawable(), trackColorStateList);
    }



    @Override
    public String getErrorMsg() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.formview_item_switch;
    }

    public SwitchCompat getSwitchLayout() {
        return switchLayout;
    }

    public boolean isChecked() {
        return switchLayout.isChecked();
    }

    public SwitchItem setBackgroundColor(int color) {
        switchLayout.setBackgroundColor(color);
        return this;
    }

    public SwitchItem setChecked(boolean checked) {
        switchLayout.setChecked(checked);
        return this;
    }

    /**
     * color is a packed ARGB value, not a color resource id like the ColorRes setters of the other
     * items.
     */
    public SwitchItem setSwitchColor(int color) {
        tintSwitch(switchLayout, color);
        return this;
    }

    public SwitchItem setText(@StringRes int resId) {
        switchLayout.setText(resId);
        return this;
    }

    public SwitchItem setText(String title) {
        switchLayout.setText(title);
        return this;
    }

    public SwitchItem setTextSize(float size) {
        switchLayout.setTextSize(size);
        return this;
    }
}
