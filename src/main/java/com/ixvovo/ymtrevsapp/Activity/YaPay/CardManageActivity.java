/*
 * Shows the user's bound credit cards and starts the flow for adding a new one. Each time the
 * screen resumes, it fetches the card list from the backend and caches it in CardHelper. It then
 * either fills the RecyclerView or shows a no-card message. Tapping a row opens CardInfoActivity
 * for that card. The title-bar add button, when online, asks the backend for a token-add request
 * and passes its header and data fields to AddTokenActivity. A receiver for the "unique_name"
 * action is registered in onResume and unregistered in onPause, so those two calls must stay
 * paired.
 */
package com.ixvovo.ymtrevsapp.Activity.YaPay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.google.gson.reflect.TypeToken;
import com.ixvovo.ymtrevsapp.Activity.BaseActivity;
import com.ixvovo.ymtrevsapp.Activity.web.WebActivity;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.api.ApiHelper;
import com.ixvovo.ymtrevsapp.api.Callback;
import com.ixvovo.ymtrevsapp.databinding.ActivityCardManageBinding;
import com.ixvovo.ymtrevsapp.model.backend.yapay.CardInfo;
import com.ixvovo.ymtrevsapp.model.backend.yapay.TokenAddResponse;
import com.ixvovo.ymtrevsapp.utils.CardHelper;
import com.ixvovo.ymtrevsapp.utils.ErrorHelper;
import com.ixvovo.ymtrevsapp.utils.Util;

import java.util.ArrayList;
import java.util.List;

