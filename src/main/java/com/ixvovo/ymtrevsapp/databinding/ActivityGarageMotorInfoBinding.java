/*
 * Binds the activity_garage_motor_info layout to typed fields. inflate builds the tree and passes
 * it to bind, which checks each required id in order and gives the found views to the private
 * constructor. Some input fields are typed TextInputEditText and others plain EditText or
 * TextView, and bind enforces those exact types through the casts on its lookups. The title bar is
 * wrapped in a nested ViewTitleBarBinding, and a missing id ends in a NullPointerException that
 * names it.
 */
package com.ixvovo.ymtrevsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.ixvovo.ymtrevsapp.R;

/**
 * Built only by bind; every field is final and is set once from a single view tree.
 */
public final class ActivityGarageMotorInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconCam;

  @NonNull
  public final CardView layoutMotorPic;

  @NonNull
  public final ImageView motorPic;

  /**
   * Typed TextInputEditText, so the view under text_brand must be that class or a subclass, and a
   * plain EditText there fails in bind.
   */
  @NonNull
  public final TextInputEditText textBrand;

  @NonNull
  public final TextInputEditText textCC;

  @NonNull
  public final TextInputEditText textEgno;

  @NonNull
  public final TextView textInspectionDate;

  @NonNull
  public final TextView textInsuranceDate;

  /**
   * Plain EditText, unlike the three TextInputEditText fields, so code reading it gets only
   * EditText methods.
   */
  @NonNull
  public final EditText textMobile;

  @NonNull
  public final EditText textName;

  @NonNull
  public final EditText textPlate;

  @NonNull
  public final TextView textRegsDate;

  /**
   * Nested binding for the title bar child rather than the view itself.
   */
  @NonNull
  public final ViewTitleBarBinding titleBar;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvUnbind;

  /**
   * Stores the checked views. The argument order must match the call at the end of bind, because
   * neighbouring parameters share types and a swap would still compile.
   */
  private ActivityGarageMotorInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconCam, @NonNull CardView layoutMotorPic, @NonNull ImageView motorPic,
      @NonNull TextInputEditText textBrand, @NonNull TextInputEditText textCC,
      @NonNull TextInputEditText textEgno, @NonNull TextView textInspectionDate,
      @NonNull TextView textInsuranceDate, @NonNull EditText textMobile, @NonNull EditText textName,
      @NonNull EditText textPlate, @NonNull TextView textRegsDate,
      @NonNull ViewTitleBarBinding titleBar, @NonNull TextView tvSave, @NonNull TextView tvUnbind) {
    this.rootView = rootView;
    this.iconCam = iconCam;
    this.layoutMotorPic = layoutMotorPic;
    this.motorPic = motorPic;
    this.textBrand = textBrand;
    this.textCC = textCC;
    this.textEgno = textEgno;
    this.textInspectionDate = textInspectionDate;
    this.textInsuranceDate = textInsuranceDate;
    this.textMobile = textMobile;
    this.textName = textName;
    this.textPlate = textPlate;
    this.textRegsDate = textRegsDate;
    this.titleBar = titleBar;
    this.tvSave = tvSave;
    this.tvUnbind = tvUnbind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGarageMotorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGarageMotorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, root is the inflated view itself; the optional attach follows and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_garage_motor_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGarageMotorInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Labeled block: each check sets id first, so breaking out leaves id on the first absent view
    // in order from icon_cam to tv_unbind.
    missingId: {
      id = R.id.icon_cam;
      ImageView iconCam = ViewBindings.findChildViewById(rootView, id);
      if (iconCam == null) {
        break missingId;
      }

      id = R.id.layout_motor_pic;
      CardView layoutMotorPic = ViewBindings.findChildViewById(rootView, id);
      if (layoutMotorPic == null) {
        break missingId;
      }

      id = R.id.motor_pic;
      ImageView motorPic = ViewBindings.findChildViewById(rootView, id);
      if (motorPic == null) {
        break missingId;
      }

      id = R.id.text_brand;
      // The assignment casts the lookup to TextInputEditText, so another widget class under
      // text_brand throws ClassCastException instead of the missing-view error.
      TextInputEditText textBrand = ViewBindings.findChildViewById(rootView, id);
      if (textBrand == null) {
        break missingId;
      }

      id = R.id.text_CC;
      TextInputEditText textCC = ViewBindings.findChildViewById(rootView, id);
      if (textCC == null) {
        break missingId;
      }

      id = R.id.text_egno;
      TextInputEditText textEgno = ViewBindings.findChildViewById(rootView, id);
      if (textEgno == null) {
        break missingId;
      }

      id = R.id.text_InspectionDate;
      TextView textInspectionDate = ViewBindings.findChildViewById(rootView, id);
      if (textInspectionDate == null) {
        break missingId;
      }

      id = R.id.text_InsuranceDate;
      TextView textInsuranceDate = ViewBindings.findChildViewById(rootView, id);
      if (textInsuranceDate == null) {
        break missingId;
      }

      id = R.id.text_mobile;
      EditText textMobile = ViewBindings.findChildViewById(rootView, id);
      if (textMobile == null) {
        break missingId;
      }

      id = R.id.text_name;
      EditText textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_plate;
      EditText textPlate = ViewBindings.findChildViewById(rootView, id);
      if (textPlate == null) {
        break missingId;
      }

      id = R.id.text_RegsDate;
      TextView textRegsDate = ViewBindings.findChildViewById(rootView, id);
      if (textRegsDate == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Wraps the found title bar view before the later lookups run.
      ViewTitleBarBinding binding_titleBar = ViewTitleBarBinding.bind(titleBar);

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_unbind;
      TextView tvUnbind = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbind == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the root cast requires rootView to be a
      // ConstraintLayout.
      return new ActivityGarageMotorInfoBinding((ConstraintLayout) rootView, iconCam,
          layoutMotorPic, motorPic, textBrand, textCC, textEgno, textInspectionDate,
          textInsuranceDate, textMobile, textName, textPlate, textRegsDate, binding_titleBar,
          tvSave, tvUnbind);
    }
    // Resolves the id left by the break into its resource name for the message; no partial binding
    // is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
