/*
 * Gives typed access to the views of the pay password screen. inflate creates the tree from
 * activity_pay_pwd and passes the root to bind. bind checks thirteen children by id in a fixed
 * order and, at the first one that is absent, throws with that id's resource name. The binding
 * holds four LinearLayout sections, a Switch, a nested title bar binding, four TextInputEditText
 * password inputs and three TextViews under a ConstraintLayout root. Nothing here reads or changes
 * view state; callers work through the public final fields.
 */
package com.ixvovo.ymtrevsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.ixvovo.ymtrevsapp.R;

public final class ActivityPayPwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutMemberPwd;

  @NonNull
  public final LinearLayout layoutModifyPwd;

  @NonNull
  public final LinearLayout layoutOldPwd;

  @NonNull
  public final LinearLayout layoutSwitch;

  @NonNull
  public final Switch swBio;

  /**
   * A nested binding for the included title bar, built from the found view in bind, so callers
   * reach the bar's children through this object.
   */
  @NonNull
  public final ViewTitleBarBinding titleBar;

  @NonNull
  public final TextView tvAlert;

  /**
   * This field and the three TextInputEditText fields below are the only input views; the binding
   * keeps references only and never reads or clears their text.
   */
  @NonNull
  public final TextInputEditText tvMemberPwd;

  @NonNull
  public final TextInputEditText tvNewPwd;

  @NonNull
  public final TextInputEditText tvNewPwdCheck;

  @NonNull
  public final TextInputEditText tvOldPwd;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSave;

  /**
   * Private, so bind is the only path to an instance, and only once all thirteen lookups have
   * succeeded.
   */
  private ActivityPayPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutMemberPwd, @NonNull LinearLayout layoutModifyPwd,
      @NonNull LinearLayout layoutOldPwd, @NonNull LinearLayout layoutSwitch,
      @NonNull Switch swBio, @NonNull ViewTitleBarBinding titleBar, @NonNull TextView tvAlert,
      @NonNull TextInputEditText tvMemberPwd, @NonNull TextInputEditText tvNewPwd,
      @NonNull TextInputEditText tvNewPwdCheck, @NonNull TextInputEditText tvOldPwd,
      @NonNull TextView tvReset, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.layoutMemberPwd = layoutMemberPwd;
    this.layoutModifyPwd = layoutModifyPwd;
    this.layoutOldPwd = layoutOldPwd;
    this.layoutSwitch = layoutSwitch;
    this.swBio = swBio;
    this.titleBar = titleBar;
    this.tvAlert = tvAlert;
    this.tvMemberPwd = tvMemberPwd;
    this.tvNewPwd = tvNewPwd;
    this.tvNewPwdCheck = tvNewPwdCheck;
    this.tvOldPwd = tvOldPwd;
    this.tvReset = tvReset;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent with attach false, so the parent only shapes the layout
   * parameters and the root is added afterwards by addView; attachToParent true with a null parent
   * throws at that call.
   */
  @NonNull
  public static ActivityPayPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pay_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which searches beneath the root's children,
   * so an id placed on rootView itself would not be matched.
   */
  @NonNull
  public static ActivityPayPwdBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.layout_memberPwd;
      LinearLayout layoutMemberPwd = ViewBindings.findChildViewById(rootView, id);
      if (layoutMemberPwd == null) {
        break missingId;
      }

      id = R.id.layout_modifyPwd;
      LinearLayout layoutModifyPwd = ViewBindings.findChildViewById(rootView, id);
      if (layoutModifyPwd == null) {
        break missingId;
      }

      id = R.id.layout_oldPwd;
      LinearLayout layoutOldPwd = ViewBindings.findChildViewById(rootView, id);
      if (layoutOldPwd == null) {
        break missingId;
      }

      id = R.id.layout_switch;
      LinearLayout layoutSwitch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwitch == null) {
        break missingId;
      }

      id = R.id.sw_bio;
      Switch swBio = ViewBindings.findChildViewById(rootView, id);
      if (swBio == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // The title bar is found as a plain View and then wrapped by ViewTitleBarBinding.bind; that
      // nested bind runs its own checks, and a failure in it is not caught here.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      ViewTitleBarBinding binding_titleBar = ViewTitleBarBinding.bind(titleBar);

      id = R.id.tv_alert;
      TextView tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.tv_memberPwd;
      TextInputEditText tvMemberPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberPwd == null) {
        break missingId;
      }

      id = R.id.tv_newPwd;
      TextInputEditText tvNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPwd == null) {
        break missingId;
      }

      id = R.id.tv_newPwdCheck;
      TextInputEditText tvNewPwdCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPwdCheck == null) {
        break missingId;
      }

      id = R.id.tv_oldPwd;
      TextInputEditText tvOldPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPwd == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Casting requires the layout root to be a ConstraintLayout, otherwise ClassCastException is
      // thrown after all the lookups have already passed.
      return new ActivityPayPwdBinding((ConstraintLayout) rootView, layoutMemberPwd,
          layoutModifyPwd, layoutOldPwd, layoutSwitch, swBio, binding_titleBar, tvAlert,
          tvMemberPwd, tvNewPwd, tvNewPwdCheck, tvOldPwd, tvReset, tvSave);
    }
    // The numeric id is turned into its full resource name for the message, so a missing tv_oldPwd
    // reads as "Missing required view with ID: com.ixvovo.ymtrevsapp:id/tv_oldPwd".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
