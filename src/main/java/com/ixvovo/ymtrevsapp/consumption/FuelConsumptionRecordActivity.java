/*
 * Shows the fuel records of one vehicle together with the minimum, maximum and average fuel
 * figures fetched from the backend. launch passes the plate number and moto id as intent extras.
 * onCreate reads them, sets up the list and adapter, and requests the data. The response listener
 * flattens the record groups, sorts each group, and fills the adapter and the three summary views.
 * Tapping a row opens AddFuelConsumptionActivity for that record, and a RESULT_OK result under
 * request code 999 reloads the list.
 */
package com.ixvovo.ymtrevsapp.consumption;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.treasuredata.android.TreasureData;
import com.ixvovo.wmaapikit.network.WMARequestListener;
import com.ixvovo.wmaapikit.network.WMAService;
import com.ixvovo.ymtrevsapp.BaseActivity;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.Utility;
import com.ixvovo.ymtrevsapp.model.backend.consumption.FuelRecord;
import com.ixvovo.ymtrevsapp.model.backend.consumption.FuelRecordReserveBody;
import com.ixvovo.ymtrevsapp.model.backend.consumption.FuelRecordResponse;
import com.ixvovo.ymtrevsapp.model.backend.consumption.RecordInfo;
import com.ixvovo.ymtrevsapp.model.local.TD_AddEventCallBack;
import com.ixvovo.ymtrevsapp.model.local.TD_UploadEventCallBack;
import com.ixvovo.ymtrevsapp.netwwork.BackendAPI;
import com.ixvovo.ymtrevsapp.utils.MemberHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FuelConsumptionRecordActivity extends BaseActivity implements FuelRecordAdapter.onClickListener {

    /**
     * Extra keys shared by launch, which writes them, and onCreate, which reads them.
     */
    private static final String PLATE_NUM = "plateNum";
    private static final String MOTO_ID = "moto_id";

    /**
     * motoId goes into the backend request body; both values are passed on to
     * AddFuelConsumptionActivity when a row is tapped.
     */
    private String plateNum, motoId;

    @BindView(R.id.tvaveragefuel)
    TextView tvaveragefuel;
    @BindView(R.id.tvmaxfuel)
    TextView tvmaxfuel;
    @BindView(R.id.tvminfuel)
    TextView tvminfuel;
    @BindView(R.id.fuelrecordlist)
    RecyclerView fuelrecordlist;
    FuelRecordAdapter recordAdapter;

    public static void launch(Activity activity, String plateNum, String motoId) {
        Intent intent = new Intent(activity, FuelConsumptionRecordActivity.class);
        intent.putExtra(PLATE_NUM, plateNum);
        intent.putExtra(MOTO_ID, motoId);
        // The caller gets this screen's result under request code 888.
        activity.startActivityForResult(intent, 888);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_fuel_consumption_record;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, and cancelled results, are ignored.
        if (requestCode == 999 && resultCode == Activity.RESULT_OK) {
            performFuelRecordReserveRequest();
        }
    }

    @Override
    public void onBackPressed() {
        // A back press always finishes with RESULT_OK and an empty intent, whether or not any
        // record changed.
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleRes(R.string.motohome_b_fuel_consumption_record);
        // Logs a page view to Treasure Data and uploads queued events at once; the hashed access
        // token is sent as MemberID.
        TD_AddEventCallBack addEventCallBack = new TD_AddEventCallBack();
        TD_UploadEventCallBack uploadEventCallBack = new TD_UploadEventCallBack();
        Map<String, Object> eventRecordData = new HashMap<>();
        eventRecordData.put("pageView", "FuelConsumptionRecordActivity");
        eventRecordData.put("pageName", getString(R.string.motohome_b_fuel_consumption_record));
        eventRecordData.put("MemberID", MemberHelper.hashedUserId(MemberHelper.getAccessToken(activity)));
        TreasureData.sharedInstance().addEventWithCallback(getString(R.string.TD_Default_Table), eventRecordData, addEventCallBack);
        TreasureData.sharedInstance().uploadEventsWithCallback(uploadEventCallBack);
        plateNum = getIntent().getStringExtra(PLATE_NUM);
        motoId = getIntent().getStringExtra(MOTO_ID);
        // The adapter takes this activity as its Context for inflating rows.
        recordAdapter = new FuelRecordAdapter(FuelConsumptionRecordActivity.this);
        fuelrecordlist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        fuelrecordlist.setAdapter(recordAdapter);
        // The listener is attached before the first request, so rows can be tapped as soon as data
        // arrives.
        recordAdapter.setOnItemClickListener(this);
        performFuelRecordReserveRequest();
    }

    @Override
    public void onItemClick(RecordInfo recordInfo) {
        // The chosen record is handed to the edit screen, whose result comes back through
        // onActivityResult.
        AddFuelConsumptionActivity.launch(FuelConsumptionRecordActivity.this, plateNum, motoId, recordInfo);
    }

    private void performFuelRecordReserveRequest() {
        // The dialog is dismissed in the listener's onRequestDone.
        showProgressDialog();
        FuelRecordReserveBody requestBody = new FuelRecordReserveBody(motoId);
        // The listener is a field set when the activity is constructed, so it already exists by
        // the time onCreate first calls this.
        BackendAPI.getInstance().getFuelRecordList(requestBody, new WMAService<>(activity, FuelRecordReserveListener));
    }

    private WMARequestListener FuelRecordReserveListener = new WMARequestListener<FuelRecordResponse>() {
        @Override
        public void onRequestDone(String tag) {
            dismissProgressDialog();
        }

        @Override
        public void onRequestSuccess(FuelRecordResponse result) {
            // When data is null the list and the summary views keep their previous content.
            if (result.getData() != null) {
                // Each FuelRecord adds one group, its list of RecordInfo.
                List<List<RecordInfo>> recordInfo = new ArrayList<>();
                for (FuelRecord fuelRecord : result.getData().getFuel_recordlist().getFuel_records()) {
                    recordInfo.add(fuelRecord.getRecord_info());
                }
                List<RecordInfo> records = new ArrayList<>();
                // Groups keep the server's order and only the entries inside a group are
                // reordered; e.g. a group [T1, T2], where T2 is the later title date, becomes [T2,
                // T1].
                for (List<RecordInfo> item : recordInfo) {
                    // newest first within each group
                    Collections.sort(item, (o1, o2) -> Utility.getDate(o2.getTitle()).compareTo(Utility.getDate(o1.getTitle())));
                    records.addAll(item);
                }
                // setData replaces the whole list instead of appending to it.
                recordAdapter.setData(records);
                // The min, max and average values are shown exactly as the server sent them.
                tvminfuel.setText(result.getData().getMinFuel());
                tvmaxfuel.setText(result.getData().getMaxFuel());
                tvaveragefuel.setText(result.getData().getAvgFuel());
            }
        }

        @Override
        public void onRequestFailure(boolean doShowErrorDialog, String alertMsg) {
            // A failure is shown to the user only when the service asks for a dialog.
            if (doShowErrorDialog) {
                Utility.showCommonDialog(activity, alertMsg, null);
            }
        }
    };

}
