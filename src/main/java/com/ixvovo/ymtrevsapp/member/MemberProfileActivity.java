/*
 * Shows the member's profile as an editable form and sends edits back to the backend. On create it
 * requests the profile, and the success callback builds one row per entry of the parser's button
 * list through initView, then reveals the confirm button. Birthday, gender and area rows open
 * bottom pickers that write the choice into the row; the area picker also overwrites the shared
 * county and city fields. Confirm gathers the row values plus county and city into an update body
 * and posts it, with a progress dialog shown until each request's done callback.
 */
package com.ixvovo.ymtrevsapp.member;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.ixvovo.wmaapikit.network.WMARequestListener;
import com.ixvovo.wmaapikit.network.WMAService;
import com.ixvovo.wmaformview.FormView;
import com.ixvovo.wmaformview.adapter.FormViewAdapter;
import com.ixvovo.wmaformview.formitem.EditTextItem;
import com.ixvovo.wmaformview.formitem.HeaderItem;
import com.ixvovo.wmaformview.formitem.LineItem;
import com.ixvovo.wmaformview.formitem.TextItem;
import com.ixvovo.ymtrevsapp.BaseActivity;
import com.ixvovo.ymtrevsapp.FastBtnJsonParser;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.Utility;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberInfo;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberProfileResponse;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberUpdateProfileBody;
import com.ixvovo.ymtrevsapp.model.backend.register.EmptyResultsResponse;
import com.ixvovo.ymtrevsapp.model.local.MemberProfile;
import com.ixvovo.ymtrevsapp.netwwork.BackendAPI;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MemberProfileActivity extends BaseActivity {
    @BindView(R.id.form_view)
    FormView formView;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    private FormViewAdapter adapter = new FormViewAdapter();
    /**
     * Each row field is assigned only in initView and only when the parser list holds the matching
     * button ID, so it stays null until the profile has loaded.
     */
    private TextItem accountItem, pwdItem, birthdayItem, genderItem, areaItem;
    private EditTextItem nameItem, telItem, emailItem, addressItem;
    /**
     * Button IDs compared with MemberProfile.getButtonID(); each value picks both the row type and
     * its rounded-corner group, and an ID outside 1 to 9 produces no row.
     */
    private static final int ACCOUNT = 1;
    private static final int PASSWORD = 2;
    private static final int NAME = 3;
    private static final int BIRTHDAY = 4;
    private static final int GENDER = 5;
    private static final int TEL = 6;
    private static final int EMAIL = 7;
    private static final int ADMINISTRATIVE = 8;
    private static final int ADDRESS = 9;
    private List<String> genderList;
    TimePickerView pvTime;
    /**
     * Start as the backend's county and city in initView, are replaced by the area picker, and are
     * sent unchanged on confirm, independent of the area row's displayed text.
     */
    private String county, city;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_member_profile;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleRes(R.string.memberprofile_title);


        //進入會員資料頁面時 向服務器取會員資料
        performGetMemberProfileRequest();
    }

    /**
     * 切換手機號碼與修改密碼
     */
    private void buttonAction(int btnID) {
        // Only ACCOUNT and PASSWORD open a screen; every other ID falls through without action.
        switch (btnID) {
            case ACCOUNT:
                ChangeMobileActivity.launch(activity, ChangeMobileActivity.PROFILE);
                break;
            case PASSWORD:
                ChangePasswordActivity.launch(activity);
                break;
        }
    }

    /**
     * 取時間
     */
    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // Pattern yields a four-digit year, then month and day each zero-padded to two digits,
        // joined by hyphens, in the device's default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * 產DatePicker
     */
    private void initTimePicker(TextItem item) {//Dialog 模式下，在底部弹出
        // Picked date is formatted by getTime and written into the row, and that row text is what
        // confirm sends as the birthday.
        pvTime = new TimePickerBuilder(this, (date, v) -> {
            String birthdayText = getTime(date);
            item.setContentViewText(birthdayText);
        })
                .setTimeSelectChangeListener(date -> Log.i("pvTime", "onTimeSelectChanged"))
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .addOnCancelClickListener(view -> Log.i("pvTime", "onCancelClickListener"))
                .setLineSpacingMultiplier(2.0f)
                .build();

        Dialog mDialog = pvTime.getDialog();
        // The restyling is skipped when the picker has no dialog, but the picker is still shown.
        if (mDialog != null) {

            // Stretches the picker container to full width and pins it to the bottom, with margins
            // zeroed, so the dialog reads as a bottom sheet.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
        // A fresh picker is built on every birthday click, replacing the previous pvTime
        // reference.
        pvTime.show();
    }

    private void initView(MemberInfo memberInfo) {
        // Taken from the backend data so that confirming without touching the area picker sends
        // the member's existing values.
        county = memberInfo.getData().getCounty();
        city = memberInfo.getData().getCity();

        FastBtnJsonParser fastBtnJsonParser = new FastBtnJsonParser(activity);

        //Header: 會員資料
        adapter.add(new HeaderItem(activity)
                .setHeaderText(R.string.memberprofile_h_profile)
                .setHeaderTextColor(R.color.text)
        );

        // Rows appear in the parser list's order; a repeated ID adds a second row and overwrites
        // the field, so only the last such row is read on confirm.
        for (MemberProfile memberProfile : fastBtnJsonParser.getMemberProfileInfo()) {
            switch (memberProfile.getButtonID()) {
                case ACCOUNT:
                    accountItem = createTextItem(memberProfile);
                    // The account text comes from MemberInfo itself, while the other rows read
                    // from getData().
                    accountItem.setContentViewText(memberInfo.getAccount())
                            .setBackground(R.drawable.bg_item_rounded_corner_top);

                    adapter.add(accountItem);

                    adapter.add(createLineItem());
                    break;

                case PASSWORD:
                    pwdItem = createTextItem(memberProfile);
                    // The password row shows no content, only a next arrow; tapping it goes
                    // through buttonAction to the change-password screen.
                    pwdItem.setNextVisibility(true)
                            .setNextIcon(R.mipmap.btn_listcore_next_white_n)
                            .setBackground(R.drawable.bg_item_rounded_corner_bottom);

                    adapter.add(pwdItem);

                    // An 8dp spacer closes a rounded group, whereas the 1dp lines from
                    // createLineItem separate rows inside a group.
                    adapter.add(new LineItem(activity)
                            .setItemHeight(Utility.convertDpToPixel(8, activity))
                    );
                    break;

                case NAME:
                    nameItem = createEditTextItem(memberProfile, memberInfo.getName());
                    nameItem.setBackground(R.drawable.bg_item_rounded_corner_top);

                    adapter.add(nameItem);

                    adapter.add(createLineItem());
                    break;

                case BIRTHDAY:
                    birthdayItem = createTextItem(memberProfile);
                    birthdayItem.setBackground(R.drawable.bg_item_rounded_corner_center);

                    birthdayItem.setContentViewText(memberInfo.getData().getBirthday());

                    // Clicking opens the date picker bound to this row; the buttonAction handler
                    // set in createTextItem would do nothing for this ID anyway.
                    birthdayItem.setTextItemOnclick(() -> initTimePicker(birthdayItem));

                    adapter.add(birthdayItem);

                    adapter.add(createLineItem());
                    break;

                case GENDER:
                    genderItem = createTextItem(memberProfile);
                    genderItem.setBackground(R.drawable.bg_item_rounded_corner_center);

                    genderItem.setContentViewText(memberInfo.getData().getGenderName(activity));

                    genderItem.setTextItemOnclick(() -> setGenderPicker(genderItem));

                    adapter.add(genderItem);

                    adapter.add(createLineItem());
                    break;

                case TEL:
                    telItem = createEditTextItem(memberProfile, memberInfo.getData().getTel());
                    telItem.setBackground(R.drawable.bg_item_rounded_corner_bottom);

                    adapter.add(telItem);

                    adapter.add(new LineItem(activity)
                            .setItemHeight(Utility.convertDpToPixel(8, activity))
                    );
                    break;

                case EMAIL:
                    emailItem = createEditTextItem(memberProfile, memberInfo.getData().getEmail());
                    emailItem.setBackground(R.drawable.bg_item_rounded_corner_top);

                    adapter.add(emailItem);

                    adapter.add(createLineItem());
                    break;

                case ADMINISTRATIVE:
                    areaItem = createTextItem(memberProfile);
                    areaItem.setBackground(R.drawable.bg_item_rounded_corner_center);
                    // County and city are joined with no separator, the same form the area picker
                    // later writes into this row.
                    areaItem.setContentViewText(memberInfo.getData().getCounty() + memberInfo.getData().getCity());

                    areaItem.setTextItemOnclick(() -> setAreaPicker(areaItem));

                    adapter.add(areaItem);

                    adapter.add(createLineItem());
                    break;

                case ADDRESS:
                    addressItem = createEditTextItem(memberProfile, memberInfo.getData().getAddress());
                    addressItem.setBackground(R.drawable.bg_item_rounded_corner_bottom);

                    adapter.add(addressItem);

                    adapter.add(new LineItem(activity)
                            .setItemHeight(Utility.convertDpToPixel(8, activity))
                    );
                    break;
            }

        }

        // The adapter is attached once, after every row has been added.
        formView.setAdapter(adapter);

    }

    /**
     * Text rows start with a click handler that routes the row's button ID to buttonAction, which
     * only acts for ACCOUNT and PASSWORD.
     */
    private TextItem createTextItem(MemberProfile memberProfile) {
        return new TextItem(activity)
                .setTitleViewText(memberProfile.getTitle(activity))
                .setTitleViewColor(R.color.text)
                .setContentViewColor(R.color.text)
                .setTextItemOnclick(() -> buttonAction(memberProfile.getButtonID()));
    }

    /**
     * Editable rows are prefilled with the given backend value; confirm later reads the edited
     * text back through getInputString.
     */
    private EditTextItem createEditTextItem(MemberProfile memberProfile, String inputString) {
        return new EditTextItem(activity)
                .setTitleText(memberProfile.getTitle(activity))
                .setTitleTextColor(R.color.text)
                .setEditTextColor(R.color.text)
                .setInputString(inputString);
    }

    /**
     * Thin divider used between rows inside one rounded group, sized 1dp with padding values of
     * 8dp and 0.
     */
    private LineItem createLineItem() {
        return new LineItem(activity)
                .setItemHeight(Utility.convertDpToPixel(1, activity))
                .setItemPadding(Utility.convertDpToPixel(8, activity), 0)
                .setItemBackgroundColor(R.color.text)
                .setBackgroundColor(R.color.dark_background);
    }

    public static void launch(Activity activity) {

        Intent intent = new Intent(activity, MemberProfileActivity.class);

        // CLEAR_TOP with SINGLE_TOP reuses an existing instance in the task, removing the
        // activities above it instead of stacking a second profile screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        activity.startActivity(intent);

    }

    @OnClick(R.id.btn_confirm)
    void btnConfirm() {

        performUpdateProfileRequest();

    }


    private void performGetMemberProfileRequest() {

        // The dialog is dismissed in memberProfileListener.onRequestDone.
        showProgressDialog();

        BackendAPI.getInstance().getMemberProfile(
                new WMAService<>(activity, memberProfileListener));
    }

    private WMARequestListener memberProfileListener = new WMARequestListener<MemberProfileResponse>() {

        @Override
        public void onRequestSuccess(MemberProfileResponse response) {
            // On an empty response no rows are built and the confirm button is hidden, so the
            // update path is not offered.
            if (!response.isEmpty()) {

                initView(response.getData().getMember_info());

                // Confirm becomes visible only after initView has created the row fields that
                // performUpdateProfileRequest reads.
                btnConfirm.setVisibility(View.VISIBLE);
            } else {

                btnConfirm.setVisibility(View.GONE);
            }

        }

        @Override
        public void onRequestFailure(boolean showErrror, String errorMessage) {

        }

        @Override
        public void onRequestDone(String message) {
            dismissProgressDialog();
        }
    };

    private void performUpdateProfileRequest() {

        showProgressDialog();

        // Reads nameItem, genderItem, telItem, emailItem, addressItem and birthdayItem directly,
        // so those six rows must have been built by initView; the displayed gender text is
        // converted through Utility.getAbbrFromGender before sending.
        BackendAPI.getInstance().updateMemberProfile(

                new MemberUpdateProfileBody(nameItem.getInputString(),
                        Utility.getAbbrFromGender(activity, genderItem.getContentViewText()),
                        telItem.getInputString(),
                        emailItem.getInputString(),
                        addressItem.getInputString(),
                        birthdayItem.getContentViewText(),
                        county,
                        city,
                        null),

                new WMAService<>(activity, updateProfileListener));
    }

    private WMARequestListener updateProfileListener = new WMARequestListener<EmptyResultsResponse>() {

        @Override
        public void onRequestSuccess(EmptyResultsResponse response) {

            // The backend's result message is shown to the user whenever the update succeeds.
            Utility.showCommonDialog(activity, response.getRM(), null);

            Log.i("updateLog", response.getRM());

        }

        @Override
        public void onRequestFailure(boolean showError, String errorMessage) {

            // The error dialog appears only when the service flags the error as showable; the
            // message is logged either way.
            if (showError) {

                Utility.showCommonDialog(activity, errorMessage, null);
            }

            Log.i("updateLog", errorMessage);
        }

        @Override
        public void onRequestDone(String message) {

            // Closes the dialog opened in performUpdateProfileRequest.
            dismissProgressDialog();
        }
    };

    /**
     * 行政區Picker
     */
    private void setAreaPicker(TextItem item) {
        List<String> cityList = new ArrayList<>();
        List<List<String>> areaList = new ArrayList<>();
        // Callback indexes the two parallel lists: with options1 = 0 and options2 = 2 the row
        // shows cityList[0] followed by areaList[0][2], and those same two strings become county
        // and city.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(activity,
                (options1, options2, options3, v) -> {
                    //返回的分別是三個級別的選中位置

                    String city = cityList.get(options1);
                    String area = areaList.get(options1).get(options2);

                    String areaText = city + area;

                    item.setContentViewText(areaText);

                    // The qualified field names are needed because the local variable city shadows
                    // the field of the same name.
                    MemberProfileActivity.this.county = cityList.get(options1);
                    MemberProfileActivity.this.city = areaList.get(options1).get(options2);
                })
                .build();

        // Builds cityList and areaList in step, so areaList at index i holds the AreaName values
        // listed under the CityName at the same index i.
        for (int i = 0; i < loadJSONFromAsset().length(); i++) {
            JSONObject dataObject = loadJSONFromAsset().optJSONObject(i);

            //獲取CityName資料
            cityList.add(dataObject.optString("CityName"));

            //獲取AreaList中的資料
            List<String> areaNameList = new ArrayList<>();
            JSONArray objectArray = dataObject.optJSONArray("AreaList");

            for (int j = 0; j < objectArray.length(); j++) {
                JSONObject areaObject = objectArray.optJSONObject(j);
                areaNameList.add(areaObject.optString("AreaName"));
            }
            areaList.add(areaNameList);

        }

        // Passing both lists makes a linked two-column picker whose second column follows the
        // first column's selection.
        pvOptions.setPicker(cityList, areaList);
        pvOptions.show();
    }

    /**
     * 性別Picker
     */
    private void setGenderPicker(TextItem item) {

        OptionsPickerView pvOptions = new OptionsPickerBuilder(activity,
                (options1, options2, options3, v) -> {
                    //返回的分別是三個級別的選中位置
                    String gender = genderList.get(options1);
                    item.setContentViewText(gender);
                })
                .build();
        // Assigned before the picker is shown, so the selection callback finds the list filled
        // when it reads genderList.
        genderList = Arrays.asList(getResources().getStringArray(R.array.gender));

        pvOptions.setPicker(genderList);
        pvOptions.show();
    }

    /**
     * 行政區Json
     */
    public JSONArray loadJSONFromAsset() {
        // Expects the asset to be a JSON array of objects, each with a CityName string and an
        // AreaList array of objects that carry AreaName.
        String json = null;
        JSONArray jsonArray = null;
        try {
            InputStream is = getAssets().open("CityCountyData.json");

            // The buffer is sized from available() and filled by a single read call before the
            // bytes are decoded as UTF-8.
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");

            jsonArray = new JSONArray(json);

        } catch (IOException ex) {
            ex.printStackTrace();
            // Returns null when the asset cannot be opened or read.
            return null;
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        // Still null here if the JSON failed to parse, because jsonArray is assigned only after a
        // successful parse.
        return jsonArray;
    }


}
