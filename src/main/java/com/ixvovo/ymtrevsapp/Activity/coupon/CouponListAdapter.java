/*
 * Binds each coupon record into a list row with its title, owner, image, a deadline label, a
 * deadline colour and an overlay for coupons that are used or not yet open. The deadline is drawn
 * red only when it falls between now and seven days ahead, with both sides read through the same
 * yyyy-MM-dd HH:mm:ss pattern. Row taps go to the listener given to setOnItemClickListener, which
 * must be set before any row is tapped. clear() empties the shared data list and posts the refresh
 * to the UI thread, so the context must be an Activity.
 */
package com.ixvovo.ymtrevsapp.Activity.coupon;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.databinding.ItemCouponBinding;
import com.ixvovo.ymtrevsapp.model.backend.member.CouponListInfo;
import com.ixvovo.ymtrevsapp.utils.BaseBindingAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CouponListAdapter extends BaseBindingAdapter<CouponListInfo, ItemCouponBinding> {

    private onClickListener sClickListener;

    public interface onClickListener {
        void onItemClick(CouponListInfo couInfo);
    }

    public void setOnItemClickListener(onClickListener clickListener) {
        sClickListener = clickListener;
    }

    public CouponListAdapter(Context context) {
        super(context, false);
    }

    @Override
    public void onBindViewHolders(ItemCouponBinding mBinding, CouponListInfo info, int position, View view) {
        mBinding.couponTitle.setText(info.getTitle());
        mBinding.couponId.setText(info.getOwner());
        Glide.with(BASE_CONTEXT).load(info.getPic()).centerCrop().into(mBinding.couponImg);
        // A "future" status labels the date as an opening time, and every other status labels it
        // as an expiry time.
        mBinding.couponDeadline.setText(info.getStatus().equals("future") ? info.getDeadline() + " 開放" : info.getDeadline() + " 到期");

        //取現在日期
        long nowdate = System.currentTimeMillis();
        Date now = new java.util.Date(nowdate);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // 7 days from now; deadlines before this are highlighted
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + 7);
        Date deadline = null;
        Date weekLater = null;
        try {
            // Formatting and then parsing drops the milliseconds, so this bound has the same
            // whole-second precision as a parsed deadline.
            weekLater = sdf.parse(sdf.format(calendar.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        try {
            // The deadline must match yyyy-MM-dd HH:mm:ss. If parsing fails, deadline stays null
            // and the row is drawn in black.
            deadline = sdf.parse(info.getDeadline());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // For example, with now at 1 May 10:00 the bound is 8 May 10:00. A deadline of 5 May is
        // red, while 9 May or any past date is black.
        if (deadline != null && weekLater != null && now.getTime() < deadline.getTime() && deadline.getTime() < weekLater.getTime()) {
            mBinding.couponDeadline.setTextColor(ContextCompat.getColor(BASE_CONTEXT, R.color.common_red));
        } else {
            mBinding.couponDeadline.setTextColor(ContextCompat.getColor(BASE_CONTEXT, R.color.common_black));
        }

        mBinding.unAvailable.setVisibility((info.getStatus().equals("used") || info.getStatus().equals("future")) ? View.VISIBLE : View.GONE);
        // The "future" text shows only for future coupons. The other text is seen only for "used"
        // ones, because the overlay is hidden for every other status.
        mBinding.unAvailable.setText(info.getStatus().equals("future") ? "票券未開放" : "票券已失效");


        view.setOnClickListener(v -> {
            sClickListener.onItemClick(info);
        });

    }

    public void clear() {
        dataList.clear();
        ((Activity) BASE_CONTEXT).runOnUiThread(this::notifyDataSetChanged);

    }
}
