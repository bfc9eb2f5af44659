/*
 * Shows a coupon's code in a full-screen dialog with its title, content lines, a CODE_128 barcode
 * image with the barcode text, and a circular coupon photo. The constructor works out the barcode
 * size from the screen width and inflates and wires the dialog once. showCouponCodeView fills the
 * views and shows the dialog, and it can be called again on the same helper. Both buttons only
 * dismiss the dialog.
 */
package com.ixvovo.ymtrevsapp.coupon;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.zxing.BarcodeFormat;
import com.ixvovo.wmacommonkit.common.AndroidUtils;
import com.ixvovo.wmacommonkit.common.QRCodeEncoder;
import com.ixvovo.ymtrevsapp.BaseActivity;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.model.backend.member.CouponDetailInfo;

public class CouponCodeHelper {

    private Context context;
    private float widthRatio = 0.7f;
    private int windowWidth;

    private int windowHeight;
    private int expectWidth;

    private Dialog dialog;
    private ImageView btnClose;
    private TextView btnDetail;
    private TextView title;
    private TextView contents;
    private ImageView barcode;
    private TextView barcodeText;
    private ImageView couponPhoto;

    private QRCodeEncoder qrCodeEncoder;

    public static CouponCodeHelper newInstance(Context context) {
        return new CouponCodeHelper(context);
    }

    /**
     * The context must be a BaseActivity, or the cast throws. Example with a screen width of 1080:
     * windowWidth = (int)(1080 × 0.7) = 756, windowHeight = 756 / 5 = 151, and expectWidth =
     * (int)(1080 × 0.45) = 486.
     */
    public CouponCodeHelper(Context context) {
        this.context = context;

        BaseActivity activity = (BaseActivity) context;
        windowWidth = (int) (AndroidUtils.getScreenWidth(activity) * widthRatio);
        windowHeight = windowWidth / 5;
        expectWidth = (int) (AndroidUtils.getScreenWidth(activity) * 0.45);

        dialog = new Dialog(context, R.style.FullScreenDialogStyle);
        View newView = View.inflate(context, R.layout.view_coupon_code, null);
        btnClose = newView.findViewById(R.id.btn_close);
        btnDetail = newView.findViewById(R.id.btn_detail);
        title = newView.findViewById(R.id.title);
        contents = newView.findViewById(R.id.contents);
        barcode = newView.findViewById(R.id.barcode);
        barcodeText = newView.findViewById(R.id.barcode_text);
        couponPhoto = newView.findViewById(R.id.coupon_photo);
        dialog.setContentView(newView);

        btnClose.setOnClickListener(v -> dialog.dismiss());
        // The detail button also only dismisses the dialog; nothing else happens on that tap here.
        btnDetail.setOnClickListener(v -> dialog.dismiss());
    }

    public void showCouponCodeView(CouponDetailInfo info) {
        title.setText(info.getTitle());
        // Joins the content strings with newlines, so ["A", "B"] shows as two lines and an empty
        // list gives empty text.
        String contentText = Stream.of(info.getContents()).collect(Collectors.joining("\n"));
        contents.setText(contentText);

        // Creates a new encoder on each call. The barcode is drawn at the width worked out in the
        // constructor and one fifth of that width as height.
        qrCodeEncoder = new QRCodeEncoder(context);
        barcode.setImageBitmap(qrCodeEncoder.encodeAsBitmap(info.getBarcode(), BarcodeFormat.CODE_128, windowWidth, windowHeight));
        barcodeText.setText(info.getBarcode());

        // Glide center-crops the photo, and setResource wraps the bitmap in a circular drawable
        // instead of setting it directly.
        Glide.with(context).asBitmap().centerCrop()
                .load(info.getPhoto().getUrl())
                .into(new BitmapImageViewTarget(couponPhoto) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        couponPhoto.setImageDrawable(circularBitmapDrawable);
                    }
                });

        dialog.show();
    }
}
