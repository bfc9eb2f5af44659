/*
 * Shows a motorcycle's repair-history screen. The header card is filled from the intent extras
 * that launch packs, and onCreate then requests the record list for the plate using the member's
 * access token. The response callback colors the next-maintenance suggestion by the days left,
 * builds CSV text in a shared buffer, and sets up the grouped list, whose items can send an edited
 * remark through UpdateRemark. The export button writes that buffer to a UTF-8 file in app storage
 * and offers it in a share chooser through a FileProvider URI, so the file's contents depend on
 * the list response having arrived first.
 */
package com.ixvovo.ymtrevsapp.Activity.motor;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.ixvovo.ymtrevsapp.Activity.BaseActivity;
import com.ixvovo.ymtrevsapp.Activity.Notification.RecyclerItemDecoration;
import com.ixvovo.ymtrevsapp.Activity.web.WebActivity;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.api.ApiHelper;
import com.ixvovo.ymtrevsapp.api.Callback;
import com.ixvovo.ymtrevsapp.databinding.ActivityMotoRecordBinding;
import com.ixvovo.ymtrevsapp.model.backend.moto.MotoRecordRemarkResponse;
import com.ixvovo.ymtrevsapp.model.backend.moto.MotoRecordResponse;
import com.ixvovo.ymtrevsapp.utils.ErrorHelper;
import com.ixvovo.ymtrevsapp.utils.MemberHelper;
import com.ixvovo.ymtrevsapp.utils.Util;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * binding, mContext and the progress-dialog helpers are inherited from BaseActivity, typed here to
 * the record screen's view binding.
 */
public class MotoRecordActivity extends BaseActivity<ActivityMotoRecordBinding> {

    /**
     * Log tag used when the CSV export fails.
     */
    public static final String TAG = MotoRecordActivity.class.getSimpleName() + "My";

    /**
     * These extra keys are shared by launch, which writes them, and by onCreate and
     * MotorInfoBinding, which read them, so both sides must keep the same strings.
     */
    private static final String PLATE = "plate";

    private static final String INSPECTION_DATE = "inspectionDate";

    private static final String NEXT_REPAIR_DATE = "nextRepairDate";

    private static final String INSURANCE_DATE = "insuranceDate";

    private static final String LATEST_KM = "latestKM";

    private static final String PHOTO_URL = "photoURL";

    MotoRecordListAdapter parentItemAdapter;

    LinearLayoutManager layoutManager;

    /**
     * Filled by the list response callback and read by makeCSV; if export runs before any
     * response, the file gets whatever has been appended so far, possibly nothing.
     */
    StringBuffer csvText_MotoRecord = new StringBuffer();

    /**
     * Column headers, in the same order that each data row is appended: row number, store, store
     * type, repair time, repair number, repair mileage, remark, repair items.
     */
    String[] cellVals = {
            "編號",
            "門市",
            "門市類別",
            "維修時間",
            "維修單號",
            "維修里程",
            "備註",
            "維修項目"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The tips button is hidden by default in the shared title layout, so this screen turns it
        // on and points it at the repair help page.
        binding.myMotorRecordTitle.btnTips.setVisibility(View.VISIBLE);
        binding.myMotorRecordTitle.btnTips.setOnClickListener(v -> {
            WebActivity.launch(mContext, R.string.que_title, WebActivity.UrlType.que_repair);
        });
        // Export works only on the CSV text already collected from the list response.
        binding.myMotorRecordTitle.btnProvide.setOnClickListener(v -> {
            makeCSV();
        });


        MotorInfoBinding();

        // Every extra read here and in MotorInfoBinding must have been supplied by launch, because
        // a missing one comes back as null and trim throws.
        performMotoRecordRequest(getIntent().getStringExtra(PLATE).trim(), MemberHelper.getAccessToken(mContext));
    }

    /**
     * Fills the static header card (plate, inspection, next repair, insurance and last mileage)
     * from the extras, trimming each value.
     */
    private void MotorInfoBinding() {
        binding.myMotorRecordTitle.btnBack.setOnClickListener(v -> {
            finish();
        });
        binding.myMotorRecordTitle.tvTitle.setText(R.string.motorecord_title);

        binding.myMotorRecord.tvMemberPlate.setText(getIntent().getStringExtra(PLATE).trim());
        binding.myMotorRecord.tvCheckDate.setText(getIntent().getStringExtra(INSPECTION_DATE).trim());
        binding.myMotorRecord.tvMaintenanceDate.setText(getIntent().getStringExtra(NEXT_REPAIR_DATE).trim());
        binding.myMotorRecord.tvCompulsoryInsuranceDate.setText(getIntent().getStringExtra(INSURANCE_DATE).trim());
        binding.myMotorRecord.tvLastMaintenanceKM.setText(getIntent().getStringExtra(LATEST_KM).trim());
        // The placeholder motor image shows until the photo URL loads, and it stays if the load
        // fails.
        Glide.with(mContext)
                .load(getIntent().getStringExtra(PHOTO_URL).trim())
                .centerCrop()
                .placeholder(R.mipmap.member_motor)
                .into(binding.myMotorRecord.motorImg);
    }

