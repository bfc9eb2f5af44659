/*
 * Lists the member's certificates in a vertical RecyclerView. onCreate records a page-view event
 * with TreasureData, wires a MemberCertificateAdapter to the list, and at once requests the
 * certificates with a MemberBaseBody. When the reply arrives, memberCertificateListener closes the
 * progress dialog and shows any error. On a non-empty response it hands the certificate info to
 * the adapter.
 */
package com.ixvovo.ymtrevsapp.member;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;

import com.treasuredata.android.TreasureData;
import com.ixvovo.wmaapikit.network.WMARequestListener;
import com.ixvovo.wmaapikit.network.WMAService;
import com.ixvovo.ymtrevsapp.BaseActivity;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.Utility;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberBaseBody;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberCertificateResponse;
import com.ixvovo.ymtrevsapp.model.local.TD_AddEventCallBack;
import com.ixvovo.ymtrevsapp.model.local.TD_UploadEventCallBack;
import com.ixvovo.ymtrevsapp.netwwork.BackendAPI;
import com.ixvovo.ymtrevsapp.utils.MemberHelper;

import java.util.HashMap;
import java.util.Map;

public class MemberCertificateActivity extends BaseActivity {

    @BindView(R.id.list)
    RecyclerView list;


    /**
     * onRequestDone closes the progress dialog opened in performMemberCertificateRequest. Errors
     * are shown only when isShowDialog is true.
     */
    private WMARequestListener memberCertificateListener = new WMARequestListener<MemberCertificateResponse>() {
        @Override
        public void onRequestDone(String tag) {
            dismissProgressDialog();
        }

        @Override
        public void onRequestFailure(boolean isShowDialog, String error) {
            if(isShowDialog){
                Utility.showCommonDialog(activity, error, null);
            }
        }

        @Override
        public void onRequestSuccess(MemberCertificateResponse response) {
            Log.i("certificate123",""+response.getData().size());
            if(!response.isEmpty()){
                // The list comes from getResults().getCertificate_info(), not from the getData()
                // list logged above.
                certificateAdapter.setData(response.getResults().getCertificate_info());
            }
        }
    };

    /**
     * Created in onCreate before the request is sent, so it exists by the time onRequestSuccess
     * runs.
     */
    MemberCertificateAdapter certificateAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_member_certificate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleRes(R.string.memberhome_b_mycertificate);

        TD_AddEventCallBack addEventCallBack = new TD_AddEventCallBack();
        TD_UploadEventCallBack uploadEventCallBack = new TD_UploadEventCallBack();

        Map<String,Object> TD_Data = new HashMap<String,Object>();
        TD_Data.put("pageView","MemberCertificateActivity");
        TD_Data.put("pageName", getString(R.string.memberhome_b_mycertificate));
        TD_Data.put("MemberID", MemberHelper.hashedUserId(MemberHelper.getAccessToken(activity)));

        // The event is queued into the TD_Default_Table table, and an upload of queued events is
        // requested next.
        TreasureData.sharedInstance().addEventWithCallback(getString(R.string.TD_Default_Table), TD_Data, addEventCallBack);
        TreasureData.sharedInstance().uploadEventsWithCallback(uploadEventCallBack);
        // The adapter and layout manager are set before the request, so the reply has a list to
        // fill.
        certificateAdapter = new MemberCertificateAdapter(this);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        list.setAdapter(certificateAdapter);

        // Runs on every onCreate, so a recreated activity fetches the list again.
        performMemberCertificateRequest();
    }


    private void performMemberCertificateRequest(){
        showProgressDialog();
        // The body is built with the no-argument constructor; nothing else is set on it here.
        BackendAPI.getInstance().memberCertificate(new MemberBaseBody()
                , new WMAService<>(activity, memberCertificateListener));
    }

    /**
     * Starts the screen with an intent that carries no extras.
     */
    public static void launch(Activity activity){
        activity.startActivity(new Intent(activity, MemberCertificateActivity.class));
    }
}
