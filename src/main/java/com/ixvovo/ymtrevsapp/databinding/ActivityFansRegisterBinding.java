/*
 * Gives typed access to the views of the activity_fans_register layout. inflate builds the tree
 * from that layout, may add it to a parent, then calls bind. bind fetches sixteen required
 * children by ID in declaration order and throws on the first one that is absent. The included
 * title bar is kept as a ViewTitleBarBinding, and an instance holds only these final references
 * and the root.
 */
package com.ixvovo.ymtrevsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.ixvovo.ymtrevsapp.R;

public final class ActivityFansRegisterBinding implements ViewBinding {
    /**
     * bind casts the received root to ConstraintLayout before construction, so a root of any other
     * type fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout Method1;

    @NonNull
    public final LinearLayout Method2;

    @NonNull
    public final LinearLayout bottomLogin;

    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View loginDivider;

    /**
     * Bound from R.id.text_Email, a separate Java field from the R.id.text_email that the profile
     * binding uses, so the layout must use this exact casing.
     */
    @NonNull
    public final TextInputEditText textEmail;

    @NonNull
    public final TextInputEditText textMobileNo;

    @NonNull
    public final TextInputEditText textName;

    @NonNull
    public final TextInputEditText textPassword;

    @NonNull
    public final TextInputEditText textPasswordCheck;

    @NonNull
    public final TextInputEditText textPlate;

    @NonNull
    public final TextInputEditText textReedeem;

    /**
     * Nested binding built by ViewTitleBarBinding.bind from the view found under R.id.title_bar.
     */
    @NonNull
    public final ViewTitleBarBinding titleBar;

    @NonNull
    public final TextView tvNext;

    @NonNull
    public final TextView tvRegister;

    @NonNull
    public final TextView tvResetPwd;

    @NonNull
    public final TextView tvTextCountyCity;

    /**
     * Only bind calls this, after its null checks; arguments are matched by position, and with
     * seven TextInputEditText parameters in a row a swapped pair would still compile.
     */
    private ActivityFansRegisterBinding(ConstraintLayout rootView, @NonNull LinearLayout Method1,
            @NonNull LinearLayout Method2, @NonNull LinearLayout bottomLogin,
            @NonNull View loginDivider, @NonNull TextInputEditText textEmail,
            @NonNull TextInputEditText textMobileNo, @NonNull TextInputEditText textName,
            @NonNull TextInputEditText textPassword, @NonNull TextInputEditText textPasswordCheck,
            @NonNull TextInputEditText textPlate, @NonNull TextInputEditText textReedeem,
            @NonNull ViewTitleBarBinding titleBar, @NonNull TextView tvNext,
            @NonNull TextView tvRegister, @NonNull TextView tvResetPwd,
            @NonNull TextView tvTextCountyCity) {
        this.rootView = rootView;
        this.Method1 = Method1;
        this.Method2 = Method2;
        this.bottomLogin = bottomLogin;
        this.loginDivider = loginDivider;
        this.textEmail = textEmail;
        this.textMobileNo = textMobileNo;
        this.textName = textName;
        this.textPassword = textPassword;
        this.textPasswordCheck = textPasswordCheck;
        this.textPlate = textPlate;
        this.textReedeem = textReedeem;
        this.titleBar = titleBar;
        this.tvNext = tvNext;
        this.tvRegister = tvRegister;
        this.tvResetPwd = tvResetPwd;
        this.tvTextCountyCity = tvTextCountyCity;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root gets no parent-derived layout params and stays unattached.
     */
    @NonNull
    public static ActivityFansRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFansRegisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view this layout's root instead of the parent, while a non-null
        // parent still supplies layout params.
        View root = inflater.inflate(R.layout.activity_fans_register, parent, false);
        // A true flag with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any tree that has all sixteen IDs below a ConstraintLayout root; it returns an
     * instance or throws, never null.
     */
    @NonNull
    public static ActivityFansRegisterBinding bind(@NonNull View rootView) {
        // Each lookup breaks out on a missing view; id then holds the missing view's ID.
        int id;
        missingId: {
            id = R.id.Method1;
            LinearLayout Method1 = ViewBindings.findChildViewById(rootView, id);
            if (Method1 == null) {
                break missingId;
            }

            id = R.id.Method2;
            LinearLayout Method2 = ViewBindings.findChildViewById(rootView, id);
            if (Method2 == null) {
                break missingId;
            }

            id = R.id.bottom_login;
            LinearLayout bottomLogin = ViewBindings.findChildViewById(rootView, id);
            if (bottomLogin == null) {
                break missingId;
            }

            id = R.id.login_divider;
            View loginDivider = ViewBindings.findChildViewById(rootView, id);
            if (loginDivider == null) {
                break missingId;
            }

            id = R.id.text_Email;
            TextInputEditText textEmail = ViewBindings.findChildViewById(rootView, id);
            if (textEmail == null) {
                break missingId;
            }

            id = R.id.text_MobileNo;
            TextInputEditText textMobileNo = ViewBindings.findChildViewById(rootView, id);
            if (textMobileNo == null) {
                break missingId;
            }

            id = R.id.text_name;
            TextInputEditText textName = ViewBindings.findChildViewById(rootView, id);
            if (textName == null) {
                break missingId;
            }

            id = R.id.text_password;
            TextInputEditText textPassword = ViewBindings.findChildViewById(rootView, id);
            if (textPassword == null) {
                break missingId;
            }

            id = R.id.text_passwordCheck;
            TextInputEditText textPasswordCheck = ViewBindings.findChildViewById(rootView, id);
            if (textPasswordCheck == null) {
                break missingId;
            }

            id = R.id.text_plate;
            TextInputEditText textPlate = ViewBindings.findChildViewById(rootView, id);
            if (textPlate == null) {
                break missingId;
            }

            id = R.id.text_reedeem;
            TextInputEditText textReedeem = ViewBindings.findChildViewById(rootView, id);
            if (textReedeem == null) {
                break missingId;
            }

            id = R.id.title_bar;
            // Plain View because it is only passed on to ViewTitleBarBinding.bind, which runs
            // before tv_next and the later IDs are checked.
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            ViewTitleBarBinding binding_titleBar = ViewTitleBarBinding.bind(titleBar);

            id = R.id.tv_next;
            TextView tvNext = ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) {
                break missingId;
            }

            id = R.id.tv_register;
            TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
            if (tvRegister == null) {
                break missingId;
            }

            id = R.id.tv_resetPwd;
            TextView tvResetPwd = ViewBindings.findChildViewById(rootView, id);
            if (tvResetPwd == null) {
                break missingId;
            }

            id = R.id.tv_textCountyCity;
            TextView tvTextCountyCity = ViewBindings.findChildViewById(rootView, id);
            if (tvTextCountyCity == null) {
                break missingId;
            }

            // Reached only after all sixteen lookups succeed, so every argument is non-null.
            return new ActivityFansRegisterBinding((ConstraintLayout) rootView, Method1, Method2,
                    bottomLogin, loginDivider, textEmail, textMobileNo, textName, textPassword,
                    textPasswordCheck, textPlate, textReedeem, binding_titleBar, tvNext,
                    tvRegister, tvResetPwd, tvTextCountyCity);
        }
        // Reports the full resource name of the first missing view, e.g.
        // "com.ixvovo.ymtrevsapp:id/tv_next".
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so it propagates out of bind and inflate unless caught; if attachToParent was
        // true, the root has already been added to the parent by then.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
