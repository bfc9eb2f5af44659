/*
 * Fills a coupon row holder's view fields from its inflated row view, and empties them again on
 * unbind. Every lookup is required, so a missing id or a view of another class fails while the
 * holder is being built, not later. unbind can run once per binding.
 */
package com.ixvovo.ymtrevsapp.coupon;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvovo.ymtrevsapp.R;

public class BaseCouponListActivity$CouponHolder_ViewBinding implements Unbinder {
    private BaseCouponListActivity.CouponHolder target;

    @UiThread
    public BaseCouponListActivity$CouponHolder_ViewBinding(BaseCouponListActivity.CouponHolder target, View source) {
        this.target = target;

        // Each lookup puts the field name in its message, so a layout that lacks the id or uses a
        // different view class reports which field failed.
        target.couponLayout = Utils.findRequiredViewAsType(source, R.id.coupon_layout, "field 'couponLayout'", ConstraintLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.contents = Utils.findRequiredViewAsType(source, R.id.contents, "field 'contents'", LinearLayout.class);
        target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
        target.statusName = Utils.findRequiredViewAsType(source, R.id.status_name, "field 'statusName'", TextView.class);
        target.iconNew = Utils.findRequiredViewAsType(source, R.id.icon_new, "field 'iconNew'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseCouponListActivity.CouponHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the saved target before the fields means any later unbind call throws above
        // instead of clearing a second time.
        this.target = null;

        target.couponLayout = null;
        target.title = null;
        target.contents = null;
        target.photo = null;
        target.statusName = null;
        target.iconNew = null;
    }
}
