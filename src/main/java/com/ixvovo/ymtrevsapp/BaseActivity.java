/*
 * Base for screens that share one setup path. onCreate inflates the subclass's layout, binds an
 * optional title, back button and right button, stores itself in `activity`, and builds a single
 * loading dialog and a member-card helper. The show and dismiss helpers check whether the activity
 * is finishing and whether the dialog is already showing. The member-card and scan actions check
 * login first and open the login entry screen when the user is not logged in. Any method that uses
 * `activity`, the dialog or the helper needs onCreate to have run.
 */
package com.ixvovo.ymtrevsapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.treasuredata.android.TreasureData;
import com.ixvovo.ymtrevsapp.Activity.ScanActivity;
import com.ixvovo.ymtrevsapp.member.MemberCardHelper;
import com.ixvovo.ymtrevsapp.member.MemberLoginEntryActivity;
import com.ixvovo.ymtrevsapp.model.local.TD_AddEventCallBack;
import com.ixvovo.ymtrevsapp.model.local.TD_UploadEventCallBack;
import com.ixvovo.ymtrevsapp.utils.MemberHelper;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseActivity extends AppCompatActivity {
    private static final String TAG = "BaseActivity";
    /**
     * Set to this in onCreate and null until then.
     */
    public BaseActivity activity;
    /**
     * All three bound views are optional: a layout without them leaves the field null, which is
     * why the setters below check for null.
     */
    @Nullable
    @BindView(R.id.tv_title)
    protected TextView tvTitle;
    @Nullable
    @BindView(R.id.btn_back)
    protected ImageView btnBack;
    @Nullable
    @BindView(R.id.btn_right)
    protected TextView btnRight;
    private Dialog mProgressDialog;
    private MemberCardHelper memberCardHelper;

    @LayoutRes
    protected abstract int getLayoutResId();

    @OnClick({R.id.btn_back})
    @Optional
    void btnBack() {
        onBackPressed();
    }

    /**
     * This is static so any Activity can call it. When the user is not logged in it opens the
     * login entry screen and returns false, and the caller is expected to stop there.
     */
    public static boolean isLogging(Activity activity){
        if(MemberHelper.isLogin(activity)){
            return true;
        } else{
            MemberLoginEntryActivity.launch(activity);
            return false;
        }
    }

    protected void setTitleRes(@StringRes int titleResId) {
        if (tvTitle != null)
            tvTitle.setText(titleResId);
    }

    protected void setTitleText(String text) {
        if (tvTitle != null)
            tvTitle.setText(text);
    }

    protected void setRightButtonText(@StringRes int textResId) {
        if (btnRight != null)
            btnRight.setText(textResId);
    }

    public void dismissProgressDialog() {
        // Needs the dialog that onCreate built. Does nothing while the activity is finishing or
        // when the dialog is already hidden.
        if (!activity.isFinishing() && mProgressDialog.isShowing())
            mProgressDialog.dismiss();
    }

    private Dialog newCommonProgressDialog(Context appContext) {
        AlertDialog.Builder builder = new AlertDialog.Builder(appContext);
        // The view is inflated with no parent, and the dialog then supplies its container.
        View v = getLayoutInflater().inflate(R.layout.progress_dialog, null, false);
        TextView tvName = v.findViewById(R.id.loading_msg);
        tvName.setText(R.string.g_loading);
        builder.setView(v);
        // Because the dialog is not cancelable, neither the back key nor a tap outside closes it.
        // Only dismissProgressDialog or onDestroy do.
        builder.setCancelable(false);
        return builder.create();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, because binding looks up the views
        // in this layout.
        setContentView(getLayoutResId());
        ButterKnife.bind(this);
        activity = this;
        mProgressDialog = newCommonProgressDialog(activity);
        memberCardHelper = MemberCardHelper.newInstance(activity);
    }

    @Override
    protected void onDestroy() {
        // A dialog that is still showing is dismissed here, before the activity is destroyed.
        if (mProgressDialog != null && mProgressDialog.isShowing())
            mProgressDialog.dismiss();
        super.onDestroy();
    }

    public void showMemberCard() {
        if(MemberHelper.isLogin(activity)){
            // Treasure Data page-view event
            TD_AddEventCallBack TD_addEventCallback = new TD_AddEventCallBack();
            TD_UploadEventCallBack TD_uploadEventCallback = new TD_UploadEventCallBack();

            // The event carries page view, display name and the hashed access token under
            // "MemberID". The card is shown right after the add and upload calls, not from their
            // callbacks.
            String currentTableName = getString(R.string.TD_Default_Table);
            String currentPageView = "MemberCard";
            String eventName = getString(R.string.memberhome_b_card);
            String memberID = MemberHelper.hashedUserId(MemberHelper.getAccessToken(activity));
            Map<String, Object> data = new HashMap<>();
            data.put("pageView", currentPageView);
            data.put("pageName", eventName);
            data.put("MemberID", memberID);

            //then execute add Event and upload Events
            TreasureData.sharedInstance().addEventWithCallback(currentTableName, data, TD_addEventCallback);
            TreasureData.sharedInstance().uploadEventsWithCallback(TD_uploadEventCallback);

            memberCardHelper.showMemberCard();
        }
        else{
            MemberLoginEntryActivity.launch(activity);
        }
    }

    public void showProgressDialog() {
        // A second show call while the dialog is already up is skipped, so repeated calls need
        // only one dismiss.
        if (!activity.isFinishing() && !mProgressDialog.isShowing())
            mProgressDialog.show();
    }

    public void showScan() {
        if ( MemberHelper.isLogin(activity)  ) {
            // Passes this rather than `activity`; after onCreate both refer to the same object.
            ScanActivity.launch(this);
        }
        else {
            MemberLoginEntryActivity.launch(activity);
        }
    }
}
