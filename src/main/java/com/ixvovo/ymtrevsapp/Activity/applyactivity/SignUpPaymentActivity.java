/*
 * Shows a sign-up payment screen for one requisition and either collects a remittance code or
 * displays a payment that was already submitted. The static payState, which launch sets before the
 * activity starts, picks the branch in onCreate. Unpaid states fetch the transfer instructions,
 * while CHECK, MISS and REJECT fetch the confirmation and render the answered questions as a
 * FormViewAdapter list. Submitting the code calls the transfer-confirm API and, on success,
 * returns RESULT_OK to the caller. Every API callback moves back to the UI thread, closes the
 * progress dialog first and reports failures through a common dialog.
 */
package com.ixvovo.ymtrevsapp.Activity.applyactivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.ixvovo.ymtrevsapp.Activity.BaseActivity;
import com.ixvovo.ymtrevsapp.Activity.applyactivity.formItem.FormViewAdapter;
import com.ixvovo.ymtrevsapp.Activity.applyactivity.formItem.LineItem;
import com.ixvovo.ymtrevsapp.Activity.applyactivity.formItem.TextItem;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.api.ApiHelper;
import com.ixvovo.ymtrevsapp.api.Callback;
import com.ixvovo.ymtrevsapp.databinding.ActivitySignUpPaymentBinding;
import com.ixvovo.ymtrevsapp.model.backend.register.EmptyResultsResponse;
import com.ixvovo.ymtrevsapp.model.backend.signup.SignUpConfirmResponse;
import com.ixvovo.ymtrevsapp.model.backend.signup.SignUpTransferResponse;
import com.ixvovo.ymtrevsapp.model.backend.signup.SignUp_Requision;
import com.ixvovo.ymtrevsapp.utils.Util;

import java.util.List;

