/*
 * Shows a member's certificates in a RecyclerView. setData replaces the adapter's list and
 * redraws, onCreateViewHolder inflates a row whose views ViewHolder binds through ButterKnife, and
 * onBindViewHolder fills the sequence number, name, date and title from the item at that position.
 * Tapping a row hands its title and sequence to MemberCardHelper to display that certificate.
 */
package com.ixvovo.ymtrevsapp.member;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberCertificateInfo;

import java.util.ArrayList;
import java.util.List;

public class MemberCertificateAdapter extends RecyclerView.Adapter<MemberCertificateAdapter.ViewHolder> {

    /**
     * The adapter keeps its own list, so later changes to a list passed to setData do not show
     * until setData is called again.
     */
    private ArrayList<MemberCertificateInfo> mData = new ArrayList<>();
    private Context mContext;

    public MemberCertificateAdapter(Context context) {
        mContext = context;
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MemberCertificateInfo info = mData.get(position);
        holder.tvnumber.setText("編號:" + info.getCertificate_seq());
        holder.tvmessage.setText(mContext.getString(R.string.membercertificate_message, info.getName()));
        holder.tvtime.setText(mContext.getString(R.string.membercertificate_time, info.getSdate()));
        holder.tvcertificatename.setText(info.getTitle());
        // Holders are recycled, so the listener is set again on every bind; each click therefore
        // uses this row's info, not the one the holder showed before.
        holder.itemView.setOnClickListener(view -> {
            MemberCardHelper.newInstance(mContext).showCertificate(info.getTitle(), info.getCertificate_seq());
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself; the
        // parent is passed only so the layout params resolve.
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_certificate, parent, false);
        return new ViewHolder(view);
    }

    public void setData(List<MemberCertificateInfo> list) {
        // A null list makes addAll throw after the old entries are already cleared, leaving the
        // adapter empty without a redraw.
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvnumber)
        TextView tvnumber;
        @BindView(R.id.tvcertificatename)
        TextView tvcertificatename;
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.tvmessage)
        TextView tvmessage;
        @BindView(R.id.tvtime)
        TextView tvtime;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
