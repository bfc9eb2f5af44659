/*
 * Binds the form view of MemberLoginEntryActivity from its layout after the base class binding
 * runs. unbind clears it again before unbinding the base class.
 */
package com.ixvovo.ymtrevsapp.member;

import androidx.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.ixvovo.wmaformview.FormView;
import com.ixvovo.ymtrevsapp.BaseActivity_ViewBinding;
import com.ixvovo.ymtrevsapp.R;

public class MemberLoginEntryActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MemberLoginEntryActivity target;

    @UiThread
    public MemberLoginEntryActivity_ViewBinding(MemberLoginEntryActivity target) {
        // When no root is given, the window's decor view serves as the root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MemberLoginEntryActivity_ViewBinding(MemberLoginEntryActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mFormView =  Utils.findRequiredViewAsType(source, R.id.form_view, "field 'mFormView'", FormView.class);
    }

    @Override
    public void unbind() {
        MemberLoginEntryActivity target = this.target;
        // Unbinding twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mFormView = null;

        super.unbind();
    }
}
