/*
 * Builds one swipeable page per saved payment card from a list of CardInfo. For each page it
 * inflates a layout, fills in the card's text and card-type icon, and picks a background in three
 * steps: normal first, default if the card's token matches CardHelper.getFirstCard, then disabled
 * if the card is flagged. Each later step overrides the earlier one. Pages are keyed by their root
 * view. Every data change rebuilds all pages, and MyCardPagerAdapter hands the current page to
 * MyBanner when the pager is one.
 */
package com.ixvovo.ymtrevsapp.Activity.YaPay;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.databinding.ViewYapayCardBinding;
import com.ixvovo.ymtrevsapp.model.backend.yapay.CardInfo;
import com.ixvovo.ymtrevsapp.utils.CardHelper;
import com.ixvovo.ymtrevsapp.utils.MyBanner;

import java.util.List;

public class MyCardPagerAdapter extends PagerAdapter {
    ViewYapayCardBinding binding;

    private Context context;
    private List<CardInfo> list;

    private int mCurrentPosition = -1;

    public MyCardPagerAdapter(Context context, List<CardInfo> list) {
        super();
        this.context = context;
        this.list = list;
    }

    /**
     * Swaps in the new list before notifying. Combined with getItemPosition returning
     * POSITION_NONE, the pager then drops every existing page and rebinds each one from the new
     * list.
     */
    public void notifyDataSetChanged(List<CardInfo> list) {
        this.list = list;
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Tells ViewPager that no existing page keeps its position, so every notifyDataSetChanged
        // destroys and re-creates all pages instead of leaving stale card data on screen.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        binding = ViewYapayCardBinding.inflate(LayoutInflater.from(context), container, false);
        CardInfo cardInfo = list.get(position);
        binding.tvCardName.setText(cardInfo.getCardName());
        binding.tvBankName.setText(cardInfo.getBankName());
        binding.tvCardNoMask.setText(cardInfo.getCardNoMask());
        Glide.with(context)
                .load(R.mipmap.bg_card_normal)
                .into(binding.img);
        // A null default token makes equals return false, so no card is marked default. The card's
        // own token must be non-null.
        String defaultCard = CardHelper.getFirstCard(context);
        if(cardInfo.getCardToken().equals(defaultCard)){
            Glide.with(context)
                    .load(R.mipmap.bg_card_default)
                    .into(binding.img);
            binding.tvDefault.setVisibility(View.VISIBLE);
            binding.tvDefault.setText("預設");
        }

        // A Java String switch throws NullPointerException on null, so getCardType must return a
        // value. Any type other than the three listed keeps the member_motor image, which also
        // serves as the placeholder.
        int RoundPic = R.mipmap.member_motor;
        switch (cardInfo.getCardType()) {
            case "Visa":
                RoundPic = R.mipmap.icon_visa;
                break;
            case "Master":
                RoundPic = R.mipmap.icon_master;
                break;
            case "Jcb":
                RoundPic = R.mipmap.icon_jcb;
                break;
        }
        Glide.with(context).load(RoundPic).fitCenter().placeholder(R.mipmap.member_motor).into(binding.imgCardType);
        //卡片失效
        if (cardInfo.getCtbcDisabled()) {
            Glide.with(context)
                    .load(R.mipmap.bg_card_disable)
                    .into(binding.img);
            binding.tvDefault.setVisibility(View.VISIBLE);
            binding.tvDefault.setText("失效");
            binding.tvCardName.setTextColor(ContextCompat.getColor(context, R.color.common_dark_gray));
            binding.tvBankName.setTextColor(ContextCompat.getColor(context, R.color.common_dark_gray));
            binding.tvCardNoMask.setTextColor(ContextCompat.getColor(context, R.color.common_dark_gray));

            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0);

            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
            binding.imgCardType.setColorFilter(filter);
        }
        // The root view is both added to the container and returned as the page key, which is why
        // isViewFromObject compares by identity.
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        if (container instanceof MyBanner) {
            // The cast requires the inflated layout's root to be a CardView whenever the pager is
            // a MyBanner. Otherwise it throws ClassCastException.
            CardView view = (CardView) object;
            MyBanner myBanner = (MyBanner) container;
            myBanner.measureCurrentView(view);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
