/*
 * Shows the user's sign-up list and reloads it from the backend for a status filter chosen by tab,
 * pull-to-refresh or returning to the screen. The field which holds the current status string, and
 * refresh and onResume resend it so they stay on the selected tab. Each successful response builds
 * a new adapter and layout manager for the RecyclerView. For the "ALL" filter, filter() checks
 * whether any entry's signup date falls within the next seven days and shows the deadline banner
 * if so. Failures dismiss the progress dialog and show ErrorHelper's message in a dialog.
 */
package com.ixvovo.ymtrevsapp.Activity.applyactivity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.ixvovo.ymtrevsapp.Activity.BaseActivity;
import com.ixvovo.ymtrevsapp.Activity.web.WebActivity;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.api.ApiHelper;
import com.ixvovo.ymtrevsapp.api.Callback;
import com.ixvovo.ymtrevsapp.databinding.ActivitySignUpListBinding;
import com.ixvovo.ymtrevsapp.model.backend.signup.SignUpListResponse;
import com.ixvovo.ymtrevsapp.model.backend.signup.Signup;
import com.ixvovo.ymtrevsapp.utils.ErrorHelper;
import com.ixvovo.ymtrevsapp.utils.Util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SignUpListActivity extends BaseActivity<ActivitySignUpListBinding> {
    LinearLayoutManager layoutManager;
    SignUpListAdapter signUpListAdapter;
    /**
     * Current status filter: "ALL", "APPLY", "TRANSFER" or "SUCCESS", matching tab positions 0 to
     * 3.
     */
    String which = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.titleBar.btnBack.setOnClickListener(view -> finish());
        binding.titleBar.tvTitle.setText(R.string.signUp_list);
        binding.titleBar.btnTips.setVisibility(View.VISIBLE);
        binding.titleBar.btnTips.setOnClickListener(view -> WebActivity.launch(mContext, R.string.que_title, WebActivity.UrlType.que_event));
        performSignUpListRequest("ALL");
        which = "ALL";
        binding.signupSwipeRefresh.setColorSchemeResources(
                R.color.main_color,
                R.color.common_red);
        binding.signupSwipeRefresh.setOnRefreshListener(() -> {
            // The swipe spinner is stopped at once because the progress dialog from
            // performSignUpListRequest shows the load instead.
            binding.signupSwipeRefresh.setRefreshing(false);
            performSignUpListRequest(which);
        });

        binding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only positions 0 to 3 are handled; any other position sends no request and
                // leaves which unchanged.
                switch (tab.getPosition()) {
                    case 0:
                        which = "ALL";
                        performSignUpListRequest(which);
                        break;

                    case 1:
                        which = "APPLY";
                        performSignUpListRequest(which);
                        break;

                    case 2:
                        which = "TRANSFER";
                        performSignUpListRequest(which);
                        break;

                    case 3:
                        which = "SUCCESS";
                        performSignUpListRequest(which);
                        break;

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void performSignUpListRequest(String status) {
        // Both callback paths dismiss this dialog, so it closes on success and on failure alike.
        showProgressDialog();
        ApiHelper.getSignUpList(mContext, status, new Callback<SignUpListResponse>() {
            @Override
            public void onResponse(SignUpListResponse response) {
                // UI updates are posted with runOnUiThread so views are only touched on the main
                // thread.
                runOnUiThread(() -> {
                    dismissProgressDialog();
                    // The banner is hidden first, so only the "ALL" path below can make it visible
                    // again.
                    binding.tvDeadline.setVisibility(View.GONE);
                    if (!response.isEmpty()) {
                        // A fresh adapter replaces the previous one, so rows from the last tab are
                        // dropped, not merged.
                        signUpListAdapter = new SignUpListAdapter(response.getResults().getSignupList(), mContext);
                        // The deadline check runs only for "ALL", so the banner never appears on
                        // the other tabs.
                        if(status.equals("ALL")){
                            filter(response.getResults().getSignupList());
                        }
                        layoutManager = new LinearLayoutManager(mContext);
                        binding.signupRecyclerView.setLayoutManager(layoutManager);
                        binding.signupRecyclerView.setAdapter(signUpListAdapter);
                        signUpListAdapter.setOnItemClickListener(new SignUpListAdapter.onClickListener() {
                            @Override
                            public void onItemClick(String status, int position) {
                            }
                        });
                    } else {
                        // An empty response clears the list by detaching the adapter.
                        binding.signupRecyclerView.setAdapter(null);
                    }
                });
            }

            @Override
            public void onFailure(int errorCode, Throwable t) {
                runOnUiThread(() -> {
                    dismissProgressDialog();
                    String errorMessage = ErrorHelper.handleError(t);
                    Util.showCommonDialog(mContext, "訊息", errorMessage, view -> {

                    });
                });
            }
        });
    }

    /**
     * Keeps entries whose signup date lies strictly between now and now plus seven days, then
     * passes them to ShowDeadLine with the first entry's signup_seq. For example, a date three
     * days ahead is kept, while a past date or one eight days ahead is not.
     */
    public void filter(List<Signup> items){
        List<Signup> results = new ArrayList<>();
        for(Signup item : items) {
            long timestamp = System.currentTimeMillis();
            Date date = new Date(timestamp);
            // Signup dates must match this pattern; a date that fails to parse stays null and its
            // entry is skipped by the null check below.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date currentDate = new Date();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(currentDate);
            // Calendar's default lenient mode rolls an overflowing day into the next month, e.g.
            // day 28 plus 7 gives 35, which becomes the 5th of the next month in a 30-day month.
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 7);
            Date setDateTime = null;
            try {
                // Formatting and reparsing drops the milliseconds, giving a whole-second upper
                // bound.
                setDateTime =  simpleDateFormat.parse(simpleDateFormat.format(calendar.getTime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Date eventStartDateTime = null;
            try {
                eventStartDateTime =  simpleDateFormat.parse(item.getSignup_date());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if(eventStartDateTime != null && date.getTime() < eventStartDateTime.getTime() && eventStartDateTime.getTime() < setDateTime.getTime()){
                results.add(item);
            }
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // items.get(0) needs a non-empty list; the caller reaches filter only after
                // response.isEmpty() returned false.
                ShowDeadLine(results, items.get(0).getSignup_seq());
            }
        });
    }

    private void ShowDeadLine(List<Signup> Events, int signup_seq){
        // The banner needs both at least one entry inside the seven-day window and a non-zero
        // signup_seq on the first entry.
        if(Events.size() > 0 && signup_seq != 0){
            binding.tvDeadline.setVisibility(View.VISIBLE);
        }
        else {
            binding.tvDeadline.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads with the current filter whenever the screen returns, such as after
        // SignUpPaymentActivity opened from a row.
        performSignUpListRequest(which);
    }
}
