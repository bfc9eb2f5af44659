/*
 * Shows a full-screen dialog with a motorcycle's plate number, mileage text, a QR code built from
 * those two values, and a circular photo loaded over the network. The constructor inflates the
 * layout once and keeps the views in fields. showRepairQRCode then fills those views with new data
 * and shows the same dialog, so one instance can be shown repeatedly.
 */
package com.ixvovo.ymtrevsapp.moto;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.zxing.BarcodeFormat;
import com.ixvovo.wmacommonkit.common.AndroidUtils;
import com.ixvovo.wmacommonkit.common.QRCodeEncoder;
import com.ixvovo.ymtrevsapp.BaseActivity;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.model.backend.moto.MotoInfo;

public class RepairQRCodeHelper {

    private Context context;
    private Dialog dialog;

    private ImageView btnClose;
    private QRCodeEncoder qrCodeEncoder;
    private ImageView qrcode;
    private TextView tvPlateNum;
    private TextView tvMileage;
    private ImageView motoPhoto;

    private int windowWidth;
    private int windowHeight;
    private float widthRatio = 0.7f;
    private int expectWidth;

    public RepairQRCodeHelper(Context context) {
        this.context = context;
        // The cast requires the context to be a BaseActivity; any other Context throws
        // ClassCastException here, before the dialog is built.
        BaseActivity baseActivity = (BaseActivity) context;
        // The QR side is 70% of the screen width, truncated to int: on a 1080-pixel-wide screen,
        // 1080 * 0.7 gives 756.
        windowWidth = (int) (AndroidUtils.getScreenWidth(baseActivity) * widthRatio);
        windowHeight = windowWidth / 5;
        expectWidth = (int) (AndroidUtils.getScreenWidth(baseActivity) * 0.45);

        dialog = new Dialog(context, R.style.FullScreenDialogStyle);
        View dialog_view = View.inflate(context, R.layout.view_repair_qrcode, null);
        btnClose = dialog_view.findViewById(R.id.btn_close);
        tvPlateNum = dialog_view.findViewById(R.id.tv_plate_num);
        tvMileage = dialog_view.findViewById(R.id.tv_mileage);
        qrcode = dialog_view.findViewById(R.id.qrcode);
        motoPhoto = dialog_view.findViewById(R.id.moto_photo);

        dialog.setContentView(dialog_view);

        // Dismissing only hides the dialog, so showRepairQRCode can show it again with new data.
        btnClose.setOnClickListener(view -> {
            dialog.dismiss();
        });
    }

    public static RepairQRCodeHelper newInstance(Context context) {
        return new RepairQRCodeHelper(context);
    }

    /**
     * A null mileage shows and encodes as the text "null".
     */
    public void showRepairQRCode(MotoInfo motoInfo, String mileage) {
        tvPlateNum.setText(motoInfo.getPlate());
        tvMileage.setText(context.getString(R.string.repaircard_mileage, String.valueOf(mileage)));
        // The same plate and mileage go into the qrcode_url string resource, so the QR content
        // always matches the two text views.
        String url = context.getString(R.string.qrcode_url, motoInfo.getPlate(), mileage);
        // A new encoder is created on each call and replaces the one kept from the previous call.
        qrCodeEncoder = new QRCodeEncoder(context);
        // Width and height are both windowWidth, so the code is square: 756 by 756 in the
        // 1080-pixel example.
        qrcode.setImageBitmap(qrCodeEncoder.encodeAsBitmap(url, BarcodeFormat.QR_CODE, windowWidth, windowWidth));

        Glide.with(context)
                .asBitmap()
                .centerCrop()
                .load(motoInfo.getPhoto_url())
                .into(new BitmapImageViewTarget(motoPhoto) {
                    // Overriding setResource wraps the loaded bitmap in a circular drawable
                    // instead of setting it directly, so with centerCrop the photo shows as a
                    // cropped circle.
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        motoPhoto.setImageDrawable(circularBitmapDrawable);
                    }
                });

        // The dialog is shown before the photo load finishes, so the photo view fills in later,
        // when Glide delivers the bitmap.
        dialog.show();
    }
}
