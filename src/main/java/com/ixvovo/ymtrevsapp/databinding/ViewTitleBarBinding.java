/*
 * Inflates the view_title_bar layout and holds its root ConstraintLayout and eight children as
 * typed fields: three image views, three text views and two nested ConstraintLayouts. Callers
 * either use one of the inflate overloads or pass an already inflated root to bind. Either way,
 * bind resolves every child by ID and returns a holder with all eight fields set, or throws a
 * NullPointerException naming the first ID it could not find.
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

public final class ViewTitleBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * Typed as ConstraintLayout even though it carries the btn prefix; a view of another type under
   * this ID makes bind fail with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout btnSecondButton;

  @NonNull
  public final ImageView btnTips;

  @NonNull
  public final TextView btnYaPointsEnterCode;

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

  private ViewTitleBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull ConstraintLayout btnSecondButton, @NonNull ImageView btnTips,
      @NonNull TextView btnYaPointsEnterCode, @NonNull ImageView shape,
      @NonNull TextView tvRightText, @NonNull ConstraintLayout tvSecondText,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSecondButton = btnSecondButton;
    this.btnTips = btnTips;
    this.btnYaPointsEnterCode = btnYaPointsEnterCode;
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
  public static ViewTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, and the parent is used only for layout
    // parameters; addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTitleBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each search, so a break leaves the first missing ID there; if
    // btn_back, btn_secondButton and btn_tips are found but btn_YaPointsEnterCode is not, the
    // exception names btn_YaPointsEnterCode. Because findChildViewById is generic, a view found
    // with the wrong type throws ClassCastException at its assignment instead of breaking.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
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

      id = R.id.btn_YaPointsEnterCode;
      TextView btnYaPointsEnterCode = ViewBindings.findChildViewById(rootView, id);
      if (btnYaPointsEnterCode == null) {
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

      // Reached only after all eight lookups succeed; the root must be a ConstraintLayout or this
      // cast throws.
      return new ViewTitleBarBinding((ConstraintLayout) rootView, btnBack, btnSecondButton,
          btnTips, btnYaPointsEnterCode, shape, tvRightText, tvSecondText, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
