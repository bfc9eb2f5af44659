/*
 * Connects AppManualActivity's annotated fields and its click handler to the inflated layout. The
 * constructor finds each view by id, stores it in the activity's field, and gives each of the
 * three tabs a debounced listener that forwards to onViewClicked. unbind reverses this and may be
 * called only once.
 */
package com.ixvovo.ymtrevsapp.web;

import androidx.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvovo.ymtrevsapp.BaseActivity_ViewBinding;
import com.ixvovo.ymtrevsapp.R;

public class AppManualActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set to null by unbind, which marks the binding as cleared.
     */
    private AppManualActivity target;

    /**
     * The tab views are kept here only so unbind can detach their listeners after it has nulled
     * the activity's own fields.
     */
    private View viewSource;
    private View view2;
    private View view3;

    @UiThread
    public AppManualActivity_ViewBinding(AppManualActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AppManualActivity_ViewBinding(final AppManualActivity target, View source) {
        // The superclass binds BaseActivity's views first, against the same root.
        super(target, source);

        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
        // Fails with the quoted description if the layout lacks this id, so a missing tab stops
        // binding immediately instead of leaving a null field.
        View view = Utils.findRequiredView(source, R.id.left_tab, "field 'leftTab' and method 'onViewClicked'");
        target.leftTab = Utils.castView(view, R.id.left_tab, "field 'leftTab'", TextView.class);
        viewSource = view;
        // The debouncing listener ignores a tap that arrives before the main thread has finished
        // with the previous one, so a fast double tap loads only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mid_tab, "field 'midTab' and method 'onViewClicked'");
        target.midTab = Utils.castView(view, R.id.mid_tab, "field 'midTab'", TextView.class);
        view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.right_tab, "field 'rightTab' and method 'onViewClicked'");
        target.rightTab = Utils.castView(view, R.id.right_tab, "field 'rightTab'", TextView.class);
        view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AppManualActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.leftTab = null;
        target.midTab = null;
        target.rightTab = null;

        viewSource.setOnClickListener(null);
        viewSource = null;
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;

        // Runs last, so the superclass clears its own bindings after this class has cleared its
        // own.
        super.unbind();
    }
}