public class SignUpPaymentActivity extends BaseActivity<ActivitySignUpPaymentBinding>{
    /**
     * Filled only by performConfirmRequest, with one text row plus one spacer row per answered
     * question.
     */
    private FormViewAdapter adapter = new FormViewAdapter();
    private static final String REQUISION_SEQ = "requision_seq";
    private static final String SIGNUP_NAME = "signUpName";
    String requision_seq;
    String signUpName;
    public static enum PayState{
        UNPAY,CHECK,MISS,REJECT
    };
    /**
     * It is static so launch can hand the state over without an intent extra. It keeps its value
     * until the next launch call overwrites it, and a null value falls into the unpaid branch in
     * onCreate.
     */
    public static PayState payState;
    /**
     * Holds the raw text of the payment field as read when Send is pressed;
     * performTransferConfirmRequest sends this value.
     */
    String code = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.titleBar.btnBack.setOnClickListener(view -> {
            finish();
        });
        // Both extras come from launch. An Intent built without them leaves these null, and null
        // is then passed on to the name label and the API calls.
        requision_seq = getIntent().getStringExtra(REQUISION_SEQ);
        signUpName = getIntent().getStringExtra(SIGNUP_NAME);
        binding.tvSignupName.setText(signUpName);
        binding.btnSend.setOnClickListener(view -> {
            code = binding.etpaynum.getText().toString();
            // The checks run on the trimmed text. Blank input gets a prompt for complete data, and
            // fewer than five characters gets a prompt for the last five digits of the remittance
            // account. Anything of five or more characters, such as "12345" or "123456", is
            // submitted, and the untrimmed text is what gets sent.
            if(code.trim().equals("")){
                runOnUiThread(()->{
                        Util.showCommonDialog(mContext, "訊息", "請輸入完整資料", v -> {

                        });

                });
            }else if (code.trim().length()<5){
                runOnUiThread(()->{
                        Util.showCommonDialog(mContext, "訊息", "請輸入匯款帳號後五碼", v -> {

                        });

                });
            }else {
                performTransferConfirmRequest();
            }
        });
        // UNPAY and null both take the else branch.
        if(payState ==PayState.CHECK ||payState == PayState.MISS ||payState ==PayState.REJECT ){
            binding.titleBar.tvTitle.setText(R.string.signUp_Payment_2);
            performConfirmRequest();
        }else{
            binding.titleBar.tvTitle.setText(R.string.signUp_Payment_1);
            performMemberSignUpTransferRequest();
        }



    }
    private void performTransferConfirmRequest(){
        showProgressDialog();
        // Tapping the success dialog sets RESULT_OK and finishes. The launcher therefore sees
        // request code 2 with RESULT_OK only after the user dismisses the dialog.
        ApiHelper.getTransferConfirm(mContext, requision_seq, code, new Callback<EmptyResultsResponse>(){
            @Override
            public void onResponse(EmptyResultsResponse response) {
                runOnUiThread(()->{
                    dismissProgressDialog();
                        Util.showCommonDialog(mContext, "訊息", "匯款資訊回傳成功", v -> {
                            Intent intent = new Intent();
                            setResult(Activity.RESULT_OK,intent);
                            finish();
                        });

                });
            }

            @Override
            public void onFailure(int code, Throwable t) {
                runOnUiThread(()->{
                    dismissProgressDialog();
                    // Stripping the RuntimeException prefix from toString leaves only the message,
                    // so a RuntimeException that carries a server message shows that message
                    // alone. Other exception types keep their class name in the text.
                    String errorMessage = t.toString();
                    errorMessage = errorMessage.replace("java.lang.RuntimeException: ","");
                    Util.showCommonDialog(mContext, "訊息", errorMessage, v -> {

                    });
                });
            }
        });
    }

    private void performConfirmRequest(){
        showProgressDialog();
        ApiHelper.getConfirm(mContext, requision_seq, new Callback<SignUpConfirmResponse>() {
            @Override
            public void onResponse(SignUpConfirmResponse response) {
                runOnUiThread(()->{
                    dismissProgressDialog();
                    // An empty response leaves the screen as laid out and shows no message.
                    if (!response.isEmpty()) {
                        binding.tvmember.setText(String.format("會員號碼: %s", response.getResults().getAccess_token()));
                        binding.tvplate.setText(String.format("車牌號碼: %s", response.getResults().getPlate()));
                        binding.tvdate.setText(String.format("繳費日期: %s", response.getResults().getTransfer_date()));
                        // A confirmed payment is read-only: the divider, date line, input field
                        // and send button are hidden, and the confirmation text takes their place.
                        binding.view3.setVisibility(View.GONE);
                        binding.tvdate.setVisibility(View.GONE);
                        binding.etpaynum.setVisibility(View.GONE);
                        binding.tvpaycheck.setVisibility(View.VISIBLE);
                        binding.btnSend.setVisibility(View.GONE);
                        binding.tvpaycheck.setText(response.getResults().getConfirm_text());
                        binding.webView.setBackgroundColor(Color.parseColor("#5C6367"));
                        binding.webView.getSettings().setJavaScriptEnabled(true);
                        binding.webView.loadDataWithBaseURL(null, response.getResults().getTransfer_description(), "text/html", "utf-8", null);
                        binding.webView.getSettings().setTextZoom(75);
                        // Each question becomes a title/value card followed by an 8 dp spacer. The
                        // adapter is attached to the form view only after all rows are added.
                        List<SignUp_Requision> signUpRequisionList = response.getResults().getSignUpRequision();
                        for(SignUp_Requision requision : signUpRequisionList){

                            TextItem item = createTextItem(requision.getQuestion_title(), requision.getQuestion_value());
                            adapter.add(item);
                            adapter.add(createLineItem());
                        }
                        binding.formView.setAdapter(adapter);
                    }

                });
            }

            @Override
            public void onFailure(int code, Throwable t) {
                runOnUiThread(()->{
                    dismissProgressDialog();
                    String errorMessage = t.toString();
                    errorMessage = errorMessage.replace("java.lang.RuntimeException: ","");
                    Util.showCommonDialog(mContext, "訊息", errorMessage, v -> {

                    });
                });


            }
        });
    }


    private void performMemberSignUpTransferRequest(){

        showProgressDialog();
        ApiHelper.getSignUpTransfer(mContext, requision_seq, new Callback<SignUpTransferResponse>() {
            @Override
            public void onResponse(SignUpTransferResponse response) {
                runOnUiThread(()->{
                    dismissProgressDialog();
                    if (!response.isEmpty()) {
                        binding.tvmember.setText(String.format("會員號碼: %s", response.getResults().getAccess_token()));
                        binding.tvplate.setText(String.format("車牌號碼: %s", response.getResults().getPlate()));
                        // The unpaid view shows the transfer deadline instead of the payment date,
                        // keeps the input and send button visible and uses a transparent web view
                        // background.
                        binding.tvdate.setText(String.format("繳費期限: %s", response.getResults().getTransfer_edate()));
                        binding.webView.setBackgroundColor(Color.TRANSPARENT);
                        binding.webView.getSettings().setJavaScriptEnabled(true);
                        binding.webView.loadDataWithBaseURL(null, response.getResults().getTransfer_description(), "text/html", "utf-8", null);
                        binding.webView.getSettings().setTextZoom(75);
                    }
                });
            }

            @Override
            public void onFailure(int code, Throwable t) {
                runOnUiThread(()->{
                    dismissProgressDialog();
                    String errorMessage = t.toString();
                    errorMessage = errorMessage.replace("java.lang.RuntimeException: ","");
                    Util.showCommonDialog(mContext, "訊息", errorMessage, v -> {

                    });
                });


            }
        });
    }

    /**
     * Spacer row between question cards; its height is 8 dp converted to whole pixels.
     */
    private LineItem createLineItem() {
        return new LineItem(mContext)
                .setItemHeight(convertDpToPixel(8, mContext));
    }
    /**
     * Shared styling for question cards; the two-argument overload adds the answer text on top of
     * it.
     */
    private TextItem createTextItem(String title) {
        return new TextItem(mContext)
                .setTitleViewText(title)
                .setTitleViewColor(R.color.common_black)
                .setContentViewColor(R.color.common_dark_gray)
                .setBackground(R.drawable.round_lightblue_10r);

    }
    private TextItem createTextItem(String title, String content) {
        return createTextItem(title).setContentViewText(content);
    }

    /**
     * Sets payState before starting the activity because onCreate reads it. Starting the activity
     * any other way leaves whatever value an earlier launch stored. Request code 2 identifies this
     * screen's result to the caller.
     */
    public static void launch(Activity activity, String requision_seq, String signUpName,PayState payState) {
        SignUpPaymentActivity.payState = payState;
        Intent intent = new Intent(activity, SignUpPaymentActivity.class);
        intent.putExtra(REQUISION_SEQ, requision_seq);
        intent.putExtra(SIGNUP_NAME, signUpName);
        activity.startActivityForResult(intent, 2);
    }

    /**
     * Multiplies by the display density and truncates toward zero. For example, 5 dp at density
     * 1.5 is 7.5 and becomes 7 px, while 8 dp at density 2.625 is exactly 21 px.
     */
    public static int convertDpToPixel(int dp, Context context) {
        return (int) (dp * getDensity(context));
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
