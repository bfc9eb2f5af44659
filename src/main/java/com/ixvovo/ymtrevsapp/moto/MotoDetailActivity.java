/*
 * Shows one motorcycle record as a form, loads it from the backend using the id passed in the
 * launching intent, and sends edited values back when the confirm button is pressed. onCreate logs
 * a page-view event, reads the id, builds the rows through the create helpers and then starts the
 * detail request. The detail listener writes into the same row fields and seeds the two calendars
 * that the date pickers start from. The update request reads those rows back, so initView must run
 * before either request. Each request opens a progress dialog that its listener's onRequestDone
 * closes.
 */
package com.ixvovo.ymtrevsapp.moto;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.treasuredata.android.TreasureData;
import com.ixvovo.wmaapikit.network.WMARequestListener;
import com.ixvovo.wmaapikit.network.WMAService;
import com.ixvovo.wmaformview.FormView;
import com.ixvovo.wmaformview.adapter.FormViewAdapter;
import com.ixvovo.wmaformview.formitem.EditTextItem;
import com.ixvovo.wmaformview.formitem.HeaderItem;
import com.ixvovo.wmaformview.formitem.LineItem;
import com.ixvovo.wmaformview.formitem.TextItem;
import com.ixvovo.ymtrevsapp.BaseActivity;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.Utility;
import com.ixvovo.ymtrevsapp.model.backend.moto.MotoDetailBody;
import com.ixvovo.ymtrevsapp.model.backend.moto.MotoDetailInfo;
import com.ixvovo.ymtrevsapp.model.backend.moto.MotoDetailResponse;
import com.ixvovo.ymtrevsapp.model.backend.moto.MotoUpdateDetailBody;
import com.ixvovo.ymtrevsapp.model.backend.register.EmptyResultsResponse;
import com.ixvovo.ymtrevsapp.model.local.TD_AddEventCallBack;
import com.ixvovo.ymtrevsapp.model.local.TD_UploadEventCallBack;
import com.ixvovo.ymtrevsapp.netwwork.BackendAPI;
import com.ixvovo.ymtrevsapp.utils.MemberHelper;

