/*
 * Shows the member area: menu rows read through FastBtnJsonParser, plus fixed Facebook, Google and
 * forgot-password rows, with every row tap routed through buttonAction. On creation it logs a
 * page-view event to TreasureData, builds the rows, registers the Facebook login callback, sets up
 * Google sign-in and asks the backend which social accounts are bound. That bound list is kept in
 * sns_type. It drives the row labels and decides whether a finished Facebook or Google sign-in
 * leads to a bind request or to an unbind confirmation. Each bind or unbind re-queries the bound
 * list once done, so labels and sns_type follow the server.
 */
package com.ixvovo.ymtrevsapp.member;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import android.text.InputType;
import android.util.Log;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.treasuredata.android.TreasureData;
import com.ixvovo.wmaapikit.network.WMARequestListener;
import com.ixvovo.wmaapikit.network.WMAService;
import com.ixvovo.wmaformview.FormView;
import com.ixvovo.wmaformview.adapter.FormViewAdapter;
import com.ixvovo.wmaformview.formitem.LineItem;
import com.ixvovo.wmaformview.formitem.TextItem;
import com.ixvovo.ymtrevsapp.BaseActivity;
import com.ixvovo.ymtrevsapp.FastBtnJsonParser;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.Utility;
import com.ixvovo.ymtrevsapp.Activity.coupon.MyCouponListActivity;
import com.ixvovo.ymtrevsapp.Activity.Notification.NotificationActivity;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberBaseBody;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberBindSnsBody;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberBindSnsResponse;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberBoundSnsResponse;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberUnbindSnsBody;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberUnbindSnsResponse;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberVerifyBody;
import com.ixvovo.ymtrevsapp.model.backend.register.EmptyResultsResponse;
import com.ixvovo.ymtrevsapp.model.local.MemberHome;
import com.ixvovo.ymtrevsapp.model.local.TD_AddEventCallBack;
import com.ixvovo.ymtrevsapp.model.local.TD_UploadEventCallBack;
import com.ixvovo.ymtrevsapp.moto.MotoHomeActivity;
import com.ixvovo.ymtrevsapp.netwwork.BackendAPI;
import com.ixvovo.ymtrevsapp.utils.GlobalConstant;
import com.ixvovo.ymtrevsapp.utils.MemberHelper;

import org.json.JSONObject;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements OnConnectionFailedListener because the GoogleApiClient is auto-managed with this
 * activity as its failure listener (see onConnectionFailed).
 */
public class MemberHomeActivity extends BaseActivity implements GoogleApiClient.OnConnectionFailedListener{
    /**
     * Action codes matched in buttonAction: a parsed menu item's getButtonID value selects one of
     * the first six cases, while 7 to 9 are wired to the fixed Facebook, Google and
     * forgot-password rows built in onCreate.
     */
    private static final int MY_MOTO = 1;
    private static final int MY_MEMBER_CARD = 2;
    private static final int MY_COUPON = 3;
    private static final int MY_CERTIFICATE = 4;
    private static final int MY_MESSAGE = 5;
    private static final int MY_PROFILE = 6;
    private static final int FACEBOOK = 7;
    private static final int GOOGLE = 8;
    private static final int FORGET_PWD = 9;
    private GoogleApiClient mGoogleApiClient;
    /**
     * Request code for the Google sign-in intent; onActivityResult parses a Google result only
     * when the code matches, while every result still reaches the Facebook callback manager.
     */
    private static final int RC_SIGN_IN = 112;
    /**
     * Used only by revokeAccess; the sign-in intent itself is built from mGoogleApiClient.
     */
    private GoogleSignInClient mGoogleSignInClient;
    /**
     * Holds the rows in display order; onCreate adds an 8 dp LineItem spacer before each row and
     * one more at the end.
     */
    private FormViewAdapter adapter = new FormViewAdapter();
    /**
     * Kept as a field so memberBoundSnsListener can relabel it after each bound-accounts reply.
     */
    private TextItem facebookItem;
    private TextItem googleItem;
    private TextItem forget_pwdItem;
    /**
     * Receives the Facebook login outcome, but only because onActivityResult forwards each
     * activity result to it.
     */
    private CallbackManager facebookCallbackManager;

