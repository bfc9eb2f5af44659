/*
 * Shows one store's details. launch puts the store ID into the Intent, and onCreate logs a page
 * view to TreasureData. onCreate then reads the ID back with getData and starts the detail
 * request. That request's listener stores the returned StoreInfo and fills the views through
 * initView. mStoreInfo is the state the rest shares: the call, reservation and route tabs all read
 * it, and the call and reservation handlers return early until it is set. A granted call
 * permission comes back through onRequestPermissionsResult, which then places the call.
 */
package com.ixvovo.ymtrevsapp.store;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.treasuredata.android.TreasureData;
import com.ixvovo.wmaapikit.network.WMARequestListener;
import com.ixvovo.wmaapikit.network.WMAService;
import com.ixvovo.ymtrevsapp.BaseActivity;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.Utility;
import com.ixvovo.ymtrevsapp.maintenance.MaintenanceReserveActivity;
import com.ixvovo.ymtrevsapp.member.MemberLoginActivity;
import com.ixvovo.ymtrevsapp.member.MemberLoginEntryActivity;
import com.ixvovo.ymtrevsapp.model.backend.store.StoreDetailBody;
import com.ixvovo.ymtrevsapp.model.backend.store.StoreDetailResponse;
import com.ixvovo.ymtrevsapp.model.backend.store.StoreInfo;
import com.ixvovo.ymtrevsapp.model.local.TD_AddEventCallBack;
import com.ixvovo.ymtrevsapp.model.local.TD_UploadEventCallBack;
import com.ixvovo.ymtrevsapp.netwwork.BackendAPI;
import com.ixvovo.ymtrevsapp.utils.GlobalConstant;
import com.ixvovo.ymtrevsapp.utils.MemberHelper;

import java.util.HashMap;
import java.util.Map;

public class StoreDetailActivity extends BaseActivity {
    private static final String TAG = "StoreDetailActivity";
    /**
     * Intent extra key written by launch and read by getData, so the two must stay in step.
     */
    private static final String STORE_ID = "store_id";
    /**
     * Request code that onRequestPermissionsResult matches to recognise the phone-call permission
     * result.
     */
    private static final int REQUEST_PHONE_CALL = 123;

    @BindView(R.id.featureImage) ImageView featureImage;

    @BindView(R.id.title) TextView mStoreTitle;
    @BindView(R.id.store_category) TextView mStoreCategory;
    @BindView(R.id.subTitlePhone) TextView mTitlePhone;
    @BindView(R.id.subTitleAddress) TextView mTitleAddress;
    @BindView(R.id.open_hour) TextView mOpenHour;

    @BindView(R.id.img_cs) ImageView imgCs;
    @BindView(R.id.img_ygsp) ImageView imgYgsp;
    @BindView(R.id.img_ypa) ImageView imgYpa;
    @BindView(R.id.img_yta) ImageView imgYta;
    @BindView(R.id.tab_reservation) Button tab_reservation;

    /**
     * Null until a non-empty detail response arrives, so every use outside initView has to allow
     * for it being unset.
     */
    private StoreInfo mStoreInfo;
    /**
     * Starts as "" but becomes null if the Intent lacks the extra, because getStringExtra returns
     * null for a missing key.
     */
    private String storeId = "";

