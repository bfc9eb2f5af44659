/*
 * Shows the user's pay and refund transaction history as a list that can be filtered by period,
 * and opens a detail screen when an entry is tapped. onCreate wires two tabs (Pay/Refund) and a
 * period picker; every change of tab or period text calls getRecord with the selected type, a
 * month offset from textToMonth and a "BG"/"SM" flag from BGorSM. getRecord fills the list through
 * PayTransactionListAdapter, whose item clicks go to getRecordDetail. A separate getAllRecord call
 * at startup only counts paid transactions for an analytics event. All API callbacks switch back
 * to the UI thread before touching views or the progress dialog.
 */
package com.ixvovo.ymtrevsapp.Activity.YaPay;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.quantumgraph.sdk.QG;
import com.ixvovo.ymtrevsapp.Activity.BaseActivity;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.api.ApiErrorHandler;
import com.ixvovo.ymtrevsapp.api.ApiHelper;
import com.ixvovo.ymtrevsapp.api.Callback;
import com.ixvovo.ymtrevsapp.databinding.ActivityPayRecordBinding;
import com.ixvovo.ymtrevsapp.model.backend.yapay.ItemList;
import com.ixvovo.ymtrevsapp.model.backend.yapay.PayTransactionDetailResponse;
import com.ixvovo.ymtrevsapp.model.backend.yapay.PayTransactionList;
import com.ixvovo.ymtrevsapp.utils.MemberHelper;
import com.ixvovo.ymtrevsapp.utils.Util;
import com.ixvovo.ymtrevsapp.utils.dialog.DialogGenerator;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PayTransactionListActivity extends BaseActivity<ActivityPayRecordBinding> {

    QG qg;
    /**
     * Which tab is selected; the text watcher reads it to decide whether a period change reloads
     * "Pay" or "Refund" records.
     */
    private Boolean showingPay = true;
    List<ItemList> itemList = new ArrayList<>();
    /**
     * These four labels are both shown in the picker and matched exactly by the switch statements
     * in textToMonth and BGorSM, so editing one label's text changes which request it produces.
     */
    private final String RECENT_3_MONTHS = "最近3個月的紀錄";
    private final String RECENT_6_MONTHS = "最近6個月的紀錄";
    private final String RECENT_1_YEAR = "最近1年的紀錄";
    private final String OVER_1_YEAR = "1年以上的紀錄";
    private final DialogGenerator myDialogGenerator;

    public PayTransactionListActivity() {
        // Created in the constructor with this activity as its context, so the picker dialog is
        // ready before onCreate runs.
        this.myDialogGenerator = new DialogGenerator(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("交易紀錄", false);

        // Without a connection nothing is requested at startup and, unlike the tab handlers, no
        // dialog is shown.
        if (Util.hasNetworkConnection(mContext)) {
            getAllRecord();
            // The initial request uses whatever text tvType holds from the layout, because the
            // period label is only set on the next lines.
            getRecord("Pay", textToMonth(binding.tvType.getText().toString()), BGorSM(binding.tvType.getText().toString()));
        }

        // The watcher is attached further down, so this setText does not trigger afterTextChanged
        // and causes no extra request.
        binding.tvType.setText("最近3個月的紀錄");
        initTypePicker();
        // Selecting a tab swaps the highlighted and plain backgrounds and text colors between the
        // two tabs, then reloads with the current period.
        binding.tvPay.setOnClickListener(i -> {

            showingPay = true;
            binding.tvPay.setBackgroundResource(R.drawable.round_maincolor_15r);
            binding.tvPay.setTextColor(ContextCompat.getColor(mContext, R.color.common_white));
            binding.tvRefund.setBackgroundResource(R.drawable.round_lightblue_15r);
            binding.tvRefund.setTextColor(ContextCompat.getColor(mContext, R.color.common_dark_gray));

            if (Util.hasNetworkConnection(mContext)) {
                getRecord("Pay", textToMonth(binding.tvType.getText().toString()), BGorSM(binding.tvType.getText().toString()));
            } else {
                Util.showCommonDialog(mContext, getString(R.string.g_hint), getString(R.string.g_e_connect), null);
            }
        });
        binding.tvRefund.setOnClickListener(i -> {

            showingPay = false;
            binding.tvPay.setBackgroundResource(R.drawable.round_lightblue_15r);
            binding.tvPay.setTextColor(ContextCompat.getColor(mContext, R.color.common_dark_gray));
            binding.tvRefund.setBackgroundResource(R.drawable.round_maincolor_15r);
            binding.tvRefund.setTextColor(ContextCompat.getColor(mContext, R.color.common_white));

            if (Util.hasNetworkConnection(mContext)) {
                getRecord("Refund", textToMonth(binding.tvType.getText().toString()), BGorSM(binding.tvType.getText().toString()));
            } else {
                Util.showCommonDialog(mContext, getString(R.string.g_hint), getString(R.string.g_e_connect), null);
            }
        });

        // Any change to the period text, including a choice made in the picker, refetches the list
        // for the tab recorded in showingPay.
        binding.tvType.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (showingPay) {
                    if (Util.hasNetworkConnection(mContext)) {
                        getRecord("Pay", textToMonth(binding.tvType.getText().toString()), BGorSM(binding.tvType.getText().toString()));
                    } else {
                        Util.showCommonDialog(mContext, getString(R.string.g_hint), getString(R.string.g_e_connect), null);
                    }
                } else {
                    if (Util.hasNetworkConnection(mContext)) {
                        getRecord("Refund", textToMonth(binding.tvType.getText().toString()), BGorSM(binding.tvType.getText().toString()));
                    } else {
                        Util.showCommonDialog(mContext, getString(R.string.g_hint), getString(R.string.g_e_connect), null);
                    }
                }
            }
        });
    }

    /**
     * Shows the progress dialog and requests the list for one type and period; the response
     * replaces the whole adapter, so every call rebuilds the list from scratch rather than
     * appending.
     */
    private void getRecord(final String transaction_type, int transaction_period, String select_day_period) {
        showProgressDialog();
        ApiHelper.PayTransactionList(mContext, transaction_type, transaction_period, select_day_period, new Callback<List<PayTransactionList>>() {
            @Override
            public void onResponse(List<PayTransactionList> response) {
                runOnUiThread(() -> {
                    dismissProgressDialog();
                    // A null response and an empty list are handled the same way: the empty
                    // message is shown and the adapter is removed.
                    if (response != null && response.size() > 0) {
                        binding.tvEmpty.setVisibility(View.GONE);
                        Log.i("546645648", response.size() + " ");
                        PayTransactionListAdapter adapter = new PayTransactionListAdapter(mContext, response);
                        binding.recyclerView.setAdapter(adapter);
                        // transaction_type is the value captured when this request was made, so a
                        // tapped item opens its detail with the type of the list it came from.
                        adapter.setOnItemClickListener(i -> {
                            if (transaction_type.equals("Pay")) {
                                getRecordDetail(i.getSeq(), "Pay");
                            } else {
                                getRecordDetail(i.getSeq(), "Refund");
                            }
                        });
                    } else {
                        binding.tvEmpty.setVisibility(View.VISIBLE);
                        if (transaction_type.equals("Pay")) {
                            // The empty message reuses the label of the tab that was requested,
                            // prefixed with one character.
                            binding.tvEmpty.setText("無" + binding.tvPay.getText());
                        } else {
                            binding.tvEmpty.setText("無" + binding.tvRefund.getText());
                        }
                        binding.recyclerView.setAdapter(null);
                    }
                });
            }

            @Override
            public void onFailure(int errorCode, Throwable t) {
                runOnUiThread(() -> {
                    dismissProgressDialog();
                    ApiErrorHandler.handleFailure(mContext, errorCode, t);
                });
            }
        });
    }

    /**
     * Fetches Pay records with period 1 and flag "SM" only to count them for an analytics event;
     * the result is never shown in the list.
     */
    private void getAllRecord() {

        showProgressDialog();
        ApiHelper.PayTransactionList(mContext, "Pay", 1, "SM", new Callback<List<PayTransactionList>>() {
            @Override
            public void onResponse(List<PayTransactionList> response) {
                runOnUiThread(() -> {
                    dismissProgressDialog();

                    // Null or empty responses log no event.
                    if (response != null && response.size() > 0) {
                        qg = QG.getInstance(mContext);
                        long pay_count = response.size();
                        try {
                            JSONObject payEvent = new JSONObject();
                            // The event carries a hashed id derived from the access token rather
                            // than the token itself.
                            payEvent.put("user_id", MemberHelper.hashedUserId(MemberHelper.getAccessToken(mContext)));
                            payEvent.put("pay_count", pay_count);
                            qg.logEvent("app_ya_pay_paid", payEvent);
                        } catch (JSONException e) {
                            Log.e("AppierError (app_ya_pay_paid)", "Error logging event", e);
                        }

                    }
                });
            }

            @Override
            public void onFailure(int errorCode, Throwable t) {
                runOnUiThread(() -> {
                    dismissProgressDialog();
                    ApiErrorHandler.handleFailure(mContext, errorCode, t);
                });
            }
        });
    }


    /**
     * Each tap rebuilds the four period labels and opens a wheel picker preselected with the
     * current text; the chosen name is written back to tvType, which fires the text watcher and
     * reloads the list.
     */
    private void initTypePicker() {

        binding.tvType.setOnClickListener(v -> {

            List<String> typeList = new ArrayList<>();
            typeList.add(RECENT_3_MONTHS);
            typeList.add(RECENT_6_MONTHS);
            typeList.add(RECENT_1_YEAR);
            typeList.add(OVER_1_YEAR);
            myDialogGenerator.showPickerDialogWithSimpleList(typeList, (wheelViewPosition, name, code) -> {
                binding.tvType.setText(name);
            }, binding.tvType.getText().toString());
        });
    }


    /**
     * Maps a period label to a negative month offset, e.g. RECENT_6_MONTHS gives -6. OVER_1_YEAR
     * and any unmatched text fall to the default -12.
     */
    private int textToMonth(String text) {
        int selectList;
        switch (text) {
            case RECENT_3_MONTHS:
                selectList = -3;
                break;
            case RECENT_6_MONTHS:
                selectList = -6;
                break;
            case RECENT_1_YEAR:
                selectList = -12;
                break;
            default:
                selectList = -12;
                break;
        }
        return selectList;
    }

    /**
     * Only OVER_1_YEAR yields "SM"; every other text yields "BG". Since RECENT_1_YEAR and
     * OVER_1_YEAR both give -12 months, this flag is the only thing telling those two requests
     * apart.
     */
    private String BGorSM(String text) {

        String Bg;
        switch (text) {
            case OVER_1_YEAR:
                Bg = "SM";
                break;
            default:
                Bg = "BG";
                break;
        }
        return Bg;

    }

    /**
     * Requests one transaction's detail by seq and type, then opens PayTransactionDetailActivity
     * with its fields; a null response only dismisses the progress dialog.
     */
    private void getRecordDetail(String seq, String transaction_type) {

        showProgressDialog();
        ApiHelper.PayTransactionDetail(mContext, seq, transaction_type, new Callback<PayTransactionDetailResponse>() {
            @Override
            public void onResponse(PayTransactionDetailResponse response) {
                runOnUiThread(() -> {
                    dismissProgressDialog();
                    if (response != null) {
                        PayTransactionDetailActivity.launch(mContext, response.getResults().getCom_name(), response.getResults().getTransaction_seq(), response.getResults().getTransaction_date(), response.getResults().getAmt(), response.getResults().getTransaction_status(), response.getResults().getCardNo_mask(), response.getResults().getItem_list());

                        // Stored after the detail screen has been launched, so it holds the item
                        // list of the most recently opened transaction.
                        itemList = response.getResults().getItem_list();
                    }
                });

            }

            @Override
            public void onFailure(int errorCode, Throwable t) {
                runOnUiThread(() -> {
                    dismissProgressDialog();
                    ApiErrorHandler.handleFailure(mContext, errorCode, t);
                });
            }
        });

    }

    private void Toast(String mess) {
        Toast.makeText(PayTransactionListActivity.this, mess, Toast.LENGTH_SHORT).show();
    }

}
