/*
 * Shows a list of stores in a RecyclerView, one row per StoreInfoData. Each row shows name,
 * address, phone, a Glide-loaded photo, an optional distance and a favourite toggle. In select
 * mode each row also shows a radio button, and one row is marked as the selected one. add, addAll
 * and clear change the backing list and then redraw every row. Row clicks and favourite clicks are
 * passed to the listener set through setItemClickListener.
 */
package com.ixvovo.ymtrevsapp.store;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.model.local.StoreInfoData;
import com.ixvovo.ymtrevsapp.utils.StoreHelper;

import java.util.ArrayList;
import java.util.List;

public class StoreListAdapter extends RecyclerView.Adapter<StoreListAdapter.ViewHolder> {
    private static String TAG = StoreListAdapter.class.getSimpleName();

    private Context context;
    /**
     * Fixed at construction. When true, rows hide the thumbnail, show the radio button, and a
     * click records the selection. When false, a click only reports the store id.
     */
    private boolean isSelect;
    private List<StoreInfoData> data = new ArrayList<>();
    /**
     * Index into data for the checked radio button. It starts at 0, so the first row shows as
     * checked before any click. Only a row click in select mode changes it.
     */
    private int selectedPosition = 0;
    private OnStoreListItemClickListener mClickListener;

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_root)
        ConstraintLayout rootView;

        @BindView(R.id.storeFeatureImage)
        ImageView thumbnail;

        @BindView(R.id.txvStoreTitle)
        TextView txvName;

        @BindView(R.id.txvStoreSubTitle)
        TextView txvAddress;

        @BindView(R.id.txvStorePhone)
        TextView txvPhone;

        @BindView(R.id.txvStoreDistance)
        TextView txvDistance;

        @BindView(R.id.radio_btn)
        RadioButton radioButton;

        @BindView(R.id.img_fav)
        ImageView img_fav;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

    }

    public StoreListAdapter(Context context, boolean isSelect) {
        this.context = context;
        this.isSelect = isSelect;
    }

    public void add(StoreInfoData store) {
        data.add(store);
        notifyDataSetChanged();
    }

    /**
     * Replaces the current contents rather than appending, unlike add.
     */
    public void addAll(List<StoreInfoData> stores) {
        data.clear();
        data.addAll(stores);
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final StoreInfoData item = data.get(position);

        holder.txvName.setText(item.getStoreName());
        holder.txvAddress.setText(item.getAddress());
        holder.txvPhone.setText(item.getTel());
        Glide.with(context).load(item.getPhoto()).placeholder(R.mipmap.img_info_bg_n_n).into(holder.thumbnail);
        // A distance of exactly 0 hides the distance text. Any other value is formatted by
        // StoreHelper.
        if (item.getDistance() != 0) {
            String distanceString = StoreHelper.convertDistanceToText(context, item.getDistance());
            holder.txvDistance.setText(distanceString);
            holder.txvDistance.setVisibility(View.VISIBLE);
        } else {
            holder.txvDistance.setVisibility(View.GONE);
        }
        holder.img_fav.setBackgroundResource(item.isFav() ? R.mipmap.uilist_btnicon_favorite_added :R.mipmap.uilist_btnicon_favorite_normal);
        // Toggles the favourite on this item in place, so the icon updates on the full redraw that
        // setFavorite triggers.
        holder.img_fav.setOnClickListener(view -> {
            setFavorite(item);
        });
        // Both branches are needed because holders are recycled. Setting only the checked case
        // would let a reused row keep the tick from the store it showed before.
        if (position == selectedPosition) {
            holder.radioButton.setChecked(true);
        } else {
            holder.radioButton.setChecked(false);
        }
        if (isSelect) {
            holder.thumbnail.setVisibility(View.GONE);
            holder.radioButton.setVisibility(View.VISIBLE);
            holder.rootView.setOnClickListener(view -> {
                // Uses the position captured when the row was bound. For example, tapping the
                // third row sets selectedPosition to 2 and sends the id of data.get(2). The full
                // redraw then unchecks the previously selected row.
                selectedPosition = position;
                mClickListener.onItemClick(data.get(getSelectedPosition()).getId());
                notifyDataSetChanged();
            });
        } else {
            holder.rootView.setOnClickListener(view -> mClickListener.onItemClick(item.getId()));
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_store_list_item, parent, false);
        return new ViewHolder(view);
    }

    public void setFavorite(StoreInfoData storeInfoData) {
        // Computes the new state as an int flag: a current favourite gives 0 (remove), otherwise 1
        // (add). The item's flag is updated before the listener receives it.
        int set = storeInfoData.isFav() ? 0 :1;
        storeInfoData.setFav(set > 0);
        mClickListener.onItemClickFavorite(storeInfoData, set);
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnStoreListItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    /**
     * Receives a store id for row clicks. For favourite toggles it receives the already-updated
     * item and the 0/1 flag computed in setFavorite.
     */
    public interface OnStoreListItemClickListener {
        void onItemClick(String storeId);

        void onItemClickFavorite(StoreInfoData storeInfoData, int set);
    }
}
