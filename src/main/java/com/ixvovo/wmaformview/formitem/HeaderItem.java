package com.ixvovo.wmaformview.formitem;

import android.content.Context;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.annotation.Px;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import android.util.TypedValue;
import android.widget.TextView;

import com.ixvovo.wmaformview.R;

/**
 * It is a header title area.
 */
public class HeaderItem extends FormItemView {

    /**
     * Used to resolve color and dimension resources. Only the one-argument constructor exists, so
     * the type is always empty.
     */
    private Context context;
    private TextView headerTextView;

    public HeaderItem(@NonNull Context context) {
        super(context);
        this.context = context;
        this.headerTextView = getView().findViewById(R.id.header_text);
    }

    @Override
    public String getErrorMsg() {
        // A header has no input, so it never reports an error.
        return null;
    }

    /**
     * Get header text string.
     *
     * @return String
     */
    public String getHeaderText() {
        return headerTextView.getText().toString();
    }

    /**
     * Get header text view instance.
     *
     * @return TextView
     */
    public TextView getHeaderTextView() {
        return headerTextView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.formview_item_header;
    }

    /**
     * Set header text.
     *
     * @param resId String resource.
     * @return HeaderItem
     */
    public HeaderItem setHeaderText(@StringRes int resId) {
        headerTextView.setText(resId);
        return this;
    }

    /**
     * Set header text.
     *
     * @param title String
     * @return HeaderItem
     */
    public HeaderItem setHeaderText(String title) {
        headerTextView.setText(title);
        return this;
    }

    /**
     * Set header text color.
     *
     * @param color ColorRes
     * @return HeaderItem
     */
    public HeaderItem setHeaderTextColor(@ColorRes int color) {
        headerTextView.setTextColor(ContextCompat.getColor(context, color));
        return this;
    }

    /**
     * Set header text size.
     * @param dimenRes Dimension resource.
     * @return HeaderItem
     */
    public HeaderItem setHeaderTextSize(@DimenRes int dimenRes) {
        // getDimension already returns pixels, so PX keeps the size from being scaled twice.
        headerTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                context.getResources().getDimension(dimenRes));
        return this;
    }

    /**
     * Set padding between all around the item.
     *
     * @param padding Padding to all sides.
     * @return HeaderItem
     */
    public HeaderItem setItemPadding(@Px int padding) {
        // Applies the same pixel padding to all four sides of the root view.
        getView().setPadding(padding, padding, padding, padding);
        return this;
    }

    /**
     * Set padding between the the top and bottom of the item.
     *
     * @param paddingTop Padding to top side.
     * @param paddingBottom Padding to bottom side.
     * @return HeaderItem
     */
    public HeaderItem setItemPadding(@Px int paddingTop, @Px int paddingBottom) {
        // Keeps the current left and right padding and changes only top and bottom.
        getView().setPadding(getView().getPaddingLeft(), paddingTop, getView().getPaddingRight(), paddingBottom);
        return this;
    }

    /**
     * Set padding between all around the item.
     *
     * @param paddingLeft Padding to left side.
     * @param paddingTop Padding to top side.
     * @param paddingRight Padding to right side.
     * @param paddingBottom Padding to bottom side.
     * @return HeaderItem
     */
    public HeaderItem setItemPadding(@Px int paddingLeft, @Px int paddingTop, @Px int paddingRight, @Px int paddingBottom) {
        getView().setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        return this;
    }
}
