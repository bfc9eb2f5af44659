/*
 * A card-like form row with a title, an optional status icon and a vertical list of text lines,
 * built from one of several data objects. Each data constructor first calls the context-only
 * constructor to bind tv_title, root_layout and iv_status. It then sets the title and appends one
 * TextView per content line after the views already in root_layout. Listeners are attached to
 * root_layout, so a tap anywhere on the card fires them; a null listener means no click listener
 * is set.
 */
package com.ixvovo.ymtrevsapp.formview;

import android.content.Context;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvovo.wmaformview.formitem.FormItemView;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.Utility;
import com.ixvovo.ymtrevsapp.model.backend.maintenance.MaintenanceInfo;
import com.ixvovo.ymtrevsapp.model.backend.moto.DetailInfo;
import com.ixvovo.ymtrevsapp.model.backend.moto.RecordInfo;
import com.ixvovo.ymtrevsapp.model.local.ReservationPreviewInfo;

public class TitleContentItem extends FormItemView
{
    /**
     * State ids are compared with getState_id(). UNKNOWN, or any value not listed, reaches the
     * default branch and leaves the status icon as the layout defines it.
     */
    public static final int UNKNOWN = 0;
    public static final int PROCCESSING = 1;
    public static final int SUCCESS = 2;
    public static final int CANCEL = 3;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.root_layout)
    LinearLayout rootLayout;
    @BindView(R.id.iv_status)
    ImageView ivStatus;

    public TitleContentItem(Context context)
    {
        super(context);
        ButterKnife.bind(this, getView());
    }

    public TitleContentItem(final Context context, MaintenanceInfo info, OnItemClickListener onItemClickListener)
    {
        this(context);

        tvTitle.setText(info.getTitle());
        switch (info.getState_id())
        {
            case PROCCESSING:
                ivStatus.setImageResource(R.mipmap.img_reserve_reservehistory_watting_n);
                break;
            case SUCCESS:
                ivStatus.setImageResource(R.mipmap.img_reserve_reservehistory_sucsess_n);
                break;
            case CANCEL:
                ivStatus.setImageResource(R.mipmap.img_reserve_reservehistory_cancel_n);
                break;
            default:
        }

        // Each string becomes its own row, padded above and below by Utility.convertDpToPixel(4,
        // context), so three strings add three TextViews. A null content list would throw here.
        for (String content : info.getContent())
        {
            TextView textView = new TextView(context);
            textView.setText(content);
            textView.setTextColor(ContextCompat.getColor(context, R.color.text_dark_gray));
            textView.setPadding(0, Utility.convertDpToPixel(4, context), 0, Utility
                    .convertDpToPixel(4, context));
            rootLayout.addView(textView);
        }
        if (onItemClickListener != null)
        {
            // getMaintenance_id() is called when the card is tapped, not when it is built, and its
            // value goes to the listener.
            rootLayout.setOnClickListener(view -> onItemClickListener.onItemClick(info.getMaintenance_id()));
        }
    }

    /**
     * A variant with no padding and no click handling; it uses drawableRes as the drawable for
     * root_layout's background.
     */
    public TitleContentItem(Context context, DetailInfo info, @DrawableRes int drawableRes)
    {
        this(context);

        tvTitle.setText(info.getTitle());

        for (String content : info.getContents())
        {
            TextView textView = new TextView(context);
            textView.setText(content);
            textView.setTextColor(ContextCompat.getColor(context, R.color.text_dark_gray));
            rootLayout.setBackground(ContextCompat.getDrawable(context, drawableRes));
            rootLayout.addView(textView);
        }
    }

    public TitleContentItem(Context context, RecordInfo info)
    {
        this(context);

        tvTitle.setText(info.getTitle());

        for (String content : info.getContents())
        {
            TextView textView = new TextView(context);
            textView.setText(content);
            textView.setTextColor(ContextCompat.getColor(context, R.color.text_dark_gray));
            rootLayout.addView(textView);
        }
    }

    /**
     * The title is the date and the hour joined by one space. Exactly three lines follow: plate
     * number, store name and mileage with a KM suffix, so a mileage of 1200 shows as "1200 KM".
     */
    public TitleContentItem(Context context, ReservationPreviewInfo info)
    {
        this(context);

        tvTitle.setText(String.format("%s %s", info.getDate(), info.getHour()));
        rootLayout.addView(createTextView(context, info.getPlateNum()));
        rootLayout.addView(createTextView(context, info.getStoreName()));
        rootLayout.addView(createTextView(context, String.format("%s KM", info.getMileage())));
    }

    /**
     * Builds the same rows as the two-argument RecordInfo constructor, and adds a no-argument tap
     * callback on root_layout when a listener is given.
     */
    public TitleContentItem(Context context, RecordInfo info, OnRecordItemClickListener onRecordItemClickListener)
    {
        this(context);

        tvTitle.setText(info.getTitle());

        for (String content : info.getContents())
        {
            TextView textView = new TextView(context);
            textView.setText(content);
            textView.setTextColor(ContextCompat.getColor(context, R.color.text_dark_gray));
            rootLayout.addView(textView);
        }
        if (onRecordItemClickListener != null)
        {
            rootLayout.setOnClickListener(view -> onRecordItemClickListener.onItemClick());
        }
    }

    /**
     * Builds an unpadded dark-gray line; only the reservation-preview constructor uses it.
     */
    private TextView createTextView(Context context, String text)
    {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(ContextCompat.getColor(context, R.color.text_dark_gray));
        return textView;
    }

    @Override
    public String getErrorMsg()
    {
        return null;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.item_title_content;
    }

    /**
     * Receives the maintenance id of the tapped card.
     */
    public interface OnItemClickListener
    {
        void onItemClick(String maintaintenanceId);
    }

    /**
     * A tap callback for record cards. It carries no id, so the caller has to keep its own link
     * between a card and its record.
     */
    public interface OnRecordItemClickListener
    {
        void onItemClick();
    }
}
