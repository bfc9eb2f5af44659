/*
 * Shows the details of one coupon, fetched from the backend by the coupon id passed in through the
 * launch intent. onCreate logs a page-view event to TreasureData, reads the id and calls
 * performCouponDetailRequest, which opens a progress dialog and sends the request. The listener
 * closes that dialog when the request is done and, on success, hands the coupon info to initView
 * to fill the photo, title, content lines, store summary, web content and buttons. initView also
 * stores the two store lists that navigationToApplicableStores reads later.
 */
package com.ixvovo.ymtrevsapp.coupon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.treasuredata.android.TreasureData;
import com.ixvovo.wmaapikit.network.WMARequestListener;
import com.ixvovo.wmaapikit.network.WMAService;
import com.ixvovo.ymtrevsapp.BaseActivity;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.Utility;
import com.ixvovo.ymtrevsapp.model.backend.member.CouponDetailBody;
import com.ixvovo.ymtrevsapp.model.backend.member.CouponDetailInfo;
import com.ixvovo.ymtrevsapp.model.backend.member.CouponDetailResponse;
import com.ixvovo.ymtrevsapp.model.backend.store.StoreSummary;
import com.ixvovo.ymtrevsapp.model.local.TD_AddEventCallBack;
import com.ixvovo.ymtrevsapp.model.local.TD_UploadEventCallBack;
import com.ixvovo.ymtrevsapp.netwwork.BackendAPI;
import com.ixvovo.ymtrevsapp.store.StoreListActivity;
import com.ixvovo.ymtrevsapp.utils.MemberHelper;
import com.ixvovo.ymtrevsapp.web.WebActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponDetailActivity extends BaseActivity {

    /**
     * Intent extra key written by launch and read back in onCreate.
     */
    private static final String COUPON_ID = "coupon_id";

    @BindView(R.id.photo) ImageView photo;
    @BindView(R.id.title) TextView title;
    @BindView(R.id.contents) LinearLayout contents;
    @BindView(R.id.store_names) TextView storeNames;
    @BindView(R.id.web_view) WebView webView;
    @BindView(R.id.btn_link) Button btnLink;
    @BindView(R.id.btn_use) Button btnUse;
    @BindView(R.id.btn_cant_use) Button btnCantUse;

    private CouponCodeHelper couponCodeHelper;

    /**
     * Both lists are assigned only in initView, so they stay null until a successful response
     * arrives.
     */
    private List<StoreSummary> applicableStoresList;
    private List<StoreSummary> applicableStoresCategoryList;

    private String couponId;

    public static void launch(Activity activity, String couponId) {
        Intent intent = new Intent(activity, CouponDetailActivity.class);

        intent.putExtra(COUPON_ID, couponId);

        activity.startActivity(intent);
    }

    @OnClick(R.id.store_layout)
    public void navigationToApplicableStores() {

        // A tap on the store area before the detail response has loaded finds the list still null
        // and does nothing.
        if (applicableStoresCategoryList == null) {
            return;
        }

        // A non-empty category list takes priority: the store list opens with only the service
        // title. Otherwise the specific stores are passed to it, serialised to JSON with Gson.
        if (applicableStoresCategoryList.size() > 0) {
            StoreListActivity.launch(CouponDetailActivity.this, getString(R.string.service_title));
        } else {
            StoreListActivity.launch(activity, getString(R.string.couponapplicablestore_title), new Gson().toJson(applicableStoresList));
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_coupon_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Utility.setStatusBar(activity, btnBack);

        // TD
        TD_AddEventCallBack tdAddEventCallBack = new TD_AddEventCallBack();
        TD_UploadEventCallBack tdUploadEventCallBack = new TD_UploadEventCallBack();

        Map<String, Object> eventsMap = new HashMap<>();
        eventsMap.put("pageView", "CouponDetail");
        eventsMap.put("pageName", "\u7968\u5377\u8a73\u60c5");
        eventsMap.put("MemberID", MemberHelper.hashedUserId(MemberHelper.getAccessToken(activity)));

        // The event is queued to the default table, and an upload is requested right away instead
        // of waiting for a later batch.
        TreasureData.sharedInstance().addEventWithCallback(getString(R.string.TD_Default_Table), eventsMap, tdAddEventCallBack);
        TreasureData.sharedInstance().uploadEventsWithCallback(tdUploadEventCallBack);


        // getStringExtra returns null if the activity was started without the extra that launch
        // sets.
        couponId = getIntent().getStringExtra(COUPON_ID);

        // Created before the request is sent, so it already exists when initView attaches the
        // btnUse listener that calls it.
        couponCodeHelper = new CouponCodeHelper(activity);

        performCouponDetailRequest();
    }

    private void performCouponDetailRequest() {

        // Closed again in the listener's onRequestDone.
        showProgressDialog();

        BackendAPI.getInstance()
                .getCouponDetail(new CouponDetailBody(couponId)
                        , new WMAService<>(activity, couponDetailListener));
    }

    private WMARequestListener couponDetailListener = new WMARequestListener<CouponDetailResponse>() {

        @Override
        public void onRequestDone(String requestUrl) {
            dismissProgressDialog();
        }

        @Override
        public void onRequestFailure(boolean showMessage, String errMsg) {
            // When showMessage is false the failure is silent, and the views keep their layout
            // defaults.
            if (showMessage) {
                Utility.showCommonDialog(activity, errMsg, null);
            }
        }

        @Override
        public void onRequestSuccess(CouponDetailResponse model) {

            initView(model.getData().getCoupon_detail_info());
        }
    };

    /**
     * Runs for each successful response. Any earlier state is replaced: content rows are cleared
     * first and the store lists are overwritten.
     */
    private void initView(CouponDetailInfo couponDetailInfo) {

        // Photo
        Glide.with(activity).load(couponDetailInfo.getPhoto().getUrl())
                .placeholder(R.mipmap.img_common_loading_big_n)
                .fitCenter().into(photo);
        // Lets the ImageView resize its bounds to the loaded image's aspect ratio instead of
        // keeping a fixed box.
        photo.setAdjustViewBounds(true);

        // Title
        title.setText(couponDetailInfo.getTitle());

        // Contents
        contents.removeAllViews();
        // Each content string becomes its own single-line row, and long text is cut off with an
        // ellipsis at the end.
        for (String item : couponDetailInfo.getContents()) {

            TextView content = new TextView(activity);
            content.setText(item);
            content.setTextColor(ContextCompat.getColor(activity, R.color.text_light_gray));
            content.setEllipsize(TextUtils.TruncateAt.END);
            content.setSingleLine();

            contents.addView(content);
        }

        // Applicable Stores
        applicableStoresList = couponDetailInfo.getApplicable_stores();
        applicableStoresCategoryList = couponDetailInfo.getApplicable_stores_category();

        List<StoreSummary> applicableStores = new ArrayList<>();

        // Uses the same priority as navigationToApplicableStores, so the summary matches the list
        // that a tap opens.
        if (applicableStoresCategoryList.size() > 0) {
            applicableStores = applicableStoresCategoryList;
        } else {
            applicableStores = applicableStoresList;
        }

        int storeSize = applicableStores.size();
        // Lists at most three names, one per line. With 5 stores it shows the first three, then a
        // newline and the "more" string. With 3 stores it shows the three names and no suffix.
        // With 0 stores the result is an empty string.
        String names = Stream.of(applicableStores)
                .limit(3)
                .map(StoreSummary::getName)
                .collect(Collectors.joining("\n", "", storeSize > 3 ? "\n" + getString(R.string.coupondetail_f_applicablestore) : ""));
        storeNames.setText(names);
        // Other
        Utility.setWebView(activity, webView, couponDetailInfo.getOthers());

        // btn_cant_use
        btnCantUse.setVisibility(couponDetailInfo.getStatus_name() == null ? View.GONE : View.VISIBLE);
        // A null status name hides the button. Otherwise the button is shown with that name as its
        // label.
        btnCantUse.setText(couponDetailInfo.getStatus_name());

        // btn_link
        if (!TextUtils.isEmpty(couponDetailInfo.getLink())) {
            // The link button is wired and made visible only when a link is present. Otherwise it
            // keeps whatever visibility the layout gives it.
            btnLink.setOnClickListener(v -> WebActivity.launchUnknown(activity, R.string.coupondetail_title, couponDetailInfo.getLink()));
            btnLink.setVisibility(View.VISIBLE);
        }

        // btn_use
        btnUse.setOnClickListener(v -> couponCodeHelper.showCouponCodeView(couponDetailInfo));
    }
}
