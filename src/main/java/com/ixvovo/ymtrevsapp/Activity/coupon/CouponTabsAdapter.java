/*
 * Horizontal selector of three fixed coupon-status tabs (available, used/expired, not yet open)
 * with positions 0 to 2. row_index holds the selected tab. A tap reports the tab's position to the
 * listener, then selects that tab and rebinds every row so that only the selected tab has the
 * main-colour background and white text. getPosition reads the current selection, and setAvailable
 * resets it to the first tab without notifying the listener.
 */
package com.ixvovo.ymtrevsapp.Activity.coupon;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.utils.Util;

import java.util.ArrayList;

public class CouponTabsAdapter extends RecyclerView.Adapter<CouponTabsAdapter.SimpleViewHolder> {
    private final Context mContext;
    private final ArrayList<String> mData;
    private int row_index = 0;
    private onClickListener sClickListener;

    public interface onClickListener {
        void onItemClick(int row_index);
    }

    public void setOnItemClickListener(onClickListener clickListener) {
        sClickListener = clickListener;
    }

    public CouponTabsAdapter(Context context) {
        mContext = context;
        mData = new ArrayList<>();

        mData.add("可使用");
        mData.add("已使用/失效");
        mData.add("未開放");
        notifyDataSetChanged();
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        TextView view = new TextView(viewGroup.getContext());

        int marginH = 16;
        int margin = 8;
        // Each tab takes a third of the full width minus 64, with 16 px horizontal margins on each
        // side. For example, a full width of 1080 gives 296-wide tabs.
        int tabsWidth = Math.round(Util.getFullWidth(mContext) / 3 - 64);
        RecyclerView.LayoutParams p = new RecyclerView.LayoutParams(tabsWidth,
                ViewGroup.LayoutParams.MATCH_PARENT);

        p.setMargins(marginH, margin, marginH, margin);
        view.setLayoutParams(p);
        return new SimpleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int position) {
        holder.myTextView.setText(mData.get(position));
        holder.myTextView.setOnClickListener(v -> {
            // The listener runs before row_index changes, so calling getPosition inside the
            // callback still returns the previous tab. A listener must be set before any tap.
            sClickListener.onItemClick(position);
            row_index = position;
            notifyDataSetChanged();
        });
        holder.myTextView.setBackground(row_index == position ?
                ContextCompat.getDrawable(mContext, R.drawable.round_maincolor_15r) :
                ContextCompat.getDrawable(mContext, R.drawable.round_lightblue_15r));
        holder.myTextView.setTextColor(row_index == position ? Color.WHITE : ContextCompat.getColor(mContext, R.color.common_dark_gray));
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }


    class SimpleViewHolder extends RecyclerView.ViewHolder {
        TextView myTextView;

        SimpleViewHolder(View itemView) {
            super(itemView);
            myTextView = (TextView) itemView;
            // This starting colour is replaced on every bind by the selected or unselected colour.
            myTextView.setTextColor(ContextCompat.getColor(mContext, R.color.unselect));
            myTextView.setGravity(Gravity.CENTER);
            myTextView.setTextSize(13);
            myTextView.setTypeface(myTextView.getTypeface(), Typeface.BOLD);
        }
    }

    public int getPosition() {
        return row_index;
    }

    public void setAvailable() {
        // Only the highlight is reset. The listener is not called, so the caller must reload the
        // matching list itself.
        row_index = 0;
        notifyDataSetChanged();
    }
}
