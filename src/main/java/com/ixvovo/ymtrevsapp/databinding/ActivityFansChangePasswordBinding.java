/*
 * Maps the activity_fans_change_password layout onto typed fields: three text inputs, the
 * resetPwd_Method1 container, the tv_verify_verify text and the title bar section. Inflation
 * creates the tree and delegates to bind. bind looks up each child in turn, wraps the title bar in
 * a nested ViewTitleBarBinding and only then calls the private constructor. If any lookup returns
 * null, bind throws with that view's resource name, so every public field of a built instance
 * refers to a found view.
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

public final class ActivityFansChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout resetPwdMethod1;

  @NonNull
  public final TextInputEditText textNewPasswaord;

  @NonNull
  public final TextInputEditText textNewPasswordCheck;

  @NonNull
  public final TextInputEditText textOldPasswaord;

  @NonNull
  public final ViewTitleBarBinding titleBar;

  @NonNull
  public final TextView tvVerifyVerify;

  /**
   * Takes views already found by bind; nothing here checks them again.
   */
  private ActivityFansChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout resetPwdMethod1, @NonNull TextInputEditText textNewPasswaord,
      @NonNull TextInputEditText textNewPasswordCheck, @NonNull TextInputEditText textOldPasswaord,
      @NonNull ViewTitleBarBinding titleBar, @NonNull TextView tvVerifyVerify) {
    this.rootView = rootView;
    this.resetPwdMethod1 = resetPwdMethod1;
    this.textNewPasswaord = textNewPasswaord;
    this.textNewPasswordCheck = textNewPasswordCheck;
    this.textOldPasswaord = textOldPasswaord;
    this.titleBar = titleBar;
    this.tvVerifyVerify = tvVerifyVerify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFansChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, producing a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFansChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is this layout's root, which bind needs,
    // rather than parent.
    View root = inflater.inflate(R.layout.activity_fans_change_password, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is resetPwd_Method1, the three text inputs, title_bar, then tv_verify_verify.
   * When several views are absent, only the first in that order is reported.
   */
  @NonNull
  public static ActivityFansChangePasswordBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.resetPwd_Method1;
      LinearLayout resetPwdMethod1 = ViewBindings.findChildViewById(rootView, id);
      if (resetPwdMethod1 == null) {
        break missingId;
      }

      id = R.id.text_NewPasswaord;
      TextInputEditText textNewPasswaord = ViewBindings.findChildViewById(rootView, id);
      if (textNewPasswaord == null) {
        break missingId;
      }

      id = R.id.text_NewPasswordCheck;
      TextInputEditText textNewPasswordCheck = ViewBindings.findChildViewById(rootView, id);
      if (textNewPasswordCheck == null) {
        break missingId;
      }

      id = R.id.text_OldPasswaord;
      TextInputEditText textOldPasswaord = ViewBindings.findChildViewById(rootView, id);
      if (textOldPasswaord == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      ViewTitleBarBinding binding_titleBar = ViewTitleBarBinding.bind(titleBar);

      id = R.id.tv_verify_verify;
      TextView tvVerifyVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyVerify == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other root type fails here after
      // all lookups succeed.
      return new ActivityFansChangePasswordBinding((ConstraintLayout) rootView, resetPwdMethod1,
          textNewPasswaord, textNewPasswordCheck, textOldPasswaord, binding_titleBar,
          tvVerifyVerify);
    }
    // Turns the failing numeric ID into its package:type/entry name. For example, a missing
    // text_OldPasswaord gives a message ending in id/text_OldPasswaord.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
