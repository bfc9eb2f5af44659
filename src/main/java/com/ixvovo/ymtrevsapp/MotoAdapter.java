/*
 * Pages through a list of vehicles in a ViewPager. Each page is an inflated card showing the
 * plate, next repair date, latest mileage and a round photo. Each page is added to the container
 * when created and removed when destroyed. The page view itself serves as the key object, which is
 * why isViewFromObject compares by identity. A tap on a card passes that item's id to the
 * listener. The photo is sized and loaded in a posted task, once the card has been laid out.
 */
package com.ixvovo.ymtrevsapp;

import android.content.Context;
import android.graphics.Bitmap;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.viewpager.widget.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.ixvovo.ymtrevsapp.model.backend.moto.MotoInfo;

import java.util.List;

public class MotoAdapter extends PagerAdapter {
    Context context;
    private List<MotoInfo> motoInfoList;
    private OnItemClickListener listener;
    /**
     * The list is kept as passed and getCount reads its size on each call. After the list changes,
     * the pager has to be told through the usual PagerAdapter notification.
     */
    public MotoAdapter(Context context, List<MotoInfo> motoInfoList, OnItemClickListener listener) {
        this.context = context;
        this.motoInfoList = motoInfoList;
        this.listener = listener;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return motoInfoList.size();
    }

    /**
     * position must be from 0 to getCount() - 1, otherwise List.get throws.
     */
    public String getMotoId(int position) {
        return motoInfoList.get(position).getId();
    }

    /**
     * adapter 產生視圖
     * */

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // Inflated with no parent; the page is added to the container a few lines below.
        View view = LayoutInflater.from(this.context).inflate(R.layout.layout_home_moto, null, false);
        ConstraintLayout wholeLayout = view.findViewById(R.id.whole_layout);
        ConstraintLayout topLayout = view.findViewById(R.id.top_layout);
        ImageView ivMotoPhoto = view.findViewById(R.id.moto_photo);
        TextView tvRepairDate = view.findViewById(R.id.next_repair_date);
        TextView tvPlateNumber = view.findViewById(R.id.plate_number);
        TextView tvLatestMaintenance = view.findViewById(R.id.latest_maintenance);

        tvRepairDate.setText(motoInfoList.get(position).getNext_repair_date());
        tvPlateNumber.setText(motoInfoList.get(position).getPlate());
        // The latest mileage is formatted into the motohome_km string resource.
        tvLatestMaintenance.setText(context.getString(R.string.motohome_km, motoInfoList.get(position).getLatest_km()));
        container.addView(view);
        // The id is looked up when the card is tapped, using the position this page was created
        // for.
        wholeLayout.setOnClickListener((v) -> listener.onItemClick(motoInfoList.get(position).getId()));


        // Posting defers the work until topLayout has been measured, because getHeight returns 0
        // before layout. Example: a top layout 240 px tall gives a 240 by 240 photo.
        topLayout.post(() -> {
            ViewGroup.LayoutParams layoutParams = ivMotoPhoto.getLayoutParams();
            layoutParams.height = topLayout.getHeight();
            layoutParams.width = topLayout.getHeight();

            Glide.with(context)
                    .asBitmap()
                    .centerCrop()
                    .load(motoInfoList.get(position).getPhoto_url())
                    .into(new BitmapImageViewTarget(ivMotoPhoto) {
                        @Override
                        protected void setResource(Bitmap bitmap) {
                            // The bitmap arrives centre-cropped and is wrapped in a circular
                            // drawable, so the square image view shows a round photo.
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
                            circularBitmapDrawable.setCircular(true);
                            ivMotoPhoto.setImageDrawable(circularBitmapDrawable);
                        }
                    });
        });
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity is the right test because instantiateItem returns the page view as its key
        // object.
        return view == object;
    }

    public interface OnItemClickListener{
        public void onItemClick(String motoId);
    }


}
