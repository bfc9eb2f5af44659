/*
 * Binds the entries of one notification group to rows showing title, body, date, a type icon and a
 * link arrow. Unread rows get a pink background and read rows a blue one. Tapping an unread row
 * notifies the listener with its seq, decrements the shared NotificationHelper.unRead, marks the
 * model read and recolours the row. Every tap then opens the link and logs a click event.
 */
package com.ixvovo.ymtrevsapp.Activity.Notification;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quantumgraph.sdk.QG;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberPushInfo;
import com.ixvovo.ymtrevsapp.utils.MemberHelper;
import com.ixvovo.ymtrevsapp.utils.NotificationHelper;
import com.ixvovo.ymtrevsapp.utils.Util;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationInfoAdapter extends RecyclerView.Adapter<NotificationInfoAdapter.ChildViewHolder>{
    private Context mContext;
    private List<MemberPushInfo> ChildItemList;
    private onClickListener sClickListener;
    QG qg;
    /**
     * There is one object per adapter: user_id is set once here, and each tap overwrites title and
     * link before logging, so every event carries the latest tap's values.
     */
    JSONObject eventParams = new JSONObject();
    NotificationInfoAdapter(List<MemberPushInfo> childItems, Context context){
        this.ChildItemList = childItems;
        this.mContext = context;
        qg = QG.getInstance(mContext);
        try {
            eventParams.put("user_id", MemberHelper.hashedUserId(MemberHelper.getAccessToken(mContext)));
        } catch (JSONException e) {
            Log.e("AppierError (" + "app_notification_click" + ")", "Error logging event", e);
        }
    }

    public void setOnItemClickListener(onClickListener clickListener) {
        this.sClickListener = clickListener;
    }

    @NonNull
    @Override
    public ChildViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pushlist_record, parent, false);
        return new ChildViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChildViewHolder holder, int position) {
        MemberPushInfo childItem = ChildItemList.get(position);        //子項目的資料
        Log.e(String.valueOf(position),String.valueOf(position));
        holder.ChildItemTitle.setText(childItem.getTitle());
        holder.ChildItemBody.setText(childItem.getBody());
        holder.ChildItemDate.setText(childItem.getDate());
        holder.url = childItem.getLink();
        holder.type = childItem.getType();
        holder.seq = childItem.getSeq();
        // The arrow shows only when the entry has a link, yet the tap handler passes the link to
        // Util.openLink whatever its value.
        if(!holder.url.equals("")){
            holder.ChildItemNext.setVisibility(View.VISIBLE);
        } else {
            holder.ChildItemNext.setVisibility(View.GONE);
        }
        // Both branches set a background, so a recycled row never keeps the previous entry's
        // colour.
        if(!childItem.getIsRead()){
            holder.ChildRoot.setBackgroundResource(R.drawable.round_lightpink_15r);
        } else {
            holder.ChildRoot.setBackgroundResource(R.drawable.round_lightblue_15r);
        }

        holder.ChildRoot.setOnClickListener(view -> {
            // Only unread entries reach the listener, which must already be set, and the isRead
            // passed is therefore always false. The model is flagged read, so a second tap sends
            // nothing. The model is part of the activity's response list, so the flag survives
            // rebinding.
            if(!childItem.getIsRead()){
                sClickListener.onItemClick("onItemClickEvent", childItem.getSeq(), childItem.getIsRead());
                NotificationHelper.unRead --;
                childItem.setIsRead(true);
                holder.ChildRoot.setBackgroundResource(R.drawable.round_lightblue_15r);
            }
            Util.openLink(view.getContext(),holder.url);

            //Appier Push Click
            qg = QG.getInstance(mContext);
            try {
                eventParams.put("title", childItem.getTitle());
                eventParams.put("link", childItem.getLink());
                qg.logEvent("app_notification_click", eventParams);
            } catch (JSONException e) {
                Log.e("AppierError (" + "app_notification_click" + ")", "Error logging event", e);
            }
        });
        // Types other than these four set no image, so the view keeps whatever it already showed.
        switch (holder.type){
            case "NOTIFY":
                holder.ChildItemType.setImageResource(R.mipmap.notifacation_msgicon_3);
                break;
            case "REPAIR":
                holder.ChildItemType.setImageResource(R.mipmap.notifacation_msgicon_2);
                break;
            case "SURVEY":
                holder.ChildItemType.setImageResource(R.mipmap.notifacation_msgicon_1);
                break;
            case "ACTIVITY":
                holder.ChildItemType.setImageResource(R.mipmap.notifacation_msgicon_4);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return ChildItemList.size();
    }

    class ChildViewHolder extends RecyclerView.ViewHolder{
        ConstraintLayout ChildRoot;
        TextView ChildItemTitle, ChildItemBody, ChildItemDate;
        ImageView ChildItemNext, ChildItemType;
        String type,url, seq;
        ChildViewHolder(View itemView){
            super(itemView);
            ChildRoot = itemView.findViewById(R.id.notification_root);
            ChildItemTitle = itemView.findViewById(R.id.push_title);
            ChildItemBody = itemView.findViewById(R.id.push_content);
            ChildItemDate = itemView.findViewById(R.id.push_date);
            ChildItemNext = itemView.findViewById(R.id.iv_next);
            ChildItemType = itemView.findViewById(R.id.typeImage);
        }
    }

    public interface onClickListener {
        void onItemClick(String action, String seq,Boolean isRead);
    }
}
