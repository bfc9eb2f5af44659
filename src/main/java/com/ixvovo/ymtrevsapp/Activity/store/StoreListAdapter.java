/*
 * Adapter for the store rows, built on BaseBindingAdapter. The code treats dataList as every store
 * and filterList as the rows shown. Each row shows the store's details, a favorite icon, a
 * distance text and a small strip of the store's category tabs. Clicks go to the single
 * onClickListener that the activity sets. filter and actionFilter rebuild filterList from dataList
 * and sort it with the distance comparator; setFavorite flips a store's flag before telling the
 * listener.
 */
package com.ixvovo.ymtrevsapp.Activity.store;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.databinding.ItemStorelistItemBinding;
import com.ixvovo.ymtrevsapp.model.backend.store.StoreSummary;
import com.ixvovo.ymtrevsapp.utils.BaseBindingAdapter;
import com.ixvovo.ymtrevsapp.utils.StoreHelper;

import java.util.ArrayList;
import java.util.List;

public class StoreListAdapter extends BaseBindingAdapter<StoreSummary, ItemStorelistItemBinding> {

    /**
     * The listener belongs to this adapter instance. The most recent
     * setOnItemClickListener call on this instance wins.
     */
    private onClickListener sClickListener;
    /**
     * Replaced by setData with the activity's own list, so categories filled into that list later
     * are seen on the next bind.
     */
    List<StoreFilterTabs> storeFilterTabs = new ArrayList<>();

    public StoreListAdapter(Context context) {
        super(context, true);
    }
    
    public void setOnItemClickListener(onClickListener clickListener)
    {
        sClickListener = clickListener;
    }

    @Override
    public void onBindViewHolders(ItemStorelistItemBinding binding, StoreSummary item, int position, View view) {
        binding.tvStoreName.setText(item.getName());
        binding.tvAddress.setText(item.getAddress());
        binding.tvBusinessHours.setText(Html.fromHtml(item.getWorkHour()));
        binding.tvTel.setText(item.getTel());
        // The icon reflects the flag that setFavorite flips, so a tap changes the icon before the
        // server answers.
        binding.imgFav.setBackgroundResource(item.isFav() ? R.mipmap.service_listicon_fav_2 : R.mipmap.service_listicon_fav_1);
        binding.imgFav.setOnClickListener((view1) ->
        {
            setFavorite(item);
        });
        Glide.with(BASE_CONTEXT).load(item.getPhoto()).placeholder(R.mipmap.misc_service_icon_ysp).into(binding.imgCategory);
        String distance = StoreHelper.convertDistanceToText(BASE_CONTEXT, item.getDistance());
        binding.tvDistance.setText(distance);
        // A new tab strip adapter is built on every bind, showing only this store's categories out
        // of all known tabs.
        initFilterList(binding.filterTabs, item.getStoreFilter());
        view.setOnClickListener((View view1) ->
        {
            // position is the row's index in the shown list when bound; upDateStore relies on that
            // index. The listener must be set before any row is clicked.
            sClickListener.onItemClick(item, position);
        });
    }

    public void initFilterList(RecyclerView filterTabs , List<String>  filter)
    {
        StoreFilterTabsAdapter storeFilterTabsAdapter = new StoreFilterTabsAdapter(BASE_CONTEXT);
        storeFilterTabsAdapter.filter(storeFilterTabs, filter);
        filterTabs.setAdapter(storeFilterTabsAdapter);
        filterTabs.setNestedScrollingEnabled(false);
    }


    /**
     * With an empty search text, stores must match the category (empty means any), contain city
     * plus area in the address, and be favorites when asked. The "全部縣市" and "全部地區" labels become
     * empty, so picking both leaves "" and every address matches. For example, city "X" with
     * "全部地區" gives "X". A non-empty search matches names only and ignores the category, city, area
     * and favorite filters.
     */
    public void filter(String storefilter, String searchText, String city, String area, boolean favorite)
    {
        if (TextUtils.isEmpty(searchText))
        {
            city = city.replace("全部縣市", "");
            area = area.replace("全部地區", "");
            String filterAddress = city + area;

            filterList = Stream.of(dataList).filter(s -> {
                if (TextUtils.isEmpty(storefilter))
                {
                    return true;
                }
                return s.getStoreFilter().contains(storefilter);
            }).filter(s -> s.getAddress().contains(filterAddress.equals("")? "":  filterAddress))
                    .filter(s -> s.getName().contains(searchText.equals("")? "":  searchText))
                    .filter(s ->
                    {
                        if (favorite)
                        {
                            return s.isFav();
                        }else{
                            return true;
                        }
                    })
                    .sorted(new StoreHelper.distanceComparatorForStoreList())
                    .toList();
        }else{
            filterList = Stream.of(dataList).filter(s -> s.getName().contains(searchText.equals("")? "":  searchText))
                    .sorted(new StoreHelper.distanceComparatorForStoreList())
                    .toList();
        }

        ((Activity)BASE_CONTEXT).runOnUiThread(() -> notifyDataSetChanged());
    }

    public void actionFilter(String storefilter)
    {
        // Keeps only stores whose filter list contains the given id. Search text, city, area and
        // favorites are not applied.
        filterList = Stream.of(dataList).filter(s -> s.getStoreFilter().contains(storefilter))
                .sorted(new StoreHelper.distanceComparatorForStoreList())
                .toList();
        ((Activity)BASE_CONTEXT).runOnUiThread(() -> notifyDataSetChanged());
    }

    /**
     * The flag flips first and the listener then gets the new state: 1 when it was just set, 0
     * when it was just cleared.
     */
    public void setFavorite(StoreSummary store)
    {
        if (store.isFav())
        {
            store.setFav(false);
            sClickListener.setFavorite(store,0);
        }else{
            store.setFav(true);
            sClickListener.setFavorite(store,1);
        }
        ((Activity)BASE_CONTEXT).runOnUiThread(() -> notifyDataSetChanged());
    }

    public void upDateStore(StoreSummary store, int position)
    {
        // position indexes filterList; the same store in dataList is replaced too, so that a
        // later filter sees the change.
        dataList.set(dataList.indexOf(filterList.get(position)), store);
        filterList.set(position, store);
        notifyItemChanged(position);
    }

    /**
     * The adapter keeps the caller's list as dataList and appends all of its stores to filterList.
     */
    public void setData(List<StoreSummary> newItems, List<StoreFilterTabs> newStoreFilter) {
        dataList = newItems;
        filterList.addAll(dataList);
        storeFilterTabs = newStoreFilter;
        ((Activity)BASE_CONTEXT).runOnUiThread(() -> notifyDataSetChanged());
    }

    /**
     * Both lists are emptied, so any later filter call has nothing to show.
     */
    public void clear() {
        filterList.clear();
        dataList.clear();
        ((Activity)BASE_CONTEXT).runOnUiThread(() -> notifyDataSetChanged());
    }

    /**
     * Callbacks the activity supplies: a row click with its shown position, and a favorite toggle
     * with the new state as 1 or 0.
     */
    public interface onClickListener
    {
        void onItemClick(StoreSummary store, int position);
        void setFavorite(StoreSummary store, int isFav);
    }
}
