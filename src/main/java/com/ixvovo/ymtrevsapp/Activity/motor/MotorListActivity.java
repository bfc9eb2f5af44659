/*
 * Shows the member's motorcycles in a list whose order can be changed by dragging. launch
 * serializes the list to JSON under MOTOR_INFO_LIST. onCreate reads that extra back into MotoInfo
 * objects with Gson and attaches a spaced list plus an ItemTouchHelper. On back, the motorcycle
 * now at the top is saved through MotoHelper and returned to the caller as the "moto" result extra
 * with RESULT_OK.
 */
package com.ixvovo.ymtrevsapp.Activity.motor;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Bundle;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixvovo.ymtrevsapp.Activity.BaseActivity;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.databinding.ActivityMotorListBinding;
import com.ixvovo.ymtrevsapp.model.backend.moto.MotoInfo;
import com.ixvovo.ymtrevsapp.utils.ItemTouchHelperCallback;
import com.ixvovo.ymtrevsapp.utils.MotoHelper;

import java.lang.reflect.Type;
import java.util.List;

public class MotorListActivity extends BaseActivity<ActivityMotorListBinding> {

    /**
     * The same key is used for writing in launch and reading in onCreate.
     */
    private final static String MOTOR_INFO_LIST = "motoInfoList";

    MotorListAdapter motorListAdapter;
    String motoInfoListString;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        motoInfoListString = getIntent().getStringExtra(MOTOR_INFO_LIST);

        setTitle(getString(R.string.motosort_title), false);

        Gson gson = new Gson();
        // The TypeToken keeps the generic element type, so Gson builds MotoInfo objects instead of
        // generic maps.
        Type motoType = new TypeToken<List<MotoInfo>>() {}.getType();
        List<MotoInfo> motoList = gson.fromJson(motoInfoListString, motoType);

        motorListAdapter = new MotorListAdapter(this, motoList);

        binding.motorList.setHasFixedSize(true);
        binding.motorList.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(binding.motorList.getContext(), DividerItemDecoration.VERTICAL);
        // A fully transparent rectangle 10 pixels tall acts as the divider, leaving an empty gap
        // between rows with no visible line.
        ShapeDrawable horizontalDivider = new ShapeDrawable(new RectShape());
        horizontalDivider.setIntrinsicHeight(10);
        horizontalDivider.setAlpha(0);
        dividerItemDecoration.setDrawable(horizontalDivider);
        binding.motorList.addItemDecoration(dividerItemDecoration);
        binding.motorList.setAdapter(motorListAdapter);

        // The callback is built around the adapter, which implements ItemMoveSwipeListener, so
        // drags reorder the adapter's list through onItemMove.
        ItemTouchHelper.Callback callback = new ItemTouchHelperCallback(motorListAdapter);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(binding.motorList);

    }

    @Override
    public void onBackPressed() {
        // The first motor reflects any reordering done by dragging. An empty list makes
        // getFirstMotor throw.
        MotoHelper.setFirstMoto(mContext, motorListAdapter.getFirstMotor());
        Intent intent = new Intent();
        intent.putExtra("moto", motorListAdapter.getFirstMotor());
        setResult(RESULT_OK, intent);
        // finish is called directly instead of the default back handling, so the result set above
        // is the one delivered.
        finish();
    }

    public static Intent launch(Context context, List<MotoInfo> motoInfoList) {
        Intent intent = new Intent(context, MotorListActivity.class);
        intent.putExtra(MOTOR_INFO_LIST, new Gson().toJson(motoInfoList));
        return intent;
    }
}
