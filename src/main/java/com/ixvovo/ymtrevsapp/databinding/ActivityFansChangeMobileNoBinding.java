/*
 * Connects the views of the activity_fans_change_mobile_no layout to typed fields so callers can
 * reach them without searching by ID. Either inflate method creates the view tree and hands it to
 * bind. bind looks up each required child in a fixed order, wraps the title bar section in its own
 * ViewTitleBarBinding and passes everything to the private constructor. A missing view stops the
 * lookup at that point and raises an error naming its resource, so an instance exists only when
 * all nine child views were found.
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

public final class ActivityFansChangeMobileNoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout Step1;

  @NonNull
  public final LinearLayout Step2;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final TextInputEditText textMobileNo;

  @NonNull
  public final TextInputEditText textPwd;

  @NonNull
  public final TextInputEditText textVerifycode;

  /**
   * Nested binding built from the view found under title_bar, giving typed access to that
   * section's own children.
   */
  @NonNull
  public final ViewTitleBarBinding titleBar;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvVerify;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ActivityFansChangeMobileNoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout Step1, @NonNull LinearLayout Step2, @NonNull LinearLayout layout1,
      @NonNull TextInputEditText textMobileNo, @NonNull TextInputEditText textPwd,
      @NonNull TextInputEditText textVerifycode, @NonNull ViewTitleBarBinding titleBar,
      @NonNull TextView tvSave, @NonNull TextView tvVerify) {
    this.rootView = rootView;
    this.Step1 = Step1;
    this.Step2 = Step2;
    this.layout1 = layout1;
    this.textMobileNo = textMobileNo;
    this.textPwd = textPwd;
    this.textVerifycode = textVerifycode;
    this.titleBar = titleBar;
    this.tvSave = tvSave;
    this.tvVerify = tvVerify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent, so the root gets no parent layout params
   * and is not attached anywhere.
   */
  @NonNull
  public static ActivityFansChangeMobileNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFansChangeMobileNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so parent is used only to build layout params
    // and bind still receives this layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_fans_change_mobile_no, parent, false);
    // Attaching is done by hand here, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout. The cast at the end needs a ConstraintLayout, so
   * another root type fails with ClassCastException even when all IDs are found.
   */
  @NonNull
  public static ActivityFansChangeMobileNoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.Step1;
      LinearLayout Step1 = ViewBindings.findChildViewById(rootView, id);
      if (Step1 == null) {
        break missingId;
      }

      id = R.id.Step2;
      LinearLayout Step2 = ViewBindings.findChildViewById(rootView, id);
      if (Step2 == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.text_mobileNo;
      TextInputEditText textMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (textMobileNo == null) {
        break missingId;
      }

      id = R.id.text_pwd;
      TextInputEditText textPwd = ViewBindings.findChildViewById(rootView, id);
      if (textPwd == null) {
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
      ViewTitleBarBinding binding_titleBar = ViewTitleBarBinding.bind(titleBar);

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_verify;
      TextView tvVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvVerify == null) {
        break missingId;
      }

      return new ActivityFansChangeMobileNoBinding((ConstraintLayout) rootView, Step1, Step2,
          layout1, textMobileNo, textPwd, textVerifycode, binding_titleBar, tvSave, tvVerify);
    }
    // id still holds the last ID tried, so the message names the first missing view. For example,
    // if Step1 is found but Step2 is not, getResourceName yields a name such as
    // com.ixvovo.ymtrevsapp:id/Step2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
