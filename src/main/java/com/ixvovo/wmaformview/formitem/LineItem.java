package com.ixvovo.wmaformview.formitem;

import android.content.Context;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Px;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;

import com.ixvovo.wmaformview.R;

/**
 * It is a cell like a divider line.
 */
public class LineItem extends FormItemView {

    private Context context;
    private View itemView, dividerView;

    public LineItem(@NonNull Context context) {
        super(context);
        this.context = context;
        this.itemView = getView().findViewById(R.id.empty);
        this.dividerView = getView().findViewById(R.id.divider);
    }

    public LineItem(@NonNull Context context, String type) {
        super(context, type);
        this.context = context;
        this.itemView = getView().findViewById(R.id.empty);
        this.dividerView = getView().findViewById(R.id.divider);
    }

    @Override
    public String getErrorMsg() {
        // A divider has no input, so it never reports an error.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.formview_item_line;
    }

    /**
     * Set background color of the whole item view.
     *
     * @param color ColorRes.
     * @return LineItem
     */
    public LineItem setBackgroundColor(@ColorRes int color) {
        // Colors the root view. setItemBackgroundColor colors the inner item view instead.
        getView().setBackgroundColor(ContextCompat.getColor(context, color));
        return this;
    }

    /**
     * Set divider color inside item.
     *
     * @param color ColorRes.
     * @return LineItem .
     */
    public LineItem setDividerColor(@ColorRes int color) {
        dividerView.setBackgroundColor(ContextCompat.getColor(context, color));
        return this;
    }

    /**
     * Set divider visibility.
     *
     * @param visibility boolean
     * @return LineItem
     */
    public LineItem setDividerVisibility(boolean visibility) {
        // Uses GONE rather than INVISIBLE, so a hidden divider takes no space.
        dividerView.setVisibility(visibility ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * Set item background color.
     *
     * @param color ColorRes
     * @return LineItem
     */
    public LineItem setItemBackgroundColor(@ColorRes int color) {
        itemView.setBackgroundColor(ContextCompat.getColor(context, color));
        return this;
    }

    /**
     * Set item height.
     *
     * @param height int
     * @return LineItem
     */
    public LineItem setItemHeight(@Px int height) {
        // Edits the existing params in place. The item view lies inside the inflated layout, so
        // its params exist. The height is in pixels.
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        params.height = height;
        itemView.setLayoutParams(params);
        return this;
    }

    /**
     * Set padding between all around the item.
     *
     * @param padding Padding to all sides.
     * @return LineItem
     */
    public LineItem setItemPadding(@Px int padding) {
        // Applies the same pixel padding to all four sides of the root view.
        getView().setPadding(padding, padding, padding, padding);
        return this;
    }

    /**
     * Set padding between the the left and right of the item.
     *
     * @param paddingLeft Padding to left side.
     * @param paddingRight Padding to right side.
     * @return LineItem
     */
    public LineItem setItemPadding(@Px int paddingLeft, @Px int paddingRight) {
        // Top and bottom are reset to 0. This differs from HeaderItem's two-argument form, which
        // keeps the other sides.
        getView().setPadding(paddingLeft, 0, paddingRight, 0);
        return this;
    }

    /**
     * Set padding between all around the item.
     *
     * @param paddingLeft Padding to left side.
     * @param paddingTop Padding to top side.
     * @param paddingRight Padding to right side.
     * @param paddingBottom Padding to bottom side.
     * @return LineItem
     */
    public LineItem setItemPadding(@Px int paddingLeft, @Px int paddingTop, @Px int paddingRight, @Px int paddingBottom) {
        getView().setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        return this;
    }
}
