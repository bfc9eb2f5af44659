/*
 * A clickable tile with an icon and a title on a rounded-corner background. The constructor builds
 * one GradientDrawable with the shared corner radius and installs it as the outer layout's
 * background. The color and radius setters then change that same drawable, so their effect shows
 * on the tile straight away. Setters return the item for chaining; getErrorMsg returns null, so
 * the tile never blocks form validation. The icon and title views are exposed for changes the
 * setters don't cover.
 */
package com.ixvovo.wmaformview.formitem;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Px;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvovo.wmaformview.R;

/**
 * 中間放icon與文字內容的Item
 * Modifiable attributes
 *  - background
 *  - corner radius
 *  - padding
 *  - icon
 *  - title
 *  - item click listener
 */
public class CenterContentWithIconItem extends FormItemView {
    private Context context;
    private RelativeLayout wholeLayout;
    private ImageView iconView;
    private TextView titleView;
    /**
     * The one drawable both background setters modify. If the layout's background is replaced by
     * other code, those setters no longer change what is shown.
     */
    private GradientDrawable background;

    public CenterContentWithIconItem(@NonNull Context context) {
        super(context);
        this.context = context;
        wholeLayout = getView().findViewById(R.id.whole_layout);
        iconView = getView().findViewById(R.id.icon);
        titleView = getView().findViewById(R.id.title);

        applyCornerBackground();
    }

    //--------------------------------------------------------------------------------------------//
    // Private Methods
    //--------------------------------------------------------------------------------------------//

    private void applyCornerBackground() {
        background = new GradientDrawable();
        // getDimensionPixelSize rounds the dimension to whole pixels; this is the default radius
        // that setBackgroundCornerRadius can later override.
        background.setCornerRadius(context.getResources().getDimensionPixelSize(R.dimen.common_corner_radius));

        // View.setBackground exists only from API 16 (Jelly Bean); older versions need the
        // deprecated setBackgroundDrawable, which does the same job.
        int androidVersion = Build.VERSION.SDK_INT;
        if (androidVersion >= Build.VERSION_CODES.JELLY_BEAN) {
            wholeLayout.setBackground(background);
        } else {
            wholeLayout.setBackgroundDrawable(background);
        }
    }


    //--------------------------------------------------------------------------------------------//
    // Override Methods
    //--------------------------------------------------------------------------------------------//

    @Override
    public String getErrorMsg() {
        // Null means no error, so this item always passes validation.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.formview_item_center_content_with_icon;
    }


    //--------------------------------------------------------------------------------------------//
    // Set Methods
    //--------------------------------------------------------------------------------------------//

    public CenterContentWithIconItem setBackgroundColor(@ColorRes int colorRes) {
        // Recolors the rounded drawable, so the corners stay; View.setBackgroundColor would
        // replace the drawable and lose them.
        background.setColor(ContextCompat.getColor(context, colorRes));

        return this;
    }

    public CenterContentWithIconItem setBackgroundCornerRadius(@Px int radius) {
        // radius is in pixels and replaces the default taken from the dimension resource.
        background.setCornerRadius(radius);

        return this;
    }

    public CenterContentWithIconItem setIconImage(@DrawableRes int iconRes) {
        iconView.setImageResource(iconRes);

        return this;
    }

    public CenterContentWithIconItem setItemOnClickListener(View.OnClickListener listener) {
        // Set on the whole layout, so a tap anywhere on the tile fires the listener.
        wholeLayout.setOnClickListener(listener);

        return this;
    }

    public CenterContentWithIconItem setPadding(@Px int left, @Px int top, @Px int right, @Px int bottom) {
        wholeLayout.setPadding(left, top, right, bottom);

        return this;
    }

    public CenterContentWithIconItem setTitleText(@StringRes int strRes) {
        titleView.setText(strRes);

        return this;
    }

    public CenterContentWithIconItem setTitleText(String str) {
        // Unlike the resource overload, a null here clears the title.
        titleView.setText(str);

        return this;
    }

    public CenterContentWithIconItem setTitleTextColor(@ColorRes int colorRes) {
        titleView.setTextColor(ContextCompat.getColor(context, colorRes));

        return this;
    }

    public CenterContentWithIconItem setTitleTextSize(@DimenRes int sizeRes) {
        // getDimension returns pixels already scaled for density, so the size is applied as px to
        // avoid a second scaling.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(sizeRes));

        return this;
    }


    //--------------------------------------------------------------------------------------------//
    // Get Methods
    //--------------------------------------------------------------------------------------------//
    public ImageView getIconImageView(){
        // Exposes the view itself, so changes made through it bypass this class's setters.
        return this.iconView;
    }

    public TextView getTitleTextView(){
        return this.titleView;
    }
}