    /**
     * The progress dialog stays up until either callback dismisses it on the UI thread.
     */
    private void performMotoRecordRequest(String plate, String accessToken) {
        showProgressDialog();
        ApiHelper.getMotoRecord(mContext, plate, accessToken, new Callback<MotoRecordResponse>() {
            @Override
            public void onResponse(MotoRecordResponse result) {
                // All view updates and buffer writes run inside runOnUiThread.
                runOnUiThread(() -> {
                    dismissProgressDialog();

                    binding.myMotorSuggest.suggestRoot.setVisibility(View.VISIBLE);
                    String suggestContent = result.getResults().getNext_suggestion().getSuggestion();
                    String suggestDate = result.getResults().getNext_suggestion().getNext_time();

                    // 建立SimpleDateFormat物件，並設定格式為 yyyy-MM-dd kk:mm
                    SimpleDateFormat now = new SimpleDateFormat("yyyy-MM-dd kk:mm");
                    // 取得現在日期
                    String tot_nowdate = now.format(new java.util.Date());
                    //宣告出日期日期
                    Date nowdate = null;
                    try {
                        // Formatting and then re-parsing the current time drops seconds and
                        // milliseconds, so "now" is truncated to the minute.
                        nowdate = now.parse(tot_nowdate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // The suggestion card is recolored only when a next date exists; otherwise it
                    // keeps its layout background, while the title, date and content are still set
                    // below.
                    if (!TextUtils.isEmpty(result.getResults().getNext_suggestion().getNext_time())) {
                        String date2 = result.getResults().getNext_suggestion().getNext_time();
                        Date time2 = null;
                        try {
                            // 將字串參數依照格式轉換為日期
                            SimpleDateFormat formatter = new SimpleDateFormat("yyy-MM-dd", Locale.US);
                            // 取得目標日期
                            time2 = formatter.parse(date2);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // Milliseconds are divided by 86,400,000 to get whole days, with
                        // truncation toward zero; for example, a date 45.7 days ahead gives 45,
                        // and any past date gives a negative number.
                        long diff = (time2.getTime() - nowdate.getTime()) / (1000 * 60 * 60 * 24);
                        // Bands: 30 days or fewer (including overdue) is pink, 31 to 60 is yellow,
                        // and more than 60 is green.
                        if (diff <= 30) {
                            binding.myMotorSuggest.suggestRoot.setBackgroundResource(R.drawable.round_lightpink_15r);
                            binding.myMotorSuggest.suggestImage.setImageResource(R.mipmap.main3_icon_repair_msg3);
                        } else if (diff <= 60) {
                            binding.myMotorSuggest.suggestRoot.setBackgroundResource(R.drawable.round_lightyellow_15r);
                            binding.myMotorSuggest.suggestImage.setImageResource(R.mipmap.main3_icon_repair_msg2);
                        } else
                        {
                            binding.myMotorSuggest.suggestRoot.setBackgroundResource(R.drawable.round_lightgreen_15r);
                            binding.myMotorSuggest.suggestImage.setImageResource(R.mipmap.main3_icon_repair_msg1);
                        }
                    }


                    binding.myMotorSuggest.suggestTitle.setText("下次保養建議");
                    binding.myMotorSuggest.suggestDate.setText(suggestDate);
                    binding.myMotorSuggest.suggestContent.setText(suggestContent);
                    binding.myMotorSuggest.suggestContent2.setVisibility(View.GONE);

                    //CSV
                    int rows_id = 0;
                    // Both the CSV text and the list are built only when moto_list is non-null;
                    // otherwise the screen shows only the suggestion card.
                    if (result.getResults().getMoto_list() != null) {
                        // Each header name is written with a comma after it.
                        for (int i = 0; i < cellVals.length; i++) {
                            csvText_MotoRecord.append(cellVals[i] + ",");
                        }
                        // rows_id counts records across all groups without restarting; for
                        // example, groups with 3 and 2 records give rows 1 to 5.
                        for (int i = 0; i < result.getResults().getMoto_list().size(); i++) {
                            for (int j = 0; j < result.getResults().getMoto_list().get(i).getMoto_records().size(); j++) {
                                rows_id += 1;
                                String company = result.getResults().getMoto_list().get(i).getMoto_records().get(j).getCompany();
                                String companyType = result.getResults().getMoto_list().get(i).getMoto_records().get(j).getCompanyType();
                                String repairDate = result.getResults().getMoto_list().get(i).getMoto_records().get(j).getRepairDate();
                                String repairID = result.getResults().getMoto_list().get(i).getMoto_records().get(j).getRepairID();
                                String repairKm = result.getResults().getMoto_list().get(i).getMoto_records().get(j).getRepairKm();
                                StringBuilder itemNameList_z = new StringBuilder();
                                // The repair items are joined with 、 and no trailing separator, so
                                // [A, B, C] becomes A、B、C, and an empty list gives an empty field.
                                for (int z = 0; z < result.getResults().getMoto_list().get(i).getMoto_records().get(j).getRepairItem().size(); z++) {
                                    if (z == result.getResults().getMoto_list().get(i).getMoto_records().get(j).getRepairItem().size() - 1) {
                                        itemNameList_z.append(result.getResults().getMoto_list().get(i).getMoto_records().get(j).getRepairItem().get(z));
                                    } else {
                                        itemNameList_z.append(result.getResults().getMoto_list().get(i).getMoto_records().get(j).getRepairItem().get(z)).append("、");
                                    }
                                }
                                String remark = result.getResults().getMoto_list().get(i).getMoto_records().get(j).getRemark();
                                csvText_MotoRecord.append("\n").append(rows_id);
                                // Only company and remark pass through csvField for quoting; the
                                // other values are appended as they arrive.
                                csvText_MotoRecord.append(",").append(csvField(company));
                                csvText_MotoRecord.append(",").append(companyType);
                                csvText_MotoRecord.append(",").append(repairDate);
                                csvText_MotoRecord.append(",").append(repairID);
                                csvText_MotoRecord.append(",").append(repairKm);
                                csvText_MotoRecord.append(",").append(csvField(remark));
                                csvText_MotoRecord.append(",").append(itemNameList_z);
                            }
                        }

                        layoutManager = new LinearLayoutManager(MotoRecordActivity.this);
                        // The adapter receives result.getData(), while the CSV above and the
                        // section headers read moto_list.
                        parentItemAdapter = new MotoRecordListAdapter(result.getData(), mContext);
                        binding.motoRecordRecyclerView.setAdapter(parentItemAdapter);
                        binding.motoRecordRecyclerView.setLayoutManager(layoutManager);

                        // The adapter reports which store, record and remark were edited; the
                        // event string is not used here.
                        parentItemAdapter.setOnItemClickListener(new MotoRecordListAdapter.onClickListener(){
                            @Override
                            public void onItemClick(String event, String comId, int repairId, String remark) {

                                // The store's comId and the record's repairId go to UpdateRemark.
                                UpdateRemark(comId, repairId, remark);
                            }
                        });

                        // Adding the header decoration only when none exists keeps a repeated
                        // response from drawing section headers twice.
                        if(binding.motoRecordRecyclerView.getItemDecorationCount()==0){
                            binding.motoRecordRecyclerView.addItemDecoration(new RecyclerItemDecoration(mContext, 80, true,getSectionCallback(result)));
                        }
                    }
                });
            }

            @Override
            public void onFailure(int code, Throwable t) {
                runOnUiThread(() -> {
                    dismissProgressDialog();
                    String errorMsg = ErrorHelper.handleError(t);
                    Util.showCommonDialog(mContext, "訊息", errorMsg, v -> {
                    });
                });
            }
        });
    }

    /**
     * Sends an edited remark for one repair record. On success it only dismisses the dialog, so
     * the list is not reloaded and the CSV buffer keeps the earlier remark.
     */
    private void UpdateRemark(String comId, int repairId, String remark) {
        showProgressDialog();
        ApiHelper.MotoRecordRemark(mContext, comId, repairId, remark, new Callback<MotoRecordRemarkResponse>() {

            @Override
            public void onResponse(MotoRecordRemarkResponse result) {
                runOnUiThread(() -> {
                    dismissProgressDialog();

                });
            }

            @Override
            public void onFailure(int code, Throwable t) {
                runOnUiThread(() -> {
                    dismissProgressDialog();
                    String errorMsg = ErrorHelper.handleError(t);
                    Util.showCommonDialog(mContext, "訊息", errorMsg, v -> {
                    });
                });
            }
        });
    }


    /**
     * Packs the six header values into the extras read in onCreate; each one must be non-null for
     * the screen to open.
     */
    public static void launch(Context context, String plate, String inspectionDate, String nextRepairDate, String insuranceDate, String latestKM, String photoURL) {
        Intent intent = new Intent(context, MotoRecordActivity.class);
        intent.putExtra(PLATE, plate);
        intent.putExtra(INSPECTION_DATE, inspectionDate);
        intent.putExtra(NEXT_REPAIR_DATE, nextRepairDate);
        intent.putExtra(INSURANCE_DATE, insuranceDate);
        intent.putExtra(LATEST_KM, latestKM);
        intent.putExtra(PHOTO_URL, photoURL);
        context.startActivity(intent);
    }

    /**
     * Gives section headers from the group titles in moto_list, indexed by the decoration's
     * adapter position.
     */
    private RecyclerItemDecoration.SectionCallback getSectionCallback(MotoRecordResponse MotoRecord){
        return new RecyclerItemDecoration.SectionCallback() {

            @Override
            public boolean isSection(int position) {
                // A header starts at position 0 and wherever the title changes from the previous
                // item; with titles A, A, B, headers appear at positions 0 and 2.
                return position == 0
                        || !TextUtils.equals(MotoRecord.getResults().getMoto_list().get(position).getGroup_title(),
                        MotoRecord.getResults().getMoto_list().get(position - 1).getGroup_title());
            }

            @Override
            public String getSectionHeaderName(int position) {
                return MotoRecord.getResults().getMoto_list().get(position).getGroup_title();
            }
        };
    }

    /**
     * Quotes a field that contains a comma, a quote or a line break, doubling any inner quotes, so
     * a "b", c becomes "a ""b"", c"; other values pass through unchanged.
     */
    private static String csvField(String value) {
        if (value.contains(",") || value.contains("\"") || value.contains("\n") || value.contains("\r")) {
            return "\"" + value.replace("\"", "\"\"") + "\"";
        }
        return value;
    }

    /**
     * Shows a short toast on this activity.
     */
    private void Toast(String text)
    {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * The file name is made on a worker thread, but writing the file and launching the chooser
     * happen in the runOnUiThread block, because that block starts an activity.
     */
    private void makeCSV() {
        new Thread(() -> {

            // The timestamp comes down to the second, so two exports in the same second get the
            // same name, and the later one overwrites the earlier file.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
            Date date = new Date(System.currentTimeMillis());
            // 檔案名稱
            String fileName = formatter.format(date) + "維修履歷.csv";


            runOnUiThread(()->{
                try {

                    // 檔案內容
                    String fileContents = csvText_MotoRecord.toString();


                    ContextWrapper contextWrapper = new ContextWrapper(getApplicationContext());

                    // FileProvider.getUriForFile later needs this my_file folder under internal
                    // files to be covered by the provider's configured paths, or it throws.
                    File directory = new File(contextWrapper.getFilesDir(), "my_file");

                    // If a plain file holds the folder's name and can be written, it is removed so
                    // the folder can be created in its place.
                    if (!directory.exists()) {
                        directory.mkdirs();
                    } else if (!directory.isDirectory() && directory.canWrite()) {
                        directory.delete();
                        directory.mkdirs();
                    }

                    File newFile = new File(directory, fileName);
                    FileOutputStream fileOutputStream_2 = new FileOutputStream(newFile);

                    // UTF-8 BOM
                    byte[] bom = new byte[]{(byte)0xEF, (byte)0xBB ,(byte)0xBF};
                    // The BOM bytes go straight to the raw stream before the writer wraps it, so
                    // they come before any text.
                    fileOutputStream_2.write(bom);

                    // 存放型態
                    OutputStreamWriter out = new OutputStreamWriter(fileOutputStream_2,StandardCharsets.UTF_8);

                    // Closing the buffered writer flushes it and closes the writer and the file
                    // stream beneath it.
                    BufferedWriter fbw = new BufferedWriter(out);
                    // 載入檔案內容
                    fbw.append(fileContents);
                    // 關閉
                    fbw.close();



                    // The authority must match the provider declared for this package as
                    // applicationId plus ".fileprovider".
                    Uri contentUri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".fileprovider", newFile);
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.setType("text/*");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, fileName);
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);

                    Intent chooser = Intent.createChooser(shareIntent, "輸出檔案");
                    // Each app that can handle the chooser is granted read and write access to the
                    // URI, in addition to the read flag on the intent.
                    List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(chooser, PackageManager.MATCH_DEFAULT_ONLY);

                    for (ResolveInfo resolveInfo : resInfoList) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        grantUriPermission(packageName, contentUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    startActivity(chooser);

                }catch (IOException e) {
                    // A failed write is only logged; the user sees no message and no chooser.
                    e.printStackTrace();
                    Log.w(TAG, "makeCSV: " + e);
                }

            });


        }).start();
    }

}
