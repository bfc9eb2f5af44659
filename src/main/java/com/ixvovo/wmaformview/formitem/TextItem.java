package com.ixvovo.wmaformview.formitem;

import android.content.Context;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvovo.wmaformview.R;

/**
 * It is a text area.
 */
public class TextItem extends FormItemView {

    /**
     * Used to resolve color, dimension and padding resources. Only the one-argument constructor
     * exists, so the type is always empty.
     */
    private Context context;
    private LinearLayout wholeLayout;
    private ImageView nextIconView, notificationView;
    private TextView contentView, titleView;

    public TextItem(@NonNull Context context) {
        super(context);
        this.context = context;
        this.wholeLayout = getView().findViewById(R.id.wholeLayout);
        this.titleView = getView().findViewById(R.id.title_text);
        this.notificationView = getView().findViewById(R.id.notification);
        this.contentView = getView().findViewById(R.id.content_text);
        this.nextIconView = getView().findViewById(R.id.next);
    }

    @Override
    public String getErrorMsg() {
        // This item only shows text, so it never reports an error.
        return null;
    }

    /**
     * Get content text view instance.
     *
     * @return TextView
     */
    public TextView getContentView() {
        return contentView;
    }

    /**
     * Get content text view string.
     *
     * @return String
     */
    public String getContentViewText() {
        return contentView.getText().toString();
    }

    @Override
    public int getLayoutId() {
        return R.layout.formview_item_text;
    }

    /**
     * Get notification image view instance.
     *
     * @return ImageView
     */
    public ImageView getNotification() {
        return notificationView;
    }

    /**
     * Get title text view instance.
     *
     * @return TextView
     */
    public TextView getTitleView() {
        return titleView;
    }

    /**
     * Get title text view string.
     *
     * @return String
     */
    public String getTitleViewText() {
        return titleView.getText().toString();
    }

    /**
     * Get whole layout instance.
     *
     * @return LinearLayout
     */
    public LinearLayout getWholeLayout() {
        return wholeLayout;
    }

    /**
     * Set TextItem's background resource.
     *
     * @param resId Drawable resource
     * @return TextItem
     */
    public TextItem setBackground(@DrawableRes int resId) {
        // Sets the background on the inner whole layout, not on the root view returned by getView.
        getWholeLayout().setBackgroundResource(resId);
        return this;
    }

    /**
     * Set content text color.
     *
     * @param color ColorRes
     * @return TextItem
     */
    public TextItem setContentViewColor(@ColorRes int color) {
        contentView.setTextColor(ContextCompat.getColor(context, color));
        return this;
    }

    /**
     * Set content hint text.
     *
     * @param resId String resource.
     * @return TextItem
     */
    public TextItem setContentViewHint(@StringRes int resId) {
        // The hint shows only while the content text is empty.
        contentView.setHint(resId);
        return this;
    }

    /**
     * Set content hint text.
     *
     * @param title String
     * @return TextItem
     */
    public TextItem setContentViewHint(String title) {
        contentView.setHint(title);
        return this;
    }


    /**
     * Set right text.
     *
     * @param resId String resource.
     * @return TextItem
     */
    public TextItem setContentViewText(@StringRes int resId) {
        contentView.setText(resId);
        return this;
    }

    /**
     * Set right text.
     *
     * @param title String
     * @return TextItem
     */
    public TextItem setContentViewText(String title) {
        contentView.setText(title);
        return this;
    }

    /**
     * Set image of next icon right the item.
     *
     * @param resId Drawable resource.
     * @return TextItem
     */
    public TextItem setNextIcon(@DrawableRes int resId) {
        // Loads the image by resource id. Visibility is set by a separate call.
        nextIconView.setImageResource(resId);
        return this;
    }

    /**
     * Set Padding of next icon right the item.
     *
     * @return TextItem
     */
    public TextItem setNextPadding(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        // Padding is in pixels and applies to the icon view only.
        nextIconView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        return this;
    }

    /**
     * Set visibility of next icon right the item.
     *
     * @param visibility boolean
     * @return TextItem
     */
    public TextItem setNextVisibility(boolean visibility) {
        // Uses GONE, so a hidden icon takes no space.
        nextIconView.setVisibility(visibility ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * Set image of notification icon left the item.
     *
     * @param resId int
     * @return TextItem
     */
    public TextItem setNotificationIcon(@DrawableRes int resId) {
        notificationView.setImageResource(resId);
        return this;
    }

    /**
     * Set visibility of notification icon left the item.
     *
     * @param visibility boolean
     * @return TextItem
     */
    public TextItem setNotificationVisibility(boolean visibility) {
        // Uses GONE, so a hidden icon takes no space.
        notificationView.setVisibility(visibility ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * Set the listener called when the whole item is clicked.
     *
     * @param onTextItemClickListener Triggered once user click on this area.
     * @return TextItem
     */
    public TextItem setTextItemOnclick(OnTextItemClickListener onTextItemClickListener){
        // The listener goes on the whole layout and replaces any earlier one. The clickable flag
        // from FormItemView is not checked here.
        wholeLayout.setOnClickListener(view -> onTextItemClickListener.onClick());
        return this;
    }

    /**
     * Set icon left title text.
     *
     * @param resId Drawable res id.
     * @return TextItem
     */
    public TextItem setTitleIcon(@DrawableRes int resId) {
        // The icon sits left of the title at its intrinsic size, and 0 removes it.
        titleView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        // The gap between icon and title is fixed to the common_padding_8 dimension, in pixels.
        titleView.setCompoundDrawablePadding(context.getResources().getDimensionPixelSize(R.dimen.common_padding_8));
        return this;
    }

    /**
     * Set content text size.
     * @param dimenRes Dimension resource.
     * @return TextItem
     */
    public TextItem setTitleTextSize(@DimenRes int dimenRes) {
        // Sizes the content view, not the title; setTitleViewTextSize sizes the title.
        // getDimension returns pixels, hence PX.
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                context.getResources().getDimension(dimenRes));
        return this;
    }

    /**
     * Set title text color.
     *
     * @param color ColorRes
     * @return TextItem
     */
    public TextItem setTitleViewColor(@ColorRes int color) {
        titleView.setTextColor(ContextCompat.getColor(context, color));
        return this;
    }

    /**
     * Set title text.
     *
     * @param resId String resource.
     * @return TextItem
     */
    public TextItem setTitleViewText(@StringRes int resId) {
        titleView.setText(resId);
        return this;
    }

    /**
     * Set title text.
     *
     * @param title String
     * @return TextItem
     */
    public TextItem setTitleViewText(String title) {
        titleView.setText(title);
        return this;
    }

    /**
     * Set title text size.
     * @param dimenRes Dimension resource.
     * @return TextItem
     */
    public TextItem setTitleViewTextSize(@DimenRes int dimenRes) {
        // The value from getDimension is already in pixels, so PX avoids scaling it twice.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                context.getResources().getDimension(dimenRes));
        return this;
    }

    /**
     * Called with no arguments when the whole layout is clicked.
     */
    public interface OnTextItemClickListener {
        void onClick();
    }
}
