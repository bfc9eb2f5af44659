/*
 * A single tab of a bottom navigation bar: an icon with an optional title inside a clickable outer
 * layout. The constructor looks up the three views in getView() and sets the outer layout to zero
 * width with weight 1, so several items placed in a horizontal LinearLayout split its width
 * equally. Every setter returns the item so calls can be chained. getErrorMsg returns null, so the
 * item never fails FormViewAdapter's checks.
 */
package com.ixvovo.wmaformview.formitem;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Px;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvovo.wmaformview.R;

/**
 * Bottom navigation item
 *  - icon image
 *  - [Optional]title
 * Modifiable attributes
 *  - background
 *  - whole layout click
 */
public class BottomNavigationItem extends FormItemView {
    /**
     * Kept to resolve color and dimension resource ids in the setters.
     */
    private Context context;
    private LinearLayout wholeLayout;
    private ImageView icon;
    private TextView title;

    public BottomNavigationItem(@NonNull Context context) {
        super(context);
        this.context = context;
        wholeLayout = getView().findViewById(R.id.whole_layout);
        icon = getView().findViewById(R.id.icon);
        title = getView().findViewById(R.id.title);

        // Width comes from the weight split: four such items in a horizontal LinearLayout each get
        // a quarter of its width. LinearLayout.LayoutParams only take effect when the parent is a
        // LinearLayout.
        wholeLayout.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
    }

    //--------------------------------------------------------------------------------------------//
    // Override Methods
    //--------------------------------------------------------------------------------------------//

    @Override
    public String getErrorMsg() {
        // Null means no error, so this item is always treated as valid.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.formview_item_bottom_navigation;
    }


    //--------------------------------------------------------------------------------------------//
    // Set Methods
    //--------------------------------------------------------------------------------------------//

    public BottomNavigationItem setBackgroundColor(@ColorRes int colorRes) {
        // colorRes must be a color resource id, not an ARGB value; it is resolved through
        // ContextCompat.
        wholeLayout.setBackgroundColor(ContextCompat.getColor(context, colorRes));

        return this;
    }

    public BottomNavigationItem setIconImage(@DrawableRes int drawableRes) {
        icon.setImageResource(drawableRes);

        return this;
    }

    public BottomNavigationItem setIconImage(Drawable drawable) {
        icon.setImageDrawable(drawable);

        return this;
    }

    public BottomNavigationItem setIconMarginWithContent(@Px int margin) {
        // The margin goes on top of the title, so it sets the gap between icon and title. The cast
        // requires the title's parent to be a LinearLayout, and the existing params object is
        // edited in place.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) title.getLayoutParams();
        layoutParams.topMargin = margin;

        return this;
    }

    public BottomNavigationItem setItemClickListener(View.OnClickListener listener) {
        // The listener is on the whole layout, so a tap anywhere in the tab triggers it.
        wholeLayout.setOnClickListener(listener);

        return this;
    }

    public BottomNavigationItem setItemPadding(@Px int left, @Px int top, @Px int right, @Px int bottom) {
        wholeLayout.setPadding(left, top, right, bottom);

        return this;
    }

    public BottomNavigationItem setTitleText(@StringRes int strRes) {
        // Showing the title here means a title set by resource always appears, even if its string
        // is empty.
        title.setText(strRes);
        title.setVisibility(View.VISIBLE);

        return this;
    }

    public BottomNavigationItem setTitleText(String str) {
        // A null or empty string leaves the title's text and visibility as they were, so this
        // overload cannot be used to hide or clear the title.
        if (!TextUtils.isEmpty(str)) {
            title.setText(str);
            title.setVisibility(View.VISIBLE);
        }

        return this;
    }

    public BottomNavigationItem setTitleTextColor(@ColorRes int colorRes) {
        title.setTextColor(ContextCompat.getColor(context, colorRes));

        return this;
    }

    public BottomNavigationItem setTitleTextSize(@DimenRes int sizeRes) {
        // getDimension already returns pixels scaled for density, so the size is applied in px
        // units to avoid scaling it twice.
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(sizeRes));

        return this;
    }
}
