/*
 * Shows the maintenance history list for the moto id passed to launch. onCreate reads the id,
 * attaches the adapter to the form view, shows a progress dialog and sends the history request.
 * historyListener then dismisses the dialog and, on success, rebuilds the adapter with a header
 * for each group followed by that group's entries. Tapping an entry opens the record detail with
 * the stored moto id and the entry's maintenance id.
 */
package com.ixvovo.ymtrevsapp.maintenance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixvovo.wmaapikit.network.WMARequestListener;
import com.ixvovo.wmaapikit.network.WMAService;
import com.ixvovo.wmaformview.FormView;
import com.ixvovo.wmaformview.adapter.FormViewAdapter;
import com.ixvovo.wmaformview.formitem.HeaderItem;
import com.ixvovo.ymtrevsapp.BaseActivity;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.Utility;
import com.ixvovo.ymtrevsapp.formview.TitleContentItem;
import com.ixvovo.ymtrevsapp.model.backend.maintenance.MaintenanceHistoryBody;
import com.ixvovo.ymtrevsapp.model.backend.maintenance.MaintenanceHistoryResponse;
import com.ixvovo.ymtrevsapp.model.backend.maintenance.MaintenanceInfo;
import com.ixvovo.ymtrevsapp.model.backend.maintenance.MaintenanceList;
import com.ixvovo.ymtrevsapp.netwwork.BackendAPI;

/**
 * The member's maintenance reservations, one group per heading as the backend sends them; a
 * reservation opens MaintenanceRecordDetailActivity for the moto this page was opened for.
 */
public class MaintenanceHistoryActivity extends BaseActivity {
    /**
     * Extra key shared by launch, which writes it, and onCreate, which reads it.
     */
    private static final String MOTO_ID = "moto_id";

    private final FormViewAdapter adapter = new FormViewAdapter();
    /**
     * Null when the activity was started without the extra; each row's click lambda reads it at
     * tap time.
     */
    private String motoId;

    private WMARequestListener historyListener = new WMARequestListener<MaintenanceHistoryResponse>() {
        @Override
        public void onRequestDone(String tag) {
            dismissProgressDialog();
        }

        @Override
        public void onRequestSuccess(MaintenanceHistoryResponse response) {
            // Clearing first means a second successful response replaces the rows instead of
            // appending to them.
            adapter.removeAll();
            if (!response.isEmpty()) {
                for (MaintenanceList group : response.getData().getMaintenance()) {
                    adapter.add(new HeaderItem(activity)
                            .setHeaderText(group.getGroup_title())
                            .setHeaderTextColor(R.color.text));
                    for (MaintenanceInfo info : group.getMaintenance_info()) {
                        adapter.add(new TitleContentItem(activity, info,
                                maintenanceId -> MaintenanceRecordDetailActivity.launch(activity, motoId, maintenanceId)));
                    }
                }
            }
            // Runs even when nothing was added, so a cleared list is redrawn empty.
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onRequestFailure(boolean showDialog, String errMsg) {
            // With showDialog false a failure is silent, and the list keeps what it showed before.
            if (showDialog) {
                Utility.showCommonDialog(activity, errMsg, null);
            }
        }
    };

    public static void launch(Activity activity, String motoId) {
        Intent intent = new Intent(activity, MaintenanceHistoryActivity.class);
        intent.putExtra(MOTO_ID, motoId);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_maintenance_history;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleRes(R.string.maintenancehistory_title);
        motoId = getIntent().getStringExtra(MOTO_ID);
        ((FormView) findViewById(R.id.form_view)).setAdapter(adapter);
        showProgressDialog();
        BackendAPI.getInstance().getMaintenanceHistory(new MaintenanceHistoryBody(), new WMAService(activity, historyListener));
    }
}
