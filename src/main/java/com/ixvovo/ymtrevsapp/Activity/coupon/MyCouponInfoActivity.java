/*
 * Shows one coupon's details and a bottom sheet with its scannable codes. onCreate reads the
 * CouponListInfo passed in the intent extras, builds the sheet dialog and requests the coupon's
 * detail from the backend. When the detail arrives, one UI-thread runnable calls setCouponDetail,
 * which fills the main screen and picks the visible buttons, and then initQRCode, which fills the
 * sheet with a QR code, a Code 128 barcode and copy/use handlers. Marking a member coupon as used
 * calls the backend and then returns to the coupon list. couponListInfo and the inflated sheet
 * view are shared state that onCreate sets before either step runs.
 */
package com.ixvovo.ymtrevsapp.Activity.coupon;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.zxing.BarcodeFormat;
import com.ixvovo.ymtrevsapp.Activity.BaseActivity;
import com.ixvovo.ymtrevsapp.Activity.web.WebActivity;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.api.ApiHelper;
import com.ixvovo.ymtrevsapp.api.Callback;
import com.ixvovo.ymtrevsapp.databinding.ActivityMyCouponInfoBinding;
import com.ixvovo.ymtrevsapp.model.backend.member.CouponDetailInfo;
import com.ixvovo.ymtrevsapp.model.backend.member.CouponListInfo;
import com.ixvovo.ymtrevsapp.utils.ImageUtils;
import com.ixvovo.ymtrevsapp.utils.QRCodeEncoder;
import com.ixvovo.ymtrevsapp.utils.Util;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class MyCouponInfoActivity extends BaseActivity<ActivityMyCouponInfoBinding> {

    private QRCodeEncoder qrCodeEncoder;
    private TextView name,barcodeText,describe_text,useTicket,copyTicket,btnClose;
    /**
     * Fraction of the screen width used for the barcode; on a 1080px-wide screen this gives
     * windowWidth 756 and windowHeight 756/5 = 151.
     */
    private float widthRatio=0.7f;
    private ImageView qrcode,barcode;
    private int windowWidth,windowHeight;
    BottomSheetBehavior sheetBehavior;
    ViewGroup parent;
    private int expectWidth;
    private ShapeableImageView certificateImage;
    CouponListInfo couponListInfo;
    String getBarcode;
    BottomSheetDialog bottomSheetDialog;
    View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("票券詳情", true);
        Bundle mBundle  = getIntent().getExtras();
        // MyCouponListActivity writes this extra under the same key. getExtras() is used directly,
        // so this screen expects to be launched with extras.
        couponListInfo = (CouponListInfo) mBundle.getSerializable("couponListInfo");


        binding.include.btnTips.setOnClickListener(v -> WebActivity.launch(mContext, R.string.que_title, WebActivity.UrlType.que_ticket));

        bottomSheetDialog = new BottomSheetDialog(MyCouponInfoActivity.this);
        // The card layout is inflated once and kept in view; initQRCode later finds the sheet's
        // children in it.
        view = LayoutInflater.from(MyCouponInfoActivity.this).inflate(R.layout.activity_coupon_card, null);
        bottomSheetDialog.setContentView(view);
        // After setContentView the dialog has wrapped the view in its sheet container, so
        // getParent returns that container, which gets the rounded background and the
        // BottomSheetBehavior. STATE_EXPANDED makes the sheet open fully instead of at its peek
        // height.
        parent = (ViewGroup) view.getParent();
        parent.setBackgroundResource(R.drawable.round_bottom_sheet);
        sheetBehavior = BottomSheetBehavior.from(parent);
        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        // With no coupon in the extras nothing is requested, and the screen keeps its layout
        // defaults.
        if(couponListInfo != null){
            Log.i("1231323456",couponListInfo.getType()+" "+couponListInfo.getId());
            getCouponDetail(couponListInfo.getType(),couponListInfo.getId());
        }

    }

    /**
     * Header fields come from the list item passed in, while the company, usage text and remark
     * link come from the fetched detail.
     */
    private void setCouponDetail(CouponDetailInfo couponDetailInfo) {

        binding.coupon.couponTitle.setText(couponListInfo.getTitle());
        binding.coupon.couponId.setText(couponListInfo.getOwner());
        Glide.with(this).load(couponListInfo.getPic()).centerCrop().placeholder(R.mipmap.member_motor).into(binding.coupon.couponImg);

        // For a "future" coupon the deadline is labelled as the opening date; for any other status
        // it is labelled as the expiry date.
        binding.coupon.couponDeadline.setText(couponListInfo.getStatus().equals("future")?couponListInfo.getDeadline()+" 開放":couponListInfo.getDeadline()+" 到期");

        if (couponDetailInfo.getUsedCom()!=null){
            binding.tvCompany.setText(couponDetailInfo.getUsedCom());
            binding.tvCompany.setVisibility(View.VISIBLE);
        }

        // "future" and "used" coupons hide all three buttons. For other statuses Resend and Show
        // appear, and Detail appears only when the remark is non-empty, because the remark is what
        // the Detail page loads.
        binding.btnDetail.setVisibility(couponListInfo.getStatus().equals("future") || couponListInfo.getStatus().equals("used") || couponDetailInfo.getRemark().isEmpty()?View.GONE:View.VISIBLE);
        binding.btnResend.setVisibility(couponListInfo.getStatus().equals("future") || couponListInfo.getStatus().equals("used")?View.GONE:View.VISIBLE);
        binding.btnShow.setVisibility(couponListInfo.getStatus().equals("future") || couponListInfo.getStatus().equals("used")?View.GONE:View.VISIBLE);

        // "moto" coupons cannot be resent. The Show button gets weight 2 and 48px margins so that
        // it fills the row alone.
        if(couponListInfo.getType().equals("moto")){
            binding.btnResend.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,2);
            layoutParams.setMargins(48,0,48,48);
            binding.btnShow.setLayoutParams(layoutParams);


        }

        binding.tvDetail.setText(couponDetailInfo.getHow_to_use());

        binding.btnDetail.setOnClickListener(v -> WebActivity.launch(MyCouponInfoActivity.this, R.string.coupon_activitydetail_title, couponDetailInfo.getRemark(), WebActivity.UrlType.COUPON));
        binding.btnResend.setOnClickListener(v -> {
            Intent intent2 = new Intent(MyCouponInfoActivity.this, CouponResendActivity.class);
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("couponListInfo", couponListInfo);
            intent2.putExtras(mBundle);
            startActivity(intent2);
        });

        // The sheet's content is filled by initQRCode, which runs right after this method in the
        // same runnable, so the sheet is ready once this button is visible.
        binding.btnShow.setOnClickListener(v -> bottomSheetDialog.show());


    }
    /**
     * Failures are ignored, so on an error the screen stays unfilled and the Show button stays in
     * its layout state.
     */
    public void getCouponDetail(String type,int id){

        ApiHelper.getCouponDetail(mContext, type, String.valueOf(id), new Callback<CouponDetailInfo>() {
            @Override
            public void onResponse(CouponDetailInfo couponDetailInfo) {
                runOnUiThread(() -> {
                    // The response can arrive after the user has left. This check stops the code
                    // from updating a destroyed activity.
                    if (MyCouponInfoActivity.this.isDestroyed()) return;
                    Log.i("1231323",couponDetailInfo.getId()+" "+couponDetailInfo.getHow_to_use());
                    setCouponDetail(couponDetailInfo);
                    initQRCode(couponDetailInfo);
                });
            }

            @Override
            public void onFailure(int errorType, Throwable throwable) {

            }
        });

    }

    private void initQRCode(CouponDetailInfo couponDetailInfo) {
        btnClose = view.findViewById(R.id.btn_close);
        name = view.findViewById(R.id.name);

        certificateImage = view.findViewById(R.id.certificate_image);
        qrcode = view.findViewById(R.id.qrcode);
        barcode = view.findViewById(R.id.barcode);
        barcodeText = view.findViewById(R.id.barcode_text);
        describe_text = view.findViewById(R.id.describe_text);
        useTicket = view.findViewById(R.id.useTicket);
        copyTicket = view.findViewById(R.id.copyTicket);

        qrCodeEncoder = new QRCodeEncoder(this);

        name.setText(couponDetailInfo.getTitle());
        btnClose.setOnClickListener(v -> bottomSheetDialog.dismiss());

        // The sizes follow the screen width. On a 1080px screen: windowWidth 756, windowHeight
        // 151, and expectWidth 486 (45%), which sizes the QR bitmap.
        windowWidth = (int) (ImageUtils.getScreenWidth(MyCouponInfoActivity.this) * widthRatio);
        windowHeight = windowWidth / 5;
        expectWidth = (int) (ImageUtils.getScreenWidth(MyCouponInfoActivity.this) * 0.45);

        // "moto" codes encode the ticket id, while "member" codes encode the barcode field. Any
        // other type leaves both images empty and useTicket without a handler.
        switch (couponListInfo.getType()){
            case "moto":
                qrcode.setImageBitmap(qrCodeEncoder.encodeAsBitmapWithoutPadding(couponDetailInfo.getTicket_id(), BarcodeFormat.QR_CODE, expectWidth, windowWidth, expectWidth));
                barcode.setImageBitmap(qrCodeEncoder.encodeAsBitmap(couponDetailInfo.getTicket_id(), BarcodeFormat.CODE_128, windowWidth, windowHeight));
                barcodeText.setText(couponDetailInfo.getTicket_id());

                describe_text.setText("車輛票券暫不開放票券已使用功能");
                // Vehicle tickets cannot be marked as used from here; tapping only shows a hint
                // dialog.
                useTicket.setOnClickListener(v -> Util.showCommonDialog(mContext,
                        getString(R.string.g_hint),"車輛票券暫不開放票券已使用功能",null ));
                break;
            case "member":
                qrcode.setImageBitmap(qrCodeEncoder.encodeAsBitmapWithoutPadding(couponDetailInfo.getBarcode(), BarcodeFormat.QR_CODE, expectWidth, windowWidth, expectWidth));
                barcode.setImageBitmap(qrCodeEncoder.encodeAsBitmap(couponDetailInfo.getBarcode(), BarcodeFormat.CODE_128, windowWidth, windowHeight));
                barcodeText.setText(couponDetailInfo.getBarcode());

                // Confirming the second button calls setUseTicket with the detail id parsed as an
                // int. Integer.parseInt throws NumberFormatException if the id is not numeric.
                useTicket.setOnClickListener(v -> Util.showTwoBtnCommonDialog(mContext,
                        "已使用票券?","此票券將會被設定為歷史票券",
                        "取消","已使用",null,
                        v1 -> setUseTicket(Integer.parseInt(couponDetailInfo.getId())) ));
                break;
        }

        // Copies the text shown under the barcode, which is the same value encoded in both codes
        // for the chosen type.
        copyTicket.setOnClickListener(v -> {

            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData text= ClipData.newPlainText("Text",barcodeText.getText());
            clipboardManager.setPrimaryClip(text);
            Util.showCommonDialog(mContext,
                    getString(R.string.g_hint),"已複製票券序號",null );
        });


        // Only load the certificate picture when the server reports an image content type
        Thread thread=new Thread( () -> {


            try {
                // The pic URL is probed on this background thread, because Android does not allow
                // network access on the main thread. getHeaderField triggers the actual
                // connection.
                URL url=new URL(couponDetailInfo.getPic());
                URLConnection con=url.openConnection();
                String contentType=con.getHeaderField("Content-Type");
                if(con instanceof HttpURLConnection) ((HttpURLConnection) con).disconnect();
                // A missing Content-Type header counts as not an image. An IOException skips the
                // image entirely, and certificateImage keeps its layout default.
                boolean isImage=contentType != null && contentType.startsWith("image/");
                Log.i("IS IMAGE",isImage+"");
                runOnUiThread(() -> {

                    // The thread can finish after the activity is destroyed, so this is checked
                    // again before Glide touches the views.
                    if(isImage && !MyCouponInfoActivity.this.isDestroyed()){
                        ImageUtils.getScreenWidth(MyCouponInfoActivity.this);

                        // Glide downloads the picture again as a Bitmap; the probe above only
                        // checked its type. The target places the bitmap directly into
                        // certificateImage.
                        Glide.with(this)
                                .asBitmap()
                                .load(couponDetailInfo.getPic())
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        certificateImage.setImageBitmap(resource);
                                    }
                                });

                    }
                });

            }catch(IOException e){

                e.printStackTrace();
            }

        });
        thread.start();


    }
    /**
     * On success, a dialog is shown. When it is confirmed, the sheet is cancelled, the list screen
     * is started, and this activity finishes. Failures are ignored, so the sheet stays open with
     * no message.
     */
    public void setUseTicket(int id){

        ApiHelper.couponIsUsed(mContext, id,
                new Callback<String>() {
                    @Override
                    public void onResponse(String isUsed)  {

                        runOnUiThread(() -> Util.showCommonDialog(MyCouponInfoActivity.this,
                                getString(R.string.g_hint),"您已成功使用此票券", view -> {
                                    bottomSheetDialog.cancel();
                                    runOnUiThread(() -> {
                                        Intent intent = new Intent(MyCouponInfoActivity.this, MyCouponListActivity.class);
                                        // With CLEAR_TOP, if MyCouponListActivity is already in
                                        // the task, the activities above it are removed. Under the
                                        // standard launch mode it is also recreated, so its
                                        // onCreate reloads the "available" tab.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                        finish();
                                    });

                                }));
                    }

                    @Override
                    public void onFailure(int errorType, Throwable throwable) {

                    }
                });

    }
}
