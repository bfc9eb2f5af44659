/*
 * Shows the member's push history grouped by title and keeps an unread count in the static
 * NotificationHelper counters. getNotificationList fetches the data, rebuilds a two-level list
 * (groups, each with their entries), recounts read and unread, tints the header and logs a viewed
 * event. Tapping an unread entry, or the read-all button, calls ReadMessage. Read-all uses seq "0"
 * and triggers a fresh fetch. The row adapter also decrements NotificationHelper.unRead, so those
 * counters are shared state across this screen and its adapters.
 */
package com.ixvovo.ymtrevsapp.Activity.Notification;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quantumgraph.sdk.QG;
import com.ixvovo.ymtrevsapp.Activity.BaseActivity;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.api.ApiHelper;
import com.ixvovo.ymtrevsapp.api.Callback;
import com.ixvovo.ymtrevsapp.databinding.ActivityNotificationBinding;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberPushInfo;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberPushList;
import com.ixvovo.ymtrevsapp.model.backend.member.NotificationReadResponse;
import com.ixvovo.ymtrevsapp.model.backend.member.PushHistoryResponse;
import com.ixvovo.ymtrevsapp.utils.ErrorHelper;
import com.ixvovo.ymtrevsapp.utils.MemberHelper;
import com.ixvovo.ymtrevsapp.utils.NotificationHelper;
import com.ixvovo.ymtrevsapp.utils.Util;

