/*
 * Shows a payment code for one of the member's stored cards once the member unlocks it with
 * biometrics or a four-digit pay password. On create, the card list is fetched. A non-empty list
 * is saved to CardHelper and fills a card pager. It then opens either the biometric prompt or the
 * password entry, chosen by a stored flag. A successful unlock or a page swipe calls getToken,
 * which fetches a token for the card held in cardInfo, draws it as a QR code and a CODE_128
 * barcode, and restarts the cdt countdown that gives each code five minutes. Each server callback
 * posts its work to the UI thread before touching views.
 */
package com.ixvovo.ymtrevsapp.Activity.YaPay;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricManager.Authenticators;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.zxing.BarcodeFormat;
import com.quantumgraph.sdk.QG;
import com.ixvovo.ymtrevsapp.Activity.BaseActivity;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.api.ApiHelper;
import com.ixvovo.ymtrevsapp.api.Callback;
import com.ixvovo.ymtrevsapp.databinding.ActivityGetTokenBinding;
import com.ixvovo.ymtrevsapp.model.backend.register.EmptyResultsResponse;
import com.ixvovo.ymtrevsapp.model.backend.yapay.CardInfo;
import com.ixvovo.ymtrevsapp.model.backend.yapay.GetTokenResult;
import com.ixvovo.ymtrevsapp.push.PushHelper;
import com.ixvovo.ymtrevsapp.utils.CardHelper;
import com.ixvovo.ymtrevsapp.utils.ErrorHelper;
import com.ixvovo.ymtrevsapp.utils.ImageUtils;
import com.ixvovo.ymtrevsapp.utils.MemberHelper;
import com.ixvovo.ymtrevsapp.utils.QRCodeEncoder;
import com.ixvovo.ymtrevsapp.utils.Util;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import me.relex.circleindicator.Config;

public class GetTokenActivity extends BaseActivity<ActivityGetTokenBinding> {
    /**
     * Names of the two SharedPreferences files read here; BIO is also the boolean key inside its
     * file, and FIRST_CARD is the string key read by getDefault.
     */
    private static final String CARD = "card";
    private static final String BIO = "bio";
    private static final String FIRST_CARD = "first_card";
    /**
     * Filled by getDefault from the CARD preferences, holding "" when nothing is stored.
     */
    String defaultCard;
    /**
     * Replaced by the server list in getCardList before initBanner runs, so pager positions index
     * straight into it.
     */
    List<CardInfo> cardInfoList = new ArrayList<>();
    MyCardPagerAdapter myCardPagerAdapter;
    /**
     * The card whose code is shown; set to the first card by initBanner, to the swiped card on
     * page change, and to null when the list comes back empty.
     */
    CardInfo cardInfo;
    private QRCodeEncoder qrCodeEncoder;
    QG qg;
    /**
     * Kept so enterPayPwd can detach the previous watcher; without that, each repeated call would
     * add another watcher and one fourth digit would call login more than once.
     */
    private TextWatcher pwdWatcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化返回鍵
        binding.titleBar.btnBack.setOnClickListener(v -> {
            // Cancelling the countdown first stops its onFinish dialog from opening after the
            // activity has closed.
            cdt.cancel();
            finish();
        });
        binding.titleBar.tvTitle.setText("登入Ya Pay支付");
        binding.titleBar.btnTips.setVisibility(View.GONE);

        qg = QG.getInstance(mContext);
        // The user id sent to QG is a hash derived from the stored access token, not the token
        // itself.
        qg.setCustomUserParameter("user_id", MemberHelper.hashedUserId(MemberHelper.getAccessToken(mContext)));

        //點重新整理重新取QRCode
        binding.reload.setOnClickListener(v -> {
            Util.showTwoBtnCommonDialog(mContext, "訊息", "是否重新取得付款碼",
                    "取消", "確定", null, v1 -> {
                        // Confirming refetches the code for the card currently held in cardInfo; a
                        // non-empty result also restarts the five-minute countdown.
                        getToken(cardInfo.getCardToken(), cardInfo.getCardNoMask());
                    });
        });

