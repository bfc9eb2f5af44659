/*
 * Gives typed access to the views of the dialog_county_area_picker layout: two NumberPickers, two
 * Buttons, a divider View and two LinearLayouts under a LinearLayout root. A binding comes from
 * inflate, which builds the tree and passes its root to bind, or from bind alone. bind looks up
 * all seven children in a fixed order and constructs the instance only when none is missing. The
 * fields are final, so callers read views from the binding instead of searching the tree again.
 */
package com.ixvovo.ymtrevsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvovo.ymtrevsapp.R;

public final class DialogCountyAreaPickerBinding implements ViewBinding {
  /**
   * getRoot returns this as a LinearLayout, matching the cast in bind; a root of another class
   * fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker areaPicker;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final NumberPicker countyPicker;

  /**
   * This is typed as a plain View, so any view class carrying the divider id passes the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout selectArea;

  @NonNull
  public final LinearLayout selectCounty;

  private DialogCountyAreaPickerBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPicker areaPicker, @NonNull Button btnCancel, @NonNull Button btnConfirm,
      @NonNull NumberPicker countyPicker, @NonNull View divider, @NonNull LinearLayout selectArea,
      @NonNull LinearLayout selectCounty) {
    this.rootView = rootView;
    this.areaPicker = areaPicker;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.countyPicker = countyPicker;
    this.divider = divider;
    this.selectArea = selectArea;
    this.selectCounty = selectCounty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCountyAreaPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller places getRoot wherever the
    // content is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCountyAreaPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns this layout's root for bind. The manual
    // addView below handles attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_county_area_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCountyAreaPickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The order is areaPicker, btnCancel, btnConfirm, countyPicker, divider, selectArea,
    // selectCounty. The first null jumps past the return to the exception.
    missingId: {
      id = R.id.areaPicker;
      NumberPicker areaPicker = ViewBindings.findChildViewById(rootView, id);
      if (areaPicker == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.countyPicker;
      NumberPicker countyPicker = ViewBindings.findChildViewById(rootView, id);
      if (countyPicker == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.selectArea;
      LinearLayout selectArea = ViewBindings.findChildViewById(rootView, id);
      if (selectArea == null) {
        break missingId;
      }

      id = R.id.selectCounty;
      LinearLayout selectCounty = ViewBindings.findChildViewById(rootView, id);
      if (selectCounty == null) {
        break missingId;
      }

      return new DialogCountyAreaPickerBinding((LinearLayout) rootView, areaPicker, btnCancel,
          btnConfirm, countyPicker, divider, selectArea, selectCounty);
    }
    // Example: if countyPicker is absent, the three lookups before it succeed, id still holds
    // R.id.countyPicker, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
