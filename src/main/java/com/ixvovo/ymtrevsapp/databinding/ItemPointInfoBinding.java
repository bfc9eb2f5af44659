/*
 * Binds the views of the item_point_info layout, a ConstraintLayout root, to typed fields. inflate
 * builds the tree and optionally attaches it, then bind looks up seven children in a fixed order.
 * bind returns an immutable holder only when every child was found, and otherwise throws with the
 * first missing id's name. The two Guideline fields and the plain View field are required exactly
 * like the text and image fields, so removing any of them from the layout breaks binding.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvovo.ymtrevsapp.R;

/**
 * notificationRoot is the same object as the private rootView, and the other seven fields are
 * found below it.
 */
public final class ItemPointInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A missing guideline_point fails binding just as a missing text view would.
   */
  @NonNull
  public final Guideline guidelinePoint;

  @NonNull
  public final Guideline guidelinePointImage;

  /**
   * Typed as plain View, so any view class found under this id is accepted without a cast failure.
   */
  @NonNull
  public final View line;

  /**
   * Assigned from the cast root rather than a lookup, so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout notificationRoot;

  @NonNull
  public final TextView point;

  @NonNull
  public final ImageView pointImage;

  @NonNull
  public final TextView pointTitle;

  @NonNull
  public final TextView pointWriteTime;

  private ItemPointInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelinePoint, @NonNull Guideline guidelinePointImage, @NonNull View line,
      @NonNull ConstraintLayout notificationRoot, @NonNull TextView point,
      @NonNull ImageView pointImage, @NonNull TextView pointTitle,
      @NonNull TextView pointWriteTime) {
    this.rootView = rootView;
    this.guidelinePoint = guidelinePoint;
    this.guidelinePointImage = guidelinePointImage;
    this.line = line;
    this.notificationRoot = notificationRoot;
    this.point = point;
    this.pointImage = pointImage;
    this.pointTitle = pointTitle;
    this.pointWriteTime = pointWriteTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_point_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.guideline_point;
      Guideline guidelinePoint = ViewBindings.findChildViewById(rootView, id);
      if (guidelinePoint == null) {
        break missingId;
      }

      id = R.id.guideline_pointImage;
      Guideline guidelinePointImage = ViewBindings.findChildViewById(rootView, id);
      if (guidelinePointImage == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Cast without a search or null check, and reused as both notificationRoot and the root
      // argument below.
      ConstraintLayout notificationRoot = (ConstraintLayout) rootView;

      id = R.id.point;
      TextView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.pointImage;
      ImageView pointImage = ViewBindings.findChildViewById(rootView, id);
      if (pointImage == null) {
        break missingId;
      }

      id = R.id.pointTitle;
      TextView pointTitle = ViewBindings.findChildViewById(rootView, id);
      if (pointTitle == null) {
        break missingId;
      }

      id = R.id.pointWriteTime;
      TextView pointWriteTime = ViewBindings.findChildViewById(rootView, id);
      if (pointWriteTime == null) {
        break missingId;
      }

      return new ItemPointInfoBinding((ConstraintLayout) rootView, guidelinePoint,
          guidelinePointImage, line, notificationRoot, point, pointImage, pointTitle,
          pointWriteTime);
    }
    // Reached only through a break, so id names the view that was not found. getResourceName
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
