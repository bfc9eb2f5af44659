/*
 * Shows the three fuel grades "92", "95" and "98" as a row of equal-width text cells and
 * highlights the selected one. A grade can be preset with selectFuelType. A tap changes the
 * selection and reports the grade text to the listener, but only while AddFuelConsumptionActivity
 * is in add mode.
 */
package com.ixvovo.ymtrevsapp.consumption;

import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvovo.ymtrevsapp.R;

import java.util.ArrayList;

public class FuelPickAdapter extends RecyclerView.Adapter<FuelPickAdapter.SimpleViewHolder> {

    private onClickListener sClickListener;
    private ArrayList<String> mData;
    /**
     * Index of the highlighted cell; -1 means none is highlighted.
     */
    private int row_index = -1;

    public FuelPickAdapter() {
        mData = new ArrayList<>();
        mData.add("92");
        mData.add("95");
        mData.add("98");
    }

    /**
     * Maps a grade to its cell, e.g. "95" gives 1. An unknown string leaves row_index as it was
     * but still redraws.
     */
    void selectFuelType(String fuel) {
        switch (fuel) {
            case "92":
                row_index = 0;
                break;
            case "95":
                row_index = 1;
                break;
            case "98":
                row_index = 2;
                break;
            default:
                break;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {
        holder.itemText.setText(mData.get(position));
        holder.itemText.setOnClickListener(v -> {
            // In any other mode the cells are read-only and a tap does nothing.
            if (AddFuelConsumptionActivity.myType == AddFuelConsumptionActivity.Type.add) {
                row_index = position;
                // Redraws every cell so the old highlight is cleared.
                notifyDataSetChanged();
                // The listener must be set before the first tap.
                sClickListener.onItemClick(holder.itemText.getText().toString());
            }
        });
        // Colors are set on every bind because reused holders may still carry another cell's
        // highlight.
        holder.itemText.setBackgroundResource((row_index == position) ? R.color.circle_blue : R.color.common_white);
        holder.itemText.setTextColor((row_index == position) ? Color.WHITE : Color.BLACK);
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView tv = new TextView(parent.getContext());
        // Each cell is one third of the parent's measured width at creation time; a parent that
        // has not been measured yet gives width 0.
        int item_width = parent.getMeasuredWidth() / 3;
        tv.setLayoutParams(new RecyclerView.LayoutParams(item_width, RecyclerView.LayoutParams.MATCH_PARENT));
        return new SimpleViewHolder(tv);
    }

    public void setOnItemClickListener(onClickListener listener) {
        this.sClickListener = listener;
    }

    public interface onClickListener {
        void onItemClick(String text);
    }

    static class SimpleViewHolder extends RecyclerView.ViewHolder {
        TextView itemText;

        SimpleViewHolder(View itemView) {
            super(itemView);
            itemText = (TextView) itemView;
            itemText.setTextColor(Color.BLACK);
            itemText.setBackgroundResource(R.color.common_white);
            itemText.setGravity(Gravity.CENTER);
            itemText.setTextSize(14);
        }
    }
}
