/*
 * Connects the reservation screen's layout to its fields and handlers. The constructor looks up
 * form_view into formView and attaches debounced click listeners that call recordSearch for
 * btn_right and btnConfirm for btn_confirm, keeping each button so unbind can detach it. unbind
 * clears these references, then lets the base binding clear its own.
 */
package com.ixvovo.ymtrevsapp.maintenance;

import androidx.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvovo.wmaformview.FormView;
import com.ixvovo.ymtrevsapp.BaseActivity_ViewBinding;
import com.ixvovo.ymtrevsapp.R;

public class MaintenanceReserveActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MaintenanceReserveActivity target;

    private View view2131296312;
    private View view2131296327;

    @UiThread
    public MaintenanceReserveActivity_ViewBinding(MaintenanceReserveActivity target) {
        // Uses the activity's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MaintenanceReserveActivity_ViewBinding(MaintenanceReserveActivity target, View source) {
        super(target, source);

        this.target = target;

        // A required lookup throws if the id is absent from the layout, naming the field in the
        // message.
        target.formView = Utils.findRequiredViewAsType(source, R.id.form_view, "field 'formView'", FormView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_right, "method 'recordSearch'");
        view2131296327 = view;
        // The debouncing listener ignores a repeat click fired right after another, so a quick
        // double tap calls recordSearch once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.recordSearch();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'btnConfirm'");
        view2131296312 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnConfirm();
            }
        });
    }

    @Override
    public void unbind() {
        MaintenanceReserveActivity target = this.target;
        // A second unbind finds target already null and throws, so bindings are cleared exactly
        // once.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.formView = null;

        // Listeners are removed before the views are dropped so the buttons stop calling into the
        // activity.
        view2131296327.setOnClickListener(null);
        view2131296327 = null;
        view2131296312.setOnClickListener(null);
        view2131296312 = null;

        super.unbind();
    }
}
