/*
 * RecyclerView adapter that lists StoreFilterTabs in one of two layouts chosen by the viewType
 * field: 0 gives large, selectable tabs, and any other value gives small, display-only ones.
 * setData puts an "all stores" tab with an empty id at the front and picks the selected tab from
 * fromAction. filter replaces the list with the tabs whose ids contain given keywords and switches
 * to the small layout. Tapping a large tab stores its position, passes its id to the listener and
 * rebinds every row so the highlight moves.
 */
package com.ixvovo.ymtrevsapp.Activity.store;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.databinding.ItemStoreFilterTabsBigBinding;
import com.ixvovo.ymtrevsapp.databinding.ItemStoreFilterTabsSmallBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StoreFilterTabsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    /**
     * Per instance, so each adapter keeps its own listener and selected position.
     */
    private onClickListener sClickListener;
    List<StoreFilterTabs> storeFilterTabs;
    /**
     * The same value applies to every row, because getItemViewType ignores the position.
     */
    private int viewType = 0;
    /**
     * The tab id to preselect in setData; when it is null or empty, position 0, the "all stores"
     * tab, is selected.
     */
    String fromAction;
    /**
     * -1 highlights no row; only setData and clicks on large tabs change it.
     */
    private int selectedPosition = -1;

    /**
     * fromAction stays null here, so setData selects the "all stores" tab.
     */
    public StoreFilterTabsAdapter(Context context) {
        mContext = context;
        storeFilterTabs = new ArrayList<>();
    }

    public StoreFilterTabsAdapter(Context context, String action) {
        this.fromAction = action;
        mContext = context;
        storeFilterTabs = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            ItemStoreFilterTabsBigBinding itemBinding = ItemStoreFilterTabsBigBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ViewHolderBig(itemBinding);
        } else {
            ItemStoreFilterTabsSmallBinding itemBinding = ItemStoreFilterTabsSmallBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ViewHolderSmall(itemBinding);
        }
    }

    public void setData(List<StoreFilterTabs> data) {
        // Each call appends, so calling setData twice adds a second "all stores" tab. Its empty id
        // is never compared with fromAction, because an empty fromAction takes the else branch.
        storeFilterTabs.add(new StoreFilterTabs("", "全部店家", R.mipmap.misc_service_icon_all));
        storeFilterTabs.addAll(data);
        // This selects the tab whose id equals fromAction. If none matches, selectedPosition keeps
        // its previous value.
        if (!TextUtils.isEmpty(fromAction)) {
            for (int i = 0; i < storeFilterTabs.size(); i++) {
                if (storeFilterTabs.get(i).getId().equals(fromAction)) {
                    selectedPosition = i;
                    break;
                }
            }
        } else {
            selectedPosition = 0;
        }


        ((Activity) mContext).runOnUiThread(() -> {
            notifyDataSetChanged();
        });

    }

    public void setOnItemClickListener(onClickListener clickListener) {
        sClickListener = clickListener;
    }

    public interface onClickListener {

        void onItemFilterClick(String id);

    }

    /**
     * The list passed in is filtered, not the adapter's own list, and no "all stores" tab is
     * added; selectedPosition is left as it was.
     */
    public void filter(List<StoreFilterTabs> storeFilterTabs, List<String> keyword) {
        Log.i("13213145456", "filter");
        Log.i("13213145456", Arrays.toString(keyword.toArray()));
        List<StoreFilterTabs> filterTabs = new ArrayList<>();
        for (StoreFilterTabs item : storeFilterTabs) {
            for (String s : keyword) {
                // The match is by substring, so keyword "Re" also matches id "Reserve". A tab is
                // added once for each keyword it contains, so matching two keywords adds it twice.
                if (item.getId().contains(s)) {
                    filterTabs.add(item);
                }
            }
        }
        for (StoreFilterTabs tab : storeFilterTabs) {
            Log.i("35345", tab.getId());
        }
        // The filtered list is assigned as is; setViewType then triggers the redraw.
        this.storeFilterTabs = filterTabs;
        setViewType(1);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        StoreFilterTabs item = storeFilterTabs.get(position);
        switch (holder.getItemViewType()) {
            case 0:
                ViewHolderBig viewHolderBig = (ViewHolderBig) holder;
                Glide.with(mContext)
                        .load(item.getIcon())
                        .placeholder(item.getLocalIcon())
                        .into(viewHolderBig.binding.img);

                viewHolderBig.binding.tvTitle.setText(item.getTitle());

                // Compared with the position at bind time, so after notifyDataSetChanged only the
                // selected row keeps the rounded background.
                if (selectedPosition == position) {
                    viewHolderBig.itemView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.round_lightblue_15r));
                } else {
                    viewHolderBig.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.common_white));
                }
                // With no listener set, a tap does nothing, and the selection does not move
                // either.
                viewHolderBig.itemView.setOnClickListener(view -> {
                    if (sClickListener != null) {
                        // notifyDataSetChanged rebinds every row, which clears the highlight on
                        // the previously selected one.
                        selectedPosition = position;
                        sClickListener.onItemFilterClick(item.getId());
                        notifyDataSetChanged();
                    }
                });

                break;
            // Small rows get no click handler and no highlight.
            case 1:
                ViewHolderSmall viewHolderSmall = (ViewHolderSmall) holder;
                Glide.with(mContext)
                        .load(item.getIcon())
                        .placeholder(item.getLocalIcon())
                        .into(viewHolderSmall.binding.img);
                viewHolderSmall.binding.tvTitle.setText(item.getTitle());

                break;
        }
    }

    @Override
    public int getItemCount() {
        return storeFilterTabs.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (viewType == 0) {
            return 0;
        } else {
            return 1;
        }

    }

    static class ViewHolderBig extends RecyclerView.ViewHolder {

        ItemStoreFilterTabsBigBinding binding;

        public ViewHolderBig(ItemStoreFilterTabsBigBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class ViewHolderSmall extends RecyclerView.ViewHolder {

        ItemStoreFilterTabsSmallBinding binding;

        public ViewHolderSmall(ItemStoreFilterTabsSmallBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Notifying here makes RecyclerView create new holders, because every row's view type changes.
     */
    public void setViewType(int viewType) {
        this.viewType = viewType;
        notifyDataSetChanged();
    }

    public int getViewType() {
        return viewType;
    }
}
