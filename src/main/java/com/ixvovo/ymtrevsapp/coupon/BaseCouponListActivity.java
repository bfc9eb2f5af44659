/*
 * Shows coupons in a pull-to-refresh list with two tabs, lets the user redeem a code, and opens
 * coupon details. A tab tap or a pull sets the query and calls fetchCouponList. Its listener
 * replaces couponInfoList, and its done callback redraws the adapter through initCouponView. Rows
 * come from an anonymous adapter that loads each photo through Glide, masks it and dims it by
 * status. Redeeming goes through an input dialog and, on success, re-clicks the selected tab. Each
 * request shows a progress dialog that its listener's onRequestDone hides.
 */
package com.ixvovo.ymtrevsapp.coupon;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixvovo.wmaapikit.network.WMARequestListener;
import com.ixvovo.wmaapikit.network.WMAService;
import com.ixvovo.ymtrevsapp.BaseActivity;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.Utility;
import com.ixvovo.ymtrevsapp.model.backend.member.CouponListBody;
import com.ixvovo.ymtrevsapp.model.backend.member.CouponListInfo;
import com.ixvovo.ymtrevsapp.model.backend.member.CouponListResponse;
import com.ixvovo.ymtrevsapp.model.backend.member.ReadCouponBody;
import com.ixvovo.ymtrevsapp.model.backend.member.ReadCouponResponse;
import com.ixvovo.ymtrevsapp.model.backend.member.RedeemCouponBody;
import com.ixvovo.ymtrevsapp.model.backend.register.EmptyResultsResponse;
import com.ixvovo.ymtrevsapp.netwwork.BackendAPI;
import com.ixvovo.ymtrevsapp.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class BaseCouponListActivity extends BaseActivity {
    /**
     * Sent as the status filter in the list request. It is protected, so subclasses can change it
     * before fetchCouponList runs.
     */
    protected String couponStatus = "available";
    /**
     * Follows the selected tab: "member" for the left tab and "moto" for the right. onViewClicked
     * sets it before each fetch.
     */
    protected String couponType = "member";
    /**
     * Replaced by each successful list response; initCouponView hands it to the adapter.
     */
    private List<CouponListInfo> couponInfoList = new ArrayList<>();
    @BindView(R.id.left_tab)
    TextView leftTab;
    @BindView(R.id.right_tab)
    TextView rightTab;
    @BindView(R.id.coupon_recycler_view)
    RecyclerView couponRecyclerView;
    @BindView(R.id.coupon_swipe_refresh)
    SwipeRefreshLayout couponSwipeRefresh;
    private BaseAdapter<CouponListInfo> adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_coupon_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    /**
     * Needs the bound views, so it runs after super.onCreate. It loads no data itself; the list
     * fills on a tab tap or a pull.
     */
    protected void setupViews() {
        leftTab.setText(R.string.g_couponlist_b_member);
        rightTab.setText(R.string.g_couponlist_b_moto);

        // Matches the default couponType of "member", so the highlighted tab and the query agree
        // before any tap.
        leftTab.setSelected(true);

        couponSwipeRefresh.setColorSchemeResources(R.color.google_blue, R.color.google_green, R.color.google_red, R.color.google_yellow);
        // Empty text, footer text and empty image are set once here; initCouponView later only
        // switches the empty state on.
        adapter = couponListAdapterBuilder();
        adapter.setEmptyText(getString(R.string.g_couponlist_e_empty));
        adapter.setFooterText(getString(R.string.g_couponlist_footer));
        adapter.setEmptyImage(R.mipmap.img_member_mycoupon_empty_n);
        couponRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        couponRecyclerView.setAdapter(adapter);
        // A pull runs fetchCouponList with the current tab and status. The list listener's
        // onRequestDone stops the spinner.
        couponSwipeRefresh.setOnRefreshListener(mRefreshListener);
    }

    /**
     * setViewHolder inflates list_item_coupon_info into a CouponHolder. onBindData fills that
     * holder from one CouponListInfo each time a row is shown or recycled.
     */
    private BaseAdapter<CouponListInfo> couponListAdapterBuilder() {
        return new BaseAdapter<CouponListInfo>(activity) {
            @Override
            public RecyclerView.ViewHolder setViewHolder(ViewGroup parent) {
                View itemView = LayoutInflater.from(mContext)
                        .inflate(R.layout.list_item_coupon_info, parent, false);
                return new CouponHolder(itemView);
            }

            @Override
            public void onBindData(RecyclerView.ViewHolder vh, CouponListInfo data) {
                CouponHolder holder = (CouponHolder) vh;
                holder.title.setText(data.getTitle());
                // A status name equal to the literal shown is displayed blank; any other status
                // name is displayed as it is.
                holder.statusName.setText(data.getStatus_name().equals("可使用") ? "" : data.getStatus_name());
                // Cancels the holder's previous load first, so a recycled row cannot receive the
                // bitmap of the coupon it showed before.
                Glide.with(mContext).clear(holder.photoTarget);
                holder.photoTarget = Glide.with(mContext)
                        .asBitmap()
                        .load(data.getPhoto().getUrl())
                        .fitCenter()
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                Resources res = mContext.getResources();
                                Bitmap mask = BitmapFactory.decodeResource(res, R.mipmap.img_coupon_mask_right_n);
                                Bitmap couponPhoto = Utility.getImageMask(resource, mask);
                                holder.photo.setImageBitmap(couponPhoto);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
                // Tests the raw status name, not the displayed text. Any non-empty status,
                // including the one shown blank, sets the photo to alpha 100 of 255.
                if (!TextUtils.isEmpty(data.getStatus_name()) && !data.getStatus_name().equals(""))
                    holder.photo.setImageAlpha(100);
                else
                    holder.photo.setImageAlpha(255);
                // Rows are reused, so old lines are removed first. Then one single-line,
                // end-ellipsized TextView is added per content string; three strings give three
                // lines.
                holder.contents.removeAllViews();
                for (String cont : data.getContents()) {
                    TextView textView = new TextView(mContext);
                    textView.setText(cont);
                    textView.setTextColor(ContextCompat.getColor(mContext, R.color.text_dark_gray));
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    textView.setSingleLine();
                    holder.contents.addView(textView);
                }

                // The new badge shows only for coupons whose read flag is false.
                holder.iconNew.setVisibility(data.is_read() ? View.GONE : View.VISIBLE);
                // An unread coupon sends a read request, and the detail screen opens at once in
                // both cases without waiting for that request.
                holder.couponLayout.setOnClickListener(view -> {
                    if (data.is_read() == false){
                        readCoupon2(data.getId());
                    }
                    CouponDetailActivity.launch(BaseCouponListActivity.this,data.getId());
                });
            }
        };
    }

    /**
     * Pull-to-refresh uses the same fetch as a tab tap.
     */
    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = this::fetchCouponList;

    /**
     * onRequestSuccess only stores data. onRequestDone hides the progress dialog and spinner, then
     * redraws. onRequestFailure shows the message only when isHttpHandled is true.
     */
    private WMARequestListener couponListListener = new WMARequestListener<CouponListResponse>() {

        @Override
        public void onRequestDone(String msg) {
            dismissProgressDialog();
            if (couponSwipeRefresh.isRefreshing()) {
                couponSwipeRefresh.setRefreshing(false);
            }
            initCouponView();
        }

        @Override
        public void onRequestFailure(boolean isHttpHandled, String msg) {
            if (isHttpHandled) {
                Utility.showCommonDialog(activity, msg, null);
            }
        }

        @Override
        public void onRequestSuccess(CouponListResponse response) {
            // Resets to a new empty list first, so an empty response leads to the empty state
            // rather than the previous coupons.
            couponInfoList = new ArrayList<>();
            if (!response.isEmpty()) {
                couponInfoList = response.getData().getCoupon_list_info();
                adapter.setFooterState(true, 2);
            }
        }
    };

    /**
     * Clears the adapter and marks it empty when there are zero coupons, then adds them. With zero
     * coupons, addAll adds nothing and only the empty state is left.
     */
    private void initCouponView() {
        adapter.clear();
        if (couponInfoList.size() == 0) {
            adapter.setEmpty(true);
        }
        adapter.addAll(couponInfoList);
    }

    /**
     * Holds the views of one coupon row, filled by the generated binding through ButterKnife.bind.
     * photoTarget keeps the pending Glide target so the next bind can cancel it.
     */
    public class CouponHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_new)
        ImageView iconNew;
        @BindView(R.id.photo)
        ImageView photo;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.status_name)
        TextView statusName;
        @BindView(R.id.coupon_layout)
        ConstraintLayout couponLayout;
        @BindView(R.id.contents)
        LinearLayout contents;
        CustomTarget<Bitmap> photoTarget;

        public CouponHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @OnClick(R.id.btn_right)
    public void onBtnRight() {
        HistoryCouponListActivity.launch(activity);
    }

    /**
     * Sends the code typed into the redeem dialog. The progress dialog shown here is hidden in
     * redeemCouponListener.onRequestDone.
     */
    private void performRedeemCouponRequest(String code) {
        showProgressDialog();
        RedeemCouponBody body = new RedeemCouponBody(code);
        BackendAPI.getInstance().redeemCoupon(body, new WMAService<>(activity, redeemCouponListener));
    }

    private WMARequestListener redeemCouponListener = new WMARequestListener<EmptyResultsResponse>() {
        @Override
        public void onRequestDone(String msg) {
            dismissProgressDialog();
        }

        @Override
        public void onRequestFailure(boolean isHttpHandled, String msg) {
            if (isHttpHandled) {
                // The error dialog's callback reopens the code input dialog through btnRedeem.
                Utility.showCommonDialog(activity, msg, (view) -> btnRedeem());
            }
        }

        @Override
        public void onRequestSuccess(EmptyResultsResponse response) {
            // Shows the message from getRm() in the response.
            Utility.showCommonDialog(activity, response.getRm(),
                    (v) -> (leftTab.isSelected() ? leftTab : rightTab).callOnClick()); // re-click the selected tab to reload the list.
        }
    };

    @OnClick(R.id.btn_redeem)
    public void btnRedeem() {
        // Collects a coupon code and passes it to performRedeemCouponRequest.
        Utility.showInputDialog(activity,
                getString(R.string.redeemcoupon_title),
                getString(R.string.redeemcoupon_p_code),
                1, this::performRedeemCouponRequest);
    }

    @OnClick({R.id.left_tab, R.id.right_tab})
    public void onViewClicked(View view) {
        // Example: a right-tab tap selects it, deselects the left tab, sets couponType to "moto"
        // and fetches with couponStatus ("available" unless changed). Any other view reaches
        // default and returns without fetching.
        String type = "";
        switch (view.getId()) {
            case R.id.left_tab:
                leftTab.setSelected(true);
                rightTab.setSelected(false);
                type = "member";
                break;
            case R.id.right_tab:
                leftTab.setSelected(false);
                rightTab.setSelected(true);
                type = "moto";
                break;
            default:
                return;
        }
        couponType = type;
        fetchCouponList();
    }

    /**
     * Reads couponStatus and couponType when called, so both must already be set to the wanted
     * values.
     */
    protected void fetchCouponList() {
        showProgressDialog();
        CouponListBody body = new CouponListBody(couponStatus, couponType);
        BackendAPI.getInstance().getCouponList(body, new WMAService<>(activity, couponListListener));
    }

    /**
     * The success handler does nothing. onRequestDone redraws the adapter from the couponInfoList
     * already held; no new list is requested.
     */
    private WMARequestListener readCouponListener = new WMARequestListener<ReadCouponResponse>() {
        @Override
        public void onRequestSuccess(ReadCouponResponse response) {

        }
        @Override
        public void onRequestDone(String msg) {
            dismissProgressDialog();
            if (couponSwipeRefresh.isRefreshing()) {
                couponSwipeRefresh.setRefreshing(false);
            }
            initCouponView();
        }

        @Override
        public void onRequestFailure(boolean isHttpHandled, String msg) {
            if (isHttpHandled) {
                Utility.showCommonDialog(activity, msg, null);
            }
        }
    };


    /**
     * The row click calls this only for unread coupons. It shows the same progress dialog that the
     * other requests use.
     */
    protected void readCoupon2(String id) {
        showProgressDialog();
        ReadCouponBody body = new ReadCouponBody(id);
        BackendAPI.getInstance().readCoupon(body, new WMAService<>(activity, readCouponListener));
    }
}
