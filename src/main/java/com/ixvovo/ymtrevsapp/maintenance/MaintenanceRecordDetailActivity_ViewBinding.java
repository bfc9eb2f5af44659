/*
 * Assigns the activity's two FormView fields from record_form_view and bottom_form_view after the
 * base class binds its own views, and nulls them on unbind. The one-argument constructor looks the
 * views up under the window's decor view.
 */
package com.ixvovo.ymtrevsapp.maintenance;

import androidx.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.ixvovo.wmaformview.FormView;
import com.ixvovo.ymtrevsapp.BaseActivity_ViewBinding;
import com.ixvovo.ymtrevsapp.R;

public class MaintenanceRecordDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MaintenanceRecordDetailActivity target;

    @UiThread
    public MaintenanceRecordDetailActivity_ViewBinding(MaintenanceRecordDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MaintenanceRecordDetailActivity_ViewBinding(MaintenanceRecordDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws when the view is missing or of another type; the quoted text names the field in
        // that error.
        target.recordFormView = Utils.findRequiredViewAsType(source, R.id.record_form_view, "field 'recordFormView'", FormView.class);
        target.bottomFormView = Utils.findRequiredViewAsType(source, R.id.bottom_form_view, "field 'bottomFormView'", FormView.class);
    }

    @Override
    public void unbind() {
        MaintenanceRecordDetailActivity target = this.target;
        // The first unbind clears target, so calling unbind again ends here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recordFormView = null;
        target.bottomFormView = null;

        // The base unbind runs last, the reverse of the constructor's order.
        super.unbind();
    }
}
