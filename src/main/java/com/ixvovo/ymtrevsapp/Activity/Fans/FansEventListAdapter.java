/*
 * Supplies the event list to a BaseBindingAdapter, one ItemFansEventBinding per
 * MemberEventListInfo. Binding loads the item's feature image with Glide and sends taps to the
 * listener that FansEventActivity registers. filter() copies dataList into filterList and then
 * refreshes the view. filter() and clear() both cast BASE_CONTEXT to Activity, so the adapter must
 * be built with an Activity context. It also holds a FuelRecordInfo date comparator.
 */
package com.ixvovo.ymtrevsapp.Activity.Fans;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.databinding.ItemFansEventBinding;
import com.ixvovo.ymtrevsapp.model.backend.consumption.FuelRecordInfo;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberEventListInfo;
import com.ixvovo.ymtrevsapp.utils.BaseBindingAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class FansEventListAdapter extends BaseBindingAdapter<MemberEventListInfo, ItemFansEventBinding> {
    /**
     * Held by this adapter instance only, and the most recent
     * setOnItemClickListener call wins.
     */
    private onClickListener sClickListener;

    public void setOnItemClickListener(onClickListener clickListener) {
        sClickListener = clickListener;
    }

    public FansEventListAdapter(Context context) {
        super(context, true);
    }

    @Override
    public void onBindViewHolders(ItemFansEventBinding binding, MemberEventListInfo eventListInfo, int position, View itemView) {
        // The spinner_selector drawable is shown until the image from feature_image finishes
        // loading.
        Glide.with(BASE_CONTEXT).load(eventListInfo.getFeature_image()).placeholder(R.drawable.spinner_selector).into(binding.img);

        // The click lambda captures this row's item. sClickListener must be set before the first
        // tap, as initBanner does on every load.
        itemView.setOnClickListener(view -> {
            sClickListener.onItemClick(eventListInfo);
        });
    }

    /**
     * Formats the date with the pattern "yyyy-MM-dd HH:mm:ss" in the default locale and time zone.
     */
    private String getTime(Date date) {
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return time.format(date);
    }


    /**
     * No predicate is applied, so filterList becomes a new list holding every dataList item in the
     * same order; later changes to dataList do not reach it until filter() runs again.
     */
    public void filter() {
        filterList = Stream.of(dataList).toList();

        ((Activity) BASE_CONTEXT).runOnUiThread(() -> {
            notifyDataSetChanged();
        });
    }

    /**
     * Never returns null; an empty list stands in before the first filter() call.
     */
    public List<MemberEventListInfo> getFilterList() {
        if (filterList != null) {
            return filterList;
        }
        return new ArrayList<>();
    }

    /**
     * Empties only dataList, and filterList keeps its old items until the next filter().
     */
    public void clear() {
        dataList.clear();

        ((Activity) BASE_CONTEXT).runOnUiThread(this::notifyDataSetChanged);
    }

    /**
     * Sorts newest first: compare(a, b) parses both fuel_date values and returns b's date compared
     * with a's. When a is later, the result is negative, so a comes first.
     */
    public static class sort implements Comparator<FuelRecordInfo> {

        @Override
        public int compare(FuelRecordInfo fuelRecordInfo, FuelRecordInfo t1) {
            SimpleDateFormat formatString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = null;
            Date date2 = null;

            try {
                date2 = formatString.parse(fuelRecordInfo.getFuel_date());
                date = formatString.parse(t1.getFuel_date());
            } catch (ParseException e) {
                e.printStackTrace();
            }

            //由大到小排序
            return date.compareTo(date2);
        }
    }

    public interface onClickListener {
        void onItemClick(MemberEventListInfo eventListInfo);
    }
}
