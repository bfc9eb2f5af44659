/*
 * Gives the scan screen typed access to its two buttons, its SurfaceView and a text view, by
 * inflating the layout or binding an existing tree. bind looks the four ids up in order and throws
 * on the first that is missing, so a built holder always has all four.
 */
package com.ixvovo.ymtrevsapp.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvovo.ymtrevsapp.R;

/**
 * Holds the views of R.layout.activity_scan. Every field is required, so bind throws rather than
 * leaving one null.
 */
public final class ActivityScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCloseScan;

  @NonNull
  public final TextView btnTpmsAdd;

  /**
   * Held as a SurfaceView, so a view of another class under surface_view makes bind fail with
   * ClassCastException.
   */
  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TextView tvTxt;

  private ActivityScanBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCloseScan,
      @NonNull TextView btnTpmsAdd, @NonNull SurfaceView surfaceView, @NonNull TextView tvTxt) {
    this.rootView = rootView;
    this.btnCloseScan = btnCloseScan;
    this.btnTpmsAdd = btnTpmsAdd;
    this.surfaceView = surfaceView;
    this.tvTxt = tvTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView attaches the root afterwards and needs a
    // non-null parent when asked to attach.
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id set to the lookup that failed, for example R.id.surface_view when both
    // buttons exist but the surface does not.
    missingId: {
      id = R.id.btn_close_scan;
      TextView btnCloseScan = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseScan == null) {
        break missingId;
      }

      id = R.id.btn_tpms_add;
      TextView btnTpmsAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnTpmsAdd == null) {
        break missingId;
      }

      id = R.id.surface_view;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.tv_txt;
      TextView tvTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvTxt == null) {
        break missingId;
      }

      return new ActivityScanBinding((ConstraintLayout) rootView, btnCloseScan, btnTpmsAdd,
          surfaceView, tvTxt);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
