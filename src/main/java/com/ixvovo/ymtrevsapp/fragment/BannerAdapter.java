/*
 * Supplies ViewPager pages for a banner list, one page per NewsInfo entry. instantiateItem creates
 * a rounded image for the entry at a position, loads its feature image with Glide and forwards
 * clicks to the listener. The page view itself serves as the key object, which isViewFromObject
 * and destroyItem rely on.
 */
package com.ixvovo.ymtrevsapp.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixvovo.ymtrevsapp.model.backend.NewsInfo;

import java.util.List;

public class BannerAdapter extends PagerAdapter {

    private Context context;
    private List<NewsInfo> newsInfoList;
    private OnItemClickListener listener;

    public BannerAdapter(Context context, List<NewsInfo> newsInfos, OnItemClickListener listener) {
        this.context = context;
        this.newsInfoList = newsInfos;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return newsInfoList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        RoundedImageView roundedImageView = new RoundedImageView(context);
        roundedImageView.setCornerRadius(30.0f);

        container.addView(roundedImageView);
        // newsInfo is captured by the click lambda, so each page reports its own entry's redirect
        // URL, in-app flag and image URL.
        NewsInfo newsInfo = newsInfoList.get(position);

        Glide.with(context).load(newsInfo.getFeature_image()).into(roundedImageView);

        roundedImageView.setOnClickListener(view -> {
            listener.onItemClick(newsInfo.getRedirect_url(), newsInfo.isShow_in_app(), newsInfo.getFeature_image());
        });
        return roundedImageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the view returned by instantiateItem, so it is removed from the container
        // directly.
        container.removeView((ImageView) object);
    }

    public interface OnItemClickListener {
        void onItemClick(String url, boolean isShowInApp, String bannerUrl);
    }
}
