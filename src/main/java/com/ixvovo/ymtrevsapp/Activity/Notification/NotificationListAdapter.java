/*
 * Lays out the outer list of notification groups. Each row shows the group title and hosts a
 * nested RecyclerView of that group's entries. Every bind builds a fresh child adapter and wires
 * its tap callback to this adapter's listener, so taps travel from an entry row through here to
 * the activity. All child lists share one view pool.
 */
package com.ixvovo.ymtrevsapp.Activity.Notification;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberPushList;

import java.util.List;

public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.ParentViewHolder> {
    private Context mContext;

    private List<MemberPushList> itemList;
    private onClickListener sClickListener;
    /**
     * Because one pool is shared by every child list, entry rows can move between groups instead
     * of being inflated again for each group.
     */
    private RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();

    NotificationListAdapter(List<MemberPushList> parentRecord, Context context){
        this.itemList = parentRecord;
        this.mContext = context;
    }

    public void setOnItemClickListener(onClickListener clickListener) {
        this.sClickListener = clickListener;
    }

    @NonNull
    @Override
    public ParentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pushlist_title, parent, false);
        return new ParentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ParentViewHolder holder, int position) {
        MemberPushList parentItem = itemList.get(position);
        holder.ParentItemTitle.setText(parentItem.getNoti_title());
        // Adding layout manager to child recycler view
        LinearLayoutManager childLayoutManager =
                new LinearLayoutManager(holder.ChildRecyclerView.getContext(), LinearLayoutManager.VERTICAL, false);
        // Lets the child layout manager prefetch all of the group's entries when it scrolls in. A
        // new child adapter is made on every bind, so a recycled group row drops its previous
        // adapter and listener.
        childLayoutManager.setInitialPrefetchItemCount(parentItem.getMemberPushInfo().size());
        //設定子Adapter
        NotificationInfoAdapter childItemAdapter = new NotificationInfoAdapter(parentItem.getMemberPushInfo(), mContext);

        // Set layout manager to RecyclerView
        holder.ChildRecyclerView.setLayoutManager(childLayoutManager);
        // Set adapter to RecyclerView
        holder.ChildRecyclerView.setAdapter(childItemAdapter);
        holder.ChildRecyclerView.setRecycledViewPool(viewPool);

        //sub click event
        childItemAdapter.setOnItemClickListener(new NotificationInfoAdapter.onClickListener() {
            @Override
            public void onItemClick(String action, String seq,Boolean isRead) {
                Log.e("itemClick","onItemClickEvent");
                // Forwards the tap to the activity's listener, which must be set before any unread
                // row is tapped; the action is sent as a fixed string rather than the child's
                // value.
                sClickListener.onItemClick2("onItemClickEvent",seq,isRead);
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public class ParentViewHolder extends RecyclerView.ViewHolder {
        private TextView ParentItemTitle;
        private RecyclerView ChildRecyclerView;
        public ParentViewHolder(final View itemView) {
            super(itemView);
            ParentItemTitle = itemView.findViewById(R.id.push_listTitle);
            ChildRecyclerView = itemView.findViewById(R.id.child_recyclerview);
        }
    }

    public interface onClickListener {
        void onItemClick2(String action, String seq,Boolean isRead);
    }
}
