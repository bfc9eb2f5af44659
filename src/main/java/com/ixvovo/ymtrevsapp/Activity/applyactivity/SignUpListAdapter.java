/*
 * Binds each Signup to a row showing its title, text, an icon loaded by Glide, and a status badge
 * whose label and colours depend on the status string. Each bind repeats the seven-day window
 * check used by SignUpListActivity.filter and tints the row pink or blue from it. Tapping a row
 * opens SignUpPaymentActivity in the state that matches a TRANSFER, REJECT or CHECK status. The
 * adapter keeps the list object it is given, and clear() empties that same list in place.
 */
package com.ixvovo.ymtrevsapp.Activity.applyactivity;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.model.backend.signup.Signup;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SignUpListAdapter extends RecyclerView.Adapter<SignUpListAdapter.SignUpListViewHolder> {
    /**
     * The list passed to the constructor, kept by reference, so clear() also empties the caller's
     * list.
     */
    private List<Signup> itemList;
    /**
     * The context and listener belong to this adapter instance.
     */
    private Context mContext;
    private SignUpListAdapter.onClickListener sClickListener;

    SignUpListAdapter(List<Signup> itemList, Context mContext) {
        this.itemList = itemList;
        this.mContext = mContext;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(SignUpListAdapter.onClickListener clickListener) {
        sClickListener = clickListener;
    }

    /**
     * Callback for row clicks, stored by setOnItemClickListener in sClickListener.
     */
    public interface onClickListener {
        public void onItemClick(String status, int position);
    }

    @NonNull
    @Override
    public SignUpListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_signup_list, parent, false);
        return new SignUpListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SignUpListViewHolder holder, int position) {
        // Holds at most this row's item and serves as a flag for whether its date is inside the
        // window.
        List<Signup> results = new ArrayList<>();
        Signup item = itemList.get(position);
        holder.title.setText(item.getSignupTitle());
        holder.content.setText(item.getItemString());
        Glide.with(mContext)
                .load(item.getSignupIcon())
                .centerCrop()
                .into(holder.icon);
        // The default branch runs only when no case matches, so "SUCCESS", "APPLY" and any unknown
        // status all get the green success badge.
        switch(item.getSignupStatus()){
            default:
                holder.status.setText("已成功報名");
                holder.status.setTextColor(ContextCompat.getColor(mContext, R.color.common_white));
                holder.statusColor.setBackgroundResource(R.color.common_green);
                break;
            case "TRANSFER":
                holder.status.setText("尚未繳費");
                holder.status.setTextColor(ContextCompat.getColor(mContext, R.color.common_white));
                holder.statusColor.setBackgroundResource(R.color.main_color);
                break;
            case "REJECT":
                holder.status.setText("審核失敗");
                holder.status.setTextColor(ContextCompat.getColor(mContext, R.color.common_red));
                holder.statusColor.setBackgroundResource(R.color.common_white);
                break;
            case "CHECK":
                holder.status.setText("匯款確認中");
                holder.status.setTextColor(ContextCompat.getColor(mContext, R.color.common_white));
                holder.statusColor.setBackgroundResource(R.color.common_orange);
                break;
            case "MISS":
                holder.status.setText("逾期未繳");
                holder.status.setTextColor(ContextCompat.getColor(mContext, R.color.common_dark_gray));
                holder.statusColor.setBackgroundResource(R.color.common_white);
                break;
            case "ACTIVE":
                holder.status.setText("火熱報名中");
                holder.status.setTextColor(ContextCompat.getColor(mContext, R.color.common_white));
                holder.statusColor.setBackgroundResource(R.color.common_red);
                break;
            case "CLOSE":
                holder.status.setText("已額滿");
                holder.status.setTextColor(ContextCompat.getColor(mContext, R.color.common_dark_gray));
                holder.statusColor.setBackgroundResource(R.color.common_white);
                break;
        }
        long timestamp = System.currentTimeMillis();
        Date date = new Date(timestamp);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date currentDate = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentDate);
        // Same window as SignUpListActivity.filter: the signup date must lie strictly after now
        // and strictly before now plus seven days, with overflowing days rolling into the next
        // month.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 7);
        Date setDateTime = null;
        try {
            setDateTime =  simpleDateFormat.parse(simpleDateFormat.format(calendar.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Date eventStartDateTime = null;
        try {
            // A signup date that fails to parse leaves eventStartDateTime null, so the row counts
            // as outside the window.
            eventStartDateTime =  simpleDateFormat.parse(item.getSignup_date());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if(eventStartDateTime != null && date.getTime() < eventStartDateTime.getTime() && eventStartDateTime.getTime() < setDateTime.getTime()){
            results.add(item);
        }

        // Pink when this row's date is inside the window and the first list entry, not this row,
        // has a non-zero signup_seq; blue otherwise.
        if(results.size() > 0 && itemList.get(0).getSignup_seq() != 0) {
            holder.signup_info_root.setBackgroundResource(R.drawable.round_lightpink_15r);
        } else {
            holder.signup_info_root.setBackgroundResource(R.drawable.round_lightblue_15r);
        }

        // mContext is cast to Activity here, so the adapter must be built with an Activity context
        // for a click to work.
        holder.itemView.setOnClickListener(view ->{
            // "SUCCESS" rows and any status other than the three below do nothing on tap.
            if(!item.getSignupStatus().equals("SUCCESS")) {
                switch(item.getSignupStatus()){
                    case "TRANSFER":
                        // The requisition number is passed as a String, and the PayState is chosen
                        // to match the row's status.
                        SignUpPaymentActivity.launch((Activity) mContext, String.valueOf(item.getRequision_seq()), item.getSignupTitle(), SignUpPaymentActivity.PayState.UNPAY);
                        break;

                    case "REJECT":
                        SignUpPaymentActivity.launch((Activity) mContext, String.valueOf(item.getRequision_seq()), item.getSignupTitle(), SignUpPaymentActivity.PayState.REJECT);
                        break;

                    case "CHECK":
                        SignUpPaymentActivity.launch((Activity) mContext, String.valueOf(item.getRequision_seq()), item.getSignupTitle(), SignUpPaymentActivity.PayState.CHECK);
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * Empties the shared list in place and redraws every row.
     */
    public void clear() {
        itemList.clear();
        notifyDataSetChanged();
    }

    /**
     * Looks up the row's views once in the constructor so each bind reuses them.
     */
    class SignUpListViewHolder extends RecyclerView.ViewHolder {
        TextView title, content;
        ShapeableImageView icon;
        ShapeableImageView statusColor;
        TextView status;
        LinearLayout signup_info_root;
        String requision_seq;
        String official;

        SignUpListViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tvtitle);
            content = itemView.findViewById(R.id.tvcontent);
            icon = itemView.findViewById(R.id.img);
            status = itemView.findViewById(R.id.status_text);
            statusColor = itemView.findViewById(R.id.status_background);
            signup_info_root = itemView.findViewById(R.id.signup_info_root);
        }
    }

}
