/*
 * Form row with a title, a content text and an arrow icon that opens a paired DrawerOptionItem. A
 * click shows the option panel, which snapshots its selection, and then calls the caller's
 * listener. getDrawerOptionView hands the panel's view to FilterDrawerBuilder for placement in the
 * drawer. setCount switches the content between a numeric badge and the stored content text,
 * depending on whether the count equals the panel's number of options.
 */
package com.ixvovo.wmaformview.formitem.drawer;

import android.content.Context;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvovo.wmaformview.R;
import com.ixvovo.wmaformview.formitem.FormItemView;

public class DrawerSelectionItem extends FormItemView {
    private Context context;
    private ConstraintLayout wholeLayout;
    private TextView titleText;
    private TextView contentText;
    private ImageView nextIcon;
    private DrawerOptionItem drawerOptionItem;
    /**
     * Text last given to setContent, kept so setCount can restore it after showing a badge.
     */
    private String content;
    /**
     * Starts as the layout's default content color and is replaced by setContentTextColor;
     * setCount restores it when the badge is removed.
     */
    private int contentTextColor;

    public DrawerSelectionItem(Context context, String title, String content, @DrawableRes int nextIconDrawable, DrawerOptionItem drawerOptionItem) {
        super(context);
        this.context = context;
        initViews();
        setTitle(title);
        setContent(content);
        setNextIconDrawable(nextIconDrawable);
        this.drawerOptionItem = drawerOptionItem;
        // The option panel stays hidden until this row is clicked.
        this.drawerOptionItem.hide();
    }

    private void initViews() {
        wholeLayout = getView().findViewById(R.id.whole_layout);
        titleText = getView().findViewById(R.id.title);
        contentText = getView().findViewById(R.id.content);
        nextIcon = getView().findViewById(R.id.next_icon);
        contentTextColor = contentText.getTextColors().getDefaultColor();
    }

    @Override
    public int getLayoutId() {
        return R.layout.formview_item_drawer_selection;
    }

    @Override
    public String getErrorMsg() {
        return null;
    }

    public View getDrawerOptionView() {
        return drawerOptionItem.getView();
    }

    public DrawerSelectionItem setTitle(String title) {
        titleText.setText(title);
        return this;
    }

    public DrawerSelectionItem setContent(String content) {
        this.content = content;
        contentText.setText(content);
        return this;
    }

    public DrawerSelectionItem setContentBackground(@DrawableRes int backgroundDrawable) {
        contentText.setBackgroundResource(backgroundDrawable);
        return this;
    }

    public DrawerSelectionItem setContentTextColor(@ColorRes int textColor) {
        contentTextColor = ContextCompat.getColor(context, textColor);
        contentText.setTextColor(contentTextColor);
        return this;
    }

    public DrawerSelectionItem setNextIconDrawable(@DrawableRes int drawable) {
        nextIcon.setImageResource(drawable);
        return this;
    }

    /**
     * A count below or above the option total shows an 18 dp wide badge with the number, colorRes
     * and backgroundRes; a count equal to the total restores the wrap size, the stored text, the
     * remembered color and no background. Example: 5 options and count 2 show "2"; count 5 shows
     * the content again. The panel's option list must already be set.
     */
    public DrawerSelectionItem setCount(int count, @ColorRes int colorRes, @DrawableRes int backgroundRes) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) contentText.getLayoutParams();
        if (count != drawerOptionItem.getOptionInfoList().size()) {
            // Converts 18 dp to pixels with the screen's display metrics.
            params.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, context.getResources().getDisplayMetrics());
            contentText.setLayoutParams(params);
            contentText.setText(String.valueOf(count));
            contentText.setTextColor(ContextCompat.getColor(context, colorRes));
            setContentBackground(backgroundRes);
        } else {
            params.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            params.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            contentText.setLayoutParams(params);
            contentText.setText(content);
            Log.d("color", String.valueOf(contentTextColor));
            contentText.setTextColor(contentTextColor);
            // Resource id 0 removes the background.
            setContentBackground(0);
        }
        return this;
    }

    /**
     * show() runs before the listener, so the panel's snapshot exists when the caller opens it.
     */
    private void onWholeLayoutClick(OnItemClickListener listener, View view) {
        drawerOptionItem.show();
        listener.onItemClick();
    }

    public DrawerSelectionItem setOnClickListener(OnItemClickListener listener) {
        wholeLayout.setOnClickListener(v -> onWholeLayoutClick(listener, v));
        return this;
    }

    public interface OnItemClickListener {
        void onItemClick();
    }
}
