/*
 * Shows the signed-in member's profile, lets the member edit it, and hosts the account-deletion
 * flow on the same screen. onCreate starts getProfile, whose callback fills the fields, and
 * bindProfile then copies them into the views. The pickers write birthday, county and city
 * straight into fields, while checkInput reads the other values back from the views and
 * performUpdate sends everything. switchDelete and switchProfile swap between the form and the
 * deletion statement, and onBackPressed uses the statement's visibility to decide which view is
 * showing. A confirmed deletion sets the shared MemberHelper.deleteAccount flag, which onCreate
 * resets to false.
 */
package com.ixvovo.ymtrevsapp.Activity.Fans;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.ixvovo.ymtrevsapp.Activity.BaseActivity;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.api.ApiErrorHandler;
import com.ixvovo.ymtrevsapp.api.ApiHelper;
import com.ixvovo.ymtrevsapp.api.Callback;
import com.ixvovo.ymtrevsapp.databinding.ActivityFansProfileBinding;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberInfo;
import com.ixvovo.ymtrevsapp.model.backend.register.EmptyResultsResponse;
import com.ixvovo.ymtrevsapp.utils.ConfigHelper;
import com.ixvovo.ymtrevsapp.utils.MemberHelper;
import com.ixvovo.ymtrevsapp.utils.Util;
import com.ixvovo.ymtrevsapp.utils.dialog.DialogGenerator;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class FansProfileActivity extends BaseActivity<ActivityFansProfileBinding> {

    /**
     * These fields hold the last profile loaded from the server plus any edits. county and city
     * change only through the picker callback, while name, tel, email, address and reedeem are
     * reread from the views in checkInput.
     */
    String accessToken, account, name, gender, tel, email, address, city, county , reedeem;
    Boolean reedeemeditable;
    /**
     * birthday comes from server data and is then replaced by the date picker. It is null when the
     * server sent "null" or parsing failed, and getTime then yields null text.
     */
    Date birthday;
    Date writetime;
    /**
     * Dialog helper tied to this activity, shared by the gender, date and county pickers.
     */
    private final DialogGenerator myDialogGenerator = new DialogGenerator(this);
    private static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("個人資料", false);

        // The load is asynchronous, so the views stay empty until the callback runs bindProfile.
        getProfile();
        // Cleared here so that a true value can only come from a deletion confirmed while this
        // screen is open.
        MemberHelper.deleteAccount = false;

        binding.textBirthDate.setOnClickListener(v ->
                initTimePicker(binding.textBirthDate, binding.textBirthDate.getText().toString()));

        binding.tvDeleteAccount.setOnClickListener(v -> {
            switchDelete();
        });

        binding.tvCancel.setOnClickListener(v -> {
            switchProfile();
        });

        binding.tvDelete.setOnClickListener(v -> {
            // The dialog hands back the typed password. The token is read from MemberHelper when
            // the member confirms, not taken from the accessToken field.
            Util.showDeleteAccountDialog(mContext, "刪除帳號","已閱讀說明，確定要刪除帳號?","請輸入您的密碼", "取消", "刪除帳號", (password) ->
            {
                String token = MemberHelper.getAccessToken(mContext);
                performDeleteAccount(token, password);
            });
        });

        binding.tvSave.setOnClickListener(v -> checkInput());

        binding.spGender2.setOnClickListener(v -> {
            initGenderPicker(binding.spGender2, binding.spGender2.getText().toString());
        });
        // The picker opens on the current county and city. Its callback updates the label, which
        // shows the two values concatenated, and the fields that are sent on save.
        binding.tvTextCountyCity.setOnClickListener(v -> myDialogGenerator.
                showCountyPickerDialog(county, city, (county1, city1) -> {
                    binding.tvTextCountyCity.setText(county1 + city1);
                    this.county = county1;
                    this.city = city1;
                }));
        binding.btnChangeMobile.setOnClickListener(v ->
                startActivity(new Intent(mContext, FansChangeMobileNoActivity.class)));
    }

    private void initGenderPicker(TextView textView, String selectedItem) {
        // The three options are split from one comma-separated literal. The chosen label goes
        // straight into the view and is turned into an abbreviation only in checkInput.
        String[] itemList = "男,女,保密".split(",");
        ArrayList<String> arrayList = new ArrayList<>(Arrays.asList(itemList));

        myDialogGenerator.showPickerDialogWithSimpleList(arrayList, (i1, item, value) -> textView.setText(item), selectedItem);
    }

    /**
     * Formats as yyyy/MM/dd, so 5 March 1990 becomes "1990/03/05". A null date returns null.
     */
    private String getTime(Date date) {
        String timetemp = null;
        if (date != null) {
            timetemp = new SimpleDateFormat("yyyy/MM/dd").
                    format(date);
        }
        return timetemp;
    }

    private void initTimePicker(TextView textView, String date) {
        Calendar startDate = Calendar.getInstance();
        startDate.set(1911, 0, 1);
        Calendar endDate = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
        Calendar selectedDate = Calendar.getInstance();
        try {
            // A parse failure here is printed and ignored; the dialog itself is seeded only from
            // the view's current text.
            selectedDate.setTime(dateFormat.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The picker returns a yyyy/MM/dd string, which is parsed back into a Date. An unparsable
        // string leaves the date null.
        myDialogGenerator.showDatePickerDialog(textView.getText().toString(), (defaultDate) -> {
            Date tempDate;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
            try {
                tempDate = sdf.parse(defaultDate);
            } catch (ParseException e) {
                tempDate = null;
                e.printStackTrace();
            }
            textView.setText(defaultDate);
            // getTimePickerData rewrites the text through getTime, so the view always shows
            // getTime's format of the parsed date.
            getTimePickerData(textView, tempDate);
        });
    }

    private void getTimePickerData(TextView textView, Date date) {
        textView.setText(getTime(date));
        // The birthday stored here is what checkInput later formats and sends.
        this.birthday = date;
    }



    /**
     * No local validation is done before the update request. birthday, county and city come from
     * fields, not from view text.
     */
    private void checkInput() {
        name = binding.textName.getText().toString();
        tel = binding.textTel.getText().toString();
        email = binding.textEmail.getText().toString();
        address = binding.textAddress.getText().toString();
        reedeem = binding.textReedeem.getText().toString();
        gender = binding.spGender2.getText().toString();
        // Turns the displayed gender label back into the server's abbreviation, the reverse of the
        // conversion done in getProfile.
        gender = Util.getAbbrFromGender(mContext, gender);
        // The birthday goes out as yyyy/MM/dd text, or null when none has been set.
        performUpdate(name, gender, tel, email, address, getTime(birthday), county, city, reedeem);
    }

    private void performUpdate(String name, String gender, String tel, String email, String address,
                               String birthday, String county, String city, String reedeem) {

        ApiHelper.UpdateProfile(mContext, name, gender, tel, email, address, birthday,
                county, city, reedeem, new Callback<EmptyResultsResponse>() {
                    @Override
                    public void onResponse(EmptyResultsResponse response) {
                        mContext.runOnUiThread(() -> {
                            // On a non-null response the server message is shown and dismissing it
                            // closes the screen. A null response leaves the screen open with no
                            // feedback.
                            if (response != null) {
                                Util.showCommonDialog(mContext, "訊息", response.getRM(), view ->
                                finish());
                            }
                        });
                    }


                    @Override
                    public void onFailure(int statusCode, Throwable throwable) {
                        runOnUiThread(() -> ApiErrorHandler.handleFailure(mContext, statusCode, throwable));
                    }
                });
    }

    private void getProfile() {
        // The progress dialog is dismissed in both the success and the failure callback.
        showProgressDialog();
        ApiHelper.Profile(mContext, new Callback<MemberInfo>() {
            @Override
            public void onResponse(MemberInfo response) {
                runOnUiThread(() -> {
                    dismissProgressDialog();
                    if (response != null) {
                        accessToken = MemberHelper.getAccessToken(mContext);
                        account = response.getData().getAccount();
                        name = response.getData().getName();
                        gender = response.getData().getGender();
                        gender = Util.getGenderFromAbbr(mContext, gender);
                        tel = response.getData().getTel();
                        email = response.getData().getEmail();
                        // The server sends the literal text "null" for a missing birthday, and in
                        // that case the yyyy-MM-dd conversion is skipped.
                        birthday = Objects.equals(response.getData().getBirthday(), "null") ? null : stringToDate(response.getData().getBirthday());
                        county = response.getData().getCounty();
                        city = response.getData().getCity();
                        address = response.getData().getAddress();
                        reedeem = response.getData().getReedeem();
                        // writetime is only displayed and is never sent back in performUpdate.
                        writetime = response.getData().getWritetime() != "null" ? stringToDate(response.getData().getWritetime()) : null;
                        // Read by bindProfile to decide whether the redeem field stays editable.
                        reedeemeditable = response.getData().getReedeemeditable();
                        bindProfile();
                    }
                });
            }

            @Override
            public void onFailure(int statusCode, Throwable throwable) {
                FansProfileActivity.this.runOnUiThread(() -> {
                    dismissProgressDialog();
                    ApiErrorHandler.handleFailure(mContext, statusCode, throwable);
                });

            }
        });
    }

    /**
     * Dates are shown as yyyy/MM/dd, and county and city are concatenated into one label.
     */
    private void bindProfile() {
        binding.textAccessToken.setText(accessToken);
        binding.textAccount.setText(account);
        binding.textName.setText(name);
        binding.spGender2.setText(gender);
        binding.textTel.setText(tel);
        binding.textEmail.setText(email);
        binding.textWritetime.setText(getTime(writetime));
        binding.textBirthDate.setText(getTime(birthday));
        binding.textAddress.setText(address);
        binding.tvTextCountyCity.setText(county + city);
        binding.textReedeem.setText(reedeem);
        // Once disabled, the field is not re-enabled anywhere in this class.
        if (!reedeemeditable) binding.textReedeem.setEnabled(false);
    }

    private void Toast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    //String轉date
    public Date stringToDate(String source) {
        // Parses yyyy-MM-dd, so "1990-03-05" becomes 5 March 1990. On ParseException it prints the
        // trace and returns null.
        String inputFormat = "yyyy-MM-dd";
        SimpleDateFormat input = new SimpleDateFormat(inputFormat, Locale.TAIWAN);
        Date date = null;
        try {
            date = input.parse(source);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    //切換至刪除帳號頁面
    private void switchDelete() {
        //取得刪除帳號說明內容(HTML)
        String deleteAccount = ConfigHelper.getAndroidDeleteAccount(mContext);
        // Shows the three deletion sections and hides the back button, form and save bar.
        // switchProfile reverses exactly these six visibility changes.
        binding.llDeleteTitle.setVisibility(View.VISIBLE);
        binding.llDeleteStatement.setVisibility(View.VISIBLE);
        binding.llDeleteButtons.setVisibility(View.VISIBLE);
        binding.tvDeleteStatement.setBackgroundColor(ContextCompat.getColor(mContext, R.color.common_transparent));
        // The statement HTML from ConfigHelper is loaded with JavaScript enabled and a null base
        // URL. Text zoom is fixed at 100 so the system font scale does not resize it.
        binding.tvDeleteStatement.getSettings().setJavaScriptEnabled(true);
        binding.tvDeleteStatement.loadDataWithBaseURL(null, deleteAccount, "text/html", "utf-8", null);

        binding.tvDeleteStatement.getSettings().setTextZoom(100);

        // With the title-bar back button hidden, the ways out are Cancel and system back, and both
        // call switchProfile.
        binding.titleBar.btnBack.setVisibility(View.GONE);
        binding.nsvFansProfile.setVisibility(View.GONE);
        binding.llSave.setVisibility(View.GONE);
    }

    //切換回原頁面
    private void switchProfile() {
        binding.llDeleteTitle.setVisibility(View.GONE);
        binding.llDeleteStatement.setVisibility(View.GONE);
        binding.llDeleteButtons.setVisibility(View.GONE);

        binding.titleBar.btnBack.setVisibility(View.VISIBLE);
        binding.nsvFansProfile.setVisibility(View.VISIBLE);
        binding.llSave.setVisibility(View.VISIBLE);
    }

    //執行刪除帳號動作
    private void performDeleteAccount(String token, String password) {
        // The progress dialog is dismissed in both callbacks before any message is shown.
        showProgressDialog();
        ApiHelper.deleteAccount(mContext, token, password, new Callback<EmptyResultsResponse>() {
            @Override
            public void onResponse(EmptyResultsResponse response) {
                mContext.runOnUiThread(() -> {
                    dismissProgressDialog();
                    // The server message is shown whatever rc is, and dismissing it finishes the
                    // activity. Only rc == 1 sets the shared deleteAccount flag.
                    Util.showCommonDialog(mContext, "訊息", response.getRM(), view -> {
                        finish();
                        if (response.getRc() == 1) {
                            MemberHelper.deleteAccount = true;
                            finish();
                        }
                    });
                });
            }

            @Override
            public void onFailure(int statusCode, Throwable throwable) {
                runOnUiThread(() -> {
                    dismissProgressDialog();
                    ApiErrorHandler.handleFailure(mContext, statusCode, throwable);
                });

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Pressing back while the deletion statement is visible returns to the form instead of
        // leaving the screen.
        if (binding.llDeleteStatement.getVisibility() == View.VISIBLE){
            switchProfile();
        }else {
            finish();
        }
    }
}
