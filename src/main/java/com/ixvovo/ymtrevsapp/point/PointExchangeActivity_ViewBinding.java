/*
 * Fills PointExchangeActivity's five view fields from the layout and routes clicks on btn_right to
 * target.onViewClicked; unbind reverses both. The clicked view is kept in btnRightView so its
 * listener can be removed later. A second unbind throws.
 */
package com.ixvovo.ymtrevsapp.point;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvovo.ymtrevsapp.BaseActivity_ViewBinding;
import com.ixvovo.ymtrevsapp.R;

public class PointExchangeActivity_ViewBinding extends BaseActivity_ViewBinding {
    private PointExchangeActivity target;

    /**
     * Held apart from target.btnRight because unbind nulls the target's fields first and still
     * needs this view afterwards to clear its click listener.
     */
    private View btnRightView;

    @UiThread
    public PointExchangeActivity_ViewBinding(PointExchangeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PointExchangeActivity_ViewBinding(PointExchangeActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view;
        // One lookup serves both the field and the click handler; the description names both uses,
        // so a missing id reports the field and the method together.
        view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onViewClicked'");
        target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", TextView.class);
        btnRightView = view;
        // DebouncingOnClickListener ignores further clicks that arrive before the previous one has
        // been handled, so rapid taps call onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        target.tvplatenum = Utils.findRequiredViewAsType(source, R.id.tvplatenum, "field 'tvplatenum'", TextView.class);
        target.tvstorename = Utils.findRequiredViewAsType(source, R.id.tvstorename, "field 'tvstorename'", TextView.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PointExchangeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.btnRight = null;
        target.tvplatenum = null;
        target.tvstorename = null;
        target.list = null;

        // Clearing the listener drops the anonymous class's captured reference to the activity, so
        // the view no longer keeps it reachable.
        btnRightView.setOnClickListener(null);
        btnRightView = null;

        super.unbind();
    }
}
