/*
 * Binds each MotoInfo to a member motorcycle card with plate, dates, last mileage and a photo
 * loaded by Glide. The list passed to the constructor becomes the adapter's data list. Drag moves
 * reorder it through onItemMove, and getFirstMotor reads whatever ends up at the top.
 */
package com.ixvovo.ymtrevsapp.Activity.motor;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.databinding.ViewMemberMotorBinding;
import com.ixvovo.ymtrevsapp.model.backend.moto.MotoInfo;
import com.ixvovo.ymtrevsapp.utils.BaseBindingAdapter;
import com.ixvovo.ymtrevsapp.utils.ItemTouchHelperCallback;

import java.util.List;

public class MotorListAdapter extends BaseBindingAdapter<MotoInfo,ViewMemberMotorBinding> implements ItemTouchHelperCallback.ItemMoveSwipeListener{

    public interface onClickListener {}
    /**
     * Each adapter instance holds its own listener.
     */
    private onClickListener sClickListener;

    public void setOnItemClickListener(onClickListener clickListener) {
        sClickListener = clickListener;
    }
    //建構式
    public MotorListAdapter(Context context, List<MotoInfo> motoInfoList) {
        super(context, false);
        // The caller's list is used directly, so moves and clear change it as well.
        dataList = motoInfoList;
    }

    @Override
    public void onBindViewHolders(ViewMemberMotorBinding binding, final MotoInfo info, int position, View view) {
        binding.tvMemberPlate.setText(info.getPlate());
        binding.tvCheckDate.setText(info.getInspection_date());
        binding.tvMaintenanceDate.setText(info.getNext_repair_date());
        binding.tvCompulsoryInsuranceDate.setText(info.getInsurance_date());
        binding.tvLastMaintenanceKM.setText(info.getLatest_km());
        // The member_motor placeholder shows while the photo is loading.
        Glide.with(BASE_CONTEXT).load(info.getPhoto_url())
                .centerCrop()
                .placeholder(R.mipmap.member_motor)
                .into(binding.motorImg);
    }

    /**
     * Empties the data list and posts the refresh to the UI thread. BASE_CONTEXT must be an
     * Activity or the cast throws ClassCastException.
     */
    public void clear() {
        dataList.clear();
        ((Activity) BASE_CONTEXT).runOnUiThread(this::notifyDataSetChanged);
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // The row moves, as notifyItemMoved reports, also when the target is not adjacent.
        dataList.add(toPosition, dataList.remove(fromPosition));
        notifyItemMoved(fromPosition, toPosition);
        // Every move is accepted.
        return true;
    }

    public MotoInfo getFirstMotor() {
        // Throws IndexOutOfBoundsException when the list is empty.
        return dataList.get(0);
    }
}
