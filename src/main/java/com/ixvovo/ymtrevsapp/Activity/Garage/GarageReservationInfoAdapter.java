/*
 * Shows one group's maintenance reservations as rows, each with a title, its content lines stacked
 * in one TextView and a coloured state label picked from the state id. Rows in state 3 get a tap
 * handler that opens a two-button confirm dialog. Its second button calls
 * ApiHelper.CancelReservation with the seq stored on the holder. On success the label changes to
 * the cancelled text; on failure a dialog shows the error message. Both callbacks cast mContext to
 * Activity to reach the UI thread, so the adapter must be built with an Activity context.
 */
package com.ixvovo.ymtrevsapp.Activity.Garage;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.api.ApiHelper;
import com.ixvovo.ymtrevsapp.api.Callback;
import com.ixvovo.ymtrevsapp.model.backend.maintenance.MaintenanceInfo;
import com.ixvovo.ymtrevsapp.model.backend.register.EmptyResultsResponse;
import com.ixvovo.ymtrevsapp.utils.ErrorHelper;
import com.ixvovo.ymtrevsapp.utils.Util;

import java.util.List;

public class GarageReservationInfoAdapter extends RecyclerView.Adapter<GarageReservationInfoAdapter.ChildViewHolder> {
    /**
     * Stored by reference as given, so changes made to its MaintenanceInfo objects, such as the
     * cancelled state name, are still there when a row is rebound; it must not be null, since
     * getItemCount calls size on it.
     */
    private List<MaintenanceInfo> ChildItemList;
    /**
     * Used to build the content TextView and the dialogs, and cast to Activity inside the cancel
     * callbacks.
     */
    private Context mContext;
    /**
     * Each adapter instance holds its own listener.
     */
    private onClickListener sClickListener;

    /**
     * Package-private; the group adapter creates one instance for every group row it binds.
     */
    GarageReservationInfoAdapter(List<MaintenanceInfo> ChildItemList, Context mContext) {
        this.ChildItemList = ChildItemList;
        this.mContext = mContext;
    }

    public interface onClickListener {
        public void onItemClick(String seq, int position);
    }

    public void setOnItemClickListener(onClickListener onClickListener) {
        sClickListener = onClickListener;
    }

    @NonNull
    @Override
    public ChildViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The third argument is false because the RecyclerView attaches the row view itself; the
        // parent is still passed so the layout params from the XML apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reservationlist_info, parent, false);
        return new ChildViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChildViewHolder holder, int position) {

        MaintenanceInfo info = ChildItemList.get(position);
        Log.i("546645640", String.valueOf(position));
        holder.ChildItemTitle.setText(info.getTitle());

        // A new TextView is built on each bind, and every content string is appended with a
        // newline, so the content ["A", "B"] shows as "A\nB\n", ending in a blank line.
        TextView childView = new TextView(mContext);
        childView.setTextSize(12f);
        // a recycled holder still carries the previous item's content view
        holder.ChildItemBody.removeAllViews();
        holder.ChildItemBody.addView(childView);

        for (int i = 0; i < info.getContent().size(); i++) {


            childView.append(info.getContent().get(i));
            childView.append("\n");
        }

        holder.ChildItemState.setText(info.getState_name());
        holder.state_name = info.getState_name();

        // States 1 and 2 get a red background and state 3 green; state 4 and any other id get the
        // main colour.
        if (info.getState_id() == 1 || info.getState_id() == 2)
        {
            holder.ChildItemState.setBackgroundResource(R.drawable.round_red_15r);

        } else if (info.getState_id() == 3)
        {
            holder.ChildItemState.setBackgroundResource(R.drawable.round_green_15r);

        } else if (info.getState_id() == 4)
        {
            holder.ChildItemState.setBackgroundResource(R.drawable.round_maincolor_15r);

        } else {
            holder.ChildItemState.setBackgroundResource(R.drawable.round_maincolor_15r);

        }


        // The cancel request reads holder.seq when the button is pressed, so it uses the seq of
        // the item bound at that moment.
        holder.state_id = info.getState_id();
        holder.seq = info.getMaintenance_id();

        // only state 3 reservations can be cancelled by tapping
        if (info.getState_id() == 3) {
            holder.ChildRoot.setOnClickListener(v -> {
                // The first button has no handler and only closes the dialog; the second one sends
                // the cancel request.
                Util.showTwoBtnCommonDialog(mContext, "訊息", "是否確定取消" + info.getTitle() + "預約", "取消", "確定", null, v1 -> {
                    ApiHelper.CancelReservation(mContext, holder.seq, new Callback<EmptyResultsResponse>() {
                        @Override
                        public void onResponse(EmptyResultsResponse response) {
                            // The label changes only once the server has cancelled, and the info
                            // object keeps the new name, so a rebind shows it too. A null response
                            // shows no dialog.
                            ((Activity) mContext).runOnUiThread(() -> {
                                info.setState_name("顧客取消");
                                holder.ChildItemState.setText("顧客取消");
                                holder.ChildItemState.setBackgroundResource(R.drawable.round_red_15r);
                                if (response != null) {

                                    Util.showCommonDialog(mContext, "訊息", response.getRM(), v2 -> {
                                    });
                                }
                            });
                        }

                        @Override
                        public void onFailure(int rCode, Throwable throwable) {
                            // The error dialog shows the text that ErrorHelper builds from the
                            // throwable; rCode is not part of the message.
                            String ErrorMsg = ErrorHelper.handleError(throwable);
                            ((Activity) mContext).runOnUiThread(() -> Util.showCommonDialog(mContext, "訊息", ErrorMsg, v2->{

                            }));
                        }
                    });
                });
            });
        } else {
            // a recycled holder may still carry the cancel listener of another item
            holder.ChildRoot.setOnClickListener(null);
        }

    }

    @Override
    public int getItemCount() {
        return ChildItemList.size();
    }


    class ChildViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout ChildRoot;
        TextView ChildItemTitle;
        LinearLayout ChildItemBody;
        TextView ChildItemState;
        ImageView ChildItemNext;
        ImageView ChildItemType;

        String seq;
        String state_name;
        int state_id;


        /**
         * Looks up the root, title, body container and state label by id in
         * item_reservationlist_info.
         */
        ChildViewHolder(@NonNull View itemView) {
            super(itemView);
            ChildRoot = itemView.findViewById(R.id.reservation_root);
            ChildItemTitle = itemView.findViewById(R.id.tv_reservationTitle);
            ChildItemBody = itemView.findViewById(R.id.reservation_content);
            ChildItemState = itemView.findViewById(R.id.reservation_state);
        }


    }

    private void Toast(String s) {
        Toast.makeText(mContext, s, Toast.LENGTH_SHORT).show();
    }
}
