/*
 * A form row that shows an icon and a title inside one RelativeLayout, with its background and
 * click action set through setters. The constructor binds the three views from getView() by id,
 * and every setter depends on that binding. Each setter returns this, so calls can be chained.
 */
package com.ixvovo.ymtrevsapp.formview;

import android.content.Context;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvovo.wmaformview.formitem.FormItemView;
import com.ixvovo.ymtrevsapp.R;

public class CenterIconTextItem extends FormItemView
{
    /**
     * Kept so setItemBackgroundColor can resolve color resources.
     */
    private Context mContext;

    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.whole_layout)
    RelativeLayout wholeLayout;

    public CenterIconTextItem(Context context)
    {
        super(context);
        mContext = context;
        // Fills the @BindView fields; until this line runs, icon, mTitle and wholeLayout are still
        // null.
        ButterKnife.bind(this, getView());
    }

    @Override
    public String getErrorMsg()
    {
        return null;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.item_view_centericon_text;
    }

    public CenterIconTextItem setIcon(@DrawableRes int resId)
    {
        this.icon.setImageResource(resId);
        return this;
    }

    /**
     * Resolves the color through ContextCompat so the theme-aware value is used. This setter and
     * setItemBackgroundImage replace the same background, so whichever is called last wins.
     */
    public CenterIconTextItem setItemBackgroundColor(@ColorRes int colorRes)
    {
        wholeLayout.setBackgroundColor(ContextCompat.getColor(mContext, colorRes));
        return this;
    }

    public CenterIconTextItem setItemBackgroundImage(@DrawableRes int resId)
    {
        wholeLayout.setBackgroundResource(resId);
        return this;
    }

    /**
     * The listener is wrapped in a lambda, not stored, so a null listener fails only when the row
     * is tapped.
     */
    public CenterIconTextItem setOnItemClick(OnItemClickListener listener)
    {
        wholeLayout.setOnClickListener(view -> listener.onItemClick());
        return this;
    }

    public CenterIconTextItem setTitle(String title)
    {
        mTitle.setText(title);
        return this;
    }

    public interface OnItemClickListener
    {
        void onItemClick();
    }
}
