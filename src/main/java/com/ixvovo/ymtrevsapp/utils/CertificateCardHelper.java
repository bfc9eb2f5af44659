/*
 * Shows a bottom sheet with a holder's name, artwork picked by product type, and a QR code plus a
 * Code 128 barcode of the same id. The constructor inflates the sheet once and sizes the codes
 * from the screen width. showCertificate fills the views and opens the sheet, and does nothing
 * while the sheet is already visible. The context must be a BaseActivity, because it is cast to
 * get the screen width.
 */
package com.ixvovo.ymtrevsapp.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.zxing.BarcodeFormat;
import com.ixvovo.ymtrevsapp.Activity.BaseActivity;
import com.ixvovo.ymtrevsapp.R;

public class CertificateCardHelper {
    private Context context;
    private BottomSheetDialog dialog;
    private View view;
    private TextView btnClose;
    private TextView name;
    private ShapeableImageView certificateImage;
    private ShapeableImageView certificateImageBack;
    private ImageView qrcode;
    private int windowWidth;
    private int windowHeight;
    /**
     * The sizes are fractions of the screen width: 0.7 for the barcode width, with a height of one
     * fifth of that, and 0.45 for the QR side. For a 1080-pixel screen these give 756, 151 and
     * 486.
     */
    private float widthRatio = 0.7f;
    private int expectWidth;
    private ImageView barcode;
    private TextView barcodeText;
    private QRCodeEncoder qrCodeEncoder;
    BottomSheetBehavior sheetBehavior;

    public CertificateCardHelper(Context context) {
        this.context = context;
        windowWidth = (int) (ImageUtils.getScreenWidth((BaseActivity) context) * widthRatio);
        windowHeight = windowWidth / 5;
        expectWidth = (int) (ImageUtils.getScreenWidth((BaseActivity) context) * 0.45);
        dialog = new BottomSheetDialog(context);
        view = View.inflate(context, R.layout.activity_certificate_card, null);
        dialog.setContentView(view);

        // The parent exists only after setContentView places the view inside the dialog's sheet
        // container, which BottomSheetBehavior.from needs; the sheet then opens fully expanded.
        ViewGroup viewGroup = (ViewGroup) view.getParent();
        viewGroup.setBackgroundResource(R.drawable.round_bottom_sheet);
        sheetBehavior = BottomSheetBehavior.from(viewGroup);
        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        btnClose = view.findViewById(R.id.btn_close);
        name = view.findViewById(R.id.name);
        certificateImage = view.findViewById(R.id.certificate_image);
        certificateImageBack = view.findViewById(R.id.certificate_image_back);
        qrcode = view.findViewById(R.id.qrcode);
        barcode = view.findViewById(R.id.barcode);
        barcodeText = view.findViewById(R.id.barcode_text);
        btnClose.setOnClickListener(v -> dialog.dismiss());
    }

    public static CertificateCardHelper newInstance(Context context) {
        return new CertificateCardHelper(context);
    }

    /**
     * Skipping while the sheet is showing keeps the views from being reset under an open sheet; a
     * new id takes effect only after the sheet is closed.
     */
    public void showCertificate(String mName, String id, String productType) {
        if (!dialog.isShowing()) {
            initView(mName, id, productType);
        }
    }

    private void initView(String mName, String id, String productType) {
        name.setText(mName);
        qrCodeEncoder = new QRCodeEncoder(context);
        // A null productType throws NullPointerException here; unknown types fall through to the
        // default artwork.
        switch (productType) {
            case "YRAA":
                certificateImageBack.setBackgroundResource(R.mipmap.bg_certificate_yra_c);
                certificateImage.setImageResource(R.mipmap.logo_certificate_yra_c);
                break;
            case "YRAP":
                certificateImageBack.setBackgroundResource(R.mipmap.bg_certificate_yra_b);
                certificateImage.setImageResource(R.mipmap.logo_certificate_yra_b);
                break;
            default:
                certificateImageBack.setBackgroundResource(R.mipmap.bg_certificate);
                certificateImage.setImageResource(R.mipmap.logo_certificate);
                break;
        }
        // A new encoder is built on every show. The QR bitmap uses expectWidth, and the barcode
        // uses the 5:1 box of windowWidth by windowHeight.
        qrcode.setImageBitmap(qrCodeEncoder.encodeAsBitmapWithoutPadding(id, BarcodeFormat.QR_CODE, expectWidth, windowWidth, expectWidth));
        barcode.setImageBitmap(qrCodeEncoder.encodeAsBitmap(id, BarcodeFormat.CODE_128, windowWidth, windowHeight));
        barcodeText.setText(id);
        dialog.show();
    }
}
