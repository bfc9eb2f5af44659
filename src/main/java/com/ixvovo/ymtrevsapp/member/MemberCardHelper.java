/*
 * Shows a member's card as a full-screen dialog with a name, a QR code, a CODE_128 barcode and the
 * card number as text. The constructor sizes the codes from the screen width and inflates the
 * dialog view once. showMemberCard fetches the card from the backend and fills the view from the
 * response. showCertificate fills it from given values without a request. Both skip work while the
 * dialog is showing. The context must be a BaseActivity, because the constructor and the
 * progress-dialog calls cast it.
 */
package com.ixvovo.ymtrevsapp.member;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.ixvovo.wmaapikit.network.WMARequestListener;
import com.ixvovo.wmaapikit.network.WMAService;
import com.ixvovo.wmacommonkit.common.AndroidUtils;
import com.ixvovo.wmacommonkit.common.QRCodeEncoder;
import com.ixvovo.ymtrevsapp.BaseActivity;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.Utility;
import com.ixvovo.ymtrevsapp.model.backend.member.CardInfo;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberCardResponse;
import com.ixvovo.ymtrevsapp.netwwork.BackendAPI;

public class MemberCardHelper {
    private Context context;
    private ImageView qrcode, barcode, btnClose;
    private TextView name, barcodeText;
    private QRCodeEncoder qrCodeEncoder;
    /**
     * Pixel sizes fixed in the constructor and reused on every fill. They are passed as size
     * arguments to the QR and barcode encoders.
     */
    private int windowWidth, windowHeight, expectWidth;
    private Dialog dialog;
    /**
     * Share of the screen width used for windowWidth.
     */
    private float widthRatio = 0.7f;

    /**
     * onRequestDone hides the progress dialog and shows the card dialog. Views are refilled only
     * when the response is not empty.
     */
    private WMARequestListener memberCardListener = new WMARequestListener<MemberCardResponse>() {
        @Override
        public void onRequestDone(String tag) {
            ((BaseActivity)context).dismissProgressDialog();
            dialog.show();
        }

        @Override
        public void onRequestFailure(boolean isShowDialog, String error) {
            if(isShowDialog){
                Utility.showCommonDialog(context, error, null);
            }
        }

        @Override
        public void onRequestSuccess(MemberCardResponse response) {
            if(!response.isEmpty()){
                initView(response.getData().getCard_info());
            }
        }
    };

    public MemberCardHelper(Context context){
        this.context = context;
        BaseActivity activity = (BaseActivity)context;
        // Worked example for a 1080 px wide screen: windowWidth = 756, windowHeight = 756 / 5 =
        // 151 by integer division, expectWidth = 1080 × 0.45 = 486.
        windowWidth = (int)(AndroidUtils.getScreenWidth(activity) * widthRatio);
        windowHeight = windowWidth / 5;
        expectWidth = (int)(AndroidUtils.getScreenWidth(activity) * 0.45d);

        // The view is inflated and attached once. Later fills only update its image and text
        // views.
        dialog = new Dialog(context, R.style.FullScreenDialogStyle);
        View view = View.inflate(context, R.layout.activity_member_card, null);
        btnClose = view.findViewById(R.id.btn_close);
        name = view.findViewById(R.id.name);
        qrcode = view.findViewById(R.id.qrcode);
        barcode = view.findViewById(R.id.barcode);
        barcodeText = view.findViewById(R.id.barcode_text);
        dialog.setContentView(view);
        btnClose.setOnClickListener(v -> dialog.dismiss());
    }

    public static MemberCardHelper newInstance(Context context){
        return new MemberCardHelper(context);
    }

    /**
     * Fills the dialog from backend card data, using the same card number for the QR code, the
     * barcode and the caption. The QR code gets expectWidth and windowWidth as size arguments; the
     * barcode gets windowWidth and windowHeight.
     */
    private void initView(CardInfo cardInfo){
        name.setText(cardInfo.getName());
        qrCodeEncoder = new QRCodeEncoder(context);
        qrcode.setImageBitmap(qrCodeEncoder.encodeAsBitmapWithoutPadding(cardInfo.getCard_number()
                , BarcodeFormat.QR_CODE,expectWidth, windowWidth, expectWidth));
        barcode.setImageBitmap(qrCodeEncoder.encodeAsBitmap(cardInfo.getCard_number()
                , BarcodeFormat.CODE_128, windowWidth, windowHeight));
        barcodeText.setText(cardInfo.getCard_number());
    }

    /**
     * Same fill from plain values. It shows the dialog itself, because no request callback will do
     * it.
     */
    private void initView(String userName, String cardNumber){
        name.setText(userName);
        qrCodeEncoder = new QRCodeEncoder(context);
        qrcode.setImageBitmap(qrCodeEncoder.encodeAsBitmapWithoutPadding(cardNumber
                , BarcodeFormat.QR_CODE,expectWidth, windowWidth, expectWidth));
        barcode.setImageBitmap(qrCodeEncoder.encodeAsBitmap(cardNumber
                , BarcodeFormat.CODE_128, windowWidth, windowHeight));
        barcodeText.setText(cardNumber);
        dialog.show();
    }

    /**
     * The progress dialog opened here is closed in memberCardListener.onRequestDone.
     */
    private void performMemberCardRequest(){
        ((BaseActivity)context).showProgressDialog();
        BackendAPI.getInstance().getMemberCard(new WMAService<>(context, memberCardListener));
    }

    /**
     * The guard is dialog.isShowing(). It stays false until onRequestDone shows the dialog, so it
     * does not cover the time a request is in flight.
     */
    public void showMemberCard(){
        if(!dialog.isShowing()){
            performMemberCardRequest();
        }
    }


    /**
     * Shows the dialog for the given name and number without contacting the backend. Nothing
     * happens if the dialog is already open.
     */
    public void showCertificate(String userName, String cardNumber){

        if(!dialog.isShowing()){
            initView(userName, cardNumber);
        }
    }
}