    @BindView(R.id.form_view)
    FormView formView;
    /**
     * Platform codes from the last non-empty memberBoundSns reply, assigned only in
     * memberBoundSnsListener and checked for "fb" and "google".
     */
    List<String> sns_type;
    /**
     * Platform of the latest bind or unbind request, read by memberBindSnsListener to pick the
     * matching success message.
     */
    private String sns_action;
    /**
     * Starts this screen from the given activity with no extras.
     */
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, MemberHomeActivity.class);
        activity.startActivity(intent);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_member_home;
    }

    /**
     * Runs the action for a row's code; a code matching no case does nothing.
     */
    private void buttonAction(int buttonID) {

        switch(buttonID) {

            case MY_MOTO:
                MotoHomeActivity.launch(activity);
                break;

            case MY_MEMBER_CARD:
                showMemberCard();
                break;

            case MY_COUPON:
                startActivity(new Intent(activity, MyCouponListActivity.class));
                break;

            case MY_CERTIFICATE:
                MemberCertificateActivity.launch(activity);
                break;

            case MY_MESSAGE:
                NotificationActivity.launch(activity);
                break;

            case MY_PROFILE:
                // Editing the profile needs the password again: the masked input goes to
                // performMemberVerifyRequest, and the profile screen opens only from
                // memberVerifyListener's success dialog.
                Utility.showInputDialog(activity, getString(R.string.memberverify_title), getString(R.string.memberverify_p_pwd), InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, new Utility.OnVerifyDialogClickListener() {
                    @Override
                    public void onVerifyDialogClick(String password) {
                        performMemberVerifyRequest(password);
                    }
                });
                break;
            case FACEBOOK:
                // Asks only for public_profile; the outcome reaches the callback registered in
                // onCreate, which decides between bind and unbind.
                LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile"));
                break;
            case GOOGLE:
                // When google is already bound, sign-in starts directly and its result offers to
                // unbind; otherwise the earlier Google grant is revoked first and sign-in follows,
                // so the result leads to a bind.
                if(sns_type.contains("google")) {
                    startActivityForResult(Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient), RC_SIGN_IN);
                }else{
                    revokeAccess();
                }
                break;

            case FORGET_PWD:
                // Cancel has a null listener; OK logs the member out, opens the forgot-password
                // screen and finishes this one, removing it from the back stack.
                Utility.showTwoBtnCommonDialog(MemberHomeActivity.this.activity, getString(R.string.member_a_logout_and_reset_pwd), getString(R.string.g_cancel), getString(R.string.g_ok), null, v -> {
                    MemberHelper.logout(activity);
                    ForgetPasswordActivity.launch(activity);
                    finish();

                });
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Initializes the Facebook SDK before the base class onCreate runs and ahead of the
        // LoginManager and CallbackManager use further down.
        FacebookSdk.sdkInitialize(getApplicationContext());
        super.onCreate(savedInstanceState);
        // Setup Status Bar
        Utility.setStatusBar(activity, btnBack);
        // Queues one page-view record in the default TreasureData table, then asks the SDK to
        // upload queued events; each step reports through its own callback object.
        TD_AddEventCallBack callback = new TD_AddEventCallBack();
        TD_UploadEventCallBack upload = new TD_UploadEventCallBack();
        Map<String, Object> record = new HashMap<>();
        record.put("pageView", "MemberHome");
        record.put("pageName", "會員專區");
        // The MemberID field is filled with the hashed access token, not a numeric ID.
        record.put("MemberID", MemberHelper.hashedUserId(MemberHelper.getAccessToken(activity)));
        TreasureData.sharedInstance().addEventWithCallback(getString(R.string.TD_Default_Table), record, callback);
        TreasureData.sharedInstance().uploadEventsWithCallback(upload);
        // Setup Menu
        List<MemberHome> itemList = new FastBtnJsonParser(activity).getMemberHomeInfo();
        for (MemberHome item : itemList) {

            TextItem textItem = new TextItem(activity)
                    .setTitleViewText(item.getTitle(activity))
                    .setTitleViewColor(R.color.text)
                    .setTitleIcon(item.getIconResource(activity))
                    .setNextIcon(R.mipmap.btn_listcore_next_gray_n)
                    .setNextVisibility(true)
                    .setTextItemOnclick(() -> {
                        buttonAction(item.getButtonID());
                    });
            textItem.getWholeLayout().setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_item_rounded_corner));
            adapter.add(new LineItem(activity).setItemHeight(Utility.convertDpToPixel(8, activity)));
            adapter.add(textItem);

        }

        // Starts labelled memberhome_unbind; memberBoundSnsListener sets the real label once the
        // bound list arrives.
        facebookItem = new TextItem(activity)
                .setTitleViewText(getString(R.string.memberhome_b_fb))
                .setTitleViewColor(R.color.text)
                .setTitleIcon(R.mipmap.img_login_fb_n_n)
                .setNextIcon(R.mipmap.btn_listcore_next_gray_n)
                .setNextVisibility(true)
                .setTextItemOnclick(() -> {
                    buttonAction(FACEBOOK);
                });

        facebookItem.getWholeLayout().setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_item_rounded_corner));
        facebookItem.setContentViewText(getString(R.string.memberhome_unbind));
        // Add to Adapter
        adapter.add(new LineItem(activity).setItemHeight(Utility.convertDpToPixel(8, activity)));
        adapter.add(facebookItem);

        // Same setup as the Facebook row, relabelled by the same listener from the "google" entry.
        googleItem = new TextItem(activity)
                .setTitleViewText(getString(R.string.memberhome_b_google))
                .setTitleViewColor(R.color.text)
                .setTitleIcon(R.mipmap.img_login_google_n_n)
                .setNextIcon(R.mipmap.btn_listcore_next_gray_n)
                .setNextVisibility(true)
                .setTextItemOnclick(() -> {
                    buttonAction(GOOGLE);
                });

        googleItem.getWholeLayout().setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_item_rounded_corner));
        googleItem.setContentViewText(getString(R.string.memberhome_unbind));
        // Add to Adapter
        adapter.add(new LineItem(activity).setItemHeight(Utility.convertDpToPixel(8, activity)));
        adapter.add(googleItem);
        
        // No content text is set on this row, as it reflects no binding.
        forget_pwdItem = new TextItem(activity)
                .setTitleViewText(getString(R.string.forgetpwd_title))
                .setTitleViewColor(R.color.text)
                .setTitleIcon(R.mipmap.img_login_google_n_n)
                .setNextIcon(R.mipmap.btn_listcore_next_gray_n)
                .setNextVisibility(true)
                .setTextItemOnclick(() -> {
                    buttonAction(FORGET_PWD);
                });

        forget_pwdItem.getWholeLayout().setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_item_rounded_corner));
        // Add to Adapter
        adapter.add(new LineItem(activity).setItemHeight(Utility.convertDpToPixel(8, activity)));
        adapter.add(forget_pwdItem);
        // 最後補一個空白項目，讓使用者能明確的辨別已經是底部
        adapter.add(new LineItem(activity).setItemHeight(Utility.convertDpToPixel(8, activity)));

        // Show on FormView
        formView.setAdapter(adapter);
        // Must exist before registerCallback below and before onActivityResult forwards results to
        // it.
        facebookCallbackManager = CallbackManager.Factory.create();
        // Callback registration
        LoginManager.getInstance().registerCallback(facebookCallbackManager, new FacebookCallback<LoginResult>() {

            @Override
            public void onSuccess(final LoginResult loginResult) {

                Log.d("FB", "access token got.");
                // Fetch the Facebook user id, then bind or offer to unbind it
                GraphRequest request = GraphRequest.newMeRequest(
                        loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {

                            @Override
                            public void onCompleted(final JSONObject object, final GraphResponse response) {
                                // With fb already bound, the fresh login only leads to an unbind
                                // confirmation whose Cancel does nothing; otherwise the Graph user
                                // id is sent to bind.
                                if(sns_type.contains("fb")){
                                    Utility.showTwoBtnCommonDialog(MemberHomeActivity.this.activity, getString(R.string.memberhome_a_unbind), getString(R.string.g_cancel), getString(R.string.g_ok), v -> {
                                        // do nothing
                                    }, v -> {
                                        performMemberUnbindSnsRequest("fb");
                                    });
                                }else{
                                    performMemberBindSnsRequest("fb",object.optString("id"));
                                }
                            }
                        });
                // Limits the me request to id and name, though the callback reads only id.
                Bundle parameters = new Bundle();
                parameters.putString("fields", "id,name");
                request.setParameters(parameters);
                request.executeAsync();

            }

            // Cancelled and failed logins are ignored, so the row and sns_type stay as they were.
            @Override
            public void onCancel() {
                //do nothing
            }

            @Override
            public void onError(FacebookException error) {
            }
        });
        // Requests an ID token for server_client_id plus the email; the same options feed both the
        // auto-managed GoogleApiClient and mGoogleSignInClient, so sign-in and revoke share one
        // configuration.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.server_client_id))
                .requestEmail()
                .build();

        // Build a GoogleApiClient with access to the Google Sign-In API and the
        // options specified by gso.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this,this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
        // Runs after facebookItem and googleItem exist, since its listener relabels them.
        performMemberBoundSnsRequest();
    }

    /**
     * Wired to btn_back by the view binding; closes the screen.
     */
    @OnClick(R.id.btn_back)
    void btnBack() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Facebook manager acts only on its own login results; the Google branch below reacts
        // only to RC_SIGN_IN.
        facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            Log.d("GoogleLogin","result.getSignInAccount():"+result.getSignInAccount());
            Log.d("GoogleLogin","result.getStatus():"+result.getStatus());
            Log.d("GoogleLogin","result.isSuccess():"+result.isSuccess());
            // A failed sign-in shows nothing beyond the log lines; on success a bound google leads
            // to an unbind confirmation, otherwise the account id, not the ID token, is sent to
            // bind.
            if (result.isSuccess()) {
                // Signed in successfully
                GoogleSignInAccount account = result.getSignInAccount();
                if(sns_type.contains("google")){
                    Utility.showTwoBtnCommonDialog(MemberHomeActivity.this.activity, getString(R.string.memberhome_a_unbind), getString(R.string.g_cancel), getString(R.string.g_ok), v -> {
                    //do nothing
                    }, v -> {
                        performMemberUnbindSnsRequest("google");
                    });
                }else{
                    performMemberBindSnsRequest("google",account.getId());
                }
            }
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // An unresolvable error has occurred and Google APIs (including Sign-In) will not
        // be available.
         Utility.showCommonDialog(this,connectionResult.getErrorMessage(),null);
    }

    @Override
    protected void onStart() {
        // Connects on every start, pairing with the disconnect in onStop.
        super.onStart();

        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        }
    }

    @Override
    protected void onStop() {
        // Stops auto-management and disconnects only when connected, so a client that never
        // connected is left as is.
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            mGoogleApiClient.stopAutoManage(this);
            mGoogleApiClient.disconnect();
        }
        super.onStop();
    }
    /**
     * Stores the platform in sns_action before sending; the progress dialog shown here is
     * dismissed in the listener's onRequestDone.
     */
    final void performMemberBindSnsRequest(String sns_type, String id){
        this.sns_action = sns_type;
        showProgressDialog();
        BackendAPI.getInstance().memberBindSns(new MemberBindSnsBody(sns_type,id), new WMAService<>(activity, memberBindSnsListener));
    }

    /**
     * Fetches the accounts bound to the member; called at the end of onCreate and after each bind
     * or unbind is done.
     */
    private void performMemberBoundSnsRequest(){
        showProgressDialog();
        BackendAPI.getInstance().memberBoundSns(new MemberBaseBody(), new WMAService<>(activity, memberBoundSnsListener));
    }
    /**
     * Stores the platform in sns_action like the bind request, so both flows keep it current.
     */
    final void performMemberUnbindSnsRequest(String sns_type){
        this.sns_action = sns_type;
        showProgressDialog();
        BackendAPI.getInstance().memberUnbindSns(new MemberUnbindSnsBody(sns_type), new WMAService<>(activity, memberUnbindSnsListener));
    }
    /**
     * Revokes the app's Google access, then on completion, whether it succeeded or failed, opens
     * the sign-in intent with RC_SIGN_IN so the bind continues in onActivityResult.
     */
    private void revokeAccess() {
        mGoogleSignInClient.revokeAccess()
                .addOnCompleteListener(this, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        startActivityForResult(Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient), RC_SIGN_IN);
                    }
                });
    }

    // region Listener
    // ----------------------------------------- Listener -----------------------------------------

    private WMARequestListener memberBoundSnsListener = new WMARequestListener<MemberBoundSnsResponse>() {
        @Override
        public void onRequestDone(String message) {
            // Closes the progress dialog opened by performMemberBoundSnsRequest.
            dismissProgressDialog();
        }

        @Override
        public void onRequestFailure(boolean isServerConnected, String message) {
            // Only failures with a server reply show its message; when the server was not reached
            // this listener shows nothing.
            if (isServerConnected) {
                Utility.showCommonDialog(activity, message, null);
            }
        }

        @Override
        public void onRequestSuccess(MemberBoundSnsResponse memberBoundSnsResponse) {
            // An empty reply leaves sns_type and both labels untouched.
            if (!memberBoundSnsResponse.isEmpty()) {

                // A platform counts as bound when its code appears in the list; for example ["fb"]
                // gives facebookItem memberhome_bind and googleItem memberhome_unbind.
                sns_type = memberBoundSnsResponse.getData().getSns_type();
                if(sns_type.contains("fb")){
                    facebookItem.setContentViewText(R.string.memberhome_bind);
                }else{
                    facebookItem.setContentViewText(R.string.memberhome_unbind);
                }
                if(sns_type.contains("google")){
                    googleItem.setContentViewText(R.string.memberhome_bind);
                }else{
                    googleItem.setContentViewText(R.string.memberhome_unbind);
                }
            }
        }
    };
    private WMARequestListener memberBindSnsListener = new WMARequestListener<MemberBindSnsResponse>() {
        @Override
        public void onRequestDone(String message) {
            // Re-queries the bound list once the request is done, so sns_type and the labels match
            // the server before the next tap.
            dismissProgressDialog();
            performMemberBoundSnsRequest();
        }

        @Override
        public void onRequestFailure(boolean isServerConnected, String message) {
            if (isServerConnected) {
                Utility.showCommonDialog(activity, message, null);
            }
        }

        @Override
        public void onRequestSuccess(MemberBindSnsResponse memberBindSnsResponse) {
            // Only the SUCCESS_CODE result shows a message, chosen by sns_action; any other rc
            // shows nothing here.
            if(memberBindSnsResponse.getRc() == GlobalConstant.SUCCESS_CODE){
                if(sns_action.equals("fb")){
                    Utility.showCommonDialog(activity,getString(R.string.g_hint),getString(R.string.memberhome_a_fb_bind), null);
                }
                if(sns_action.equals("google")){
                    Utility.showCommonDialog(activity,getString(R.string.g_hint),getString(R.string.memberhome_a_google_bind), null);
                }

                Log.i("icettt","onRequestSuccess bind");
            }
        }
    };

    private WMARequestListener memberUnbindSnsListener = new WMARequestListener<MemberUnbindSnsResponse>() {
        @Override
        public void onRequestDone(String message) {
            dismissProgressDialog();
            // Same refresh as after a bind, which is how the labels change after unbinding.
            performMemberBoundSnsRequest();
        }

        @Override
        public void onRequestFailure(boolean isServerConnected, String message) {
            if (isServerConnected) {
                Utility.showCommonDialog(activity, message, null);
            }
        }

        @Override
        public void onRequestSuccess(MemberUnbindSnsResponse memberUnbindSnsResponse) {
            // No message is shown on unbind success; the refreshed bound list updates the labels
            // instead.
            if (!memberUnbindSnsResponse.isEmpty()) {
                Log.i("icettt","onRequestSuccess unbind");
            }
        }
    };
    // endregion

    // region Member Verify
    private void performMemberVerifyRequest(String pwd) {
        // Sends the entered password for checking; memberVerifyListener handles the reply.
        showProgressDialog();
        BackendAPI.getInstance().memberVerify(new MemberVerifyBody(pwd), new WMAService<>(activity, memberVerifyListener));
    }

    private WMARequestListener memberVerifyListener = new WMARequestListener<EmptyResultsResponse>() {

        @Override
        public void onRequestDone(String message) {
            dismissProgressDialog();
        }

        @Override
        public void onRequestFailure(boolean isServerConnected, String message) {
            if (isServerConnected) {
                Utility.showCommonDialog(activity, message, null);
            }
        }

        @Override
        public void onRequestSuccess(EmptyResultsResponse emptyResultsResponse) {
            // Shows the server's message and opens the profile screen only when that dialog's
            // button is pressed.
            Utility.showCommonDialog(activity, emptyResultsResponse.getRM(), v -> {
                MemberProfileActivity.launch(activity);
            });
        }

    };
    // endregion
}
