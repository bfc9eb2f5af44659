/*
 * Builds the member tab, which shows one set of controls for guests and another for logged-in
 * members, and routes each button to an activity, a web page, a system screen or a share sheet.
 * onViewCreated wires the listeners that do not depend on login, and every onResume re-applies the
 * login-dependent visibility and listeners before fetching the member level. Starting mobile
 * payment chains two API calls: a card-list check, then a payment-password check, before it opens
 * the token screen. State is shared through static flags: a logout listener, a pending
 * account-deletion flag on MemberHelper, and a share-dialog-open flag on StartupActivity.
 */
package com.ixvovo.ymtrevsapp.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.quantumgraph.sdk.QG;
import com.ixvovo.ymtrevsapp.Activity.Fans.FansCertificateActivity;
import com.ixvovo.ymtrevsapp.Activity.Fans.FansChangePasswordActivity;
import com.ixvovo.ymtrevsapp.Activity.Fans.FansEventActivity;
import com.ixvovo.ymtrevsapp.Activity.Fans.FansPointActivity;
import com.ixvovo.ymtrevsapp.Activity.Fans.FansPrivacyActivity;
import com.ixvovo.ymtrevsapp.Activity.Fans.FansProfileActivity;
import com.ixvovo.ymtrevsapp.Activity.StartupActivity;
import com.ixvovo.ymtrevsapp.Activity.YaPay.CardManageActivity;
import com.ixvovo.ymtrevsapp.Activity.YaPay.GetTokenActivity;
import com.ixvovo.ymtrevsapp.Activity.YaPay.PayPwdActivity;
import com.ixvovo.ymtrevsapp.Activity.YaPay.PayTransactionListActivity;
import com.ixvovo.ymtrevsapp.Activity.coupon.MyCouponListActivity;
import com.ixvovo.ymtrevsapp.Activity.web.WebActivity;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.api.ApiHelper;
import com.ixvovo.ymtrevsapp.api.Callback;
import com.ixvovo.ymtrevsapp.databinding.FragmentMemberBinding;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberExpInfo;
import com.ixvovo.ymtrevsapp.model.backend.yapay.CardInfo;
import com.ixvovo.ymtrevsapp.utils.CardHelper;
import com.ixvovo.ymtrevsapp.utils.ErrorHelper;
import com.ixvovo.ymtrevsapp.utils.MemberHelper;
import com.ixvovo.ymtrevsapp.utils.MotoHelper;
import com.ixvovo.ymtrevsapp.utils.NotificationPageHelper;
import com.ixvovo.ymtrevsapp.utils.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class MemberFragment extends BaseFragment<FragmentMemberBinding> {
    /**
     * Static, so one listener is kept for every instance of this fragment and survives fragment
     * recreation; both logout paths notify it after local member data is cleared.
     */
    private static onLogoutListener logoutListener = null;
    /**
     * Fetched in onViewCreated; the share and contact handlers log analytics events through it, so
     * those clicks depend on that setup having run.
     */
    QG quantumGraph;
    List<CardInfo> cardInfoList = new ArrayList<>();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be set before initView, because the click lambdas it installs read this field when
        // they fire.
        quantumGraph = QG.getInstance(mContext);
        getVersion();
        initView();
    }

    /**
     * Called from onResume, so it runs after initView and replaces the point, shop and
     * notification listeners with login-only targets whenever the member is logged in.
     */
    private void initLogin() {
        if (!MemberHelper.isLogin(mContext)) {
            //not login
            binding.layoutMemberFunction.setVisibility(View.GONE);
            binding.layoutMemberInfo.setVisibility(View.GONE);
            binding.tvLogout.setVisibility(View.GONE);
            binding.unLoginView.getRoot().setVisibility(View.VISIBLE);
            binding.memberLevelView.setVisibility(View.GONE);
            binding.unLoginView.btnLogin.setOnClickListener(v -> {
                startActivity(new Intent(mContext, FansPrivacyActivity.class));
            });
            binding.layoutYapay.setVisibility(View.GONE);
        } else {
            binding.unLoginView.getRoot().setVisibility(View.GONE);
            binding.memberLevelView.setVisibility(View.VISIBLE);
            binding.layoutMemberFunction.setVisibility(View.VISIBLE);
            binding.layoutMemberInfo.setVisibility(View.VISIBLE);
            binding.tvLogout.setVisibility(View.VISIBLE);
            binding.layoutYapay.setVisibility(View.VISIBLE);
            binding.btnTicket.setOnClickListener(v -> startActivity(new Intent(mContext, MyCouponListActivity.class)));
            binding.btnCertificate.setOnClickListener(v -> startActivity(new Intent(mContext, FansCertificateActivity.class)));
            binding.btnPoint.setOnClickListener(v -> startActivity(new Intent(mContext, FansPointActivity.class)));
            // Callers of WebActivity.launch cast mContext to Activity, so the fragment's context
            // must be an Activity.
            binding.btnShop.setOnClickListener(v -> WebActivity.launch(((Activity) mContext), R.string.memberhome_b_shop, WebActivity.UrlType.SHOP));
            binding.btnNotificationSetting.setOnClickListener(v -> NotificationPageHelper.open(mContext));
            //會員等級
            getMemberLevel();
        }
    }

    /**
     * A failed request is ignored, so the level card keeps whatever its layout or an earlier
     * response put there.
     */
    private void getMemberLevel() {
        ApiHelper.getMemberLevel(mContext, new Callback<MemberExpInfo>() {
            @Override
            public void onResponse(MemberExpInfo data) {
                ((Activity) mContext).runOnUiThread(() -> {
                    if (data != null) {
                        initMemberLevel(data);
                    }
                });
            }

            @Override
            public void onFailure(int errorCode, Throwable e) {
            }
        });
    }

    /**
     * Fills name, level, progress text and avatar from the nested results object, then derives a
     * percentage for the progress bar.
     */
    private void initMemberLevel(MemberExpInfo data) {
        if (data != null) {
            binding.tvMemberName.setText(data.getResults().getGreetings());
            binding.tvMemberLevel.setText(data.getResults().getLevel());
            binding.tvProgress.setText(data.getResults().getExp().getNow() + " / " + data.getResults().getExp().getUpper());
            Glide.with(mContext).load(data.getResults().getImgUrl()).into(binding.memberImg);
            //計算exp值
            double exp = Double.valueOf(data.getResults().getExp().getNow()) / Double.valueOf(data.getResults().getExp().getUpper()) * 100.0f;
            // Double.valueOf makes the division floating-point. For example, now 30 and upper 120
            // give 30 / 120 * 100 = 25.0, which rounds to 25 and shows "25%".
            binding.tvExp.setText(Math.round(exp) + "%");
            binding.probar.setCurrentProgress(Math.round(exp));
        }
    }

    /**
     * Installs the listeners that do not depend on login state. Several of them (point, shop,
     * notification setting) are overwritten by initLogin when the member is logged in.
     */
    private void initView() {
        binding.btnMemberPasswordSetting.setOnClickListener(v -> startActivity(new Intent(mContext, FansChangePasswordActivity.class)));
        binding.tvLogout.setOnClickListener(v -> logout());
        binding.btnMemberInfo.setOnClickListener(v -> {
            startActivity(new Intent(mContext, FansProfileActivity.class));

        });
        binding.btnPoint.setOnClickListener(v -> WebActivity.launch(((Activity) mContext), R.string.memberhome_b_point, WebActivity.UrlType.POINT));
        binding.btnShop.setOnClickListener(v -> WebActivity.launch(((Activity) mContext), R.string.memberhome_b_shop, WebActivity.UrlType.SHOP));
        binding.btnQa.setOnClickListener(v -> WebActivity.launch(((Activity) mContext), R.string.manual_title, WebActivity.UrlType.APP_USER_MANUAL));
        binding.btnNorm.setOnClickListener(v -> startActivity(new Intent(mContext, FansPrivacyActivity.class)));
        binding.btnEventAd.setOnClickListener(v -> startActivity(new Intent(mContext, FansEventActivity.class)));

        binding.btnCardmanage.setOnClickListener(v -> startActivity(new Intent(mContext, CardManageActivity.class)));
        binding.btnPayPwd.setOnClickListener(v -> startActivity(new Intent(mContext, PayPwdActivity.class)));
        // Opening payment first checks that at least one card exists and then checks the payment
        // password; only when both pass does the token screen open.
        binding.btnYapay.setOnClickListener(v -> {
            getCardList();
        });
        binding.btnPayrecord.setOnClickListener(v -> startActivity(new Intent(mContext, PayTransactionListActivity.class)));

        binding.btnRating.setOnClickListener(v -> {
            // The market: scheme opens the store listing. If no app handles it, startActivity
            // throws ActivityNotFoundException, which is only logged.
            Uri uri = Uri.parse("market://details?id=com.milkidea.yamaha");
            Intent intent = new Intent(Intent.ACTION_VIEW).setData(uri);
            try {
                mContext.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Log.e("MemberFragment", "No app can open the store listing", e);
            }
        });
        //常見問題
        binding.imageView.setOnClickListener(v -> WebActivity.launch((Activity) mContext, R.string.que_title, WebActivity.UrlType.que_fans));
        //分享
        binding.btnShare.setOnClickListener(v -> {
            // Guests are sent to the privacy/login flow instead, because the share code is derived
            // from the logged-in account.
            if (!MemberHelper.isLogin(mContext)) {
                startActivity(new Intent(mContext, FansPrivacyActivity.class));
                return;
            }
            share();
            try {
                JSONObject eventParams = new JSONObject();
                // The user_id field is filled with the hashed access token from MemberHelper, the
                // same value as the member number in the feedback email.
                eventParams.put("user_id", MemberHelper.hashedUserId(MemberHelper.getAccessToken(mContext)));
                quantumGraph.logEvent("app_share_app_click", eventParams);
            } catch (JSONException e) {
                Log.e("AppierError (app_share_app_click)", "Error logging event", e);
            }
        });
        binding.btnNotificationSetting.setOnClickListener(v -> {
            // Opens the system notification settings for this package; the extra key names the
            // package so the settings screen targets this app.
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("android.provider.extra.APP_PACKAGE", mContext.getPackageName());
            startActivity(intent);
        });
        binding.btnContact.setOnClickListener(v -> {
            // The analytics event is logged before the email chooser opens. A JSONException only
            // skips the event, and the email is still composed.
            try {
                JSONObject eventParams = new JSONObject();
                eventParams.put("user_id", MemberHelper.hashedUserId(MemberHelper.getAccessToken(mContext)));
                quantumGraph.logEvent("app_email_viewed", eventParams);
            } catch (JSONException e) {
                Log.e("AppierError (app_email_viewed)", "Error logging event", e);
            }
            sendEmail();
        });
    }

    @Override
    public void onResume() {
        // initLogin runs on every resume, so returning from login, logout or profile screens
        // refreshes visibility and the member level.
        super.onResume();
        initLogin();
        // The flag is cleared before the nested onResume call, so that call sees false and the
        // block runs only once.
        if (MemberHelper.deleteAccount) {
            MemberHelper.deleteAccount = false;
            MemberHelper.logout(mContext);
            MotoHelper.clearMemberMoto(mContext);
            CardHelper.clearFirstCard(mContext);
            if (logoutListener != null) logoutListener.logoutResume();
            // Re-entering onResume redraws the screen in the guest state now that the member data
            // has been cleared.
            onResume();
        }
    }

    private void logout() {
        // Only the second button logs out; the first button's handler does nothing, which leaves
        // the dialog to close on its own.
        Util.showTwoBtnCommonDialog(mContext, "訊息", "是否要登出帳號", "取消", "登出", v -> {
        }, v -> {
            // Clears member login, saved motorcycle and first card in that order, notifies the
            // listener, then redraws through onResume, the same sequence as the account-deletion
            // path.
            MemberHelper.logout(mContext);
            MotoHelper.clearMemberMoto(mContext);
            CardHelper.clearFirstCard(mContext);
            if (logoutListener != null) logoutListener.logoutResume();
            onResume();
        });
    }

    /**
     * Implemented by a holder of this fragment so it can react after member data is wiped.
     */
    public interface onLogoutListener {
        void logoutResume();
    }

    public static void setOnLogoutListener(onLogoutListener listener) {
        logoutListener = listener;
    }

    private void getVersion() {
        // The version label is a fixed string set here, not read from the package info.
        binding.btnVersionNo.setText("4.7.3");
    }

    private void sendEmail() {
        // Opens a feedback email through a chooser. The message body includes the member number
        // derived from the access token and the stored mobile number.
        Intent email = new Intent(Intent.ACTION_SENDTO);
        // ACTION_SENDTO with a "mailto:" URI limits the chooser to email apps; the body is
        // prefilled with the member's hashed token and mobile number.
        email.setData(Uri.parse("mailto:"));
        email.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
        email.putExtra(Intent.EXTRA_SUBJECT, "RIDER CLUB APP意見回饋");
        email.putExtra(Intent.EXTRA_TEXT,
                "Ya粉您好，\n為了讓人員了解您的問題，並減少您等待的時間，請您提供以下資訊，\n會員編號：" + MemberHelper.hashedUserId(MemberHelper.getAccessToken(mContext)) +
                        "\n手機號碼：" + MemberHelper.getMobile(mContext) + "\n愛車車牌：\n問題點APP截圖/影片：\nRider Club感謝您，我們會持續為您創造感動服務！");
        startActivity(Intent.createChooser(email, "選擇Email傳送方式："));
    }

    /**
     * A static flag on StartupActivity prevents a second share sheet while one is open. The flag
     * is set here and cleared by the dismiss listener and by both buttons.
     */
    public void share(){
        // Check if dialog is already showing
        if (com.ixvovo.ymtrevsapp.Activity.StartupActivity.isShareDialogShowing) {
            Log.d("MemberFragment", "Share dialog already showing, skipping");
            return;
        }
        com.ixvovo.ymtrevsapp.Activity.StartupActivity.isShareDialogShowing = true;
        
        BottomSheetDialog dialog= new BottomSheetDialog(mContext);
        //調整彈跳選單樣式
        @SuppressLint("InflateParams") final View view= getActivity().getLayoutInflater().inflate(R.layout.dialog_share,null);
        // The window is sized to full width and content height before the content view is
        // attached.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(view);
        
        // Add callback to reset flag when dialog is dismissed
        dialog.setOnDismissListener(d -> com.ixvovo.ymtrevsapp.Activity.StartupActivity.isShareDialogShowing = false);
        
        if(!dialog.isShowing()){
            dialog.show();
        }

        // The account must be a decimal string within int range, or parseInt throws. The code is
        // that number in uppercase hex; for example, account "255" gives "FF".
        final String userShareCode = Integer.toHexString(Integer.parseInt(MemberHelper.getMemberInfo(mContext).getAccount())).toUpperCase(Locale.ROOT);
        ImageView btnClose = view.findViewById(R.id.btn_close);
        TextView tvCode = view.findViewById(R.id.tv_code);
        TextView btnShare = view.findViewById(R.id.btn_share);
        btnClose.setOnClickListener(v -> {
            // cancel() also fires the dismiss listener, so the flag is reset whether the sheet is
            // closed by this button, by the back key or by swiping it down.
            dialog.cancel();
            com.ixvovo.ymtrevsapp.Activity.StartupActivity.isShareDialogShowing = false;
        });
        tvCode.setText(userShareCode);
        btnShare.setOnClickListener(v -> {
            // Sends plain text containing the invite message and the share code through the system
            // share chooser, then closes the sheet.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, "邀請您和我一起加入RIDER CLUB APP會員，查看維修履歷好方便！立即註冊下載: https://download.example/app 輸入我的推薦碼 "+userShareCode+"！");
            startActivity(Intent.createChooser(intent, "請選擇分享方式"));
            dialog.dismiss();
            com.ixvovo.ymtrevsapp.Activity.StartupActivity.isShareDialogShowing = false;
    });
    }

    private void scoreApp() {
        String appPackageName = "com.milkidea.yamaha";
        Intent intent = mContext.getPackageManager().getLaunchIntentForPackage(appPackageName);
        if (intent != null) {
            mContext.startActivity(intent);
        }
    }

    public void getCardList() {
        // The progress dialog is dismissed in both callbacks, so neither success nor failure
        // leaves it on screen.
        showProgressDialog();
        ApiHelper.getCardList(mContext, new Callback<List<CardInfo>>() {
            @Override
            public void onResponse(List<CardInfo> data) {
                ((Activity) mContext).runOnUiThread(() -> {
                    dismissProgressDialog();
                    // A null or empty list counts as no cards, and confirming the dialog sends the
                    // member to card management.
                    if (data != null && data.size() > 0) {
                        PayPwdCheck();
                    } else {
                        Util.showCommonDialog(mContext, "訊息", "無信用卡，請先新增信用卡", f -> {
                            Intent intent = new Intent(mContext, CardManageActivity.class);
                            startActivity(intent);
                        });
                    }
                });
            }

            @Override
            public void onFailure(int errorCode, Throwable e) {
                ((Activity) mContext).runOnUiThread(() -> {
                    dismissProgressDialog();
                    //error handle
                    Util.showCommonDialog(mContext, "訊息", e.toString().replace("java.lang.RuntimeException: ", ""), f -> {
                    });
                });
            }
        });
    }

    /**
     * Any successful response opens GetTokenActivity, and the returned string is not inspected. On
     * failure, the message from ErrorHelper is shown, and confirming it opens PayPwdActivity
     * without a transition animation.
     */
    private void PayPwdCheck() {
        showProgressDialog();
        ApiHelper.PayPwdCheck(mContext, new Callback<String>() {
            @Override
            public void onResponse(String data) {
                ((Activity) mContext).runOnUiThread(() -> {
                    dismissProgressDialog();
                    Intent intent = new Intent(mContext, GetTokenActivity.class);
                    startActivity(intent);
                });
            }

            @Override
            public void onFailure(int errorCode, Throwable e) {
                ((Activity) mContext).runOnUiThread(() -> {
                    dismissProgressDialog();
                    //error handle
                    String message = ErrorHelper.handleError(e);
                    Util.showCommonDialog(mContext, "訊息", message, f -> {
                        Intent intent = new Intent(mContext, PayPwdActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                    });
                });
            }
        });
    }

    /**
     * Public method to trigger share dialog from deep link
     */
    public void triggerShare() {
        // Used when a deep link asks for the share sheet. It opens only when the fragment is
        // attached and a member is logged in; otherwise it just logs.
        if (isAdded() && !isDetached() && MemberHelper.isLogin(mContext)) {
            Log.d("MemberFragment", "Triggering share from deep link");
            share();
        } else {
            Log.d("MemberFragment", "Cannot trigger share - fragment not ready or user not logged in");
        }
    }
}
