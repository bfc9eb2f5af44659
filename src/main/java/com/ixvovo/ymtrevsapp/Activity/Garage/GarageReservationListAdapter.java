/*
 * Shows maintenance reservations in groups: each outer row holds a group title and a nested
 * vertical RecyclerView. The nested list is given a GarageReservationInfoAdapter for that group's
 * maintenance_info list. Every nested list draws its row views from one shared RecycledViewPool. A
 * child item click is passed on to this adapter's listener through onItemClick2.
 */
package com.ixvovo.ymtrevsapp.Activity.Garage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.model.backend.maintenance.MaintenanceList;

import java.util.List;

public class GarageReservationListAdapter extends RecyclerView.Adapter<GarageReservationListAdapter.ParentViewHolder> {
    private List<MaintenanceList> itemList;
    private onClickListener sClickListener;
    /**
     * A single pool is shared by every nested list, so child row holders released by one group can
     * be reused by another. This works because each nested list uses the same child adapter and
     * layout.
     */
    private RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();//複用childRecyclerView

    private Context mContext;

    public interface onClickListener {
        public void onItemClick2(String seq, int Position);

        public void setFavorite2(String seq, int position);
    }

    GarageReservationListAdapter(List<MaintenanceList> itemList, Context context) {
        this.itemList = itemList;
        mContext = context;
    }

    public void setOnItemClickListener(onClickListener onItemClickListener) {
        sClickListener = onItemClickListener;
    }

    public class ParentViewHolder extends RecyclerView.ViewHolder {
        private TextView ParentItemTitle;
        private RecyclerView ChildRecyclerView;


        public ParentViewHolder(@NonNull View itemView) {
            super(itemView);
            ParentItemTitle = itemView.findViewById(R.id.push_listTitle);
            ChildRecyclerView = itemView.findViewById(R.id.child_recyclerview);

        }
    }

    @NonNull
    @Override
    public ParentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pushlist_title, parent, false);
        return new ParentViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull ParentViewHolder holder, int position) {
        MaintenanceList list = itemList.get(position);
        holder.ParentItemTitle.setText(list.getGroup_title());

        LinearLayoutManager layoutManager = new LinearLayoutManager(holder.ChildRecyclerView.getContext(), RecyclerView.VERTICAL, false);
        // The prefetch count equals the group's reservation count, so a group with 3 reservations
        // lets the nested list lay out all 3 ahead of time as the outer row scrolls into view.
        layoutManager.setInitialPrefetchItemCount(list.getMaintenance_info().size());
        // A new child adapter and layout manager are made on every bind, so nothing from the group
        // previously shown in a recycled outer row carries over.
        GarageReservationInfoAdapter listAdapter = new GarageReservationInfoAdapter(list.getMaintenance_info(), mContext);

        holder.ChildRecyclerView.setLayoutManager(layoutManager);
        holder.ChildRecyclerView.setAdapter(listAdapter);
        // The pool is set after the adapter, and on every bind, so each nested list, new or
        // reused, draws from the shared pool.
        holder.ChildRecyclerView.setRecycledViewPool(viewPool);

        listAdapter.setOnItemClickListener(new GarageReservationInfoAdapter.onClickListener() {
            @Override
            public void onItemClick(String seq, int position) {
                // Passes the seq and the child position on unchanged; that position is inside the
                // group, not in the outer list.
                sClickListener.onItemClick2(seq, position);
            }
        });

    }


    @Override
    public int getItemCount() {
        return itemList.size();
    }

}
