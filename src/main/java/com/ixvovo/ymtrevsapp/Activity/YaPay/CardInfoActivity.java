/*
 * Shows one saved card's bank, nickname and masked number, taken from launch extras, and lets the
 * user rename it, mark it as the default card, or delete it. The default card's token is kept in
 * the private "card" preferences under "first_card". getDefault reads it once in onCreate into
 * defaultCard, and both the save and delete paths compare against that snapshot. Each backend call
 * shows a progress dialog, then moves to the UI thread to dismiss it and show the server message
 * or an error. On success, the dialog's button sets a result and closes the screen.
 */
package com.ixvovo.ymtrevsapp.Activity.YaPay;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import com.ixvovo.ymtrevsapp.Activity.BaseActivity;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.api.ApiHelper;
import com.ixvovo.ymtrevsapp.api.Callback;
import com.ixvovo.ymtrevsapp.databinding.ActivityCardInfoBinding;
import com.ixvovo.ymtrevsapp.utils.CardHelper;
import com.ixvovo.ymtrevsapp.utils.ErrorHelper;
import com.ixvovo.ymtrevsapp.utils.Util;

public class CardInfoActivity extends BaseActivity<ActivityCardInfoBinding> {

    private static final String CARD = "card";
    private static final String FIRST_CARD = "first_card";
    /**
     * Stored default token; after getDefault it is "" when none is saved, never null, so the
     * equals call in onCreate cannot throw.
     */
    String defaultCard;
    /**
     * Extra keys that launch writes and that onCreate and the click handlers read back.
     */
    public final static String BANK_NAME = "bank_name";
    public final static String CARD_NAME = "card_name";
    public final static String CARD_NOMASK = "card_nomask";
    public final static String CARD_TOKEN= "card_token";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.titleBar.btnBack.setOnClickListener(view -> finish());
        setTitle("信用卡資料",false);
        // Must run before the default-switch check at the end of onCreate, which dereferences
        // defaultCard.
        getDefault();
        binding.tvCardbank.setText(getIntent().getStringExtra(BANK_NAME));
        binding.tvCardName.setText(getIntent().getStringExtra(CARD_NAME));
        binding.tvCardNoMask.setText(getIntent().getStringExtra(CARD_NOMASK));
        // Reads the token when the button is clicked and the name currently in the text field, so
        // the user's edit is what gets sent.
        binding.tvSave.setOnClickListener(view -> {
            changeCardName(getIntent().getStringExtra(CARD_TOKEN),binding.tvCardName.getText().toString());
        });
        binding.tvDelete.setOnClickListener(view -> {
            // Deletion runs only from the confirm button; the cancel button has a null listener
            // and just closes the dialog.
            Util.showTwoBtnCommonDialog(mContext,"訊息","是否確定刪除卡片","取消", "確定", null, view1 -> {
                TokenDeleteJson(getIntent().getStringExtra(CARD_TOKEN));
            });
        });

        // The switch is turned on only when this card's token equals the stored default; otherwise
        // it keeps its layout state.
        if(defaultCard.equals(getIntent().getStringExtra(CARD_TOKEN)))
            binding.swDefault.setChecked(true);
    }

    /**
     * The local default is updated before the request and whatever its outcome. For example, with
     * defaultCard "A" and the switch off, token "A" clears the default while token "B" changes
     * nothing.
     */
    private void changeCardName(String cardToken, final String cardName) {
        if(binding.swDefault.isChecked()) {
            setDefault(cardToken);
            Toast("已設定預設卡片");
        }else {
            if(cardToken.equals(defaultCard)) {
                Toast("已清除預設卡片");
                CardHelper.clearFirstCard(mContext);
            }
        }
        showProgressDialog();

        // On success the result code is 100, which differs from the RESULT_OK used after a delete.
        ApiHelper.changeCardName(mContext,cardToken,cardName, new Callback<String>() {
            @Override
            public void onResponse(String jsonObject) {
                runOnUiThread(() -> {
                    dismissProgressDialog();
                    Util.showCommonDialog(mContext, getString(R.string.g_hint), jsonObject,  view -> {
                        Intent intent = new Intent();
                        setResult(100, intent);
                        finish();
                    });
                });
            }

            // The error dialog's button does nothing, so the screen stays open and the user can
            // save again.
            @Override
            public void onFailure(int errorCode, Throwable t) {
                runOnUiThread(() -> {
                    dismissProgressDialog();
                    String msg = ErrorHelper.handleError(t);
                    Util.showCommonDialog(mContext, "訊息", msg, view -> {

                    });
                });
            }
        });

    }

    /**
     * Clears the local default before the delete request is sent, when this card is the default.
     */
    private void TokenDeleteJson(String CardToken) {
        showProgressDialog();

        if(CardToken.equals(defaultCard)) {
            CardHelper.clearFirstCard(mContext);
        }

        ApiHelper.TokenDeleteJson(mContext,CardToken, new Callback<String>() {
            @Override
            public void onResponse(String jsonObject) {
                runOnUiThread(() -> {
                    dismissProgressDialog();
                    Util.showCommonDialog(mContext, getString(R.string.g_hint), jsonObject,  view -> {
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    });
                });
            }

            @Override
            public void onFailure(int errorCode, Throwable t) {
                runOnUiThread(() -> {
                    dismissProgressDialog();
                    String msg = ErrorHelper.handleError(t);
                    Util.showCommonDialog(mContext, "訊息", msg, view -> {

                    });
                });
            }
        });
    }

    /**
     * Inside this helper, Toast refers to android.widget.Toast, which shows str as a short toast.
     */
    private void Toast(String str)
    {
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }

    //抓預設卡片
    private void getDefault() {
        // "" is returned when no default card has been saved.
        SharedPreferences sp = getSharedPreferences(CARD, MODE_PRIVATE);
        defaultCard = sp.getString(FIRST_CARD,"");
    }
    //設定預設卡片
    private void setDefault(String cardToken) {
        // commit() writes synchronously, so the value is on disk before the toast and request that
        // follow.
        SharedPreferences settings = getSharedPreferences("card", MODE_PRIVATE);
        settings.edit().putString("first_card", cardToken).commit();
    }

    /**
     * card_token is the identifier used for rename, delete and the default-card comparison; the
     * other three values are only displayed.
     */
    public static void launch(Activity activity, String bank_name, String card_name, String card_nomask, String card_token) {
        Intent intent = new Intent(activity, CardInfoActivity.class);
        intent.putExtra(BANK_NAME, bank_name);
        intent.putExtra(CARD_NAME, card_name);
        intent.putExtra(CARD_NOMASK, card_nomask);
        intent.putExtra(CARD_TOKEN, card_token);
        activity.startActivity(intent);
    }

}
