/*
 * Binds the activity_fans_login layout to ten typed fields: two text inputs, a TextInputLayout, an
 * image, a divider View, a bottom container, three text views and the title bar section. Inflation
 * produces the view tree and hands it to bind, which checks each ID in a fixed order and builds a
 * nested ViewTitleBarBinding for the title bar. The private constructor runs only after every
 * lookup succeeds. Otherwise the first missing ID produces an exception naming it.
 */
package com.ixvovo.ymtrevsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class ActivityFansLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLogin;

  @NonNull
  public final ImageView imgLogin;

  /**
   * Only input_layout2 is exposed as a TextInputLayout; the two edit texts are bound directly by
   * their own IDs.
   */
  @NonNull
  public final TextInputLayout inputLayout2;

  /**
   * Typed as plain View, so bind accepts any view type under login_divider and callers get only
   * View methods.
   */
  @NonNull
  public final View loginDivider;

  @NonNull
  public final TextInputEditText textinputMobileNo;

  @NonNull
  public final TextInputEditText textinputPassword;

  @NonNull
  public final ViewTitleBarBinding titleBar;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvResetPwd;

  /**
   * Receives the results of bind in lookup order; each argument was checked against null before
   * this call.
   */
  private ActivityFansLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLogin, @NonNull ImageView imgLogin,
      @NonNull TextInputLayout inputLayout2, @NonNull View loginDivider,
      @NonNull TextInputEditText textinputMobileNo, @NonNull TextInputEditText textinputPassword,
      @NonNull ViewTitleBarBinding titleBar, @NonNull TextView tvLogin, @NonNull TextView tvRegister,
      @NonNull TextView tvResetPwd) {
    this.rootView = rootView;
    this.bottomLogin = bottomLogin;
    this.imgLogin = imgLogin;
    this.inputLayout2 = inputLayout2;
    this.loginDivider = loginDivider;
    this.textinputMobileNo = textinputMobileNo;
    this.textinputPassword = textinputPassword;
    this.titleBar = titleBar;
    this.tvLogin = tvLogin;
    this.tvRegister = tvRegister;
    this.tvResetPwd = tvResetPwd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFansLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, yielding a root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFansLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps root as this layout's own top view, which bind expects;
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_fans_login, parent, false);
    // When true, parent cannot be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the top view of activity_fans_login. Its children are searched for ten IDs,
   * and the final cast requires a ConstraintLayout.
   */
  @NonNull
  public static ActivityFansLoginBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.bottom_login;
      LinearLayout bottomLogin = ViewBindings.findChildViewById(rootView, id);
      if (bottomLogin == null) {
        break missingId;
      }

      id = R.id.img_login;
      ImageView imgLogin = ViewBindings.findChildViewById(rootView, id);
      if (imgLogin == null) {
        break missingId;
      }

      id = R.id.input_layout2;
      TextInputLayout inputLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout2 == null) {
        break missingId;
      }

      id = R.id.login_divider;
      View loginDivider = ViewBindings.findChildViewById(rootView, id);
      if (loginDivider == null) {
        break missingId;
      }

      id = R.id.textinput_mobileNo;
      TextInputEditText textinputMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (textinputMobileNo == null) {
        break missingId;
      }

      id = R.id.textinput_password;
      TextInputEditText textinputPassword = ViewBindings.findChildViewById(rootView, id);
      if (textinputPassword == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The title_bar view is wrapped in its own binding, so the caller reaches its inner views
      // through titleBar.
      ViewTitleBarBinding binding_titleBar = ViewTitleBarBinding.bind(titleBar);

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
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

      return new ActivityFansLoginBinding((ConstraintLayout) rootView, bottomLogin, imgLogin,
          inputLayout2, loginDivider, textinputMobileNo, textinputPassword, binding_titleBar,
          tvLogin, tvRegister, tvResetPwd);
    }
    // Because id is reassigned before every lookup, it holds the ID that failed. For example, with
    // every view present except tv_register, the message ends in id/tv_register and tv_resetPwd is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
