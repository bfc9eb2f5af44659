/*
 * A form row that holds a single TextView inside a LinearLayout. Constructor overloads supply the
 * text at creation, and setters change the text, color, size, background and visibility. The two
 * text constructors delegate to the context-only one, which binds the views, so mMiddleText exists
 * before setText runs.
 */
package com.ixvovo.ymtrevsapp.formview;

import android.content.Context;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvovo.wmaformview.formitem.FormItemView;
import com.ixvovo.ymtrevsapp.R;

public class MiddleTextItem extends FormItemView
{
    /**
     * Used to resolve color and dimension resources.
     */
    private Context mContext;

    @BindView(R.id.middleText)
    TextView mMiddleText;
    @BindView(R.id.wholeLayout)
    LinearLayout wholeLayout;

    public MiddleTextItem(Context context)
    {
        super(context);
        mContext = context;
        ButterKnife.bind(this, getView());
    }

    public MiddleTextItem(Context context, @StringRes int textId)
    {
        this(context);
        mMiddleText.setText(textId);
    }

    public MiddleTextItem(Context context, String string)
    {
        this(context);
        mMiddleText.setText(string);
    }

    @Override
    public String getErrorMsg()
    {
        return null;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.view_middle_text_item;
    }

    public TextView getMiddleText()
    {
        return mMiddleText;
    }

    public LinearLayout getWholeLayout()
    {
        return wholeLayout;
    }

    /**
     * The color resource id is passed to setBackgroundResource on the whole row.
     */
    public void setBackgroundColor(@ColorRes int colorId)
    {
        this.wholeLayout.setBackgroundResource(colorId);
    }

    public void setMiddleText(@StringRes int textId)
    {
        mMiddleText.setText(textId);
    }

    public void setMiddleText(String string)
    {
        mMiddleText.setText(string);
    }

    public void setTextColor(@ColorRes int colorId)
    {
        mMiddleText.setTextColor(ContextCompat.getColor(mContext, colorId));
    }

    /**
     * getDimension already returns pixels scaled for density, so the size is set in
     * COMPLEX_UNIT_PX. For example, a 14sp dimension at density 2 and font scale 1 gives 28 px;
     * passed as sp instead, it would become 56 px.
     */
    public void setTextSize(@DimenRes int daimenId)
    {
        mMiddleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(daimenId));
    }

    /**
     * Acts on wholeLayout only.
     */
    public void setVisibility(int visibility)
    {
        this.wholeLayout.setVisibility(visibility);
    }
}
