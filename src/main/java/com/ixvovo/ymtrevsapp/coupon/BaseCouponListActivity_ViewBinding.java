/*
 * Connects the coupon list screen to its layout. It looks up the two tabs, the list and the
 * refresh layout into the activity's fields. It routes taps on the tabs, btn_right and btn_redeem
 * to the matching activity methods. The parent binding runs first in the constructor and last in
 * unbind.
 */
package com.ixvovo.ymtrevsapp.coupon;

import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvovo.ymtrevsapp.BaseActivity_ViewBinding;
import com.ixvovo.ymtrevsapp.R;

public class BaseCouponListActivity_ViewBinding extends BaseActivity_ViewBinding {
    private BaseCouponListActivity target;

    /**
     * These views are kept only so unbind can remove their click listeners; btn_right and
     * btn_redeem have no field in the activity.
     */
    private View leftTabView;
    private View rightTabView;
    private View btnRightView;
    private View btnRedeemView;

    @UiThread
    public BaseCouponListActivity_ViewBinding(BaseCouponListActivity target) {
        // Uses the window's decor view as the root for every lookup, so the activity's content
        // view must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseCouponListActivity_ViewBinding(final BaseCouponListActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView followed by castView lets one lookup serve both the field and the click
        // handler. A missing id or a view that is not a TextView throws during binding.
        view = Utils.findRequiredView(source, R.id.left_tab, "field 'leftTab' and method 'onViewClicked'");
        target.leftTab = Utils.castView(view, R.id.left_tab, "field 'leftTab'", TextView.class);
        leftTabView = view;
        // ButterKnife's debouncing listener ignores a tap that follows too closely on one it has
        // just handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.right_tab, "field 'rightTab' and method 'onViewClicked'");
        target.rightTab = Utils.castView(view, R.id.right_tab, "field 'rightTab'", TextView.class);
        rightTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.couponRecyclerView = Utils.findRequiredViewAsType(source, R.id.coupon_recycler_view, "field 'couponRecyclerView'", RecyclerView.class);
        target.couponSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.coupon_swipe_refresh, "field 'couponSwipeRefresh'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_right, "method 'onBtnRight'");
        btnRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnRight();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_redeem, "method 'btnRedeem'");
        btnRedeemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnRedeem();
            }
        });
    }

    @Override
    public void unbind() {
        BaseCouponListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing target first makes a repeated unbind throw above.
        this.target = null;

        target.leftTab = null;
        target.rightTab = null;
        target.couponRecyclerView = null;
        target.couponSwipeRefresh = null;

        // Removing the listeners stops these views from calling into the activity after unbind.
        leftTabView.setOnClickListener(null);
        leftTabView = null;
        rightTabView.setOnClickListener(null);
        rightTabView = null;
        btnRightView.setOnClickListener(null);
        btnRightView = null;
        btnRedeemView.setOnClickListener(null);
        btnRedeemView = null;

        // The parent's bindings are cleared last, after this class's own.
        super.unbind();
    }
}
