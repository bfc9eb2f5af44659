/*
 * Shows the member entry screen, whose buttons come from FastBtnJsonParser entries and lead to
 * registration, password login, Facebook login or Google sign-in. The Facebook and Google flows
 * both come back through onActivityResult, fill the shared sns_token and sns_name fields, and call
 * performSnsLoginRequest, which posts the social id to BackendAPI. loginListener then stores the
 * returned access token or, on a response error, offers registration prefilled with the social
 * data. After a login, this screen is relaunched with clear-top and single-top flags so
 * onNewIntent can forward the user to MemberLoginActivity.mClass.
 */
package com.ixvovo.ymtrevsapp.member;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.util.Log;

import butterknife.BindView;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.treasuredata.android.TreasureData;
import com.ixvovo.wmaapikit.network.WMARequestListener;
import com.ixvovo.wmaapikit.network.WMAService;
import com.ixvovo.wmaformview.FormView;
import com.ixvovo.wmaformview.adapter.FormViewAdapter;
import com.ixvovo.wmaformview.formitem.CenterContentWithIconItem;
import com.ixvovo.wmaformview.formitem.LineItem;
import com.ixvovo.ymtrevsapp.BaseActivity;
import com.ixvovo.ymtrevsapp.FastBtnJsonParser;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.Utility;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberLoginResponse;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberSnsLoginBody;
import com.ixvovo.ymtrevsapp.model.local.MemberLoginEntry;
import com.ixvovo.ymtrevsapp.model.local.TD_AddEventCallBack;
import com.ixvovo.ymtrevsapp.model.local.TD_UploadEventCallBack;
import com.ixvovo.ymtrevsapp.netwwork.BackendAPI;
import com.ixvovo.ymtrevsapp.utils.MemberHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MemberLoginEntryActivity extends BaseActivity implements GoogleApiClient.OnConnectionFailedListener {

    /**
     * Button IDs matched against MemberLoginEntry.getButtonID in buttonAction; any other ID does
     * nothing.
     */
    private static final int GENERAL_REGISTER = 0;
    private static final int GENERAL_LOGIN = 1;
    private static final int FB_LOGIN = 2;
    private static final int GOOGLE_LOGIN = 3;
    /**
     * Request code that identifies the Google sign-in result in onActivityResult.
     */
    private static final int RC_SIGN_IN = 112;

    private GoogleApiClient mGoogleApiClient;
    private GoogleSignInClient mGoogleSignInClient;

    public static final String SNS_FB = "fb";
    public static final String SNS_GOOGLE = "google";
    /**
     * These are shared by the social callbacks, performSnsLoginRequest and the failure handler.
     * sns_token holds the Facebook or Google account id, not an access token, and sns_type is set
     * only when a request is sent.
     */
    String sns_type;
    String sns_token;
    String sns_name;

    @BindView(R.id.form_view)
    FormView mFormView;

    //Facebook
    private CallbackManager facebookCallbackManager;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_member_login_entry;
    }

    //Facebook add FacebookCallback
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The Facebook SDK is set up before the base class onCreate runs and before the
        // CallbackManager and LoginManager calls later in this method.
        FacebookSdk.sdkInitialize(getApplicationContext());
        super.onCreate(savedInstanceState);
        Utility.setStatusBar(activity, btnBack);

        TD_AddEventCallBack callBack = new TD_AddEventCallBack();
        TD_UploadEventCallBack uploadEventCallBack = new TD_UploadEventCallBack();
        Map<String, Object> eventsMap = new HashMap<>();
        eventsMap.put("pageView", "MemberLoginEntry");
        eventsMap.put("pageName", "會員登入");
        eventsMap.put("MemberID", MemberHelper.hashedUserId(MemberHelper.getAccessToken(activity)));
        TreasureData.sharedInstance().addEventWithCallback(getString(R.string.TD_Default_Table), eventsMap, callBack);
        TreasureData.sharedInstance().uploadEventsWithCallback(uploadEventCallBack);

        FormViewAdapter adapter = new FormViewAdapter();
        FastBtnJsonParser parser = new FastBtnJsonParser(activity);
        // Each entry is preceded by an 8dp spacer, so the list starts with a gap rather than
        // ending with one.
        for (final MemberLoginEntry memberLoginEntry : parser.getMemberEntranceInfo()) {
            CenterContentWithIconItem centerContentItem = new CenterContentWithIconItem(activity)
                    .setIconImage(memberLoginEntry.getIconResource(activity))
                    .setBackgroundColor(memberLoginEntry.getFill_color().getName(activity))
                    .setTitleText(memberLoginEntry.getTitle(activity))
                    .setTitleTextColor(R.color.common_white)
                    .setPadding(
                            Utility.convertDpToPixel(12, activity),
                            Utility.convertDpToPixel(12, activity),
                            Utility.convertDpToPixel(12, activity),
                            Utility.convertDpToPixel(12, activity)
                    )
                    .setItemOnClickListener(v -> buttonAction(memberLoginEntry.getButtonID()));
            LineItem lineItem = new LineItem(activity);
            lineItem.setItemHeight(Utility.convertDpToPixel(8, activity));
            adapter.add(lineItem);
            adapter.add(centerContentItem);
        }

        mFormView.setAdapter(adapter);

        // The manager receives the Facebook login results that onActivityResult passes to it. The
        // registered callback then asks the Graph API for the user's id and name.
        facebookCallbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(facebookCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                Log.d("FB", "access token got.");
                GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject jsonObject, GraphResponse response) {
                        // A null object means the Graph request failed. Its error message is shown
                        // when one exists, and the login stops in either case.
                        if (jsonObject == null) {
                            if (response != null && response.getError() != null) {
                                Utility.showCommonDialog(activity, response.getError().getErrorMessage(), null);
                            }
                            return;
                        }
                        sns_token = jsonObject.optString("id");
                        sns_name = jsonObject.optString("name");
                        performSnsLoginRequest(SNS_FB);
                    }
                });
                Bundle parameters = new Bundle();
                // Only the id and name fields are requested, matching the two values read in
                // onCompleted.
                parameters.putString("fields", "id,name");
                request.setParameters(parameters);
                request.executeAsync();
            }

            // Cancel and error are ignored, so the user stays on this screen without a message.
            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException exception) {
            }
        });

        // The same options drive both the GoogleApiClient, which builds the sign-in intent, and
        // the GoogleSignInClient, which is used only to revoke access. enableAutoManage routes
        // connection failures to onConnectionFailed.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.server_client_id))
                .requestEmail()
                .build();
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Utility.showCommonDialog(this, connectionResult.getErrorMessage(), null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the Facebook manager first; only a result carrying RC_SIGN_IN is
        // read as a Google sign-in.
        facebookCallbackManager.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            Log.d("GoogleLogin", "result.getSignInAccount():" + result.getSignInAccount());
            Log.d("GoogleLogin", "result.getStatus():" + result.getStatus());
            Log.d("GoogleLogin", "result.isSuccess():" + result.isSuccess());
            // On success, the account id and display name become the social credentials sent with
            // type "google". A failed result is only logged.
            if (result.isSuccess()) {
                GoogleSignInAccount acct = result.getSignInAccount();
                sns_token = acct.getId();
                sns_name = acct.getDisplayName();
                performSnsLoginRequest(SNS_GOOGLE);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reached when launch targets an instance already in the task, as happens after a login. A
        // logged-in user is sent to MemberLoginActivity.mClass, or nowhere if it is null, and this
        // screen finishes either way. A logged-out user stays here.
        if (MemberHelper.isLogin(activity)) {
            if (MemberLoginActivity.mClass != null) {
                Intent mInt = new Intent(this, MemberLoginActivity.mClass);
                startActivity(mInt);
            }
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Connects on every start; onStop releases the client only when it is connected.
        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        }
    }

    @Override
    protected void onStop() {
        if (mGoogleApiClient != null) {
            if (mGoogleApiClient.isConnected()) {
                mGoogleApiClient.stopAutoManage(this);
                mGoogleApiClient.disconnect();
            }
        }
        super.onStop();
    }

    private void buttonAction(int ButtonID) {
        switch (ButtonID) {
            case GENERAL_REGISTER:
                MemberRegisterActivity.launch(activity);
                break;
            case GENERAL_LOGIN:
                MemberLoginActivity.launch(activity);
                break;
            case FB_LOGIN:
                // Only the public profile permission is requested. The result returns through
                // onActivityResult to the callback registered in onCreate.
                LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile"));
                break;
            case GOOGLE_LOGIN:
                // Google sign-in always goes through revokeAccess first.
                revokeAccess();
                break;
        }
    }

    private void revokeAccess() {
        mGoogleSignInClient.revokeAccess()
                .addOnCompleteListener(this, task -> {
                    Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
                    startActivityForResult(signInIntent, RC_SIGN_IN);
                });
    }

    private void performSnsLoginRequest(String type) {
        // sns_type is stored for the failure handler, which passes it on to registration.
        sns_type = type;
        showProgressDialog();
        BackendAPI.getInstance().memberSnsLogin(
                new MemberSnsLoginBody(
                        type,
                        sns_token),
                new WMAService<>(activity, loginListener)
        );
    }

    private WMARequestListener<MemberLoginResponse> loginListener = new WMARequestListener<MemberLoginResponse>() {
        @Override
        public void onRequestDone(String requestTag) {
            dismissProgressDialog();
        }

        @Override
        public void onRequestSuccess(MemberLoginResponse rsp) {
            // An empty response is ignored. A non-empty one stores the access token and relaunches
            // this screen, whose flags route the intent to onNewIntent for forwarding.
            if (!rsp.isEmpty()) {
                Log.i("pwd_reset", String.valueOf(rsp.getData().isPwd_reset()));
                MemberHelper.setAccessToken(activity, rsp.getData().getAccess_token());
                MemberLoginEntryActivity.launch(activity);
                finish();
            }
        }

        @Override
        public void onRequestFailure(boolean isRspError, String logMessage) {
            if (isRspError) {
                // A response error shows the server message, and the dialog's action opens
                // registration with the social type, id and name from this attempt. Other failures
                // show nothing.
                Utility.showCommonDialog(activity, logMessage, view -> {
                    MemberRegisterActivity.launch(activity, sns_type, sns_token, sns_name);
                });
            }
        }
    };

    public static void launch(Activity activity) {
        Intent mInt = new Intent(activity, MemberLoginEntryActivity.class);
        // Clear-top removes any screens above an existing entry instance, and single-top hands
        // that instance the intent through onNewIntent instead of creating a new one.
        mInt.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(mInt);

    }
}
