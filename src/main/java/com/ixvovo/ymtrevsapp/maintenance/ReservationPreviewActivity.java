/*
 * Shows a read-only summary of a maintenance reservation and submits it to the backend when the
 * send button is tapped. onCreate logs a page-view event to Treasure Data, reads the
 * ReservationPreviewInfo from the launching Intent, and then has initView build the form rows from
 * it. Tapping send builds a MaintenanceReserveBody from the same info, with the photo encoded as
 * Base64, and passes it to BackendAPI. ReservationRequestListener handles the reply: it dismisses
 * the progress dialog this class shows and opens the next screen. previewInfo must be set before
 * initView or any send, because both read it.
 */
package com.ixvovo.ymtrevsapp.maintenance;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.treasuredata.android.TreasureData;
import com.ixvovo.wmaapikit.network.WMARequestListener;
import com.ixvovo.wmaapikit.network.WMAService;
import com.ixvovo.wmaformview.FormView;
import com.ixvovo.wmaformview.adapter.FormViewAdapter;
import com.ixvovo.wmaformview.formitem.HeaderItem;
import com.ixvovo.wmaformview.formitem.LineItem;
import com.ixvovo.ymtrevsapp.BaseActivity;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.Utility;
import com.ixvovo.ymtrevsapp.formview.TitleContentItem;
import com.ixvovo.ymtrevsapp.formview.UploadPhotoItem;
import com.ixvovo.ymtrevsapp.model.backend.maintenance.MaintenanceReserveBody;
import com.ixvovo.ymtrevsapp.model.local.ReservationPreviewInfo;
import com.ixvovo.ymtrevsapp.model.local.TD_AddEventCallBack;
import com.ixvovo.ymtrevsapp.model.local.TD_UploadEventCallBack;
import com.ixvovo.ymtrevsapp.netwwork.BackendAPI;
import com.ixvovo.ymtrevsapp.utils.ImageUtils;
import com.ixvovo.ymtrevsapp.utils.MemberHelper;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ReservationPreviewActivity extends BaseActivity {

    /**
     * Extra key shared by launch, which stores the preview info, and onCreate, which reads it
     * back.
     */
    private static final String RESERVATION_PREVIEW_INFO = "reservation_preview_info";

    @BindView(R.id.form_view)
    FormView formView;

    @BindView(R.id.btn_send)
    Button btnSend;

    /**
     * Rows are appended once in initView, and their order is the order they are shown in.
     */
    private FormViewAdapter adapter = new FormViewAdapter();

    /**
     * Built during field initialisation with a reference to this activity, so the listener can
     * later read previewInfo and start or finish screens from it.
     */
    private WMARequestListener maintenanceReserveListener = new ReservationRequestListener(this);

    /**
     * Package-private so ReservationRequestListener can read the moto id and plate number. It
     * stays null until onCreate reads the Intent extra.
     */
    ReservationPreviewInfo previewInfo;

    /**
     * Section title row drawn in the standard text colour, used above each group of values.
     */
    private HeaderItem createHeaderItem(@StringRes int title) {
        return new HeaderItem(activity)
                .setHeaderText(title)
                .setHeaderTextColor(R.color.text);
    }

    /**
     * Value row for free text such as the phone number or description: dark gray text on a
     * rounded-corner background.
     */
    private HeaderItem createHeaderItem(String value, @ColorRes int color) {
        HeaderItem h = new HeaderItem(activity)
                .setHeaderText(value)
                .setHeaderTextColor(R.color.text_dark_gray);
        h.getView().setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_item_rounded_corner));
        return h;
    }

    /**
     * Returns an empty string when there is no photo path. Otherwise it turns the path into a file
     * Uri and lets ImageUtils encode the image. The result becomes the last field of the request
     * body.
     */
    private String getPhotoBase64String() {
        String result = "";
        if (!TextUtils.isEmpty(previewInfo.getPhotoPath())) {
            File f = new File(previewInfo.getPhotoPath());
            Uri photoUri = Uri.fromFile(f);
            result = ImageUtils.convertPhotoToBase64(activity, photoUri);
        }
        return result;
    }

    /**
     * Row order is: info header, the title/content block, an optional description pair, the phone
     * header and value, an optional photo pair, then a spacer. The phone value row is built first
     * but is added only after the description section.
     */
    private void initView(ReservationPreviewInfo previewInfo) {
        TitleContentItem titleContentItem = new TitleContentItem(activity, previewInfo);
        HeaderItem headerItem = createHeaderItem(previewInfo.getTel(), R.color.dark_background);

        adapter.add(createHeaderItem(R.string.maintrespre_h_info));
        adapter.add(titleContentItem);
        // TextUtils.isEmpty treats null as empty, so a missing description drops both its header
        // and its value row.
        if (!TextUtils.isEmpty(previewInfo.getDescription())) {
            adapter.add(createHeaderItem(R.string.maintrespre_h_desc));
            adapter.add(createHeaderItem(previewInfo.getDescription(), R.color.dark_background));
        }
        adapter.add(createHeaderItem(R.string.maintrespre_h_tel));
        adapter.add(headerItem);
        if (!TextUtils.isEmpty(previewInfo.getPhotoPath())) {
            adapter.add(createHeaderItem(R.string.maintrespre_h_photo));
            UploadPhotoItem uploadPhotoItem = new UploadPhotoItem(activity, true);
            // Reads the field rather than the parameter; onCreate passes the field in, so both
            // refer to the same object.
            uploadPhotoItem.setPreviewPhoto(this.previewInfo.getPhotoPath());
            adapter.add(uploadPhotoItem);
        }
        // 8 dp bottom spacer, converted to pixels for the current screen density.
        adapter.add(new LineItem(activity).setItemHeight(Utility.convertDpToPixel(8, activity)));

        // Attached only after every row is added, so the view gets the complete list at once.
        formView.setAdapter(adapter);
    }

    /**
     * The info is read back with getSerializableExtra, so it travels through the Intent in
     * serialized form.
     */
    public static void launch(Activity activity, ReservationPreviewInfo previewInfo) {
        Intent i = new Intent(activity, ReservationPreviewActivity.class);
        i.putExtra(RESERVATION_PREVIEW_INFO, previewInfo);
        activity.startActivity(i);
    }

    private void performMaintenanceReserveRequest() {
        // The dialog is dismissed by the listener's onRequestDone, not here.
        showProgressDialog();

        // The photo is encoded at send time, not when the preview is built.
        MaintenanceReserveBody body = new MaintenanceReserveBody(
                previewInfo.getMoto_id(),
                previewInfo.getService_id(),
                previewInfo.getDate(),
                previewInfo.getHour(),
                previewInfo.getMileage(),
                previewInfo.getTel(),
                previewInfo.getDescription(),
                getPhotoBase64String());

        // WMAService wraps the listener, and the result arrives through its callbacks.
        BackendAPI.getInstance().maintenanceReserve(body, new WMAService<>(activity, maintenanceReserveListener));
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_reservation_preview;
    }

    /**
     * Wired as a debounced click listener by ReservationPreviewActivity_ViewBinding.
     */
    @OnClick(R.id.btn_send)
    void btnSend() {
        performMaintenanceReserveRequest();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //add page view
        TD_AddEventCallBack addEventCallBack = new TD_AddEventCallBack();
        TD_UploadEventCallBack uploadEventCallBack = new TD_UploadEventCallBack();
        // Page-view event: a fixed page id, the localised page title and a hashed member id made
        // from the access token.
        final Map<String, Object> eventMap = new HashMap<>();
        eventMap.put("pageView", "ReservationPreview");
        eventMap.put("pageName", getString(R.string.maintrespre_title));
        eventMap.put("MemberID", MemberHelper.hashedUserId(MemberHelper.getAccessToken(activity)));
        TreasureData.sharedInstance().addEventWithCallback(getString(R.string.TD_Default_Table), eventMap, addEventCallBack);
        // Asks Treasure Data to upload the queued events, including the one just added.
        TreasureData.sharedInstance().uploadEventsWithCallback(uploadEventCallBack);

        setTitleRes(R.string.maintrespre_title);

        // Must come before initView, which reads this field through the photo row.
        previewInfo = (ReservationPreviewInfo) getIntent().getSerializableExtra(RESERVATION_PREVIEW_INFO);

        initView(previewInfo);
    }
}
