/*
 * A form row with a title, a notification icon, a content text and a next icon, all looked up in
 * formview_item_text at construction. Unlike SpinnerTextItem it keeps the layout as inflated, so
 * orientation, icon visibility and backgrounds come from the XML until a setter changes them.
 * Every setter returns this so calls chain. getErrorMsg returns null, so the row never fails
 * checkForm or shows in the error list.
 */
package com.ixvovo.ymtrevsapp.Activity.applyactivity.formItem;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixvovo.ymtrevsapp.R;

public class TextItem extends FormItemView {
    private Context context;

    private LinearLayout wholeLayout;
    private TextView titleView;
    private ImageView notificationView;
    private TextView contentView;
    private ImageView nextView;

    public TextItem(Context context) {
        super(context);
        this.context = context;

        // Views are looked up once here and reused by every setter, so the layout must contain all
        // five ids for those calls to work.
        wholeLayout = getView().findViewById(R.id.wholeLayout);
        titleView = getView().findViewById(R.id.title_text);
        notificationView = getView().findViewById(R.id.notification);
        contentView = getView().findViewById(R.id.content_text);
        nextView = getView().findViewById(R.id.next);
    }

    @Override
    public int getLayoutId() {
        return R.layout.formview_item_text;
    }

    @Override
    public String getErrorMsg() {
        return null;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public String getTitleViewText() {
        return titleView.getText().toString();
    }

    public TextView getContentView() {
        return contentView;
    }

    public String getContentViewText() {
        return contentView.getText().toString();
    }

    public LinearLayout getWholeLayout() {
        return wholeLayout;
    }

    public ImageView getNotification() {
        return notificationView;
    }

    public TextItem setTitleViewText(int resourceId) {
        titleView.setText(resourceId);
        return this;
    }

    public TextItem setTitleViewText(String text) {
        titleView.setText(text);
        return this;
    }

    public TextItem setTitleViewTextSize(int textSize) {
        // textSize is a dimension resource id; getDimension yields pixels, so the size is applied
        // in COMPLEX_UNIT_PX.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(textSize));
        return this;
    }

    public TextItem setTitleViewColor(int color) {
        // color is a color resource id resolved through ContextCompat, not a packed ARGB value.
        titleView.setTextColor(ContextCompat.getColor(context, color));
        return this;
    }

    public TextItem setTitleIcon(int resId){
        titleView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        // The icon goes to the left of the title, with a gap taken from the formview_padding_8
        // dimension.
        titleView.setCompoundDrawablePadding(context.getResources().getDimensionPixelSize(R.dimen.formview_padding_8));
        return this;
    }

    public TextItem setBackground(int backgroundRes) {
        // backgroundRes is a resource id applied to wholeLayout.
        getWholeLayout().setBackgroundResource(backgroundRes);
        return this;
    }

    public TextItem setNextPadding(int left,int top,int right,int bottom){
        nextView.setPadding(left , top , right , bottom);
        return this;
    }

    public TextItem setNextVisibility(boolean visibility){
        nextView.setVisibility(visibility? View.VISIBLE : View.GONE);
        return this;
    }

    public TextItem setContentViewText(String text){
        contentView.setText(text);
        return this;
    }

    public TextItem setContentViewText(int resourceId){
        contentView.setText(resourceId);
        return this;
    }

    public TextItem setTitleTextSize(int textSize){
        // Sizes the content text, not the title, from a dimension resource converted to pixels.
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(textSize));
        return this;
    }

    public TextItem setContentViewColor(int color) {
        contentView.setTextColor(ContextCompat.getColor(context, color));
        return this;
    }

    public TextItem setContentViewHint(int resourceId){
        contentView.setHint(resourceId);
        return this;
    }

    public TextItem setContentViewHint(String hint){
        contentView.setHint(hint);
        return this;
    }

    public TextItem setNotificationVisibility(boolean visibilty){
        // GONE, not INVISIBLE, so a hidden icon takes no space.
        notificationView.setVisibility(visibilty? View.VISIBLE : View.GONE);
        return this;
    }

    public TextItem setNotificationIcon(int resId) {
        notificationView.setImageResource(resId);
        return this;
    }

    public TextItem setNextIcon(int resId) {
        nextView.setImageResource(resId);
        return this;
    }

    public TextItem setTextItemOnclick(OnTextItemClickListener listener){
        // Clicks on wholeLayout replace any earlier handler and reach the listener with no view or
        // position.
        wholeLayout.setOnClickListener(v->listener.onClick());
        return this;
    }

    public interface OnTextItemClickListener {
        void onClick();
    }
}
