/*
 * Scans QR codes from the camera and routes each newly seen value by launch mode. In receipt mode,
 * an invoice code is parsed into date, price, fuel type and litres, which are returned as the
 * activity result. In tpms mode, an upper-cased device ID, scanned or typed, is returned.
 * Otherwise portal links open in WebActivity, other links open through Util.openLink, and anything
 * else shows a one-time unsupported dialog. scan() builds the detector and camera source, which
 * start once the preview surface exists and camera permission is granted. Detections are handled
 * on the main thread, and MainSNs keeps a code from being acted on more than once.
 */
package com.ixvovo.ymtrevsapp.Activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.util.Base64;
import android.util.Log;
import android.util.SparseArray;
import android.view.SurfaceHolder;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.gyf.immersionbar.ImmersionBar;
import com.ixvovo.ymtrevsapp.Activity.web.WebActivity;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.databinding.ActivityScanBinding;
import com.ixvovo.ymtrevsapp.utils.Util;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ScanActivity extends BaseActivity<ActivityScanBinding> {

    private CameraSource cameraSource;

    /**
     * Values already acted on. The detector reports the same code on many consecutive frames, so
     * checking this list stops repeated dialogs or launches. It is cleared in onResume and when a
     * result is confirmed.
     */
    private List<String> MainSNs = new ArrayList<>();
    boolean receipt = false;
    /**
     * Lets the generic unsupported-format dialog appear only once; it is set false right after
     * that dialog is shown.
     */
    boolean dialog = true;
    boolean tpms = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When both extras are true, the receipt branch wins because it is tested first here and
        // in the detection handler.
        receipt = getIntent().getBooleanExtra("receipt", false);
        tpms = getIntent().getBooleanExtra("tpms", false);
        if (receipt) {
            binding.tvTxt.setText("掃描發票上的行動條碼");
        } else if (tpms) {
            binding.tvTxt.setText("掃描胎壓偵測器上QR Code，\n若條碼受損無法掃描，請點擊右上角手動輸入");
            binding.btnTpmsAdd.setVisibility(View.VISIBLE);
            binding.btnTpmsAdd.setOnClickListener(view -> {
                // Manual entry reuses getTpms, so typed IDs get the same empty check, upper-casing
                // and confirm dialog as scanned ones.
                Util.showInputDialog(mContext, "手動輸入", "請輸入裝置ID",InputType.TYPE_CLASS_TEXT,this::getTpms);
            });
        }

        ImmersionBar.with(this)
                .transparentStatusBar()
                .titleBarMarginTop(R.id.scanTitle)
                .init();

        scan();
        binding.btnCloseScan.setOnClickListener(view -> {
            finish();
        });

    }

    /**
     * Starts without extras, so receipt and tpms stay false and only the link and
     * unsupported-format branches apply.
     */
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, ScanActivity.class);
        activity.startActivity(intent);
    }


    private void scan() {
        BarcodeDetector barcodeDetector = new BarcodeDetector.Builder(this)
                .setBarcodeFormats(Barcode.QR_CODE)
                .build();


        // Screen height is passed as the requested preview width and screen width as the height.
        cameraSource = new CameraSource.Builder(this, barcodeDetector)
                .setRequestedPreviewSize(getScreenHeight(), getScreenWidth())
                .setAutoFocusEnabled(true)
                .build();


        binding.surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                try {
                    // Without permission it only shows a dialog that can request the camera with
                    // code 100 and returns; in that case the camera is started from
                    // onRequestPermissionsResult instead.
                    if (ActivityCompat.checkSelfPermission(ScanActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        Util.showTwoBtnCommonDialog(ScanActivity.this, getString(R.string.g_hint), "未開啟相機權限\n是否開啟相機權限?", "取消", "開啟", null,
                                view -> ScanActivity.this.requestPermissions(new String[]{Manifest.permission.CAMERA}, 100));
                        return;
                    }

                    cameraSource.start(holder);

                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // The source is only stopped here, not released, so it can start again if the
                // surface is recreated; release happens in onDestroy.
                cameraSource.stop();
            }
        });

        barcodeDetector.setProcessor(new Detector.Processor<Barcode>() {
            @Override
            public void release() {

            }

            @Override
            public void receiveDetections(Detector.Detections<Barcode> detections) {

                final SparseArray<Barcode> barcodes = detections.getDetectedItems();

                if (barcodes.size() != 0) {
                    // receiveDetections is called off the main thread, so handling is posted to
                    // the main looper, where views, dialogs and MainSNs are touched.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        // When several codes are in frame, only the first item is used.
                        String data = barcodes.valueAt(0).displayValue;
                        boolean isStringInc = data.startsWith("https://staging.vendor.example/portal") || data.startsWith("https://www.vendor.example/portal");

                        if (!MainSNs.contains(data)) {
                            String[] split;
                            // The value is recorded before parsing, so a code that is rejected or
                            // declined is not processed again until the list is cleared.
                            MainSNs.add(data);
                            if (receipt) {
                                split = data.split(":");

                                // Only a first colon-separated field of exactly 77 characters is
                                // treated as an invoice; field 4 selects how the text is re-read
                                // before checkInvoice.
                                if (split[0] != null && split[0].length() == 77) {
                                    try {
                                        if (split[4].equals("0")) {   //Big5
                                            // Rebuilds the text from the raw bytes rather than
                                            // displayValue, then re-splits so the later fields
                                            // come from the Big5 reading.
                                            data = new String(barcodes.valueAt(0).rawBytes, "Big5");
                                            split = data.split(":");
                                        } else if (split[4].equals("2")) {  //Base64, UTF-8
                                            // The header is the first five fields with their
                                            // colons. Everything after it is Base64-decoded and
                                            // appended, so split fields 5 and 6 then come from the
                                            // decoded text.
                                            String header = split[0] + ":" + split[1] + ":" + split[2] + ":" + split[3] + ":" + split[4] + ":";
                                            byte[] bytes = Base64.decode(data.substring(header.length()), Base64.DEFAULT);
                                            data = header + new String(bytes, "UTF-8");
                                            split = data.split(":");
                                        }
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }
                                    checkInvoice(data, split);
                                } else if (split[0] != null && split[0].length() == 140) {
                                    // 140-character codes get no response
                                } else if (data.contains("https://") || data.contains("http://")) {

                                    // In receipt mode, link codes are rejected, and the activity
                                    // closes when the dialog is dismissed.
                                    Util.showCommonDialog(ScanActivity.this, getString(R.string.g_hint), "無法支援此條碼格式，請手動輸入發票", view -> {
                                        finish();
                                    });
                                } else {
                                    runOnUiThread(() -> {
                                        Util.showCommonDialog(ScanActivity.this, getString(R.string.g_hint), "無法支援此條碼格式，請手動輸入發票", view -> {
                                            finish();
                                        });

                                    });
                                }

                            } else {
                                // Order matters: portal prefixes are tested before the generic
                                // link check, so portal links stay in-app, and tpms handling only
                                // sees non-link values.
                                if (isStringInc) {
                                    WebActivity.launchScan(ScanActivity.this, data);
                                } else if (data.contains("https://") || data.contains("http://")) {
                                    Util.openLink(ScanActivity.this, data);
                                } else if (tpms) {
                                    getTpms(data);
                                } else if (dialog) {
                                    Util.showCommonDialog(ScanActivity.this, getString(R.string.g_hint), "無法支援此條碼格式", view -> {
                                        // Rebuilds the detector and camera source, then restarts
                                        // the preview if permission is granted. Because dialog is
                                        // now false, later unsupported codes are silently ignored.
                                        cameraSource.release();
                                        scan();
                                        if (ActivityCompat.checkSelfPermission(ScanActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                                            try {
                                                cameraSource.start(binding.surfaceView.getHolder());
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                        }

                                    });
                                    dialog = false;
                                }
                            }

                        }
                    });
                }


            }
        });
    }


    /**
     * Reads fixed positions of data: 0–9 is the invoice number, 10–16 the date, and 29–36 the
     * total in hex. Fuel type and litres come from split fields 5 and 6. A result is offered only
     * when a fuel type is recognized.
     */
    private void checkInvoice(String data, String[] split) {
        String invoiceID = data.substring(0, 10);   //  #001 發票號碼
        StringBuilder sb = new StringBuilder(invoiceID);
        // For example, "AB12345678" becomes "AB-12345678".
        sb.insert(2, "-");
        invoiceID = sb.toString();


        String invoiceDate = data.substring(10, 17);   //  #002 民國年 YYYMMDD
        sb = new StringBuilder(invoiceDate);
        sb.insert(3, "-");
        // After the first insert shifts the text, index 6 falls between month and day, giving a
        // three-digit year, month and day joined by dashes.
        sb.insert(6, "-");
        invoiceDate = sb.toString();
        String[] invoiceDates = invoiceDate.split("-");
        // The int addition runs before the string concatenation, so the parsed year (leading zeros
        // dropped) plus 1911 is joined with the month and day text.
        invoiceDate = Integer.parseInt(invoiceDates[0]) + 1911 + "-" + invoiceDates[1] + "-" + invoiceDates[2];

        // Eight hex digits, e.g. "000003E8", give 1000.
        int invoicePrice = Integer.valueOf(data.substring(29, 37), 16);   //#7 總金額


        String type = "";
        String liter = "";

        //#燃料種類
        type = split[5];
        // Checked in this order, so text containing both 95 and 92 is treated as 95; anything
        // unmatched becomes an empty type.
        if (type.contains("95") || type.contains("九五")){
            type = "95";
        } else if (type.contains("92") || type.contains("九二")){
            type = "92";
        } else if (type.contains("98") || type.contains("九八")){
            type = "98";
        }else {
            type = "";
        }

        DecimalFormat decimalFormat = new DecimalFormat("##0.00");
        // Litres are parsed only for a recognized type; "##0.00" always shows two decimals, so
        // "30.5" becomes "30.50" and "0.123" becomes "0.12".
        if (!type.equals("")){
            //#公升數
            liter = decimalFormat.format(Double.valueOf(split[6]));
        }

        Log.i("InvoiceLog",invoiceID + " " + invoiceDate + "  " + invoicePrice + "  " + type + "  " + liter);

        Log.i("InvoiceLog",split[5] + "  " + type);

        if (!type.equals("")){
            String finalLiter = liter;
            String finalType = type;
            String finalInvoiceDate = invoiceDate;
            // Cancel closes with no result; OK returns date, price as an int, type and liter to
            // the caller with RESULT_OK.
            Util.showTwoBtnCommonDialog(this, getString(R.string.g_hint), "掃描到此發票 " + invoiceID + " \n確定新增此發票加油紀錄?", getString(R.string.g_cancel), getString(R.string.g_ok), view -> {
                finish();
            }, view -> {
                Intent intent = new Intent();
                intent.putExtra("date", finalInvoiceDate);
                intent.putExtra("price", invoicePrice);
                intent.putExtra("type", finalType);
                intent.putExtra("liter", finalLiter);
                setResult(Activity.RESULT_OK, intent);
                MainSNs.clear();
                finish();
            });
        }else {
            Util.showCommonDialog(this, getString(R.string.g_hint), "無法支援此條碼格式，請手動輸入發票", view -> {
                finish();
            });
        }

    }

    private void getTpms(String data) {
        // An empty ID is ignored and the scanner stays open.
        if (!data.equals("")) {
            data = data.toUpperCase();
            String finalData = data;
            Util.showTwoBtnCommonDialog(this, getString(R.string.g_hint), "掃描到裝置 " + data + " \n確定新增此裝置?", getString(R.string.g_cancel), getString(R.string.g_ok), view -> {
                finish();
            }, view -> {
                Intent intent = new Intent();
                intent.putExtra("tpmsID", finalData);
                setResult(RESULT_OK, intent);
                MainSNs.clear();
                finish();
            });
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Clearing on resume lets the same code be handled again after returning from WebActivity
        // or a browser.
        MainSNs.clear();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cameraSource.release();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 100 matches the request made in surfaceCreated. When it is granted, the camera
        // starts on the existing surface holder.
        if (requestCode == 100) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                try {
                    cameraSource.start(binding.surfaceView.getHolder());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Resources.getSystem() gives the whole display's metrics, in pixels.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

}