    /**
     * A non-empty response fills the views. An empty one closes the screen unless its rc is 1, in
     * which case the screen stays open with the views unfilled. Failures show their message, and
     * onRequestDone is the only place that hides the progress dialog.
     */
    private WMARequestListener<StoreDetailResponse> mStoreDetailRequestListener = new WMARequestListener<StoreDetailResponse>() {
        @Override
        public void onRequestSuccess(StoreDetailResponse aResponse) {
            if (!aResponse.isEmpty()){
                mStoreInfo = aResponse.getData();
                Log.i("icettt", "" + new Gson().toJson(mStoreInfo));

                initView();
            }else{
                if (aResponse.getRc() != GlobalConstant.SUCCESS_CODE)
                    finish();
            }
        }

        @Override
        public void onRequestFailure(boolean isTokenInvalid, String aMsg) {
            // isTokenInvalid is not consulted here, and the screen stays open after the message is
            // shown.
            Toast.makeText(activity, aMsg, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onRequestDone(String aMsg) {
            dismissProgressDialog();
        }
    };

    /**
     * Starting the screen through this method is what supplies the store ID that getData later
     * reads.
     */
    public static void launch(Context context, String aStoreID) {
        Intent lIntent = new Intent(context, StoreDetailActivity.class);
        lIntent.putExtra(STORE_ID, aStoreID);
        context.startActivity(lIntent);
    }

    private void getData(){
        if (getIntent() != null){
            storeId = getIntent().getStringExtra(STORE_ID);
        }
    }

    /**
     * Runs only from the success callback after mStoreInfo is assigned, and it calls into
     * getSummary() on almost every line.
     */
    private void initView(){

        // 店名
        mStoreTitle.setText(mStoreInfo.getSummary().getName());

        // 店類型
        mStoreCategory.setText(mStoreInfo.getDescription());
        // 店電話
        mTitlePhone.setText(mStoreInfo.getSummary().getTel());

        // 店地址
        mTitleAddress.setText(mStoreInfo.getSummary().getAddress());

        // 營業時間
        mOpenHour.setText(mStoreInfo.getOpenhours()
                + "\n銷售項目：" + mStoreInfo.getSaleitem()
                + "\n維修項目：" + mStoreInfo.getRepairitem());

        // GONE rather than INVISIBLE, so a store that takes no reservations leaves no gap where
        // the tab would be.
        tab_reservation.setVisibility(mStoreInfo.getSummary().isAccept_reservation() ? View.VISIBLE : View.GONE);

        // The placeholder stays in featureImage until the photo URL finishes loading.
        Glide.with(activity)
                .load(mStoreInfo.getSummary().getPhoto().getUrl())
                .placeholder(R.mipmap.img_info_bg_n_n)
                .into(featureImage);

        // Each of the four badges shows only when its matching summary flag is true.
        imgCs.setVisibility(mStoreInfo.getSummary().isCS() ? View.VISIBLE : View.GONE);
        imgYgsp.setVisibility(mStoreInfo.getSummary().isYGSP() ? View.VISIBLE : View.GONE);
        imgYpa.setVisibility(mStoreInfo.getSummary().isYPA() ? View.VISIBLE : View.GONE);
        imgYta.setVisibility(mStoreInfo.getSummary().isYTA() ? View.VISIBLE : View.GONE);

    }


    /**
     * The dialog opened here stays up until onRequestDone runs on the listener. The request body
     * is built from storeId, so getData has to run first.
     */
    private void performStoreDetailRequest() {
        showProgressDialog();
        WMAService<StoreDetailResponse> storeDetailResponseWMAService = new WMAService<>(activity, mStoreDetailRequestListener);
        BackendAPI.getInstance().getStoreDetail(new StoreDetailBody(storeId), storeDetailResponseWMAService);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_store_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utility.setStatusBar(activity, btnBack);

        // Records a page-view event in the table named by the TD_Default_Table string, then asks
        // TreasureData to upload the queued events straight away.
        TD_AddEventCallBack lTD_AddEventCallBack = new TD_AddEventCallBack();
        TD_UploadEventCallBack lTD_UploadEventCallBack = new TD_UploadEventCallBack();
        Map<String, Object> lHash = new HashMap<String, Object>();
        lHash.put("pageView", "StoreDetail");
        lHash.put("pageName", "據點詳細");
        // The MemberID field is filled with the hashed access token from MemberHelper.
        lHash.put("MemberID", MemberHelper.hashedUserId(MemberHelper.getAccessToken(activity)));
        TreasureData.sharedInstance().addEventWithCallback(getString(R.string.TD_Default_Table), lHash, lTD_AddEventCallBack);
        TreasureData.sharedInstance().uploadEventsWithCallback(lTD_UploadEventCallBack);

        // Order matters: the request uses storeId, so without getData first it would send the
        // default "".
        getData();
        performStoreDetailRequest();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // In this file, REQUEST_PHONE_CALL is passed only to showCallDialog, which runs only
            // after tabCallClick has checked that mStoreInfo is set.
            case REQUEST_PHONE_CALL:
                // grantResults is empty when the permission request was interrupted
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Utility.callDirectly(activity, mStoreInfo.getSummary().getTel());
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }

    }

    @OnClick(R.id.tab_call)
    void tabCallClick() {
        // Taps that come before the detail response has filled mStoreInfo are ignored.
        if (mStoreInfo == null) return;
        Utility.showCallDialog(activity, mStoreInfo.getSummary().getTel(), REQUEST_PHONE_CALL);
    }

    @OnClick(R.id.tab_reservation)
    void tabReservation() {
        if (mStoreInfo == null) return;
        // A logged-in member goes straight to booking with this store's id and name. Anyone else
        // is sent to the login entry screen.
        if (MemberHelper.isLogin(activity)) {
            MaintenanceReserveActivity.launchAddStore(activity, mStoreInfo.getSummary().getId(), mStoreInfo.getSummary().getName());
        } else {
            // Clears the static mClass on MemberLoginActivity before the login entry screen opens.
            MemberLoginActivity.mClass = null;
            MemberLoginEntryActivity.launch(activity);
        }
    }

    @OnClick(R.id.tab_route)
    void tabRouteClick() {
        // The route handler has no null check: if mStoreInfo is still null, or the maps app is
        // missing (ActivityNotFoundException), the catch only prints the stack trace.
        try {
            // Builds a turn-by-turn navigation URI. For example, latitude 25.03 and longitude
            // 121.56 give "google.navigation:q=25.03,121.56".
            Uri gmmIntentUri = Uri.parse("google.navigation:q=" + mStoreInfo.getSummary().getLocation().getLatitude()
                                          + "," + mStoreInfo.getSummary().getLocation().getLongitude());
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            // Pins the intent to the Google Maps package, so no other app can handle it.
            mapIntent.setPackage("com.google.android.apps.maps");
            startActivity(mapIntent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
