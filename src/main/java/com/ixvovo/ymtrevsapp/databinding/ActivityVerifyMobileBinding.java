/*
 * Gives code typed access to the views of the activity_verify_mobile layout: a LinearLayout, a
 * divider View, a TextInputEditText, six TextViews and the title bar, which is wrapped in its own
 * ViewTitleBarBinding. Both inflate overloads build the tree and pass its root to bind, and bind
 * can also be called on a tree inflated elsewhere. bind resolves every required child before the
 * private constructor runs, so an instance is either complete or never created.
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

public final class ActivityVerifyMobileBinding implements ViewBinding {
  /**
   * bind casts the root it receives to ConstraintLayout, so a layout with another root class fails
   * there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLogin;

  @NonNull
  public final View loginDivider;

  @NonNull
  public final TextInputEditText textVerifycode;

  /**
   * A nested binding made from the title_bar child, so the title bar's own children are reached
   * through it.
   */
  @NonNull
  public final ViewTitleBarBinding titleBar;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvResetPwd;

  @NonNull
  public final TextView tvVerifyChangeMobile;

  @NonNull
  public final TextView tvVerifyResendSMS;

  @NonNull
  public final TextView tvVerifyVerify;

  private ActivityVerifyMobileBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLogin, @NonNull View loginDivider,
      @NonNull TextInputEditText textVerifycode, @NonNull ViewTitleBarBinding titleBar,
      @NonNull TextView tvMobile, @NonNull TextView tvRegister, @NonNull TextView tvResetPwd,
      @NonNull TextView tvVerifyChangeMobile, @NonNull TextView tvVerifyResendSMS,
      @NonNull TextView tvVerifyVerify) {
    this.rootView = rootView;
    this.bottomLogin = bottomLogin;
    this.loginDivider = loginDivider;
    this.textVerifycode = textVerifycode;
    this.titleBar = titleBar;
    this.tvMobile = tvMobile;
    this.tvRegister = tvRegister;
    this.tvResetPwd = tvResetPwd;
    this.tvVerifyChangeMobile = tvVerifyChangeMobile;
    this.tvVerifyResendSMS = tvVerifyResendSMS;
    this.tvVerifyVerify = tvVerifyVerify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout's own root, which bind needs. A
    // given parent only supplies layout params, and the addView below does any attaching.
    View root = inflater.inflate(R.layout.activity_verify_mobile, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyMobileBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The first null lookup leaves the block, so only that view is reported and the views after it
    // are not checked.
    missingId: {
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

      id = R.id.text_verifycode;
      TextInputEditText textVerifycode = ViewBindings.findChildViewById(rootView, id);
      if (textVerifycode == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // This is built as soon as its container is found, so a failure inside
      // ViewTitleBarBinding.bind stops this method before tv_mobile is looked up.
      ViewTitleBarBinding binding_titleBar = ViewTitleBarBinding.bind(titleBar);

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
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

      id = R.id.tv_verify_changeMobile;
      TextView tvVerifyChangeMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyChangeMobile == null) {
        break missingId;
      }

      id = R.id.tv_verify_resendSMS;
      TextView tvVerifyResendSMS = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyResendSMS == null) {
        break missingId;
      }

      id = R.id.tv_verify_verify;
      TextView tvVerifyVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyVerify == null) {
        break missingId;
      }

      return new ActivityVerifyMobileBinding((ConstraintLayout) rootView, bottomLogin, loginDivider,
          textVerifycode, binding_titleBar, tvMobile, tvRegister, tvResetPwd,
          tvVerifyChangeMobile, tvVerifyResendSMS, tvVerifyVerify);
    }
    // Reached only through a break, with id still holding the lookup that failed. Example: if
    // text_verifycode is absent, the two earlier lookups succeed, id stays R.id.text_verifycode,
    // and the message ends with a resource name of the form package:id/text_verifycode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
