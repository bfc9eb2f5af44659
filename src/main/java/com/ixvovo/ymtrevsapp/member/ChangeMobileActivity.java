/*
 * Collects a new mobile number and submits it to one of two backend endpoints, chosen by the type
 * extra. onCreate logs a page view, reads the type and an optional temporary token, and then
 * builds a form with a number field, a spacer and a confirm button. Confirm sends a register
 * request with the token for REGISTER, or a member request for PROFILE and PROFILE_VERIFY. Any
 * other type, including the default 0 and CHANGE_MOBILE, makes confirm do nothing. Each listener
 * reads type and mobileItem back from this activity to decide what to do on success.
 */
package com.ixvovo.ymtrevsapp.member;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.ImageView;

import butterknife.BindView;

import com.treasuredata.android.TreasureData;
import com.ixvovo.wmaapikit.network.WMARequestListener;
import com.ixvovo.wmaapikit.network.WMAService;
import com.ixvovo.wmaformview.FormView;
import com.ixvovo.wmaformview.adapter.FormViewAdapter;
import com.ixvovo.wmaformview.formitem.CenterContentWithIconItem;
import com.ixvovo.wmaformview.formitem.EditTextItem;
import com.ixvovo.wmaformview.formitem.LineItem;
import com.ixvovo.ymtrevsapp.BaseActivity;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.Utility;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberChangeMobileBody;
import com.ixvovo.ymtrevsapp.model.backend.register.RegisterChangeMobileBody;
import com.ixvovo.ymtrevsapp.model.local.TD_AddEventCallBack;
import com.ixvovo.ymtrevsapp.model.local.TD_UploadEventCallBack;
import com.ixvovo.ymtrevsapp.netwwork.BackendAPI;
import com.ixvovo.ymtrevsapp.utils.MemberHelper;

import java.util.HashMap;
import java.util.Map;

public class ChangeMobileActivity extends BaseActivity {

    public static final String TYPE = "type";
    /**
     * Set only by launchForResult, so tempToken is null when the screen is opened through launch.
     */
    private static final String TEMP_TOKEN = "temp_token";
    /**
     * Of these values, the confirm handler acts only on 1, 2 and 3.
     */
    public static final int REGISTER = 1;
    public static final int PROFILE = 2;
    public static final int PROFILE_VERIFY = 3;
    public static final int CHANGE_MOBILE = 10;

    @BindView(R.id.form_view)
    FormView formView;

    @BindView(R.id.cover)
    ImageView cover;

    /**
     * Package-private because both listeners read the typed number from it after a successful
     * request.
     */
    EditTextItem mobileItem;

    private CenterContentWithIconItem confirmItem;
    private FormViewAdapter adapter = new FormViewAdapter();

    /**
     * Marks the type parameters of the launch methods, but it declares nothing, so any int still
     * compiles there.
     */
    public @interface Type {

    }

    /**
     * One listener per endpoint, each holding this activity so it can dismiss the dialog and read
     * its fields.
     */
    private WMARequestListener registerChangeMobileListener = new RegisterChangeMobileListener(this);
    private WMARequestListener memberChangeMobileListener = new MemberChangeMobileListener(this);

    /**
     * 0 when the extra is absent, which matches no case in the confirm switch.
     */
    int type;
    private String tempToken;

    private void initView() {
        // A numeric input type brings up a digits keyboard; the text is read unchanged as the
        // request's mobile value.
        mobileItem = new EditTextItem(activity)
                .setTitleText(R.string.changemobile_mobile)
                .setTitleTextColor(R.color.text)
                .setEditTextColor(R.color.text)
                .setHint(R.string.changemobile_p_mobile)
                .setHintTextColor(R.color.text_dark_gray)
                .setBackground(R.drawable.bg_item_rounded_corner)
                .setInputType(InputType.TYPE_CLASS_NUMBER);

        // 12 dp of padding on all four sides, converted to pixels for the screen density.
        confirmItem = new CenterContentWithIconItem(activity)
                .setTitleText(R.string.changemobile_b_ok)
                .setTitleTextColor(R.color.text)
                .setBackgroundColor(R.color.main_color)
                .setPadding(Utility.convertDpToPixel(12, activity),
                        Utility.convertDpToPixel(12, activity),
                        Utility.convertDpToPixel(12, activity),
                        Utility.convertDpToPixel(12, activity))
                .setItemOnClickListener(v -> {
                    // No default branch: an unhandled type leaves the tap without effect and shows
                    // no progress dialog.
                    switch (type) {
                        case REGISTER:
                            performRegisterChangeMobileRequest();
                            break;
                        case PROFILE:
                        case PROFILE_VERIFY:
                            performMemberChangeMobileRequest();
                            break;
                    }
                });

        adapter.add(mobileItem);
        adapter.add(new LineItem(activity).setItemHeight(Utility.convertDpToPixel(16, activity)));
        adapter.add(confirmItem);

        formView.setAdapter(adapter);
    }

    /**
     * Started without a token or a request code, so any result set by the listeners is not
     * delivered to the caller.
     */
    public static void launch(Activity activity, @Type int type) {
        Intent i = new Intent(activity, ChangeMobileActivity.class);
        i.putExtra(TYPE, type);
        activity.startActivity(i);
    }

    /**
     * Use this when the caller needs the result: the REGISTER and PROFILE_VERIFY success paths
     * return RESULT_OK with the number under "mobile_num".
     */
    public static void launchForResult(Activity activity, @Type int type, String tempToken, int requestCode) {
        Intent i = new Intent(activity, ChangeMobileActivity.class);
        i.putExtra(TYPE, type);
        i.putExtra(TEMP_TOKEN, tempToken);
        activity.startActivityForResult(i, requestCode);
    }

    /**
     * The first body argument is passed as null; only the typed number is sent.
     */
    private void performMemberChangeMobileRequest() {
        showProgressDialog();

        BackendAPI.getInstance().memberChangeMobile(
                new MemberChangeMobileBody(null, mobileItem.getInputString()),
                new WMAService<>(activity, memberChangeMobileListener));
    }

    /**
     * Sends the temporary token from the Intent with the number; it is null if the screen was
     * opened through launch.
     */
    private void performRegisterChangeMobileRequest() {
        showProgressDialog();

        BackendAPI.getInstance().registerChangeMobile(
                new RegisterChangeMobileBody(tempToken, mobileItem.getInputString()),
                new WMAService<>(activity, registerChangeMobileListener));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_change_mobile;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleRes(R.string.changemobile_title);

        //add page view
        TD_AddEventCallBack addEventCallBack = new TD_AddEventCallBack();
        TD_UploadEventCallBack uploadEventCallBack = new TD_UploadEventCallBack();
        final Map<String, Object> eventMap = new HashMap<>();
        eventMap.put("pageView", "ChangeMobile");
        eventMap.put("pageName", getString(R.string.changemobile_title));
        eventMap.put("MemberID", MemberHelper.hashedUserId(MemberHelper.getAccessToken(activity)));
        TreasureData.sharedInstance().addEventWithCallback(getString(R.string.TD_Default_Table), eventMap, addEventCallBack);
        TreasureData.sharedInstance().uploadEventsWithCallback(uploadEventCallBack);

        // Read before initView so the confirm handler sees the right type on the first tap.
        type = getIntent().getIntExtra(TYPE, 0);
        tempToken = getIntent().getStringExtra(TEMP_TOKEN);
        initView();
    }
}
