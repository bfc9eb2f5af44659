/*
 * Binds the activity_fans_reset_password layout to typed fields. inflate builds the tree, may
 * attach it, and passes the root to bind. bind finds eight required children in declaration order
 * and throws on the first one that is missing, and it wraps the title bar in its own
 * ViewTitleBarBinding.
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
import com.google.android.material.textfield.TextInputLayout;
import com.ixvovo.ymtrevsapp.R;

public final class ActivityFansResetPasswordBinding implements ViewBinding {
    /**
     * bind casts the received root to ConstraintLayout, so a root of any other type throws
     * ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The TextInputLayout container views, bound separately from textReSetEmail and
     * textReSetMobileNo.
     */
    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final TextInputLayout inputLayout2;

    @NonNull
    public final LinearLayout resetPwdMethod1;

    @NonNull
    public final TextInputEditText textReSetEmail;

    @NonNull
    public final TextInputEditText textReSetMobileNo;

    @NonNull
    public final ViewTitleBarBinding titleBar;

    @NonNull
    public final TextView tvResetPwdSendEmail;

    @NonNull
    public final TextView tvResetPwdSendSMS;

    /**
     * Private, so bind is its only caller and passes the arguments in this exact order.
     */
    private ActivityFansResetPasswordBinding(ConstraintLayout rootView,
            @NonNull TextInputLayout inputLayout, @NonNull TextInputLayout inputLayout2,
            @NonNull LinearLayout resetPwdMethod1, @NonNull TextInputEditText textReSetEmail,
            @NonNull TextInputEditText textReSetMobileNo, @NonNull ViewTitleBarBinding titleBar,
            @NonNull TextView tvResetPwdSendEmail, @NonNull TextView tvResetPwdSendSMS) {
        this.rootView = rootView;
        this.inputLayout = inputLayout;
        this.inputLayout2 = inputLayout2;
        this.resetPwdMethod1 = resetPwdMethod1;
        this.textReSetEmail = textReSetEmail;
        this.textReSetMobileNo = textReSetMobileNo;
        this.titleBar = titleBar;
        this.tvResetPwdSendEmail = tvResetPwdSendEmail;
        this.tvResetPwdSendSMS = tvResetPwdSendSMS;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFansResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFansResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view this layout's root, while a given parent still supplies
        // layout params.
        View root = inflater.inflate(R.layout.activity_fans_reset_password, parent, false);
        // When true, the parent must be non-null or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any tree with all eight IDs below a ConstraintLayout root; it returns an instance or
     * throws, never null.
     */
    @NonNull
    public static ActivityFansResetPasswordBinding bind(@NonNull View rootView) {
        // Each lookup breaks out on a missing view; id then holds the missing view's ID.
        int id;
        missingId: {
            id = R.id.input_layout;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            id = R.id.input_layout2;
            TextInputLayout inputLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout2 == null) {
                break missingId;
            }

            id = R.id.resetPwd_Method1;
            LinearLayout resetPwdMethod1 = ViewBindings.findChildViewById(rootView, id);
            if (resetPwdMethod1 == null) {
                break missingId;
            }

            id = R.id.text_reSetEmail;
            TextInputEditText textReSetEmail = ViewBindings.findChildViewById(rootView, id);
            if (textReSetEmail == null) {
                break missingId;
            }

            id = R.id.text_reSetMobileNo;
            TextInputEditText textReSetMobileNo = ViewBindings.findChildViewById(rootView, id);
            if (textReSetMobileNo == null) {
                break missingId;
            }

            id = R.id.title_bar;
            // Only handed on to ViewTitleBarBinding.bind, which runs before the two send buttons
            // are looked up.
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            ViewTitleBarBinding binding_titleBar = ViewTitleBarBinding.bind(titleBar);

            id = R.id.tv_resetPwd_sendEmail;
            TextView tvResetPwdSendEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvResetPwdSendEmail == null) {
                break missingId;
            }

            id = R.id.tv_resetPwd_sendSMS;
            TextView tvResetPwdSendSMS = ViewBindings.findChildViewById(rootView, id);
            if (tvResetPwdSendSMS == null) {
                break missingId;
            }

            // Every argument is non-null here, since each lookup either succeeded or broke out.
            return new ActivityFansResetPasswordBinding((ConstraintLayout) rootView, inputLayout,
                    inputLayout2, resetPwdMethod1, textReSetEmail, textReSetMobileNo,
                    binding_titleBar, tvResetPwdSendEmail, tvResetPwdSendSMS);
        }
        // The message names the first missing view in full, e.g.
        // "com.ixvovo.ymtrevsapp:id/input_layout2".
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so it leaves bind and inflate unless caught, after any attach has already
        // happened.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
