/*
 * A separator row with no input. Its layout holds a spacer view, whose height and color make the
 * gap, and a divider view that can be shown, hidden or recolored. Each setter returns this so
 * calls chain. getErrorMsg returns null, so the row never fails checkForm or appears in the error
 * list.
 */
package com.ixvovo.ymtrevsapp.Activity.applyactivity.formItem;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ixvovo.ymtrevsapp.R;

public class LineItem extends FormItemView {
    private Context context;
    private View emptyView;
    private View dividerView;

    public LineItem(Context context) {
        super(context);
        this.context = context;

        emptyView = getView().findViewById(R.id.empty);
        dividerView = getView().findViewById(R.id.divider);
    }

    public LineItem(Context context, String type) {
        super(context, type);
        this.context = context;

        emptyView = getView().findViewById(R.id.empty);
        dividerView = getView().findViewById(R.id.divider);
    }

    @Override
    public int getLayoutId() {
        return R.layout.formview_item_line;
    }

    public LineItem setItemHeight(int itemHeight){
        // Edits the existing layout params in place, so the new height shows on the next layout
        // pass.
        emptyView.getLayoutParams().height = itemHeight;
        return this;
    }

    public LineItem setItemPadding(int leftPadding,int rightPadding){
        // Top and bottom padding are reset to zero.
        getView().setPadding(leftPadding,0,rightPadding,0);
        return this;
    }

    public LineItem setItemPadding(int leftPadding,int topPadding,int rightPadding,int bottomPadding){
        getView().setPadding(leftPadding,topPadding,rightPadding,bottomPadding);
        return this;
    }

    public LineItem setItemPadding(int padding){
        getView().setPadding(padding,padding,padding,padding);
        return this;
    }

    public LineItem setItemBackgroundColor(int color){
        // color is a color resource id resolved through ContextCompat, not an ARGB value; the
        // other color setters take the same.
        emptyView.setBackgroundColor(ContextCompat.getColor(context,color));
        return this;
    }

    public LineItem setDividerVisibility(boolean visibility){
        dividerView.setVisibility(visibility? View.VISIBLE : View.GONE);
        return this;
    }

    public LineItem setDividerColor(int color){
        dividerView.setBackgroundColor(ContextCompat.getColor(context,color));
        return this;
    }

    public LineItem setBackgroundColor(int color){
        getView().setBackgroundColor(ContextCompat.getColor(context,color));
        return this;
    }

    @Override
    public String getErrorMsg() {
        return null;
    }

}
