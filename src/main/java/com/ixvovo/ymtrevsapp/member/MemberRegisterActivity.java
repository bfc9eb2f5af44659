/*
 * Collects a new member's sign-up details in a scrollable form and sends them to the backend
 * register call. onCreate logs a page-view event, reads the optional social-login extras, then
 * initView builds the form rows in display order. Pressing next runs checkInput, and only if it
 * passes does performRegisterRequest send the body, with registerListener handling the reply. The
 * area row opens a two-level picker filled from a bundled JSON asset; its choice sets the shared
 * county and city fields that the request later reads.
 */
package com.ixvovo.ymtrevsapp.member;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.treasuredata.android.TreasureData;
import com.ixvovo.wmaapikit.network.WMARequestListener;
import com.ixvovo.wmaapikit.network.WMAService;
import com.ixvovo.wmaformview.FormView;
import com.ixvovo.wmaformview.adapter.FormViewAdapter;
import com.ixvovo.wmaformview.formitem.CheckItem;
import com.ixvovo.wmaformview.formitem.EditTextItem;
import com.ixvovo.wmaformview.formitem.HeaderItem;
import com.ixvovo.wmaformview.formitem.LineItem;
import com.ixvovo.wmaformview.formitem.PasswordItem;
import com.ixvovo.wmaformview.formitem.TextItem;
import com.ixvovo.ymtrevsapp.BaseActivity;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.Utility;
import com.ixvovo.ymtrevsapp.WebWithContentActivity;
import com.ixvovo.ymtrevsapp.model.backend.register.RegisterBody;
import com.ixvovo.ymtrevsapp.model.backend.register.RegisterResponse;
import com.ixvovo.ymtrevsapp.model.local.TD_AddEventCallBack;
import com.ixvovo.ymtrevsapp.model.local.TD_UploadEventCallBack;
import com.ixvovo.ymtrevsapp.netwwork.BackendAPI;
import com.ixvovo.ymtrevsapp.utils.ConfigHelper;
import com.ixvovo.ymtrevsapp.utils.MemberHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MemberRegisterActivity extends BaseActivity {

    /**
     * Intent extra keys written by the four-argument launch and read back in onCreate; when
     * absent, the extras read as null and registration goes without social-login data.
     */
    public static final String SNS_TYPE = "SNS_TYPE";
    public static final String SNS_TOKEN = "SNS_TOKEN";
    public static final String SNS_NAME = "SNS_NAME";

    @BindView(R.id.iv_step)
    ImageView ivStep;
    @BindView(R.id.form_view)
    FormView formView;
    @BindView(R.id.btn_next)
    Button btnNext;
    /**
     * Left package-private, unlike the other rows, and read again in the success callback to pass
     * the number on to phone verification.
     */
    EditTextItem mobileItem;

    private FormViewAdapter adapter = new FormViewAdapter();
    private EditTextItem nameItem, plateItem;
    private PasswordItem passwordItem;
    private CheckItem privacyItem;
    private TextItem areaItem;
    private String sns_type;
    private String sns_token;
    private String sns_name;
    /**
     * Set only by the area picker's confirm callback; both stay null until the user picks an area,
     * which checkInput guards through the row's text.
     */
    private String city, county;

    public static void launch(Activity activity) {
        Intent isIntent = new Intent(activity, MemberRegisterActivity.class);
        activity.startActivity(isIntent);
    }

    /**
     * Use when registering after a social login, so the form can prefill the name and send the
     * login type and token with the body.
     */
    public static void launch(Activity activity, String sns_type, String sns_token, String sns_name) {
        Intent isIntent = new Intent(activity, MemberRegisterActivity.class);
        isIntent.putExtra(SNS_TYPE, sns_type);
        isIntent.putExtra(SNS_TOKEN, sns_token);
        isIntent.putExtra(SNS_NAME, sns_name);
        activity.startActivity(isIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleRes(R.string.register_title);

        TD_AddEventCallBack addEventCallBack = new TD_AddEventCallBack();
        TD_UploadEventCallBack uploadEventCallBack = new TD_UploadEventCallBack();
        Map<String, Object> event = new HashMap<>();
        event.put("pageView", "MemberRegister");
        event.put("pageName", getString(R.string.register_title));
        // The member id is derived from whatever access token is stored, which at sign-up may not
        // exist yet.
        event.put("MemberID", MemberHelper.hashedUserId(MemberHelper.getAccessToken(activity)));

        TreasureData.sharedInstance().addEventWithCallback(getString(R.string.TD_Default_Table), event,
                addEventCallBack);

        TreasureData.sharedInstance().uploadEventsWithCallback(uploadEventCallBack);

        // The extras must be read before initView, because initView uses sns_name to prefill the
        // name row.
        sns_type = getIntent().getStringExtra(SNS_TYPE);
        sns_token = getIntent().getStringExtra(SNS_TOKEN);
        sns_name = getIntent().getStringExtra(SNS_NAME);
        initView();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_member_register;
    }

    /**
     * Rows are added to the adapter in the order they appear on screen. The top, center and bottom
     * rounded backgrounds make name, mobile, password and area look like one grouped card, with
     * thin LineItem separators between them and taller plain LineItems as gaps.
     */
    private void initView() {
        nameItem = new EditTextItem(activity).setTitleText(R.string.g_profile_name)
                .setTitleTextColor(R.color.text)
                .setEditTextColor(R.color.text)
                .setHintTextColor(R.color.text_dark_gray)
                .setBackground(R.drawable.bg_item_rounded_corner_top);

        mobileItem = new EditTextItem(activity).setTitleText(R.string.register_mobile)
                .setTitleTextColor(R.color.text)
                .setEditTextColor(R.color.text)
                .setHint(R.string.register_p_mobile)
                .setHintTextColor(R.color.text_dark_gray)
                .setBackground(R.drawable.bg_item_rounded_corner_center)
                .setInputType(InputType.TYPE_CLASS_NUMBER);

        passwordItem = new PasswordItem(activity,
                getString(R.string.register_pwd),
                getString(R.string.register_p_pwd),
                getString(R.string.register_confirmpwd),
                getString(R.string.register_p_confirmpwd));

        passwordItem.setTitleTextColor(R.color.text);
        passwordItem.setEditTextColor(R.color.text);
        passwordItem.setHintTextColor(R.color.text_dark_gray);
        passwordItem.setBackgroundResource(R.drawable.bg_item_rounded_corner_bottom);
        // Both password inputs are masked, and checkInput later compares their two values.
        passwordItem.setDividerMargin(Utility.convertDpToPixel(8, activity), 0);
        passwordItem.setFirstContentInputType(
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        passwordItem.setSecondContentInputType(
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        plateItem = new EditTextItem(activity).setTitleText(R.string.g_moto_platenum)
                .setTitleTextColor(R.color.text)
                .setEditTextColor(R.color.text)
                .setHintTextColor(R.color.text_dark_gray)
                .setBackground(R.drawable.bg_item_rounded_corner_top);

        if (!TextUtils.isEmpty(sns_name)) {
            nameItem.setInputString(sns_name);
        }

        // Tapping the row opens the privacy text in a web screen, while the checkbox state is what
        // checkInput reads.
        privacyItem = new CheckItem(activity).setTitleText(getString(R.string.register_privacy))
                .setTitleTextColor(R.color.text)
                .setBackgroundResource(R.drawable.bg_item_rounded_corner)
                .setCheckDrawable(
                        ContextCompat.getDrawable(activity, R.drawable.cb_selector))
                .setRightIconDrawable(
                        ContextCompat.getDrawable(activity,
                                R.mipmap.btn_listcore_next_gray_n))
                .setRightIconVisibility(View.VISIBLE)
                .setOnItemClickListener(() -> {
                    WebWithContentActivity.launch(activity, getString(R.string.privacy_title), ConfigHelper.getPrivacy(activity));
                });

        areaItem = new TextItem(activity).setTitleViewText(R.string.g_profile_administrative)
                .setTitleViewColor(R.color.text)
                .setContentViewColor(R.color.text)
                .setTextItemOnclick(() -> setAreaPicker(areaItem));
        areaItem.setBackground(R.drawable.bg_item_rounded_corner_bottom);

        adapter.add(new HeaderItem(activity).setHeaderText(R.string.register_h_profile)
                .setHeaderTextColor(R.color.text));
        adapter.add(nameItem);
        adapter.add(new LineItem(activity).setItemHeight(Utility.convertDpToPixel(1, activity))
                .setItemBackgroundColor(R.color.common_white)
                .setBackgroundColor(R.color.dark_background)
                .setItemPadding(Utility.convertDpToPixel(16, activity), 0));
        adapter.add(mobileItem);
        adapter.add(new LineItem(activity).setItemHeight(Utility.convertDpToPixel(1, activity))
                .setItemBackgroundColor(R.color.common_white)
                .setBackgroundColor(R.color.dark_background)
                .setItemPadding(Utility.convertDpToPixel(16, activity), 0));
        adapter.add(passwordItem);
        adapter.add(new LineItem(activity).setItemHeight(Utility.convertDpToPixel(1, activity))
                .setItemBackgroundColor(R.color.common_white)
                .setBackgroundColor(R.color.dark_background)
                .setItemPadding(Utility.convertDpToPixel(16, activity), 0));
        adapter.add(areaItem);
        adapter.add(new LineItem(activity).setItemHeight(Utility.convertDpToPixel(8, activity)));
        adapter.add(plateItem);
        adapter.add(new LineItem(activity).setItemHeight(Utility.convertDpToPixel(8, activity)));
        adapter.add(new HeaderItem(activity).setHeaderText(R.string.register_h_other)
                .setHeaderTextColor(R.color.text));
        adapter.add(privacyItem);

        formView.setAdapter(adapter);

        btnNext.setText(R.string.register_b_next);

    }

    /**
     * Bound to the next button; the request only goes out when every check passes, so an invalid
     * form never shows the progress dialog.
     */
    @OnClick(R.id.btn_next)
    void btnNext() {
        if (checkInput()) {
            performRegisterRequest();
        }
    }

    /**
     * Checks only three things: matching passwords, the privacy box ticked, and an area chosen.
     * Two equal empty passwords pass. Failures are gathered so that one dialog can show all of
     * them at once instead of stopping at the first.
     */
    private boolean checkInput() {

        List<String> msgList = new ArrayList<>();

        //Password欄位檢查
        if (!TextUtils.equals(passwordItem.getFirstContentText(),
                passwordItem.getSecondContentText())) {
            msgList.add(getString(R.string.register_e_confirmpwd));
        }

        //隱私權欄位檢查
        if (!privacyItem.isChecked()) {
            msgList.add(getString(R.string.register_e_privacy));
        }

        //行政區域欄位檢查
        if (TextUtils.isEmpty(areaItem.getContentViewText())) {
            msgList.add(getString(R.string.register_e_confirmarea));
        }


        String errorMsg = Utility.concatErrorMsg(msgList);
        if (!errorMsg.isEmpty()) {
            Utility.showCommonDialog(activity, errorMsg, null);
            return false;
        }

        return true;
    }


    /**
     * The progress dialog opened here is closed in the listener's onRequestDone. If either social
     * value is empty, both are sent as empty strings; for example, after the plain launch both
     * extras are null, so "" and "" are sent. Note the argument order: county, which holds the
     * first picker level, comes before city.
     */
    private void performRegisterRequest() {
        showProgressDialog();
        String mobile = mobileItem.getInputString();
        String password = passwordItem.getFirstContentText();
        String mapname = nameItem.getInputString();
        String plate = plateItem.getInputString();
        if (TextUtils.isEmpty(sns_type)
                || TextUtils.isEmpty(sns_token))
            BackendAPI.getInstance().register(new RegisterBody(mobile, password, mapname, "", "", plate, county, city),
                    new WMAService<>(activity, registerListener));
        else
            BackendAPI.getInstance().register(new RegisterBody(mobile, password, mapname, sns_type, sns_token, plate,
                            county, city),
                    new WMAService<>(activity, registerListener));
    }

    /**
     * Shared by both register branches and kept as a field so its callbacks can reach the
     * activity's dialogs and form rows.
     */
    private WMARequestListener<RegisterResponse> registerListener = new WMARequestListener<RegisterResponse>() {
        @Override
        public void onRequestDone(String url) {
            dismissProgressDialog();
        }

        @Override
        public void onRequestSuccess(RegisterResponse result) {
            // A non-empty reply shows its message first; only when that dialog is confirmed does
            // the user move to phone verification, carrying the temporary token and the mobile
            // number read again from the form.
            if (!result.isEmpty())
                Utility.showCommonDialog(activity, result.getRM(), v -> {
                    PhoneVerificationActivity.launch(activity, PhoneVerificationActivity.REGISTER, result.getData().getTemp_token()
                            , mobileItem.getInputString());

                });
        }

        @Override
        public void onRequestFailure(boolean isDefined, String strErrMsg) {
            // Failures with isDefined false get no dialog here.
            if (isDefined) {
                Utility.showCommonDialog(activity, strErrMsg, null);
            }
        }
    };


    /**
     * The picker is built before the lists are filled, which works because the confirm callback
     * reads the lists only when the user submits. areas.get(i) holds the second-level names for
     * citys.get(i), so the two indexes stay aligned. For example, picks 0 and 2 show citys[0] and
     * areas[0][2] joined with no separator, and store them in county and city.
     */
    private void setAreaPicker(final TextItem target) {

        // 聲明JSON 選項數據集合
        List<String> citys = new ArrayList<>();
        List<List<String>> areas = new ArrayList<>();

        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(activity, (options1, options2, options3, v) -> {
            String tx = citys.get(options1) + areas.get(options1).get(options2);
            target.setContentViewText(tx);
            county = citys.get(options1);
            city = areas.get(options1).get(options2);
        }).setSubmitText("確定").build();

        // The asset is read and parsed again for the loop test and for each entry, so each pass
        // works on a freshly parsed array.
        for (int i = 0; i < loadJSONFromAsset().length(); i++) {
            JSONObject obj = loadJSONFromAsset().optJSONObject(i);
            citys.add(obj.optString("CityName"));
            List<String> areaNameList = new ArrayList<>();
            JSONArray areaArray = obj.optJSONArray("AreaList");
            for (int j = 0; j < areaArray.length(); j++) {
                JSONObject areaObject = areaArray.optJSONObject(j);
                areaNameList.add(areaObject.optString("AreaName"));
            }
            areas.add(areaNameList);
        }
        pvCustomOptions.setPicker(citys, areas);
        pvCustomOptions.show();

    }


    /**
     * Reads the whole asset into a buffer sized by available(), decodes it as UTF-8 and parses it
     * as one JSON array. It returns null on a read error and also on a parse error, because
     * jsonArray is still null then.
     */
    public JSONArray loadJSONFromAsset() {
        InputStream is;
        JSONArray jsonArray = null;
        try {
            is = getAssets().open("CityCountyData.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            String json = new String(buffer, "UTF-8");
            jsonArray = new JSONArray(json);
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonArray;
    }
}
