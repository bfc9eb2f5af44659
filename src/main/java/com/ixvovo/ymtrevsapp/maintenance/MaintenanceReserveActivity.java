/*
 * Builds and runs a motorcycle maintenance reservation form. The user picks a motorcycle, store,
 * date and hour, enters mileage, a description and a phone number, optionally attaches a photo,
 * and the collected values go to a preview screen. onCreate reads the launch extras and starts two
 * backend calls: the last-used store (only when no store name was passed in) and the motorcycle
 * list. The form itself is built only when the motorcycle-list call answers, on success or
 * failure, so the rows are prefilled from whatever motoId, plateNum and store values are set at
 * that moment. The hour list can be fetched only once a store and a date are chosen, and the photo
 * path comes back through camera or gallery results after the permission dispatcher has cleared
 * the needed permissions.
 */
package com.ixvovo.ymtrevsapp.maintenance;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Stream;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.treasuredata.android.TreasureData;
import com.ixvovo.wmaapikit.network.WMARequestListener;
import com.ixvovo.wmaapikit.network.WMAService;
import com.ixvovo.wmaformview.FormView;
import com.ixvovo.wmaformview.adapter.FormViewAdapter;
import com.ixvovo.wmaformview.formitem.EditTextItem;
import com.ixvovo.wmaformview.formitem.LineItem;
import com.ixvovo.wmaformview.formitem.TextItem;
import com.ixvovo.ymtrevsapp.BaseActivity;
import com.ixvovo.ymtrevsapp.Activity.MainActivity;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.Utility;
import com.ixvovo.ymtrevsapp.formview.TextFieldItem;
import com.ixvovo.ymtrevsapp.formview.UploadPhotoItem;
import com.ixvovo.ymtrevsapp.model.backend.maintenance.MaintenanceLastServiceResponse;
import com.ixvovo.ymtrevsapp.model.backend.maintenance.MaintenancePlate;
import com.ixvovo.ymtrevsapp.model.backend.member.MaintenanceHourBody;
import com.ixvovo.ymtrevsapp.model.backend.member.MaintenanceHourResponse;
import com.ixvovo.ymtrevsapp.model.backend.moto.MotoInfo;
import com.ixvovo.ymtrevsapp.model.backend.moto.MotoListResponse;
import com.ixvovo.ymtrevsapp.model.local.ReservationPreviewInfo;
import com.ixvovo.ymtrevsapp.model.local.TD_AddEventCallBack;
import com.ixvovo.ymtrevsapp.model.local.TD_UploadEventCallBack;
import com.ixvovo.ymtrevsapp.netwwork.BackendAPI;
import com.ixvovo.ymtrevsapp.Activity.store.StoreListActivity;
import com.ixvovo.ymtrevsapp.model.backend.store.StoreSummary;
import com.ixvovo.ymtrevsapp.utils.FileUtils;
import com.ixvovo.ymtrevsapp.utils.MemberHelper;
import com.ixvovo.ymtrevsapp.utils.PhotoHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class MaintenanceReserveActivity extends BaseActivity {
    /**
     * Intent extra keys. launch writes MOTO_ID and PLATE_NUM, launchAddStore writes the two store
     * keys, and onCreate reads all four; any key absent from the intent yields null.
     */
    private static final String MOTO_ID = "moto_id";
    private static final String PLATE_NUM = "plate_num";
    private static final String SELECT_STORE_ID = "selectedStoreId";
    private static final String SELECT_STORE_NAME = "selectedStoreName";
    /**
     * onNewIntent opens the history screen only while this equals
     * MaintenanceHistoryActivity.class, then resets it to MainActivity, so each setting triggers
     * one redirect.
     */
    public static Class mClass = MainActivity.class;

    @BindView(R.id.form_view)
    FormView formView;

    /**
     * Filled from the motorcycle list response in the same order as plateNumList, so a picker
     * index into plateNumList also selects the matching entry here.
     */
    List<MotoInfo> motoList;
    String motoId;
    String plateNum;
    List<String> plateNumList = new ArrayList<>();
    /**
     * Set by a camera or gallery result and cleared by the photo delete button; btnConfirm passes
     * it on as is, so it is null when no photo is attached.
     */
    private String currentPhotoPath;
    private String selectedStoreName;
    /**
     * Comes from the launch extras, the last-service response, or the store list result, whichever
     * wrote last.
     */
    private String selectedStoreId;

    private TextItem dateItem;
    private TextFieldItem descriptionItem;
    private TextItem hourItem;
    private TextItem hintItem;
    private EditTextItem mileageItem;
    private TextItem storeItem;
    private EditTextItem telItem;
    private TextItem motoItem;

    private UploadPhotoItem uploadPhotoItem;
    private FormViewAdapter adapter = new FormViewAdapter();

    /**
     * The date picker callback writes the chosen day into this calendar before formatting it for
     * the date row.
     */
    private Calendar calendar = GregorianCalendar.getInstance();

    private PhotoHelper photoHelper;

    /**
     * A plain row with a gray title on the page background, used for the closing hint under the
     * form.
     */
    private TextItem creatHintItem(@StringRes int titleRes) {
        return new TextItem(activity)
                .setTitleViewText(titleRes)
                .setTitleViewColor(R.color.text_dark_gray)
                .setBackground(R.color.background);
    }

    /**
     * An input row on the rounded-corner background; callers set the input type afterwards.
     */
    private EditTextItem createEditTextItem(@StringRes int titleRes, @StringRes int hintRes) {
        return new EditTextItem(activity)
                .setTitleText(titleRes)
                .setHint(hintRes)
                .setTitleTextColor(R.color.text)
                .setEditTextColor(R.color.text_dark_gray)
                .setHintTextColor(R.color.text_dark_gray)
                .setBackground(R.drawable.bg_item_rounded_corner);
    }

    /**
     * An 8dp spacer placed between form rows.
     */
    private LineItem createLineItem() {
        return new LineItem(activity)
                .setItemHeight(Utility.convertDpToPixel(8, activity));
    }

    private TextItem createTextItem(@StringRes int titleRes) {
        return new TextItem(activity)
                .setTitleViewText(titleRes)
                .setTitleViewColor(R.color.text)
                .setContentViewColor(R.color.text_dark_gray)
                .setBackground(R.drawable.bg_item_rounded_corner);
    }

    /**
     * A tappable row whose content shows the given placeholder text until a value replaces it.
     */
    private TextItem createTextItem(@StringRes int titleRes, @StringRes int contentRes) {
        return createTextItem(titleRes)
                .setContentViewText(contentRes);
    }

    /**
     * Called from motoListListener after both success and failure, so plateNum and
     * selectedStoreName are read once, at build time, to prefill their rows.
     */
    final void initView() {
        motoItem = createTextItem(R.string.maintres_moto, R.string.maintres_p_moto);
        motoItem.setTextItemOnclick(() -> {
            setMotoPicker();
        });

        // With no plate known, the row keeps the placeholder from createTextItem.
        if (!TextUtils.isEmpty(plateNum)) {
            motoItem.setContentViewText(plateNum);
        }

        storeItem = createTextItem(R.string.maintres_store, R.string.maintres_p_store);
        // Request code 10 is matched in onActivityResult to read the returned StoreSummary.
        storeItem.setTextItemOnclick(() -> {
            // The store list answers a "Reserve" pick with the chosen store
            startActivityForResult(new Intent(activity, StoreListActivity.class).putExtra("action", "Reserve"), 10);
        });
        if (!TextUtils.isEmpty(selectedStoreName)) {
            storeItem.setContentViewText(selectedStoreName);
        }
        // The picked day is stored in calendar and shown in DEFAULT_DATE_FORMAT; that formatted
        // text is what the hour request and the preview later read.
        dateItem = createTextItem(R.string.maintres_date)
                .setContentViewHint(R.string.maintres_p_date)
                .setTextItemOnclick(() -> Utility
                        .showAfter14DayPicker(activity, calendar, (view, year, month, dayOfMonth) -> {
                            calendar.set(year, month, dayOfMonth);
                            dateItem.setContentViewText(Utility.DEFAULT_DATE_FORMAT.format(calendar.getTime()));
                        }));

        hourItem = createTextItem(R.string.maintres_hours)
                .setContentViewHint(R.string.maintres_p_hours);
        // Tapping the hour row does not open a picker directly; it first fetches the open hours
        // for the chosen store and date.
        hourItem.setTextItemOnclick(() -> {
            performMaintenanceHourRequest();
        });
        mileageItem = createEditTextItem(R.string.maintres_mileage, R.string.maintres_p_mileage)
                .setInputType(InputType.TYPE_CLASS_NUMBER);

        descriptionItem = new TextFieldItem(activity)
                .setTitleText(R.string.maintres_description);

        telItem = createEditTextItem(R.string.maintres_tel, R.string.maintres_p_tel)
                .setInputType(InputType.TYPE_CLASS_NUMBER);

        // Choice index 0 asks for the camera and 1 for the gallery, following the order of
        // R.array.upload_photo; each goes through the dispatcher so the action runs only with
        // permissions held.
        uploadPhotoItem = new UploadPhotoItem(activity, false)
                .setTitleText(R.string.maintres_photo)
                .setChooseListener(v -> new AlertDialog.Builder(activity)
                        .setItems(R.array.upload_photo, (dialog, which) -> {
                            switch (which) {
                                case 0:
                                    MaintenanceReserveActivityPermissionsDispatcher.takePictureWithPermissionCheck(
                                            MaintenanceReserveActivity.this);
                                    break;
                                case 1:
                                    MaintenanceReserveActivityPermissionsDispatcher.openGalleryWithPermissionCheck(
                                            MaintenanceReserveActivity.this);
                                    break;
                                default:
                                    break;

                            }
                        }).show())
                .setDeleteListener(v -> {
                    // Clearing the path makes btnConfirm pass null for the photo.
                    currentPhotoPath = null;
                    uploadPhotoItem.clearPreviewPhoto();
                });

        hintItem = creatHintItem(R.string.maintres_hint);

        // A spacer precedes every row, and the hint row is last.
        adapter.add(createLineItem());
        adapter.add(motoItem);
        adapter.add(createLineItem());
        adapter.add(storeItem);
        adapter.add(createLineItem());
        adapter.add(dateItem);
        adapter.add(createLineItem());
        adapter.add(hourItem);
        adapter.add(createLineItem());
        adapter.add(mileageItem);
        adapter.add(createLineItem());
        adapter.add(descriptionItem);
        adapter.add(createLineItem());
        adapter.add(telItem);
        adapter.add(createLineItem());
        adapter.add(uploadPhotoItem);
        adapter.add(createLineItem());
        adapter.add(hintItem);

        formView.setAdapter(adapter);
    }

    /**
     * CLEAR_TOP with SINGLE_TOP reuses an instance already on top, delivering the intent to
     * onNewIntent rather than onCreate, so these extras are not re-read in that case.
     */
    public static void launch(Activity activity, String motoId, String plateNum) {
        Intent intent = new Intent(activity, MaintenanceReserveActivity.class);
        intent.putExtra(MOTO_ID, motoId);
        intent.putExtra(PLATE_NUM, plateNum);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    /**
     * Opens the form with a store preselected; a non-null store name also stops onCreate from
     * asking for the last-used store.
     */
    public static void launchAddStore(Activity activity, String store_ID, String store_NAME) {
        Intent intent = new Intent(activity, MaintenanceReserveActivity.class);
        intent.putExtra(SELECT_STORE_ID, store_ID);
        intent.putExtra(SELECT_STORE_NAME, store_NAME);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    /**
     * Asks for the last-used store of plateNum, which is only the launch extra at this point and
     * may be null.
     */
    private void performLastServiceRequest() {
        final MaintenancePlate params = new MaintenancePlate(plateNum);
        BackendAPI.getInstance()
                .LastService(params, new WMAService<>(activity, LastServiceListener));
    }

    /**
     * Both a store id and a date text are required. When either is missing, a dialog names the
     * first gap, checking the store first: with a store set but no date, it asks for the date. The
     * progress dialog is shown only when the request is sent and is closed by the listener's
     * onRequestDone.
     */
    private void performMaintenanceHourRequest() {
        if (!TextUtils.isEmpty(selectedStoreId) && !TextUtils.isEmpty(dateItem.getContentViewText())) {
            showProgressDialog();
        } else {
            Utility.showCommonDialog(activity, getString(TextUtils.isEmpty(selectedStoreId)
                    ? R.string.maintres_p_store : R.string.maintres_p_date), null);
            return;
        }
        MaintenanceHourBody hour = new MaintenanceHourBody(
                selectedStoreId,
                dateItem.getContentViewText());

        BackendAPI.getInstance()
                .getMaintenanceHour(hour, new WMAService<>(activity, maintenanceHourListener));
    }

    private void performMotoListRequest() {
        showProgressDialog();
        BackendAPI.getInstance()
                .getMotoList(new WMAService<>(activity, motoListListener));
    }

    /**
     * The size check keeps an empty hour list from being indexed when the picker is confirmed.
     */
    private void setHoursPicker(List<String> list) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(activity, (options1, options2, options3, v) -> {
            if (list.size() > 0) {
                hourItem.setContentViewText(list.get(options1));
            }
        }).build();
        pvOptions.setPicker(list);
        pvOptions.show();
    }

    /**
     * The picker lists plateNumList, and options1 indexes motoList directly because both were
     * filled in one pass; with no motorcycles loaded, confirming changes nothing.
     */
    private void setMotoPicker() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(activity, (options1, options2, options3, v) -> {
            if (motoList != null && motoList.size() > 0) {
                motoId = motoList.get(options1).getId();
                plateNum = motoList.get(options1).getPlate();
                motoItem.setContentViewText(plateNum);
            }
        }).build();
        pvOptions.setPicker(plateNumList);
        pvOptions.show();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_maintenance_reserve;
    }

    /**
     * Reached only through the dispatcher, after CAMERA and WRITE_EXTERNAL_STORAGE are granted.
     */
    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void takePicture() {
        photoHelper.dispatchTakePictureIntent();
    }

    /**
     * Nothing is validated here; empty or null fields go to the preview as they are.
     */
    @OnClick(R.id.btn_confirm)
    public void btnConfirm() {
        ReservationPreviewInfo info = new ReservationPreviewInfo(
                motoId,
                selectedStoreId,
                dateItem.getContentViewText(),
                hourItem.getContentViewText(),
                plateNum,
                selectedStoreName,
                mileageItem.getInputString(),
                descriptionItem.getContnetText(),
                telItem.getInputString(),
                currentPhotoPath);
        ReservationPreviewActivity.launch(activity, info);
    }

    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void openGallery() {
        photoHelper.openGallery();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result leaves the photo and store state unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case PhotoHelper.REQUEST_GALLERY://選取檔案
                if (data != null) {
                    Uri selectedFileUri = data.getData();
                    try {
                        // If resolving the file throws, the catch leaves currentPhotoPath and the
                        // preview as they were.
                        currentPhotoPath = FileUtils.getFileFromUri(activity, selectedFileUri).getAbsolutePath();
                        uploadPhotoItem.setPreviewPhoto(currentPhotoPath);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case PhotoHelper.REQUEST_CAMERA:
                // The camera result carries no data, so the path is taken from photoHelper, which
                // chose the target file when it dispatched the intent.
                currentPhotoPath = photoHelper.getCurrentPhotoPath();
                uploadPhotoItem.setPreviewPhoto(currentPhotoPath);
                break;
            case 10:
                // The store list returns the chosen StoreSummary under the "store" extra.
                StoreSummary store = (StoreSummary) data.getSerializableExtra("store");
                selectedStoreId = store.getId();
                selectedStoreName = store.getName();

                storeItem.setContentViewText(selectedStoreName);
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TD_AddEventCallBack addEventCallBack = new TD_AddEventCallBack();
        TD_UploadEventCallBack uploadEventCallBack = new TD_UploadEventCallBack();
        Map<String, Object> recordMap = new HashMap<>();
        recordMap.put("pageView", "MaintenanceReserveActivity");
        recordMap.put("pageName", getString(R.string.maintres_title));
        // The member id is sent hashed from the access token, not in raw form.
        recordMap.put("MemberID", MemberHelper.hashedUserId(MemberHelper.getAccessToken(activity)));
        TreasureData
                .sharedInstance().addEventWithCallback(getString(R.string.TD_Default_Table), recordMap, addEventCallBack);
        TreasureData.sharedInstance().uploadEventsWithCallback(uploadEventCallBack);
        setTitleRes(R.string.maintres_title);
        setRightButtonText(R.string.maintres_b_search);
        motoId = getIntent().getStringExtra(MOTO_ID);
        plateNum = getIntent().getStringExtra(PLATE_NUM);
        selectedStoreId = getIntent().getStringExtra(SELECT_STORE_ID);
        selectedStoreName = getIntent().getStringExtra(SELECT_STORE_NAME);

        // Only when no store came in with the launch, so a store passed by launchAddStore is not
        // replaced by the last-used one.
        if (selectedStoreName == null) {
            performLastServiceRequest();
        }
        // Created before any photo action can run, since takePicture and openGallery both use it.
        photoHelper = new PhotoHelper(activity);
        // Started last; its listener builds the form, so the view stays empty until this call
        // answers.
        performMotoListRequest();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent's extras are not copied into the fields; only the logged-in history
        // redirect is handled here, forwarding the new intent's MOTO_ID.
        if (MemberHelper.isLogin(activity)) {
            if (mClass == MaintenanceHistoryActivity.class) {
                Intent newIntent = new Intent(MaintenanceReserveActivity.this, mClass);
                mClass = MainActivity.class;
                newIntent.putExtra(MOTO_ID, intent.getStringExtra(MOTO_ID));
                startActivity(newIntent);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Lets the dispatcher match the request code and run the pending photo action when every
        // permission was granted.
        MaintenanceReserveActivityPermissionsDispatcher.handlePermissionResult(this, requestCode, grantResults);
    }

    @OnClick(R.id.btn_right)
    void recordSearch() {
        // The history screen is per motorcycle, so it opens only once motoId is set, either by the
        // launch, the list default or the picker.
        if (TextUtils.isEmpty(motoId)) {
            Utility.showCommonDialog(activity, getString(R.string.maintres_a_moto), null);
        } else {
            MaintenanceHistoryActivity.launch(activity, motoId);
        }
    }

    /**
     * Both success and failure end in initView, so the form appears even if the list cannot be
     * loaded.
     */
    private WMARequestListener motoListListener = new WMARequestListener<MotoListResponse>() {
        @Override
        public void onRequestDone(String resultMessage) {
            dismissProgressDialog();
        }

        @Override
        public void onRequestFailure(boolean error, String message) {
            if (error) {
                Utility.showCommonDialog(activity, message, null);
            }
            initView();
        }

        @Override
        public void onRequestSuccess(MotoListResponse content) {
            if (!content.isEmpty()) {
                motoList = content.getData().getMoto_info();
                Stream.of(content.getData().getMoto_info()).forEach(motoInfo -> plateNumList.add(motoInfo.getPlate()));
                // With no motorcycle passed in, the first listed one becomes the default, and
                // initView then shows its plate.
                if (TextUtils.isEmpty(motoId)) {
                    motoId = motoList.get(0).getId();
                    plateNum = motoList.get(0).getPlate();
                }
            }
            initView();
        }
    };

    /**
     * A successful response opens the hour picker with the store's business hours; failures only
     * show the message when error is set.
     */
    private WMARequestListener maintenanceHourListener = new WMARequestListener<MaintenanceHourResponse>() {
        @Override
        public void onRequestDone(String resultMessage) {
            dismissProgressDialog();
        }

        @Override
        public void onRequestFailure(boolean error, String message) {
            if (error) {
                Utility.showCommonDialog(activity, message, null);
            }
        }

        @Override
        public void onRequestSuccess(MaintenanceHourResponse content) {
            if (!content.isEmpty()) {
                setHoursPicker(content.getData().getBusiness_hours());
            }
        }
    };

    /**
     * Stores the last-used store's id and name; the store row picks up the name only through
     * initView, which reads selectedStoreName when it builds the row.
     */
    private WMARequestListener LastServiceListener = new WMARequestListener<MaintenanceLastServiceResponse>() {
        @Override
        public void onRequestDone(String resultMessage) {
            dismissProgressDialog();
        }

        @Override
        public void onRequestFailure(boolean error, String message) {
            if (error) {
                Utility.showCommonDialog(activity, message, null);
            }
        }

        @Override
        public void onRequestSuccess(MaintenanceLastServiceResponse content) {
            if (!content.isEmpty()) {
                Log.v("API TEST", content.getData().getComID());
                Log.v("API TEST", content.getData().getComName());
                selectedStoreId = content.getData().getComID();
                selectedStoreName = content.getData().getComName();
            }
        }
    };
}
