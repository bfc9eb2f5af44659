/*
 * Inflates the view_motorecord_title_bar layout and holds its root ConstraintLayout and eight
 * children as fields: four image views, two nested ConstraintLayouts and two text views. Every
 * instance comes from bind, which resolves each child by ID in a fixed order. It either returns a
 * holder with all eight fields set or throws, naming the first ID it could not find.
 */
package com.ixvovo.ymtrevsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvovo.ymtrevsapp.R;

public final class ViewMotorecordTitleBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnProvide;

  /**
   * Typed as ConstraintLayout although it carries the btn prefix, so bind expects a
   * ConstraintLayout under this ID.
   */
  @NonNull
  public final ConstraintLayout btnSecondButton;

  @NonNull
  public final ImageView btnTips;

  @NonNull
  public final ImageView shape;

  @NonNull
  public final TextView tvRightText;

  /**
   * A ConstraintLayout rather than a TextView, so it has no setText of its own.
   */
  @NonNull
  public final ConstraintLayout tvSecondText;

  @NonNull
  public final TextView tvTitle;

  private ViewMotorecordTitleBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull ImageView btnProvide,
      @NonNull ConstraintLayout btnSecondButton, @NonNull ImageView btnTips,
      @NonNull ImageView shape, @NonNull TextView tvRightText,
      @NonNull ConstraintLayout tvSecondText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnProvide = btnProvide;
    this.btnSecondButton = btnSecondButton;
    this.btnTips = btnTips;
    this.shape = shape;
    this.tvRightText = tvRightText;
    this.tvSecondText = tvSecondText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMotorecordTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout parameters from a parent are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMotorecordTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, and a non-null parent still provides layout
    // parameters; with attachToParent true the parent must not be null, since addView is called on
    // it.
    View root = inflater.inflate(R.layout.view_motorecord_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMotorecordTitleBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ID goes into id before each lookup, so on a break id names the first missing child; with
    // btn_back present and btn_provide absent, the message names btn_provide. findChildViewById is
    // generic, so a view with the right ID but another type throws ClassCastException at the
    // assignment rather than breaking.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_provide;
      ImageView btnProvide = ViewBindings.findChildViewById(rootView, id);
      if (btnProvide == null) {
        break missingId;
      }

      id = R.id.btn_secondButton;
      ConstraintLayout btnSecondButton = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondButton == null) {
        break missingId;
      }

      id = R.id.btn_tips;
      ImageView btnTips = ViewBindings.findChildViewById(rootView, id);
      if (btnTips == null) {
        break missingId;
      }

      id = R.id.shape;
      ImageView shape = ViewBindings.findChildViewById(rootView, id);
      if (shape == null) {
        break missingId;
      }

      id = R.id.tv_rightText;
      TextView tvRightText = ViewBindings.findChildViewById(rootView, id);
      if (tvRightText == null) {
        break missingId;
      }

      id = R.id.tv_secondText;
      ConstraintLayout tvSecondText = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all eight children were found; the root itself must be a
      // ConstraintLayout or this cast throws.
      return new ViewMotorecordTitleBarBinding((ConstraintLayout) rootView, btnBack, btnProvide,
          btnSecondButton, btnTips, shape, tvRightText, tvSecondText, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
