/*
 * Lists fuel records, one row each showing the title, distance, fuel type, price and litres.
 * setData replaces the whole list and clear empties it. Either one redraws every row. Row taps
 * pass the tapped RecordInfo to the listener set with setOnItemClickListener.
 */
package com.ixvovo.ymtrevsapp.consumption;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.model.backend.consumption.RecordInfo;

import java.util.ArrayList;
import java.util.List;

public class FuelRecordAdapter extends RecyclerView.Adapter<FuelRecordAdapter.ViewHolder> {

    /**
     * Each adapter instance holds its own listener. It must be set before a row is tapped.
     */
    private onClickListener sClickListener;
    private Context mContext;
    /**
     * The adapter's own list; setData copies entries into it, so later changes to the caller's
     * list do not show up here.
     */
    private ArrayList<RecordInfo> mData = new ArrayList<>();

    public FuelRecordAdapter(Context context) {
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
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        RecordInfo item = mData.get(position);
        // Every "T" in the title is replaced by a space, e.g. "xTy" is shown as "x y".
        viewHolder.tvtitle.setText(item.getTitle().replace("T", " "));
        viewHolder.tvkm.setText(item.getKm());
        viewHolder.tvfueltype.setText(item.getFueltype());
        viewHolder.tvfuelprice.setText(item.getFuelprice());
        viewHolder.tvfuelliter.setText(item.getFuelliter());
        // The lambda captures this bind's item, so a reused holder reports the record it currently
        // shows.
        viewHolder.itemView.setOnClickListener(view -> sClickListener.onItemClick(item));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the parent for layout params but not attached; RecyclerView attaches it
        // itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_fuel_record, viewGroup, false);
        return new ViewHolder(view);
    }

    public void setData(List<RecordInfo> result) {
        mData.clear();
        mData.addAll(result);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(onClickListener listener) {
        this.sClickListener = listener;
    }

    public interface onClickListener {
        void onItemClick(RecordInfo info);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvfueltype)
        TextView tvfueltype;
        @BindView(R.id.tvkm)
        TextView tvkm;
        @BindView(R.id.tvfuelprice)
        TextView tvfuelprice;
        @BindView(R.id.tvfuelliter)
        TextView tvfuelliter;
        @BindView(R.id.tvtitle)
        TextView tvtitle;

        public ViewHolder(View v) {
            super(v);
            // ButterKnife fills the @BindView fields through
            // FuelRecordAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, v);
        }
    }
}
