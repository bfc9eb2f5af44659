/*
 * Binds MemberLoginActivity's view fields to the views in its layout using Butter Knife helpers,
 * and routes clicks on the forgot-password and register text views to onViewClicked. unbind undoes
 * all of this. Construction binds the base class first, and unbind clears this class's bindings
 * before calling the base class.
 */
package com.ixvovo.ymtrevsapp.member;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvovo.wmaformview.FormView;
import com.ixvovo.ymtrevsapp.BaseActivity_ViewBinding;
import com.ixvovo.ymtrevsapp.R;

public class MemberLoginActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MemberLoginActivity target;

    /**
     * Each of these holds one of the two clickable text views, so unbind can detach the click
     * listeners set on them.
     */
    private View view2131296761;
    private View view2131296766;

    @UiThread
    public MemberLoginActivity_ViewBinding(MemberLoginActivity target) {
        // When no root is given, views are looked up from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MemberLoginActivity_ViewBinding(final MemberLoginActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Each required lookup throws if the view is missing from the layout or has the wrong
        // type, and its message uses the given description.
        target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
        target.formView = Utils.findRequiredViewAsType(source, R.id.form_view, "field 'formView'", FormView.class);
        view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onViewClicked'");
        target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
        view2131296761 = view;
        // DebouncingOnClickListener drops repeated clicks that arrive before it resets, so a quick
        // double tap opens the next screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
        view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
        target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
        view2131296766 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MemberLoginActivity target = this.target;
        // A second call to unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.cover = null;
        target.formView = null;
        target.tvForgetPassword = null;
        target.divider = null;
        target.tvRegister = null;

        view2131296761.setOnClickListener(null);
        view2131296761 = null;
        view2131296766.setOnClickListener(null);
        view2131296766 = null;

        super.unbind();
    }
}
