/*
 * Holds the views of the activity_bind_motor layout, including three EditText inputs, several
 * TextView controls and two inner ConstraintLayout sections, as typed, non-null fields. Both
 * inflate overloads build the view tree and pass it to bind. bind finds each of the fourteen
 * required children by ID in a fixed order and builds the binding only once all have been found.
 * The first child that cannot be found ends the search, and a NullPointerException carries its
 * resource name, so a returned binding never has an empty field. The nested title bar is exposed
 * as a ViewTitleBarBinding, giving callers typed access to the views inside it as well.
 */
package com.ixvovo.ymtrevsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvovo.ymtrevsapp.R;

public final class ActivityBindMotorBinding implements ViewBinding {
  /**
   * The outermost inflated view, returned by getRoot. bind casts the given root to
   * ConstraintLayout, so the layout's top element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bindMotorView;

  @NonNull
  public final TextView btnResend;

  @NonNull
  public final TextView btnSms;

  @NonNull
  public final TextView btnVerify;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPlate;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final ViewTitleBarBinding titleBar;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final ConstraintLayout verifyView;

  private ActivityBindMotorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bindMotorView, @NonNull TextView btnResend,
      @NonNull TextView btnSms, @NonNull TextView btnVerify, @NonNull EditText etPhone,
      @NonNull EditText etPlate, @NonNull EditText etVerifyCode,
      @NonNull LinearLayout linearLayout, @NonNull TextView textView14,
      @NonNull TextView textView15, @NonNull TextView textView16,
      @NonNull ViewTitleBarBinding titleBar, @NonNull TextView tvHint,
      @NonNull ConstraintLayout verifyView) {
    this.rootView = rootView;
    this.bindMotorView = bindMotorView;
    this.btnResend = btnResend;
    this.btnSms = btnSms;
    this.btnVerify = btnVerify;
    this.etPhone = etPhone;
    this.etPlate = etPlate;
    this.etVerifyCode = etVerifyCode;
    this.linearLayout = linearLayout;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.titleBar = titleBar;
    this.tvHint = tvHint;
    this.verifyView = verifyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindMotorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no container layout params until
    // a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindMotorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attachToParent argument of inflate is fixed at false, and attaching is done by addView
    // below instead. This means the parent only supplies layout params during inflation. If
    // attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_bind_motor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindMotorBinding bind(@NonNull View rootView) {
    // Each lookup that finds nothing breaks out with the missing view's ID.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view it was
    // looking for. The reporting code after the block relies on that value.
    missingId: {
      id = R.id.bindMotorView;
      ConstraintLayout bindMotorView = ViewBindings.findChildViewById(rootView, id);
      if (bindMotorView == null) {
        break missingId;
      }

      id = R.id.btn_resend;
      TextView btnResend = ViewBindings.findChildViewById(rootView, id);
      if (btnResend == null) {
        break missingId;
      }

      id = R.id.btn_sms;
      TextView btnSms = ViewBindings.findChildViewById(rootView, id);
      if (btnSms == null) {
        break missingId;
      }

      id = R.id.btn_verify;
      TextView btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_plate;
      EditText etPlate = ViewBindings.findChildViewById(rootView, id);
      if (etPlate == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      EditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // title_bar is checked twelfth, so a missing title bar is reported only when the eleven
      // views before it are all present.
      ViewTitleBarBinding binding_titleBar = ViewTitleBarBinding.bind(titleBar);

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.verifyView;
      ConstraintLayout verifyView = ViewBindings.findChildViewById(rootView, id);
      if (verifyView == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups return non-null. The root cast succeeds only if the
      // inflated top element really is a ConstraintLayout.
      return new ActivityBindMotorBinding((ConstraintLayout) rootView, bindMotorView, btnResend,
          btnSms, btnVerify, etPhone, etPlate, etVerifyCode, linearLayout, textView14, textView15,
          textView16, binding_titleBar, tvHint, verifyView);
    }
    // Converts the numeric ID left in id into its resource name, for example an entry ending in
    // id/et_plate. This makes the error message readable instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