import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MotoDetailActivity extends BaseActivity {

    /**
     * Intent extra key written by launch and read back in onCreate.
     */
    private static final String MOTO_ID = "moto_id";

    @BindView(R.id.form_view)
    FormView formView;

    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    /**
     * Holds the form rows in display order; initView fills it and then hands it to formView.
     */
    private FormViewAdapter adapter = new FormViewAdapter();

    /**
     * Row fields are kept so the detail listener can write into them and the update request can
     * read them. The two owner rows have no click handler and are not sent in the update.
     */
    private TextItem ownerNameItem;
    private TextItem ownerMobileItem;
    private EditTextItem engineNumItem;
    private EditTextItem plateNumItem;
    private EditTextItem licenseDateItem;
    private EditTextItem brandItem;
    private EditTextItem displacementItem;
    private TextItem insuranceExpirationDateItem;
    private TextItem periodicInspectionStatusItem;
    private TextItem vehicleLicenseIssueDateItem;

    /**
     * Dates the two date pickers open on. Until a record loads they hold the current time from
     * getInstance; after that they hold the loaded date or the last pick.
     */
    private Calendar insuranceCalendar = GregorianCalendar.getInstance();
    private Calendar vehicleLicenseCalendar = GregorianCalendar.getInstance();

    private String motoId;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_moto_detail;
    }

    /**
     * Builds a typed-input row with the shared title, text and hint colours. The caller passes a
     * top, centre or bottom background to suit the row's place in its group.
     */
    private EditTextItem createEditTextItem(@StringRes int titleId, @StringRes int hintId, @DrawableRes int backgroundDrawable) {
        return new EditTextItem(activity)
                .setTitleText(titleId)
                .setHint(hintId)
                .setTitleTextColor(R.color.text)
                .setEditTextColor(R.color.text)
                .setHintTextColor(R.color.text_dark_gray)
                .setBackground(backgroundDrawable);
    }

    private HeaderItem createHeaderItem(@StringRes int headerResId) {
        return new HeaderItem(activity).setHeaderText(headerResId)
                .setHeaderTextColor(R.color.text);
    }

    /**
     * Builds a divider 1 dp high, passing 16 dp and 0 to setItemPadding; convertDpToPixel scales
     * dp for this activity's display.
     */
    private LineItem createLineItem() {
        return new LineItem(activity).setItemHeight(Utility.convertDpToPixel(1, activity))
                .setItemPadding(Utility.convertDpToPixel(16, activity), 0)
                .setItemBackgroundColor(R.color.text)
                .setBackgroundColor(R.color.dark_background);

    }


    /**
     * Same as the two-argument overload, but also sets a placeholder hint that shows while the row
     * has no content.
     */
    private TextItem createTextItem(@StringRes int titleId, @StringRes int contentId, @DrawableRes int backgroundDrawable) {
        return createTextItem(titleId, backgroundDrawable)
                .setContentViewHint(contentId);
    }

    private TextItem createTextItem(@StringRes int titleId, @DrawableRes int backgroundDrawable) {
        TextItem textItem = new TextItem(activity)
                .setTitleViewText(titleId)
                .setTitleViewColor(R.color.text)
                .setContentViewColor(R.color.text)
                .setBackground(backgroundDrawable);
        // The hint colour is set on the content view itself, and ContextCompat.getColor turns the
        // resource id into a colour value first, because setHintTextColor expects a colour, not an
        // id.
        textItem.getContentView()
                .setHintTextColor(ContextCompat.getColor(activity, R.color.text_dark_gray));
        return textItem;
    }

    /**
     * Creates every row, then adds them in display order: a header, the two owner rows, a second
     * header, and the eight record rows, with a divider between neighbours in a group. The fields
     * must be set before performMotoDetailRequest, whose listener dereferences them.
     */
    private void initView() {

        ownerNameItem = createTextItem(R.string.g_moto_ownername, R.drawable.bg_item_rounded_corner_top);

        ownerMobileItem = createTextItem(R.string.g_moto_ownermobile, R.drawable.bg_item_rounded_corner_bottom);

        engineNumItem = createEditTextItem(R.string.g_moto_enginenum, R.string.g_moto_p_enginenum, R.drawable.bg_item_rounded_corner_top);

        // The plate number is shown but cannot be typed in, and it is not part of the update body.
        plateNumItem = createEditTextItem(R.string.g_moto_platenum, R.string.g_moto_p_platenum, R.drawable.bg_item_rounded_corner_center)
                .setEditTextEnabled(false);

        licenseDateItem = createEditTextItem(R.string.g_moto_licensedate, R.string.g_moto_p_licensedate, R.drawable.bg_item_rounded_corner_center);

        brandItem = createEditTextItem(R.string.g_moto_brand, R.string.g_moto_p_brand, R.drawable.bg_item_rounded_corner_center);

        displacementItem = createEditTextItem(R.string.g_moto_displacement, R.string.g_moto_p_displacement, R.drawable.bg_item_rounded_corner_center);

        // A tap opens a date picker at insuranceCalendar; the chosen date is stored back into the
        // calendar and shown in DEFAULT_DATE_FORMAT, and that text is what the update sends.
        insuranceExpirationDateItem = createTextItem(R.string.g_moto_insuranceexpdate, R.string.g_moto_p_insuranceexpdate, R.drawable.bg_item_rounded_corner_center)
                .setTextItemOnclick(() -> Utility.showDatePicker(activity, insuranceCalendar, (datePicker, year, month, day) -> {
                    insuranceCalendar.set(year, month, day);
                    insuranceExpirationDateItem.setContentViewText(Utility.DEFAULT_DATE_FORMAT.format(insuranceCalendar.getTime()));
                }, null, null));

        // A tap opens a list of status names; the chosen name is shown and later mapped back to a
        // code in the update.
        periodicInspectionStatusItem = createTextItem(R.string.g_moto_inspectionstatus, R.string.g_moto_p_inspectionstatus, R.drawable.bg_item_rounded_corner_center)
                .setTextItemOnclick(() -> setInspectionStatusPicker(periodicInspectionStatusItem));

        // Works like the insurance row, but with its own calendar, so picking one date never moves
        // the other.
        vehicleLicenseIssueDateItem = createTextItem(R.string.g_moto_vehlicensedate, R.string.g_moto_p_vehlicensedate, R.drawable.bg_item_rounded_corner_bottom)
                .setTextItemOnclick(() -> Utility.showDatePicker(activity, vehicleLicenseCalendar, (datePicker, year, month, day) -> {
                    vehicleLicenseCalendar.set(year, month, day);
                    vehicleLicenseIssueDateItem.setContentViewText(Utility.DEFAULT_DATE_FORMAT.format(vehicleLicenseCalendar.getTime()));
                }, null, null));


        adapter.add(createHeaderItem(R.string.motodetail_h_profile));
        adapter.add(ownerNameItem);
        adapter.add(createLineItem());
        adapter.add(ownerMobileItem);
        adapter.add(createHeaderItem(R.string.motodetail_h_info));
        adapter.add(engineNumItem);
        adapter.add(createLineItem());
        adapter.add(plateNumItem);
        adapter.add(createLineItem());
        adapter.add(licenseDateItem);
        adapter.add(createLineItem());
        adapter.add(brandItem);
        adapter.add(createLineItem());
        adapter.add(displacementItem);
        adapter.add(createLineItem());
        adapter.add(insuranceExpirationDateItem);
        adapter.add(createLineItem());
        adapter.add(periodicInspectionStatusItem);
        adapter.add(createLineItem());
        adapter.add(vehicleLicenseIssueDateItem);

        formView.setAdapter(adapter);
    }

    /**
     * Starts this screen for one record; the id travels as the MOTO_ID extra and ends up in both
     * request bodies.
     */
    public static void launch(Activity activity, String motoId) {
        Intent launch = new Intent(activity, MotoDetailActivity.class);
        launch.putExtra(MOTO_ID, motoId);
        activity.startActivity(launch);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleRes(R.string.motodetail_title);

        // Track the page view with Treasure Data
        TD_AddEventCallBack callBack = new TD_AddEventCallBack();
        TD_UploadEventCallBack callBack1 = new TD_UploadEventCallBack();
        // Event fields are a fixed page key, the localized title, and a member id that
        // MemberHelper.hashedUserId derives from the stored access token.
        Map<String, Object> map = new HashMap<>();
        map.put("pageView", "motodetail");
        map.put("pageName", getString(R.string.motodetail_title));
        map.put("MemberID", MemberHelper.hashedUserId(MemberHelper.getAccessToken(activity)));
        TreasureData.sharedInstance().addEventWithCallback(getString(R.string.TD_Default_Table), map, callBack);
        // Queues the event into the default table, then asks the library to upload queued events;
        // each step reports to its own callback object.
        TreasureData.sharedInstance().uploadEventsWithCallback(callBack1);

        // Read before initView and the request, since performMotoDetailRequest puts motoId into
        // the request body.
        motoId = getIntent().getStringExtra(MOTO_ID);

        initView();

        performMotoDetailRequest();
    }

    /**
     * onRequestDone closes the progress dialog that performMotoDetailRequest opened.
     */
    private WMARequestListener motoDetailListener = new WMARequestListener<MotoDetailResponse>() {

        @Override
        public void onRequestDone(String requestId) {
            dismissProgressDialog();
        }

        @Override
        public void onRequestSuccess(MotoDetailResponse response) {
            // On an empty response every row keeps its hint and both calendars stay at the current
            // time.
            if (!response.isEmpty()) {
                MotoDetailInfo info = response.getData()
                        .getMoto_info();

                ownerNameItem.setContentViewText(info.getOwner_name());
                ownerMobileItem.setContentViewText(info.getTel());
                engineNumItem.setInputString(info.getEngine_number());
                plateNumItem.setInputString(info.getPlate_number());
                licenseDateItem.setInputString(info.getLicense_date());
                brandItem.setInputString(info.getBrand());
                displacementItem.setInputString(info.getDisplacement());
                insuranceExpirationDateItem.setContentViewText(info.getInsurance_expiration_date());
                // The stored status is shown by its localized name. The update turns the shown
                // name back into a code with Utility.getInspectionStatusCode, so that lookup and
                // the picker's string array must use the same names.
                periodicInspectionStatusItem.setContentViewText(info.getPeriodicInspectionStatusName(activity));
                vehicleLicenseIssueDateItem.setContentViewText(info.getVehicle_license_issue_date());

                // Seeds the pickers with the loaded dates, so they open on the stored values
                // instead of today.
                insuranceCalendar.setTime(Utility.getDate(info.getInsurance_expiration_date()));
                vehicleLicenseCalendar.setTime(Utility.getDate(info.getVehicle_license_issue_date()));
            }
        }

        @Override
        public void onRequestFailure(boolean isShowProgress, String error) {
            // An error dialog appears only when the request ran with a progress indicator;
            // otherwise this listener shows nothing on failure.
            if (isShowProgress) {
                Utility.showCommonDialog(activity, error, null);
            }
        }
    };

    /**
     * Success shows the server message from getRm in a dialog; failure is handled the same way as
     * in the detail listener.
     */
    private WMARequestListener motoUpdateDetailListener = new WMARequestListener<EmptyResultsResponse>() {

        @Override
        public void onRequestDone(String requestId) {
            dismissProgressDialog();
        }

        @Override
        public void onRequestSuccess(EmptyResultsResponse response) {
            Utility.showCommonDialog(activity, response.getRm(), null);
        }

        @Override
        public void onRequestFailure(boolean isShowProgress, String error) {
            if (isShowProgress) {
                Utility.showCommonDialog(activity, error, null);
            }
        }
    };

    private void performMotoDetailRequest() {
        showProgressDialog();
        BackendAPI.getInstance()
                .getMotoDetail(new MotoDetailBody(motoId), new WMAService<>(activity, motoDetailListener));
    }

    /**
     * Sends what the rows show now, not the loaded values: typed rows through getInputString and
     * picker rows through their shown text. The status goes as a code looked up from its shown
     * name, and the dates go as their displayed text.
     */
    private void performMotoUpdateDetailRequest() {
        showProgressDialog();
        BackendAPI.getInstance()
                .updateMotoDetail(new MotoUpdateDetailBody(
                        motoId,
                        engineNumItem.getInputString(),
                        licenseDateItem.getInputString(),
                        brandItem.getInputString(),
                        displacementItem.getInputString(),
                        insuranceExpirationDateItem.getContentViewText(),
                        Utility.getInspectionStatusCode(activity, periodicInspectionStatusItem.getContentViewText()),
                        vehicleLicenseIssueDateItem.getContentViewText()
                ), new WMAService<>(activity, motoUpdateDetailListener));
    }

    /**
     * Each press starts a new update request; the input is not checked first.
     */
    @OnClick(R.id.btn_confirm)
    public void btnConfirm() {
        performMotoUpdateDetailRequest();
    }


    private void setInspectionStatusPicker(TextItem item) {
        // Status names come from a string array resource, and the list is rebuilt on each tap.
        List<String> inspectionStatus = Arrays.asList(getResources().getStringArray(R.array.periodic_inspection_status));
        // The callback gets the selected index in options1; the other two levels are unused
        // because only one list is set.
        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(activity, (options1, option2, options3, v) -> {
            item.setContentViewText(
                    inspectionStatus.get(options1)
            );
        }).build();

        pvCustomOptions.setPicker(inspectionStatus);
        pvCustomOptions.show();
    }
}
