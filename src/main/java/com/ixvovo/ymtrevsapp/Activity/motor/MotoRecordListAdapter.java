/*
 * Shows a vertical list of record groups, each with a title and a nested RecyclerView. Each nested
 * list shows the group's records through a fresh MotoRecordInfoAdapter created on every bind. All
 * nested lists share one recycled view pool. Remark edits from any nested adapter are passed on
 * unchanged to this adapter's listener, which therefore must be set before a child confirms a
 * remark.
 */
package com.ixvovo.ymtrevsapp.Activity.motor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.model.backend.moto.MotoRecordList;

import java.util.List;

public class MotoRecordListAdapter extends RecyclerView.Adapter<MotoRecordListAdapter.ParentViewHolder> {


    private  List<MotoRecordList> itemList;
    /**
     * Each adapter instance holds its own listener. It must be set before any child reports a
     * remark.
     */
    private onClickListener sClickListener;
    /**
     * Shared by every nested list, so record cards scrolled out of one group can be reused in
     * another.
     */
    private RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
    private Context mContext;

    MotoRecordListAdapter(List<MotoRecordList> itemList, Context mContext) {
        this.itemList = itemList;
        this.mContext = mContext;
    }

    public void setOnItemClickListener(onClickListener clickListener) {
        sClickListener = clickListener;
    }




    public class ParentViewHolder extends RecyclerView.ViewHolder {

        private TextView ParentItemTitle;
        private RecyclerView ChildRecyclerView;


        public ParentViewHolder(View itemView) {
            super(itemView);

            //get the reference of item.xml items

            ParentItemTitle = itemView.findViewById(R.id.motoRecord_listTitle);
            ChildRecyclerView = itemView.findViewById(R.id.child_recyclerview_motoRecord);

        }
    }

    @NonNull
    @Override
    public ParentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_motorecord_title, parent, false);
        return new ParentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ParentViewHolder holder, int position) {
        // The outer holder is never returned to the pool. A group scrolled back into view gets a
        // new holder, layout manager and nested adapter.
        holder.setIsRecyclable(false);
        MotoRecordList parentItem = itemList.get(position);

        holder.ParentItemTitle.setText(parentItem.getGroup_title());

        //Prefetch the inner items of the nested list
        LinearLayoutManager layoutManager = new LinearLayoutManager(holder.ChildRecyclerView.getContext(), LinearLayoutManager.VERTICAL, false);
        // Lets the nested list prefetch all its records at once; a group of 3 records prefetches 3
        // cards.
        layoutManager.setInitialPrefetchItemCount(parentItem.getMoto_records().size());

        // A new child adapter per bind wraps the group's own record list, so child remark edits
        // change that group's records.
        MotoRecordInfoAdapter childItemAdapter = new MotoRecordInfoAdapter(parentItem.getMoto_records(), mContext);
        holder.ChildRecyclerView.setLayoutManager(layoutManager);
        holder.ChildRecyclerView.setAdapter(childItemAdapter);
        holder.ChildRecyclerView.setRecycledViewPool(viewPool);

        childItemAdapter.setOnItemClickListener(new MotoRecordInfoAdapter.onClickListener() {
            @Override
            public void onItemClick(String event, String comId, int repairId, String remark) {

                // Calls this adapter's listener, which throws NullPointerException if
                // setOnItemClickListener was never called.
                sClickListener.onItemClick(event, comId, repairId, remark);

            }
        });
    }

    public interface onClickListener {

        void onItemClick(String event, String comId, int repairId, String remark);
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }


}