        binding.layoutPayPwd.setOnClickListener(v -> {
            // Tapping the password area focuses the hidden input 100 ms later and raises the
            // keyboard, so the four boxes act as one field.
            binding.tvPwd.postDelayed(() -> {
                binding.tvPwd.requestFocus();
                showSoftKeyboard(binding.tvPwd);
            }, 100);
        });

        // The unlock step only starts from the card list result; with no cards, neither the
        // biometric prompt nor password entry is opened.
        getCardList();


        binding.tvUseBio.setOnClickListener(v -> {
            // Opens the biometric prompt on demand, even when the stored biometric flag is off.
            enrollBio();
        });

        binding.tvForgetPwd.setOnClickListener(v -> {
            PayPwdActivity.launch(mContext, "true");
        });

    }

    /**
     * Sends the four-digit PIN typed into tvPwd; any non-null response counts as a successful
     * unlock, while a null one just closes the progress dialog.
     */
    private void login(String handSet_Pin_Code) {
        showProgressDialog();
        ApiHelper.PayPwdLogin(mContext, handSet_Pin_Code, new Callback<EmptyResultsResponse>() {
            @Override
            public void onResponse(EmptyResultsResponse response) {
                mContext.runOnUiThread(() -> {
                    dismissProgressDialog();
                    if (response != null) {
                        binding.layoutInit.setVisibility(View.GONE);
                        getDefault();
                        // Relies on cardInfo having been set by initBanner, which runs in the same
                        // card-list callback that opened password entry.
                        getToken(cardInfo.getCardToken(), cardInfo.getCardNoMask());
                    }
                });
            }

            @Override
            public void onFailure(int code, Throwable e) {
                runOnUiThread(() -> {
                    dismissProgressDialog();
                    // The message shown is the throwable's text with the RuntimeException prefix
                    // cut off, so "java.lang.RuntimeException: wrong pin" displays as "wrong pin".
                    Util.showCommonDialog(
                            mContext,
                            "訊息",
                            e.toString().replace("java.lang.RuntimeException: ", ""),
                            v -> {
                                // Closing the error dialog empties the field so the member can
                                // type the PIN again.
                                clearPwd();
                            }
                    );
                });
            }
        });
    }

    private void clearPwd() {
        binding.tvPwd.postDelayed(() -> {
            binding.tvPwd.requestFocus();
            showSoftKeyboard(binding.tvPwd);
        }, 100);
        // Setting empty text fires pwdWatcher with length 0, which hits its default case and
        // blanks all four boxes.
        binding.tvPwd.setText("");
    }

    /**
     * Fetches a one-time payment token for cardToken and renders it, captioned with the masked
     * card number passed in.
     */
    private void getToken(String cardToken, String cardNumberMask) {
        showProgressDialog();
        // The member's push token is refreshed on every code fetch, including swipes and
        // refreshes.
        PushHelper.getInstance().updateMemberPushToken(mContext);
        binding.titleBar.tvTitle.setText("Ya Pay 支付");
        showProgressDialog();
        ApiHelper.GetToken(mContext, cardToken, new Callback<GetTokenResult>() {
            @Override
            public void onResponse(GetTokenResult getTokenResult) {
                mContext.runOnUiThread(() -> {
                    dismissProgressDialog();
                    // The code to encode is read from the nested response as its card token field.
                    String barcode = getTokenResult.getResults().getResponse().getData().getCardToken();

                    binding.layoutGetToken.setVisibility(View.VISIBLE);
                    // An empty token is shown as the invalid state with a stopped timer instead of
                    // encoding an empty string.
                    if (!barcode.equals("")) {
                        setQRCode(barcode, cardNumberMask, true);
                        // Cancel then start resets the countdown to the full 300000 ms even if a
                        // previous code's countdown is still running.
                        cdt.cancel();
                        cdt.start();

                    } else {
                        setQRCode(" ", " ", false);
                        cdt.cancel();
                        binding.tvCountDown.setText("剩餘時間： --:-- ");
                    }
                });
            }

            @Override
            public void onFailure(int code, Throwable e) {
                runOnUiThread(() -> {
                    dismissProgressDialog();
                    Util.showCommonDialog(
                            mContext,
                            "訊息",
                            e.toString().replace("java.lang.RuntimeException: ", ""), view -> {
                            }
                    );
                });
            }
        });
    }

    /**
     * Draws barcode into both images and either shows them normally or greys the QR code and
     * covers it with the invalid overlay.
     */
    private void setQRCode(String barcode, String cardNumberMask, Boolean show) {
        qrCodeEncoder = new QRCodeEncoder(mContext);
        // Sizes come from screen width: on a 1080 px screen the barcode is 972 by 194 px, and the
        // QR code gets 702 for width and 972 for height.
        int barcodeWidth = (int) (ImageUtils.getScreenWidth(mContext) * 0.9f);
        int barcodeHeight = barcodeWidth / 5;
        int qrCodeWidth = (int) (ImageUtils.getScreenWidth(mContext) * 0.65);
        int qrCodeHeight = barcodeWidth;
        binding.qrcode.setImageBitmap(qrCodeEncoder.encodeAsBitmapWithoutPadding(barcode, BarcodeFormat.QR_CODE, qrCodeWidth, qrCodeHeight, qrCodeWidth));
        binding.barcode.setImageBitmap(qrCodeEncoder.encodeAsBitmap(barcode, BarcodeFormat.CODE_128, barcodeWidth, barcodeHeight));
        binding.barcodeText.setText(cardNumberMask);
        // Invalid state: the QR image is dimmed to alpha 50 of 255, the overlay is raised above
        // it, and the barcode image is swapped for the misc_service_icon_help resource.
        if (show == false) {
            binding.qrcode.setImageAlpha(50);
            binding.invalid.setVisibility(View.VISIBLE);
            binding.invalid.setElevation(2);
            binding.barcode.setImageResource(R.mipmap.misc_service_icon_help);
            binding.invalid.setImageResource(R.mipmap.misc_service_icon_help);
        } else {
            // Full alpha and a hidden overlay undo an earlier invalid state, since the same views
            // are reused for every code.
            binding.qrcode.setImageAlpha(255);
            binding.qrcode.setVisibility(View.VISIBLE);
            binding.invalid.setVisibility(View.GONE);
        }
    }

    /**
     * Counts down 300000 ms, five minutes, updating the label every 1000 ms; it is restarted by
     * each successful getToken.
     */
    CountDownTimer cdt = new CountDownTimer(300000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            NumberFormat f = new DecimalFormat("00");
            // Milliseconds split into minutes and seconds: 185000 gives 3 and 5, shown as "03:05"
            // through the two-digit format.
            long min = (millisUntilFinished / 60000) % 60;
            long sec = (millisUntilFinished / 1000) % 60;
            binding.tvCountDown.setText("剩餘時間：" + f.format(min) + ":" + f.format(sec));
            Log.i("tick", Long.toString(millisUntilFinished));
        }

        @Override
        public void onFinish() {
            // When time runs out, "關閉" closes the screen and "更新" marks the old code invalid and
            // fetches a new one.
            Util.showTwoBtnCommonDialog(
                    mContext,
                    "訊息",
                    "支付碼有效時間已過，是否重新取得？",
                    "關閉",
                    "更新",
                    v -> {
                        finish();
                    }, v -> {
                        // getToken restarts the timer only on a non-empty token; until then the
                        // expired code is shown as invalid.
                        setQRCode(" ", " ", false);
                        binding.tvCountDown.setText("剩餘時間： --:-- ");
                        getToken(cardInfo.getCardToken(), cardInfo.getCardNoMask());
                    }
            );
        }
    };

    private void getDefault() {
        // Reads the FIRST_CARD string from the CARD preferences file, falling back to "" when it
        // is absent.
        SharedPreferences card_settings = getSharedPreferences(CARD, MODE_PRIVATE);
        defaultCard = card_settings.getString(FIRST_CARD, "");
    }

    public void showSoftKeyboard(View view) {
        // The keyboard is requested only if the view actually took focus.
        if (view.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void hideSoftKeyboard(View view) {
        if (view.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides the keyboard using the window's decor view token rather than the passed
            // view's, so it closes whichever view holds focus.
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * Asks the server whether a pay password exists; on success it opens biometric or password
     * unlock just as getCardList does.
     */
    private void PayPwdCheck() {
        showProgressDialog();
        ApiHelper.PayPwdCheck(mContext, new Callback<String>() {
            @Override
            public void onResponse(String response) {
                runOnUiThread(() -> {
                    dismissProgressDialog();
                    if (getBio()) {
                        initBio();
                        enrollBio();
                    } else {
                        enterPayPwd();
                    }
                });
            }

            @Override
            public void onFailure(int code, Throwable e) {
                runOnUiThread(() -> {
                    dismissProgressDialog();
                // On failure, "取消" closes this screen and "前往設定" opens PayPwdActivity without an
                // animation and then closes this one.
                Util.showTwoBtnCommonDialog(
                        mContext,
                        "訊息",
                        e.toString().replace("java.lang.RuntimeException: ", ""),
                        "取消",
                        "前往設定",
                        v -> {
                            finish();
                        }, v -> {
                            Intent go2PayPwdActivity = new Intent(mContext, PayPwdActivity.class);
                            go2PayPwdActivity.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(go2PayPwdActivity);
                            finish();
                        }
                );

            });}
        });
    }

    private void Toast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Only logs the device's strong-biometric status and changes no flow; statuses other than the
     * three listed log nothing.
     */
    private void initBio() {
        BiometricManager biometricManager = BiometricManager.from(this);
        switch (biometricManager.canAuthenticate(Authenticators.BIOMETRIC_STRONG)) {
            case BiometricManager.BIOMETRIC_SUCCESS:
                Log.d("MY_APP_TAG", "App can authenticate using biometrics.");
                break;
            case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                Log.e("MY_APP_TAG", "No biometric features available on this device.");
                break;
            case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                Log.e("MY_APP_TAG", "Biometric features are currently unavailable.");
                break;
        }
    }

    /**
     * Builds and shows a strong-biometric prompt whose callbacks run on the main executor, so they
     * can update views directly.
     */
    private void enrollBio() {
        Executor executor = ContextCompat.getMainExecutor(this);
        BiometricPrompt biometricPrompt = new BiometricPrompt(GetTokenActivity.this, executor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                // Any error, including the "取消" button, which BiometricPrompt reports as an error,
                // falls back to password entry.
                enterPayPwd();
                super.onAuthenticationError(errorCode, errString);
            }

            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                // Success unlocks the same way as a correct PIN: hide the init layout, read
                // preferences, fetch the code for cardInfo.
                binding.layoutInit.setVisibility(View.GONE);
                getDefault();
                getToken(cardInfo.getCardToken(), cardInfo.getCardNoMask());
                super.onAuthenticationSucceeded(result);
            }

            @Override
            public void onAuthenticationFailed() {
                // A single failed match leaves the prompt open for another try; there is no
                // fallback here.
                super.onAuthenticationFailed();
            }
        });

        // The negative button text is required because only BIOMETRIC_STRONG is allowed, with no
        // device credential option; skipping confirmation lets passive biometrics finish without
        // an extra tap.
        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle("生物辨識")
                .setNegativeButtonText("取消")
                .setAllowedAuthenticators(Authenticators.BIOMETRIC_STRONG)
                .setConfirmationRequired(false)
                .build();
        biometricPrompt.authenticate(promptInfo);
    }

    /**
     * Turns the screen into PIN entry: updates the title, focuses the field, and attaches a
     * watcher that draws the four boxes and submits the PIN.
     */
    private void enterPayPwd() {
        binding.titleBar.tvTitle.setText("輸入支付密碼");
        binding.tvPwd.postDelayed(() -> {
            binding.tvPwd.requestFocus();
            showSoftKeyboard(binding.tvPwd);
        }, 100);
        // Detaching the old watcher first keeps exactly one watcher on tvPwd across repeated
        // calls.
        if (pwdWatcher != null) {
            binding.tvPwd.removeTextChangedListener(pwdWatcher);
        }
        pwdWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null) {
                    // The text length sets how many boxes show as filled; length 0 and anything
                    // above 4 fall to the default and blank all boxes.
                    switch (editable.length()) {
                        case 1:
                            binding.pwdBox1.setImageResource(R.mipmap.icon_password);
                            binding.pwdBox2.setImageResource(R.mipmap.icon_password_blank);
                            binding.pwdBox3.setImageResource(R.mipmap.icon_password_blank);
                            binding.pwdBox4.setImageResource(R.mipmap.icon_password_blank);
                            break;
                        case 2:
                            binding.pwdBox1.setImageResource(R.mipmap.icon_password);
                            binding.pwdBox2.setImageResource(R.mipmap.icon_password);
                            binding.pwdBox3.setImageResource(R.mipmap.icon_password_blank);
                            binding.pwdBox4.setImageResource(R.mipmap.icon_password_blank);
                            break;
                        case 3:
                            binding.pwdBox1.setImageResource(R.mipmap.icon_password);
                            binding.pwdBox2.setImageResource(R.mipmap.icon_password);
                            binding.pwdBox3.setImageResource(R.mipmap.icon_password);
                            binding.pwdBox4.setImageResource(R.mipmap.icon_password_blank);
                            break;
                        case 4:
                            binding.pwdBox1.setImageResource(R.mipmap.icon_password);
                            binding.pwdBox2.setImageResource(R.mipmap.icon_password);
                            binding.pwdBox3.setImageResource(R.mipmap.icon_password);
                            binding.pwdBox4.setImageResource(R.mipmap.icon_password);
                            // The fourth digit closes the keyboard and sends the whole text as the
                            // PIN.
                            hideSoftKeyboard(binding.tvPwd);
                            login(editable.toString());
                            break;
                        default:
                            binding.pwdBox1.setImageResource(R.mipmap.icon_password_blank);
                            binding.pwdBox2.setImageResource(R.mipmap.icon_password_blank);
                            binding.pwdBox3.setImageResource(R.mipmap.icon_password_blank);
                            binding.pwdBox4.setImageResource(R.mipmap.icon_password_blank);
                    }
                } else {
                    binding.pwdBox1.setImageResource(R.mipmap.icon_password_blank);
                    binding.pwdBox2.setImageResource(R.mipmap.icon_password_blank);
                    binding.pwdBox3.setImageResource(R.mipmap.icon_password_blank);
                    binding.pwdBox4.setImageResource(R.mipmap.icon_password_blank);
                }
            }
        };
        binding.tvPwd.addTextChangedListener(pwdWatcher);
    }

    private boolean getBio() {
        // Biometric unlock is used only when the BIO flag is stored as true; a missing value means
        // password entry.
        SharedPreferences settings = getSharedPreferences(BIO, MODE_PRIVATE);
        return settings.getBoolean(BIO, false);
    }

    private void initBanner(List<CardInfo> list) {
        //自訂Banner樣式
        int nomal1 = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, getResources().getDisplayMetrics()) + 1);
        int select1 = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, getResources().getDisplayMetrics()) + 1);
        int margin1 = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, getResources().getDisplayMetrics()) + 1);
        Config config = new Config.Builder()
                .width(nomal1)
                .height(select1)//height of indicator
                .margin(margin1)//indicator margin
                .drawable(R.drawable.round_maincolor_60r)//selected indicator drawable in shape of .xml or .png
                .drawableUnselected(R.drawable.round_gray_60r)//unselected indicator drawable in shape of .xml or .png
                .animator(R.animator.scale_with_alpha)//indicator_animator
                .build();
        binding.myCard.indicator.initialize(config);

        myCardPagerAdapter = new MyCardPagerAdapter(mContext, list);
        binding.myCard.viewpager.setPagerAdapter(myCardPagerAdapter);
        binding.myCard.indicator.setViewPager(binding.myCard.viewpager);
        binding.myCard.viewpager.autoScroll(false);


        LinearLayout.LayoutParams uiLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        // The pager is removed and re-added at its original index with new layout params, forcing
        // its height to 150 dp while keeping its position among siblings.
        int pagerIndex = binding.myCard.wholeLayout.indexOfChild(binding.myCard.viewpager);

        uiLayoutParams.height = dp2px(150);

        binding.myCard.wholeLayout.removeView(binding.myCard.viewpager);

        binding.myCard.wholeLayout.addView(binding.myCard.viewpager, pagerIndex, uiLayoutParams);

        // Checks cardInfoList, which getCardList assigns before calling here, and then takes the
        // first card from list.
        if (cardInfoList.size() > 0) {
            cardInfo = list.get(0);
        }
        // A first card is stored only when none is stored yet, so an earlier choice survives later
        // visits.
        if (CardHelper.getFirstCard(mContext) == null) {
            CardHelper.setFirstCard(mContext, cardInfo);
        }

        binding.myCard.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }


            @Override
            public void onPageSelected(int position) {
                if (cardInfoList.size() > 0) {
                    // Swiping to a card immediately fetches a new code for it, which also restarts
                    // the countdown.
                    cardInfo = cardInfoList.get(position);
                    getToken(cardInfo.getCardToken(), cardInfo.getCardNoMask());
                }
            }
        });
    }

    /**
     * Converts dp to pixels and truncates: dp2px(150) at density 2.75 is 412.5, giving 412.
     */
    protected int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources()
                .getDisplayMetrics());
    }


    /**
     * Loads the member's cards and starts the unlock flow; the result decides whether biometric or
     * password unlock appears at all.
     */
    public void getCardList() {
        showProgressDialog();
        ApiHelper.getCardList(mContext, new Callback<List<CardInfo>>() {
            @Override
            public void onResponse(List<CardInfo> response) {
                mContext.runOnUiThread(() -> {
                    dismissProgressDialog();
                    if (response != null && response.size() > 0) {
                        if (getBio()) {
                            initBio();
                            enrollBio();
                        } else {
                            enterPayPwd();
                        }
                        //當有卡片時，先儲存到CardHelper中
                        CardHelper.setCardInfoList(response);

                        cardInfoList = response;


                        //BANNER部分
                        initBanner(response);

                        qg.setCustomUserParameter("card_count", String.valueOf(response.size()));

                    } else {
                        // An empty or null list leaves no card selected, so no code can be fetched
                        // and no unlock UI is opened.
                        cardInfoList = response;
                        cardInfo = null;
                    }
                });
            }

            @Override
            public void onFailure(int code, Throwable e) {
                runOnUiThread(() -> {
                    dismissProgressDialog();
                    // The error text comes from ErrorHelper, unlike the other failure dialogs
                    // here, which strip the exception prefix themselves.
                    String result = ErrorHelper.handleError(e);
                    Util.showCommonDialog(mContext, "訊息", result, view -> {

                    });
                });
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Stops the countdown before closing, for the same reason as the title bar's back button.
        cdt.cancel();
        finish();
    }
}
