/*
 * Binds point-history rows for a RecyclerView: each PointList entry fills the title, date and
 * point count of an item_point_info row. The PointType fixed at construction picks the icon for
 * every row and, for spent points, a red point colour. The divider is hidden on the last row only.
 */
package com.ixvovo.ymtrevsapp.Activity.Fans;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.model.backend.member.PointList;

import java.util.List;

public class FansPointAdapter extends RecyclerView.Adapter<FansPointAdapter.ViewHolder> {

    private List<PointList> pointList;

    /**
     * Stores the given list, which getItemCount and onBindViewHolder read directly, so it must be
     * non-null.
     */
    FansPointAdapter(List<PointList> pointList, Context mContext, FansPointAdapter.PointType pointType) {
        this.pointList = pointList;
        this.mContext = mContext;
        this.pointType = pointType;
    }

    private FansPointAdapter.PointType pointType;
    private Context mContext;
    /**
     * Each adapter instance holds its own listener.
     */
    private FansPointAdapter.onClickListener sClickListener;

    public void setOnItemClickListener(FansPointAdapter.onClickListener listener) {
        sClickListener = listener;
    }

    public enum PointType {
        RECEIVE_POINT,
        SPEND_POINT
    }

    @Override
    public @NonNull
    FansPointAdapter.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_point_info, parent, false);
        return new FansPointAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final FansPointAdapter.ViewHolder holder, final int position) {
        // Position comes from RecyclerView and stays within getItemCount, which is the size of
        // this same list.
        final PointList list = pointList.get(position);

        //判斷事件名稱
        holder.PointTitle.setText(list.getRemark()); //事件名稱_REMARK

        //取得日期
        holder.PointWriteTime.setText(list.getDate());

        //取得點數
        holder.Point.setText(String.valueOf(list.getPoints()));

        // Hides the divider on the last row: with 3 items, position 2 gives 2 + 1 == 3, so its
        // line is gone while positions 0 and 1 keep theirs.
        if (getItemCount() == position + 1) {
            holder.Line.setVisibility(View.GONE);
        } else {
            holder.Line.setVisibility(View.VISIBLE);
        }

        // The type is fixed for each adapter, so every recycled holder of a receive adapter keeps
        // its default text colour, and only spend adapters set red.
        if (pointType == FansPointAdapter.PointType.RECEIVE_POINT) {
            holder.PointImage.setImageResource(R.mipmap.listicon_point);
        } else if (pointType == FansPointAdapter.PointType.SPEND_POINT) {
            holder.PointImage.setImageResource(R.mipmap.fans_icon_gray_point);
            holder.Point.setTextColor(ContextCompat.getColor(mContext, R.color.common_red));
        }

    }

    @Override
    public int getItemCount() {
        return pointList.size();
    }

    /**
     * Looks up the five views once for each inflated row, so binding only sets values.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        View Line;
        ImageView PointImage;
        TextView PointTitle;
        TextView PointWriteTime;
        TextView Point;

        ViewHolder(View itemView) {
            super(itemView);
            PointTitle = itemView.findViewById(R.id.pointTitle);
            PointWriteTime = itemView.findViewById(R.id.pointWriteTime);
            Point = itemView.findViewById(R.id.point);
            PointImage = itemView.findViewById(R.id.pointImage);
            Line = itemView.findViewById(R.id.line);
        }
    }

    public interface onClickListener {
        void onItemClick(String Account);
    }
}
