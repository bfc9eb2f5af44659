/*
 * Shows the signed-in member's vehicles. It fetches the vehicle list from the backend, then shows
 * either an empty-state header with an add image, or a swipeable pager of vehicles with a menu of
 * actions below it. The pager's current position decides which vehicle each action, setting and
 * photo upload applies to. Those paths therefore rely on showMotoView having built
 * motoViewPagerItem over a non-empty motoList. Each request shows a progress dialog that its
 * listener dismisses in onRequestDone, and photo uploads and removals end by reloading the list.
 */
package com.ixvovo.ymtrevsapp.moto;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.IntStream;
import com.annimon.stream.Stream;
import com.treasuredata.android.TreasureData;
import com.ixvovo.wmaapikit.network.WMARequestListener;
import com.ixvovo.wmaapikit.network.WMAService;
import com.ixvovo.wmaformview.FormView;
import com.ixvovo.wmaformview.adapter.FormViewAdapter;
import com.ixvovo.wmaformview.formitem.LineItem;
import com.ixvovo.wmaformview.formitem.TextItem;
import com.ixvovo.ymtrevsapp.BaseActivity;
import com.ixvovo.ymtrevsapp.ButtonJsonParser;
import com.ixvovo.ymtrevsapp.MotoAdapter;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.Utility;
import com.ixvovo.ymtrevsapp.Activity.FuelRecord.FuelRecordActivity;
import com.ixvovo.ymtrevsapp.formview.ViewPagerItem;
import com.ixvovo.ymtrevsapp.maintenance.MaintenanceReserveActivity;
import com.ixvovo.ymtrevsapp.member.MemberLoginActivity;
import com.ixvovo.ymtrevsapp.model.backend.moto.MotoInfo;
import com.ixvovo.ymtrevsapp.model.backend.moto.MotoListResponse;
import com.ixvovo.ymtrevsapp.model.backend.moto.MotoRemoveBody;
import com.ixvovo.ymtrevsapp.model.backend.moto.MotoUpdatePhotoBody;
import com.ixvovo.ymtrevsapp.model.backend.moto.MotoUpdatePhotoResponse;
import com.ixvovo.ymtrevsapp.model.backend.register.EmptyResultsResponse;
import com.ixvovo.ymtrevsapp.model.local.TD_AddEventCallBack;
import com.ixvovo.ymtrevsapp.model.local.TD_UploadEventCallBack;
import com.ixvovo.ymtrevsapp.model.local.WMCRMButtonModel;
import com.ixvovo.ymtrevsapp.netwwork.BackendAPI;
import com.ixvovo.ymtrevsapp.utils.ImageUtils;
import com.ixvovo.ymtrevsapp.utils.MemberHelper;
import com.ixvovo.ymtrevsapp.utils.MotoHelper;
import com.ixvovo.ymtrevsapp.utils.PhotoHelper;
import com.ixvovo.ymtrevsapp.Activity.web.WebActivity;
import com.ixvovo.ymtrevsapp.Activity.motor.MotoRecordActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

/**
 * RuntimePermissions pairs with the NeedsPermission methods below.
 * MotoHomeActivityPermissionsDispatcher calls openCamera and openGallery only once their
 * permissions are held.
 */
@RuntimePermissions
public class MotoHomeActivity extends BaseActivity {

    /**
     * Action codes compared with WMCRMButtonModel.getButtonID() in buttonAction. The values must
     * stay equal to the button ids in button.json.txt.
     */
    private static final int fuel_consumption_record = 0;
    private static final int MAINTENANCE_POINTS = 1;
    private static final int MOTO_INFORMATION = 2;
    private static final int ONSITE_REPAIR = 3;
    private static final int ACCIDENT_SOP = 4;
    private static final int COMPONENTS_PRICE = 5;
    private static final int RESERVE = 6;

    /**
     * Intent extra key. The two-argument launch stores the id under it, and onCreate reads it into
     * motoId to choose the pager's starting vehicle.
     */
    private static final String MOTO_ID = "moto_id";