import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationActivity extends BaseActivity<ActivityNotificationBinding> {
    private static final String TAG = "NotificationActivity";
    LinearLayoutManager layoutManager;
    NotificationListAdapter parentItemAdapter;
    /**
     * Used only inside the read-all handler, which sets it from the unread count and clears it
     * once the request is sent.
     */
    Boolean prepareToReadAll = false;
    QG qg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        qg = QG.getInstance(mContext);
        String pushTitle = getIntent().getStringExtra("PushTitle");
        String pushMessage = getIntent().getStringExtra("PushMessage");
        // The push-click event is logged only when both extras are present and non-empty.
        if(pushTitle != null && pushMessage != null && !Objects.equals(pushTitle, "") && !Objects.equals(pushMessage, "")){
            try {
                JSONObject eventParams = new JSONObject();
                eventParams.put("user_id", MemberHelper.hashedUserId(MemberHelper.getAccessToken(mContext)));
                eventParams.put("title", pushTitle);
                eventParams.put("message", pushMessage);
                qg.logEvent("app_push_click", eventParams);
            } catch (JSONException e) {
                Log.e("AppierError (app_push_click)", "Error logging event", e);
            }
        }

        binding.notificationTitle.tvTitle.setText(getString(R.string.push_title));
        binding.notificationTitle.btnBack.setOnClickListener(v -> {
            finish();
        });

        getNotificationList();
        // This listener is replaced by the one set after each successful non-empty load; both send
        // read-all only while the unread count is above 0.
        binding.notificationTitle.btnReadAll.setOnClickListener(v -> {
            if(NotificationHelper.unRead > 0){
                ReadMessage("0");
            }
        });

        binding.pushSwipeRefresh.setColorSchemeResources(R.color.main_color, R.color.common_red);
        binding.pushSwipeRefresh.setOnRefreshListener(() -> {
            // The swipe spinner stops at once, and the progress dialog shown by
            // getNotificationList stands in while loading.
            binding.pushSwipeRefresh.setRefreshing(false);
            getNotificationList();
        });
    }

    private void getNotificationList() {
        showProgressDialog();
        ApiHelper.getNotificationList(mContext, new Callback<PushHistoryResponse>() {
            @Override
            public void onResponse(PushHistoryResponse pushHistoryResponse) {
                // Views are touched only on the UI thread, so each callback result is posted there
                // first.
                runOnUiThread(() -> {
                    dismissProgressDialog();
                    if(!pushHistoryResponse.isEmpty()){
                        // The layout manager and outer adapter are rebuilt on every load, so a
                        // refresh replaces the whole list instead of updating rows.
                        layoutManager = new LinearLayoutManager(NotificationActivity.this);
                        parentItemAdapter = new NotificationListAdapter(pushHistoryResponse.getData(),mContext);
                        binding.pushRecyclerView.setAdapter(parentItemAdapter);
                        binding.pushRecyclerView.setLayoutManager(layoutManager);
                        // The counters are static and outlive this screen, so they are zeroed
                        // before recounting. Every entry of every group adds to exactly one of
                        // them; for example, groups [unread, read] and [unread] give unRead 2 and
                        // isRead 1.
                        NotificationHelper.isRead = 0;
                        NotificationHelper.unRead = 0;
                        for(int i=0;i<pushHistoryResponse.getData().size();i++){
                            for (int j=0;j<pushHistoryResponse.getData().get(i).getMemberPushInfo().size(); j++){
                                if(!pushHistoryResponse.getData().get(i).getMemberPushInfo().get(j).getIsRead()){
                                    NotificationHelper.unRead ++;
                                }else{
                                    NotificationHelper.isRead ++;
                                }
                            }
                        }
                        binding.notificationTitle.tvTitle.setText(getString(R.string.push_title)+"("+String.valueOf(NotificationHelper.unRead)+")");
                        // The read-all button is tinted as active only while something is unread.
                        if(NotificationHelper.unRead > 0){
                            binding.notificationTitle.btnReadAll.setTextColor(ContextCompat.getColor(mContext, R.color.main_color));
                        }else{
                            binding.notificationTitle.btnReadAll.setTextColor(ContextCompat.getColor(mContext, R.color.common_gray));
                        }
                        try {
                            JSONObject eventParams = new JSONObject();
                            eventParams.put("user_id", MemberHelper.hashedUserId(MemberHelper.getAccessToken(mContext)));
                            eventParams.put("read_count", String.valueOf(NotificationHelper.isRead));
                            eventParams.put("unread_count", String.valueOf(NotificationHelper.unRead));

                            qg.logEvent("app_notification_viewed", eventParams);
                        } catch (JSONException e) {
                            Log.e("AppierError (app_notification_viewed)", "Error logging event", e);
                        }

                        binding.notificationTitle.btnReadAll.setOnClickListener(v -> {
                            prepareToReadAll = NotificationHelper.unRead > 0;
                            if (prepareToReadAll) {
                                ReadMessage("0");
                                prepareToReadAll = false;
                            }
                        });

                        // sub click event
                        parentItemAdapter.setOnItemClickListener(new NotificationListAdapter.onClickListener() {
                            @Override
                            public void onItemClick2(String action, String seq,Boolean isRead) {
                                // ReadMessage shows the progress dialog and starts the request.
                                // Dismissing it right away keeps single-entry reads from blocking
                                // the screen while the server answers.
                                ReadMessage(seq);
                                dismissProgressDialog();
                            }
                        });
                        // Earlier decorations are removed first; otherwise each refresh would
                        // stack another header decoration and draw section titles more than once.
                        while (binding.pushRecyclerView.getItemDecorationCount() > 0) {
                            binding.pushRecyclerView.removeItemDecorationAt(0);
                        }
                        binding.pushRecyclerView.addItemDecoration(new RecyclerItemDecoration(mContext, 80, true, getSectionCallback(pushHistoryResponse.getData())));
                        binding.tvHint.setVisibility(View.GONE);
                    }else{
                        // An empty response keeps whatever list and counters were already shown
                        // and only reveals the hint text.
                        binding.tvHint.setText("尚無通知訊息");
                        binding.tvHint.setVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public void onFailure(int errorCode, Throwable e) {
                runOnUiThread(() -> {
                    dismissProgressDialog();
                    String errorMessage = ErrorHelper.handleError(e);
                    // The dialog's button handler is empty, so closing it does nothing further.
                    Util.showCommonDialog(mContext, "訊息", errorMessage, v -> {

                    });
                });
            }
        });
    }

    /**
     * seq is one entry's sequence number, or "0" to mark every entry read.
     */
    private void ReadMessage(String seq) {
        showProgressDialog();

        ApiHelper.NotificationRead(mContext, seq,new Callback<NotificationReadResponse>() {
            @Override
            public void onResponse(NotificationReadResponse notificationReadResponse) {
                // The header shows the shared counter. For one entry, the row adapter decrements
                // it in the same tap that started this request. After read-all it still shows the
                // old count until the refetch below recounts it.
                runOnUiThread(() -> {
                    //上方未讀數字
                    binding.notificationTitle.tvTitle.setText(getString(R.string.push_title)+"("+String.valueOf(NotificationHelper.unRead)+")");
                    if(NotificationHelper.unRead > 0){
                        binding.notificationTitle.btnReadAll.setTextColor(ContextCompat.getColor(mContext, R.color.main_color));
                    }else{
                        binding.notificationTitle.btnReadAll.setTextColor(ContextCompat.getColor(mContext, R.color.common_gray));
                    }
                    // After "read all" the list is fetched again once the server has marked them.
                    if (seq.equals("0")) {
                        getNotificationList();
                    }
                });
            }

            @Override
            public void onFailure(int errorCode, Throwable e) {
                runOnUiThread(() -> {
                    dismissProgressDialog();
                    String errorMessage = ErrorHelper.handleError(e);
                    Util.showCommonDialog(mContext, "訊息", errorMessage, v -> {

                    });
                });
            }
        });
    }

    public static void launch(Activity activity) {
        // No push extras are passed, so onCreate logs no push-click event for this launch.
        Intent launchIntent = new Intent(activity, NotificationActivity.class);
        activity.startActivity(launchIntent);
    }
    // 依標題分段
    private RecyclerItemDecoration.SectionCallback getSectionCallback(List<MemberPushList> optionTitles) {
        return new RecyclerItemDecoration.SectionCallback() {
            @Override
            public boolean isSection(int position) {
                // Position 0 always starts a section, and later positions start one when their
                // group title differs from the previous one; titles A, A, B give headers at 0 and
                // 2.
                return position == 0 || !Objects.equals(optionTitles.get(position).getNoti_title(),
                        optionTitles.get(position-1).getNoti_title());
            }

            @Override
            public String getSectionHeaderName(int position) {
                return optionTitles.get(position).getNoti_title();
            }
        };
    }
}
