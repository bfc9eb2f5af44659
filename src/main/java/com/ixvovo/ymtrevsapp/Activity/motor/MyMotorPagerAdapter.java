/*
 * Pages through the member's motorcycles, one card per MotoInfo, using the same binding as the
 * motor list. Each page's key object is its root view, so isViewFromObject is an identity check
 * and destroyItem removes that view. getItemPosition always answers POSITION_NONE, so every data
 * change rebuilds all pages. When the container is a MyBanner, the current page is handed to it
 * for measuring each time it becomes primary.
 */
package com.ixvovo.ymtrevsapp.Activity.motor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.databinding.ViewMemberMotorBinding;
import com.ixvovo.ymtrevsapp.model.backend.moto.MotoInfo;
import com.ixvovo.ymtrevsapp.utils.MyBanner;

import java.util.List;

public class MyMotorPagerAdapter extends PagerAdapter {
    private List<MotoInfo> list;
    private int mCurrentPosition = -1;
    private Context context;
    /**
     * Overwritten by every instantiateItem, so it holds the most recently created page rather than
     * the one on screen.
     */
    ViewMemberMotorBinding binding;

    public MyMotorPagerAdapter(Context context, List<MotoInfo> list){
        this.context = context;
        this.list = list;
    }

    /**
     * Swaps in the new list before notifying. Since getItemPosition returns POSITION_NONE, every
     * existing page is destroyed and rebuilt from it.
     */
    public void notifyDataSetChanged(List<MotoInfo> list) {
        this.list = list;
        super.notifyDataSetChanged();

    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without attaching, then added to the container explicitly before returning.
        binding = ViewMemberMotorBinding.inflate(LayoutInflater.from(context),container,false);
        final MotoInfo motoInfo = list.get(position);

        binding.tvMemberPlate.setText(motoInfo.getPlate());
        binding.tvCheckDate.setText(motoInfo.getInspection_date());
        binding.tvMaintenanceDate.setText(motoInfo.getNext_repair_date());
        binding.tvCompulsoryInsuranceDate.setText(motoInfo.getInsurance_date());
        binding.tvLastMaintenanceKM.setText(motoInfo.getLatest_km());
        Glide.with(context).load(motoInfo.getPhoto_url())
                .centerCrop()
                .placeholder(R.mipmap.member_motor)
                .into(binding.motorImg);

        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        if (container instanceof MyBanner) {
            // Assumes the card's root view is a LinearLayout; any other root would throw
            // ClassCastException here.
            LinearLayout currentView = (LinearLayout) object;
            ((MyBanner) container).measureCurrentView(currentView);
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the root view that instantiateItem added and returned as this page's object.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

}