public class CardManageActivity extends BaseActivity<ActivityCardManageBinding> implements SelectListener{
    /**
     * Set from a single token-add response just before launching AddTokenActivity, so the six
     * values always come from the same request.
     */
    String MerchantID, RequestTime, ServiceName, Version, MAC,TXN;
    List<CardInfo> cardInfoList = new ArrayList<>();
    String cardInfoListString;
    private static final String CARD_INFO_LIST = "cardInfoList";
    String defaultCard;
    private static final String CARD = "card";
    /**
     * Key read by getDefault from the "card" preferences file; it falls back to an empty string
     * when nothing is stored.
     */
    private static final String FIRST_CARD = "first_card";
    CardInfo cardInfo;
    CardListAdapter cardListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.titleBar.btnBack.setOnClickListener(view -> finish());
        // The add button checks connectivity first; when offline it shows a common dialog instead
        // of calling the backend.
        setTitleWithSecondButton("信用卡管理", R.mipmap.misc_btn_icon_add, view -> {
            if (Util.hasNetworkConnection(mContext)) {
                TokenAdd();
            } else {
                Util.showCommonDialog(mContext, getString(R.string.g_hint), getString(R.string.g_e_connect), null);
            }
        });
        binding.titleBar.btnTips.setOnClickListener(view -> {
            WebActivity.launch(mContext, R.string.que_title, WebActivity.UrlType.que_yapay);
        });
    }

    private void getDefault() {
        // The literal file name here equals the value of CARD.
        SharedPreferences sharedPreferences = getSharedPreferences("card", MODE_PRIVATE);
        defaultCard = sharedPreferences.getString(FIRST_CARD, "");
    }

    private void TokenAdd() {
        // The progress dialog opened here is dismissed on the UI thread by both callbacks,
        // whatever the outcome.
        showProgressDialog();
        ApiHelper.TokenAdd(mContext, new Callback<TokenAddResponse>() {
            @Override
            public void onResponse(TokenAddResponse response) {
                runOnUiThread(() -> {
                    dismissProgressDialog();
                    // A null response only closes the dialog: nothing is launched and no message
                    // is shown. The getter chains below expect results, request, header and data
                    // to all be present.
                    if (response != null) {
                        ServiceName = response.getResults().getRequest().getHeader().getServiceName();
                        Version = response.getResults().getRequest().getHeader().getVersion();
                        MerchantID = response.getResults().getRequest().getHeader().getMerchantID();
                        RequestTime = response.getResults().getRequest().getHeader().geRequestTime();
                        MAC = response.getResults().getRequest().getData().getMAC();
                        TXN = response.getResults().getRequest().getData().getTXN();

                        AddTokenActivity.launchCTBT_AddToken(mContext, getResources().getString(R.string.kYaPayTokenAdd_product), ServiceName, Version, MerchantID, RequestTime, MAC, TXN);
                    }
                });
            }
            @Override
            public void onFailure(int errorCode, Throwable e) {
                runOnUiThread(() -> {
                    dismissProgressDialog();
                    String errorMessage = ErrorHelper.handleError(e);
                    Util.showCommonDialog(mContext, "訊息", errorMessage, view -> {
                    });
                });
            }
        });
    }

    private void Toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onItemClicked(CardInfo cardInfo) {
        // Only the bank name, card name, masked number and token are passed on, as separate
        // arguments.
        CardInfoActivity.launch(mContext, cardInfo.getBankName(), cardInfo.getCardName(), cardInfo.getCardNoMask(), cardInfo.getCardToken());
    }

    /**
     * Rebuilds the adapter on every call. The divider is a 10-pixel-tall, fully transparent
     * rectangle, so it acts as blank spacing between rows rather than a visible line.
     */
    private void loadCardList(List<CardInfo> cardInfoList) {
        new TypeToken<List<CardInfo>>() {
        }.getType();
        cardListAdapter = new CardListAdapter(this, cardInfoList, this);
        binding.cardList.setHasFixedSize(true);
        binding.cardList.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(binding.cardList.getContext(), DividerItemDecoration.VERTICAL);
        ShapeDrawable shapeDrawable;
        shapeDrawable = new ShapeDrawable(new RectShape());
        shapeDrawable.setIntrinsicHeight(10);
        shapeDrawable.setAlpha(0);
        dividerItemDecoration.setDrawable(shapeDrawable);
        // loadCardList runs on every successful refresh. Without this check, another spacer would
        // be added each time and the gap between rows would keep growing.
        if (binding.cardList.getItemDecorationCount() == 0) {
            binding.cardList.addItemDecoration(dividerItemDecoration);
        }
        binding.cardList.setAdapter(cardListAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here, rather than only in onCreate, makes a card bound in AddTokenActivity
        // appear after returning to this screen.
        getCardList();
        // RECEIVER_NOT_EXPORTED limits the receiver to broadcasts sent from inside this app.
        mContext.registerReceiver(mMessageReceiver, new IntentFilter("unique_name"), Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Must mirror the registration in onResume; unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        mContext.unregisterReceiver(mMessageReceiver);
    }

    //This is the handler that will manager to process the broadcast intent
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Extract data included in the Intent
            String message = intent.getStringExtra("message");
            updateMyActivity(mContext, message);
        }
    };

    /**
     * Toasts the intent's string form, then broadcasts the "unique_name" action with the message
     * under the "message" extra, which is the action and key the receiver reads.
     */
    static void updateMyActivity(Context context, String message) {
        Intent intent = new Intent("unique_name");
        intent.putExtra("message", message);
        Toast.makeText(context, intent.toString(), Toast.LENGTH_SHORT).show();
        //send broadcast
        context.sendBroadcast(intent);
    }

    public void getCardList() {
        showProgressDialog();
        ApiHelper.getCardList(mContext, new Callback<List<CardInfo>>() {
            @Override
            public void onResponse(List<CardInfo> response) {
                runOnUiThread(() -> {
                    dismissProgressDialog();
                    // Null and empty lists both take the no-card branch. That branch clears the
                    // adapter so rows from an earlier load do not stay on screen.
                    if (response != null && response.size() > 0) {
                        // The list is cached in CardHelper before the field and the view are
                        // updated.
                        CardHelper.setCardInfoList(response);
                        cardInfoList = response;
                        loadCardList(cardInfoList);
                        binding.tvNoCard.setVisibility(View.GONE);
                    } else {
                        binding.cardList.setAdapter(null);
                        binding.tvNoCard.setVisibility(View.VISIBLE);
                        binding.tvNoCard.setText("無信用卡，請點擊右上方＋號進行綁定");
                    }
                });
            }

            @Override
            public void onFailure(int errorCode, Throwable e) {
                runOnUiThread(() -> {
                    dismissProgressDialog();
                    String errorMessage = ErrorHelper.handleError(e);

                    // Shows the text from ErrorHelper in a dialog whose button listener does
                    // nothing beyond closing it.
                    Util.showCommonDialog(mContext, "訊息", errorMessage, view -> {
                    });
                });
            }
        });
    }
}