    @BindView(R.id.top_layout)
    FrameLayout topLayout;
    @BindView(R.id.form_view)
    FormView formView;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.btn_setting)
    ImageView btnSetting;
    @BindView(R.id.btn_add)
    Button btnAdd;

    /**
     * Starts empty, so the first initView shows the empty state. The list is only replaced when a
     * list response is non-empty.
     */
    private List<MotoInfo> motoList = new ArrayList<>();
    /**
     * Recreated by each showMotoView call and null until the first non-empty list arrives.
     * buttonAction, showSettingDialog and the upload requests all read getCurrentItem from it.
     */
    private ViewPagerItem motoViewPagerItem;
    private PhotoHelper photoHelper;
    /**
     * The view currently placed in topLayout, kept so that the next showMotoView or
     * showEmptyMotoView can remove it before adding its own.
     */
    private View topContentView;

    /**
     * When no vehicle id matches this value, showMotoView falls back to index 0.
     */
    private String motoId;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_moto_home;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The page-view event is queued and uploaded before the list request. MemberID carries the
        // hash of MemberHelper.getAccessToken.
        TD_AddEventCallBack tdAddEventCallBack = new TD_AddEventCallBack();
        TD_UploadEventCallBack tdUploadEventCallBack= new TD_UploadEventCallBack();
        Map<String, Object> eventBody = new HashMap<>();
        eventBody.put("pageView" , "MotoHomeActivity");
        eventBody.put("pageName" , "我的愛車");
        eventBody.put("MemberID", MemberHelper.hashedUserId(MemberHelper.getAccessToken(activity)));

        TreasureData.sharedInstance().addEventWithCallback(getString(R.string.TD_Default_Table), eventBody, tdAddEventCallBack);
        TreasureData.sharedInstance().uploadEventsWithCallback(tdUploadEventCallBack);

        // Read before the first request, so that showMotoView can position the pager once the list
        // arrives.
        motoId = getIntent().getStringExtra(MOTO_ID);
        photoHelper = new PhotoHelper(activity);
        performMotoListRequest();
    }

    /**
     * Reached when the one-argument launch brings an existing instance to the top. The list is
     * reloaded, but motoId keeps the value from onCreate because the new intent's extras are not
     * read.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        performMotoListRequest();
    }

    /**
     * Rebuilds the menu from scratch on every list response. With no vehicles, only the accident
     * SOP row is offered, since that action reads no vehicle. Otherwise there is one row per entry
     * of the button JSON, each followed by an 8 dp spacer.
     */
    private void initView() {
        FormViewAdapter formViewAdapter = new FormViewAdapter();

        if (motoList.size() == 0) {
            showEmptyMotoView();
            formViewAdapter.add(new TextItem(activity)
                    .setTitleViewText(R.string.motohome_b_accidentsop)
                    .setTitleViewColor(R.color.text)
                    .setNextVisibility(true)
                    .setNextIcon(R.mipmap.btn_listcore_next_white_n)
                    .setBackground(R.drawable.bg_item_rounded_corner)
                    .setTextItemOnclick(() -> buttonAction(ACCIDENT_SOP)));
        } else {
            // Runs before any row exists, so motoViewPagerItem is already set by the time a row
            // can be tapped.
            showMotoView();
            List<WMCRMButtonModel> jsonList = new ButtonJsonParser(activity).getMotoHomeInfo();
            for (WMCRMButtonModel model : jsonList) {
                formViewAdapter.add(new TextItem(activity)
                        .setTitleViewText(model.getTitle(activity))
                        .setTitleViewColor(R.color.text)
                        .setNextVisibility(true)
                        .setNextIcon(R.mipmap.btn_listcore_next_white_n)
                        .setBackground(R.drawable.bg_item_rounded_corner)
                        .setTextItemOnclick(() -> buttonAction(model.getButtonID())));
                formViewAdapter.add(new LineItem(activity)
                        .setItemHeight(Utility.convertDpToPixel(8, activity)));
            }
        }

        formView.setAdapter(formViewAdapter);
    }

    /**
     * Cases 0, 1, 5 and 6 read the pager's current item from motoList. They need showMotoView to
     * have run on a non-empty list. Unknown codes do nothing.
     */
    private void buttonAction(int actionCode) {
        switch (actionCode) {
            // 用油紀錄
            case fuel_consumption_record:
                startActivity(new Intent(activity, FuelRecordActivity.class)
                        .putExtra("plate", motoList.get(motoViewPagerItem.getCurrentItem()).getPlate())
                        .putExtra("motoImage", motoList.get(motoViewPagerItem.getCurrentItem()).getPhoto_url()));
                break;
            // 保養進度
            case MAINTENANCE_POINTS:
                // Looks the current vehicle up once and passes its plate, dates, latest mileage
                // and photo URL to MotoRecordActivity.
                MotoInfo moto = motoList.get(motoViewPagerItem.getCurrentItem());
                MotoRecordActivity.launch(activity, moto.getPlate(), moto.getInspection_date(), moto.getNext_repair_date(),
                        moto.getInsurance_date(), moto.getLatest_km(), moto.getPhoto_url());
                break;
            // 查詢車輛資訊
            case MOTO_INFORMATION:
                startActivity(new Intent(activity, com.ixvovo.ymtrevsapp.Activity.motor.MotoDetailActivity.class));
                break;
            // 道路救援
            case ONSITE_REPAIR:
                WebActivity.launch(activity, R.string.road_assistant, WebActivity.UrlType.ROAD_ASSISTANT);
                break;
            // 車禍SOP
            case ACCIDENT_SOP:
                WebActivity.launch(activity, R.string.accidentsop_title, WebActivity.UrlType.ACCIDENT_SOP);
                break;
            // 零件報價
            case COMPONENTS_PRICE:
                // Appends the current plate as a query parameter. For example, plate ABC-123 gives
                // the components_price_url string followed by ?plate=ABC-123.
                WebActivity.launchUnknown(activity, R.string.motohome_b_componentsprice, getString(R.string.components_price_url) + "?plate=" + motoList.get(motoViewPagerItem.getCurrentItem()).getPlate());
                break;
            // 預約保養
            case RESERVE:
                MaintenanceReserveActivity.launch(activity,
                        motoList.get(motoViewPagerItem.getCurrentItem()).getId(),
                        motoList.get(motoViewPagerItem.getCurrentItem()).getPlate());
                break;
        }
    }

    /**
     * Sets MemberLoginActivity.mClass before the login check, and starts nothing itself when
     * isLogging is false. CLEAR_TOP with SINGLE_TOP reuses an instance already on the stack, so
     * onNewIntent runs instead of onCreate.
     */
    public static void launch(Activity activity) {
        MemberLoginActivity.mClass = MotoHomeActivity.class;
        if (isLogging(activity)) {
            Intent intent = new Intent(activity, MotoHomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(intent);
        }
    }

    /**
     * Adds no intent flags. The started activity's onCreate reads motoId to preselect that vehicle
     * in the pager.
     */
    public static void launch(Activity activity, String motoId) {
        MemberLoginActivity.mClass = MotoHomeActivity.class;
        if (isLogging(activity)) {
            Intent intent = new Intent(activity, MotoHomeActivity.class);
            intent.putExtra(MOTO_ID, motoId);
            activity.startActivity(intent);
        }
    }

    @OnClick(R.id.btn_add)
    void btnAdd() {
        MotoAddActivity.launch(activity);
    }

    @OnClick(R.id.btn_setting)
    void btnSetting() {
        showSettingDialog();
    }

    /** 車機資訊清單 Request  **/
    final void performMotoListRequest() {
        showProgressDialog();
        BackendAPI.getInstance().getMotoList(new WMAService(activity, motoListListener));
    }

    /** 刪除車機 Request  **/
    private void performRemoveMotoRequest(String motoId) {
        showProgressDialog();
        MotoRemoveBody body = new MotoRemoveBody(motoId);
        BackendAPI.getInstance().removeMoto(body, new WMAService(activity, motoRemoveListener));
    }

    /** 上傳愛車照片 Request  **/
    private void performUpdateMotoPhotoRequest(Bitmap bitmap) {
        showProgressDialog();
        MotoUpdatePhotoBody body = new MotoUpdatePhotoBody(
                motoList.get(motoViewPagerItem.getCurrentItem()).getId(),
                ImageUtils.encodeBase64(bitmap));
        BackendAPI.getInstance().updateMotoPhoto(body, new WMAService(activity, updateMotoPhotoListener));
        bitmap.recycle();
    }
    /**
     * Takes the string that ImageUtils.convertPhotoToBase64 produced for a camera shot, and sends
     * it unchanged for the current vehicle.
     */
    private void performUpdateMotoPhotoRequest(String photo) {
        showProgressDialog();
        MotoUpdatePhotoBody body = new MotoUpdatePhotoBody(
                motoList.get(motoViewPagerItem.getCurrentItem()).getId(),
                photo);
        BackendAPI.getInstance().updateMotoPhoto(body, new WMAService(activity, updateMotoPhotoListener));
    }

    private WMARequestListener<MotoListResponse> motoListListener = new WMARequestListener<MotoListResponse>() {
        @Override
        public void onRequestSuccess(MotoListResponse result) {
            // An empty response keeps the previous motoList, and initView still redraws from it.
            // On the first load, that means the empty state.
            if (!result.isEmpty()) {
                motoList = result.getData().getMoto_info();
            }
            initView();
        }

        @Override
        public void onRequestFailure(boolean b, String s) {
        }

        @Override
        public void onRequestDone(String s) {
            dismissProgressDialog();
        }
    };

    private WMARequestListener<MotoUpdatePhotoResponse> updateMotoPhotoListener = new WMARequestListener<MotoUpdatePhotoResponse>() {
        @Override
        public void onRequestSuccess(MotoUpdatePhotoResponse result) {
            if (!result.isEmpty()) {
                // The list is reloaded only after the user closes the result dialog, so the pager
                // shows the new photo from that point on.
                Utility.showCommonDialog(activity, result.getRM(), v -> {
                    performMotoListRequest();
                });
            }
        }

        @Override
        public void onRequestFailure(boolean b, String s) {
            // The boolean decides whether the message s is shown. When it is false, the failure
            // passes without a dialog.
            if (b) {
                Utility.showCommonDialog(activity, s, null);
            }
        }

        @Override
        public void onRequestDone(String s) {
            dismissProgressDialog();
        }
    };

    private WMARequestListener<EmptyResultsResponse> motoRemoveListener = new WMARequestListener<EmptyResultsResponse>() {
        @Override
        public void onRequestSuccess(EmptyResultsResponse result) {
            // Starts a reload and shows the result message at the same time. Closing that dialog
            // finishes this activity.
            performMotoListRequest();
            Utility.showCommonDialog(activity, result.getRM(), v -> {
                finish();
            });
        }

        @Override
        public void onRequestFailure(boolean b, String s) {
            if (b) {
                Utility.showCommonDialog(activity, s, null);
            }
        }

        @Override
        public void onRequestDone(String s) {
            dismissProgressDialog();
        }
    };

    private void showMotoView() {
        btnSetting.setVisibility(View.VISIBLE);
        btnAdd.setVisibility(View.VISIBLE);

        // Pager height is half the screen height, and the integer division drops the remainder;
        // for example, 1921 gives 960. Auto-scroll is off, so pages change only when the user
        // swipes.
        motoViewPagerItem = new ViewPagerItem(activity, new MotoAdapter(activity, motoList, motoId -> { }), Utility.getScreenHeight(activity) / 2)
                .autoScroll(false)
                .setItemBackgroundImage(R.mipmap.img_home_top_bg_n);

        // Finds the first vehicle whose id equals motoId. For example, ids a, b, c with motoId b
        // give index 1, and an unmatched id gives 0.
        int motoIdIndex = IntStream.range(0, motoList.size())
                .filter(index -> TextUtils.equals(motoList.get(index).getId(), motoId))
                .findFirst()
                .orElse(0);
        motoViewPagerItem.setCurrentItem(motoIdIndex);

        // Removing the previous header before adding the new one keeps a single header from these
        // two methods in topLayout across reloads.
        topLayout.removeView(topContentView);
        topContentView = motoViewPagerItem.getView();
        topLayout.addView(topContentView);
    }

    /**
     * Hides the settings and add buttons and swaps in the empty-state layout, whose own image
     * opens MotoAddActivity.
     */
    private void showEmptyMotoView() {
        btnSetting.setVisibility(View.GONE);
        btnAdd.setVisibility(View.GONE);

        View view = LayoutInflater.from(activity).inflate(R.layout.view_motohome_empty_moto, null, false);
        ImageView btnEmptyMoto = view.findViewById(R.id.btn_empty_moto);
        btnEmptyMoto.setOnClickListener(view1 -> {
            // Sets MotoAddActivity.mClass before launching, which the btnAdd handler does not do.
            MotoAddActivity.mClass = MotoHomeActivity.class;
            MotoAddActivity.launch(activity);
        });

        topLayout.removeView(topContentView);
        topContentView = view;
        topLayout.addView(topContentView);
    }

    /** 功能設定 Dialog  **/
    private void showSettingDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        // Dialog rows follow the order of the setting JSON, and the tapped position i is passed to
        // settingAction as its action code. The JSON order must therefore match FIRST_MOTO,
        // UPLOAD_PHOTO and REMOVE_MOTO.
        List<WMCRMButtonModel> settingInfo = new ButtonJsonParser(activity).getMotoSettingInfo();
        String[] items = Stream.of(settingInfo)
                .map(model -> model.getTitle(activity))
                .toArray(String[]::new);

        builder.setTitle(R.string.motohome_a_setting_title)
                .setItems(items, (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    // The vehicle id is read when a row is tapped, so it refers to the page
                    // showing at that moment.
                    settingAction(i, motoList.get(motoViewPagerItem.getCurrentItem()).getId());
                });
        builder.show();
    }

    /** 功能設定清單 item  **/
    private static final int FIRST_MOTO = 0;
    private static final int UPLOAD_PHOTO = 1;
    private static final int REMOVE_MOTO = 2;

    private void settingAction(int actionCode, String motoId) {
        switch (actionCode) {
            // 設為首要愛車
            case FIRST_MOTO:
                // Only stores the id through MotoHelper; the screen is not reloaded.
                MotoHelper.setFirstMotoId(activity, motoId);
                break;
            // 上傳照片
            case UPLOAD_PHOTO:
                new AlertDialog.Builder(activity)
                        .setItems(R.array.upload_photo, (dialogInterface, i) -> {
                            // Position 0 of upload_photo opens the camera and position 1 the
                            // gallery. Both go through the dispatcher, so missing permissions are
                            // requested first.
                            switch (i) {
                                case 0:
                                    MotoHomeActivityPermissionsDispatcher.openCameraWithPermissionCheck(MotoHomeActivity.this);
                                    break;
                                case 1:
                                    MotoHomeActivityPermissionsDispatcher.openGalleryWithPermissionCheck(MotoHomeActivity.this);
                                    break;
                            }
                        })
                        .show();
                break;
            // 刪除愛車
            case REMOVE_MOTO:
                // The removal request runs only from the positive button; the negative button gets
                // a null listener.
                Utility.showTwoBtnCommonDialog(activity,
                        getString(R.string.motohome_a_remove_msg),
                        getString(R.string.g_cancel), getString(R.string.g_ok),
                        null,
                        view -> {
                            performRemoveMotoRequest(motoId);
                        });
                break;
        }
    }

    //====== 開啟照相機拍照 ======//
    @NeedsPermission(Manifest.permission.CAMERA)
    void openCamera() {
        // The shot is read back later from photoHelper.getCurrentPhotoPath in onActivityResult, so
        // the same photoHelper instance handles both steps.
        photoHelper.dispatchTakePictureIntent();
    }

    //====== 開啟相簿選照片 ======//
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void openGallery() {
        photoHelper.openGallery();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed picks are ignored; only RESULT_OK leads to an upload.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PhotoHelper.REQUEST_CAMERA:
                    // 相機
                    Uri uri = Uri.fromFile(new File(photoHelper.getCurrentPhotoPath()));
                    performUpdateMotoPhotoRequest(ImageUtils.convertPhotoToBase64(activity, uri));
                    break;
                case PhotoHelper.REQUEST_GALLERY:
                    // 相簿
                    if (data != null) {
                        int degree = 0;
                        Uri imgUri = data.getData();
                        // The EXIF rotation is read from the resolved file path, and the decoded
                        // bitmap is rotated by that many degrees before upload. For example, 90
                        // turns the image a quarter turn.
                        String filePath = ImageUtils.getFromMediaUri(this, getContentResolver(), imgUri);
                        degree = ImageUtils.getExifRotation(filePath);

                        Bitmap bitmap = null;
                        // try-with-resources closes the stream after decoding and after the upload
                        // call returns.
                        try (InputStream inputStream = getContentResolver().openInputStream(imgUri)) {
                            bitmap = BitmapFactory.decodeStream(inputStream);
                            bitmap = ImageUtils.getRotateBitmap(bitmap, degree);
                            performUpdateMotoPhotoRequest(bitmap);
                        } catch (IOException e) {
                            // If the image cannot be opened, nothing is uploaded and no progress dialog is shown.
                            e.printStackTrace();
                        }
                    }
                    break;
            }
        }
    }

    //====== 權限處理 ======//
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the grant results, so a camera or gallery action waiting on its permissions
        // runs once they are granted.
        MotoHomeActivityPermissionsDispatcher.handlePermissionResult(MotoHomeActivity.this, requestCode, grantResults);
    }

}
