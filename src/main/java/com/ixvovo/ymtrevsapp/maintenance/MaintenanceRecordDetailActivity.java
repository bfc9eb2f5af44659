/*
 * Shows one maintenance reservation's details for the motorcycle and maintenance ids passed in the
 * intent. onCreate logs a page-view analytics event and then starts the detail request. Its
 * listener stores the returned MaintenanceDetail, and only then builds the record form and the
 * bottom button bar, so the click handlers and the permission callback all read a detail that is
 * already loaded. The bottom buttons come from ButtonJsonParser and act on their button id: open a
 * map, place a call, or confirm and send a cancel request. Each request shows a progress dialog
 * that its listener's onRequestDone hides.
 */
package com.ixvovo.ymtrevsapp.maintenance;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.treasuredata.android.TreasureData;
import com.ixvovo.wmaapikit.network.WMARequestListener;
import com.ixvovo.wmaapikit.network.WMAService;
import com.ixvovo.wmaformview.FormView;
import com.ixvovo.wmaformview.adapter.FormViewAdapter;
import com.ixvovo.wmaformview.formitem.BottomNavigationItem;
import com.ixvovo.wmaformview.formitem.HeaderItem;
import com.ixvovo.ymtrevsapp.BaseActivity;
import com.ixvovo.ymtrevsapp.ButtonJsonParser;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.Utility;
import com.ixvovo.ymtrevsapp.formview.TitleContentItem;
import com.ixvovo.ymtrevsapp.model.backend.maintenance.MaintenanceCancelBody;
import com.ixvovo.ymtrevsapp.model.backend.maintenance.MaintenanceDetail;
import com.ixvovo.ymtrevsapp.model.backend.maintenance.MaintenanceHistoryDetailBody;
import com.ixvovo.ymtrevsapp.model.backend.maintenance.MaintenanceHistoryDetailResponse;
import com.ixvovo.ymtrevsapp.model.backend.register.EmptyResultsResponse;
import com.ixvovo.ymtrevsapp.model.local.MaintenanceRecordDetail;
import com.ixvovo.ymtrevsapp.model.local.TD_AddEventCallBack;
import com.ixvovo.ymtrevsapp.model.local.TD_UploadEventCallBack;
import com.ixvovo.ymtrevsapp.netwwork.BackendAPI;
import com.ixvovo.ymtrevsapp.utils.MemberHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MaintenanceRecordDetailActivity extends BaseActivity {

    /**
     * Request code handed to the call dialog and matched again in onRequestPermissionsResult, so
     * the call is placed once permission is granted.
     */
    private static final int REQUEST_PHONE_CALL = 123;

    /**
     * Intent extra keys written by launch and read back in onCreate.
     */
    private static final String MOTO_ID = "moto_id";
    private static final String MAINTENANCE_ID = "maintenance_id";

    /**
     * Button ids compared against MaintenanceRecordDetail.getButtonID in the bottom bar's click
     * handler.
     */
    private static final int OPEN_MAP = 1;
    private static final int PHONE_CALL = 2;
    private static final int CANCEL_RESERVATION = 3;

    @BindView(R.id.record_form_view)
    FormView recordFormView;
    @BindView(R.id.bottom_form_view)
    FormView bottomFormView;
    /**
     * The adapters are created once and only ever appended to, and that happens only after a
     * successful detail response.
     */
    private FormViewAdapter recordAdapter = new FormViewAdapter();
    private FormViewAdapter bottomAdapter = new FormViewAdapter();

    private TitleContentItem infoItem;
    private HeaderItem descriptionItem, telItem;

    /**
     * Stays null until the detail request succeeds; the bottom buttons and the permission callback
     * dereference it, and they only exist after it is set.
     */
    private MaintenanceDetail maintenanceDetail;

    private String motoId, maintenanceId;

    private WMARequestListener historyDetailListener = new WMARequestListener<MaintenanceHistoryDetailResponse>() {

        @Override
        public void onRequestDone(String tag) {
            dismissProgressDialog();
        }

        @Override
        public void onRequestSuccess(MaintenanceHistoryDetailResponse response) {
            // An empty response leaves both forms unbuilt, so the screen shows only its title.
            if (!response.isEmpty()) {
                maintenanceDetail = response.getData().getMaintenance_info();
                initRecordView();
                initBottomView();
            }
        }

        @Override
        public void onRequestFailure(boolean b, String s) {
            // When b is true, the dialog's OK button repeats the whole request with a new progress
            // dialog; cancel has no listener and leaves the screen empty.
            if (b) {
                Utility.showTwoBtnCommonDialog(activity
                        , s
                        , getString(R.string.g_cancel)
                        , getString(R.string.g_ok)
                        , null
                        , view -> performHistoryDetailRequest());
            }
        }
    };

    private WMARequestListener maintenanceCancelListener = new WMARequestListener<EmptyResultsResponse>() {

        @Override
        public void onRequestDone(String tag) {
            dismissProgressDialog();
        }

        @Override
        public void onRequestSuccess(EmptyResultsResponse response) {
            // After a successful cancel, opens the history list for the same motorcycle id.
            MaintenanceHistoryActivity.launch(activity, motoId);
        }

        @Override
        public void onRequestFailure(boolean showDialog, String errMsg) {
            if (showDialog) {
                Utility.showCommonDialog(activity, errMsg, null);
            }
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_maintenance_record_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleRes(R.string.maintrecdetail_title);

        // Builds a page-view event holding the page name and a member id hashed from the access
        // token. It adds the event to the default table, then asks TreasureData to upload the
        // queued events.
        TD_AddEventCallBack TD_addEventCallBack = new TD_AddEventCallBack();
        TD_UploadEventCallBack TD_uploadEventCallBack = new TD_UploadEventCallBack();
        Map<String, Object> TD_AddEventsCallback = new HashMap<String, Object>();
        TD_AddEventsCallback.put("pageView", "MaintenanceRecordDetail");
        TD_AddEventsCallback.put("pageName", "預約記錄詳情");
        TD_AddEventsCallback.put("MemberID", MemberHelper.hashedUserId(MemberHelper.getAccessToken(activity)));
        TreasureData.sharedInstance().addEventWithCallback(getString(R.string.TD_Default_Table), TD_AddEventsCallback, TD_addEventCallBack);
        TreasureData.sharedInstance().uploadEventsWithCallback(TD_uploadEventCallBack);

        // Either extra is null if the activity was started without these keys; both go into the
        // request body unchanged.
        motoId = getIntent().getStringExtra(MOTO_ID);
        maintenanceId = getIntent().getStringExtra(MAINTENANCE_ID);
        performHistoryDetailRequest();
    }

    /**
     * Builds the record form as three header and content pairs, for the summary, the description
     * and the phone number; the two text rows get a rounded background.
     */
    private void initRecordView() {
        infoItem = new TitleContentItem(activity, maintenanceDetail.getSummary(), null);
        descriptionItem = new HeaderItem(activity)
                .setHeaderText(maintenanceDetail.getDescription())
                .setHeaderTextColor(R.color.text_dark_gray);
        descriptionItem.getView().setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_item_rounded_corner));
        telItem = new HeaderItem(activity)
                .setHeaderText(maintenanceDetail.getTel())
                .setHeaderTextColor(R.color.text_dark_gray);
        telItem.getView().setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_item_rounded_corner));

        recordAdapter.add(new HeaderItem(activity)
                .setHeaderText(R.string.maintrecdetail_h_info)
                .setHeaderTextColor(R.color.text));
        recordAdapter.add(infoItem);
        recordAdapter.add(new HeaderItem(activity)
                .setHeaderText(R.string.maintrecdetail_h_desc)
                .setHeaderTextColor(R.color.text));
        recordAdapter.add(descriptionItem);
        recordAdapter.add(new HeaderItem(activity)
                .setHeaderText(R.string.maintrecdetail_h_tel)
                .setHeaderTextColor(R.color.text));
        recordAdapter.add(telItem);

        // The adapter is set after all adds, so the form receives the complete list.
        recordFormView.setAdapter(recordAdapter);
    }

    private void initBottomView() {

        // The titles, icons and ids of the buttons come from the parser, so the bar's order and
        // contents follow that data rather than the switch below.
        ButtonJsonParser parser = new ButtonJsonParser(activity);
        List<MaintenanceRecordDetail> rDI = parser.getMaintenanceRecordDetailInfo();

        for (MaintenanceRecordDetail I : rDI) {
            BottomNavigationItem item = new BottomNavigationItem(activity)
                    .setTitleText(I.getTitle(activity))
                    .setTitleTextColor(R.color.text)
                    .setIconImage(I.getIcon(activity))
                    .setItemClickListener(view -> {
                        // Reads maintenanceDetail when clicked. An id other than 1, 2 or 3 matches
                        // no case and the click does nothing.
                        switch (I.getButtonID()) {
                            case OPEN_MAP:
                                Utility.openGoogleMap(activity
                                        , maintenanceDetail.getService_location().getLatitude()
                                        , maintenanceDetail.getService_location().getLongitude());
                                break;
                            case PHONE_CALL:
                                // The call dialog receives REQUEST_PHONE_CALL, so a permission
                                // prompt it raises reports back to onRequestPermissionsResult
                                // here.
                                Utility.showCallDialog(activity,
                                        maintenanceDetail.getServiceTel(),
                                        REQUEST_PHONE_CALL);
                                break;
                            case CANCEL_RESERVATION:
                                Utility.showTwoBtnCommonDialog(activity
                                        , getString(R.string.maintrecdetail_a_cancel_msg)
                                        , getString(R.string.g_cancel)
                                        , getString(R.string.g_ok)
                                        , null
                                        , view1 -> performMaintenanceCancelRequest());
                                break;
                        }
                    });
            // No cancel button for records in state 3
            if (maintenanceDetail.getSummary().getState_id() == 3 && I.getButtonID() == 3)
                continue;
            // The item is built before the state check, so a skipped button is simply dropped. The
            // literal button id 3 equals CANCEL_RESERVATION. For example, state_id 3 with button
            // id 3 is not added, while any other state keeps every button.
            bottomAdapter.add(item);
        }
        bottomFormView.setAdapter(bottomAdapter);
    }

    /**
     * Fills both extras that onCreate reads and starts the screen from the given activity.
     */
    public static void launch(Activity activity, String motoId, String maintenanceId) {
        Intent intent = new Intent(activity, MaintenanceRecordDetailActivity.class);
        intent.putExtra(MOTO_ID, motoId);
        intent.putExtra(MAINTENANCE_ID, maintenanceId);
        activity.startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PHONE_CALL:
                // Calls only when the first result is granted; a denial or an empty result array
                // does nothing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Utility.callDirectly(activity, maintenanceDetail.getServiceTel());
                }
                break;
            default:
                // Other request codes are left to BaseActivity.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /*request*/
    private void performHistoryDetailRequest() {
        // Paired with dismissProgressDialog in historyDetailListener.onRequestDone.
        showProgressDialog();
        BackendAPI.getInstance().getMaintenanceHistoryDetail(
                new MaintenanceHistoryDetailBody(motoId, maintenanceId),
                new WMAService<MaintenanceHistoryDetailResponse>(activity, historyDetailListener));
    }

    /**
     * Sends only the maintenance id; on success the listener moves to the history screen.
     */
    private void performMaintenanceCancelRequest() {
        showProgressDialog();
        BackendAPI.getInstance().maintenanceCancel(
                new MaintenanceCancelBody(maintenanceId),
                new WMAService<EmptyResultsResponse>(activity, maintenanceCancelListener)
        );
    }
}
