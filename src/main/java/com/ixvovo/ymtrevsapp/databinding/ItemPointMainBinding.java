/*
 * Holds typed references to the views of the item_point_main layout, so callers reach each child
 * through a field instead of searching by id. Both inflate methods build the view tree and pass it
 * to bind. bind can also be called on a tree inflated elsewhere. It looks up each required child
 * and builds the binding only if every one is present. Each field is final and is set once by the
 * private constructor.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvovo.ymtrevsapp.R;

/**
 * The ViewBinding for item_point_main.xml.
 *
 */
public final class ItemPointMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineDisable;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView linkToPointStore;

  @NonNull
  public final ConstraintLayout notificationRoot;

  @NonNull
  public final TextView pointDisable;

  @NonNull
  public final ImageView pointImage;

  @NonNull
  public final TextView pointTotal;

  private ItemPointMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineDisable, @NonNull LinearLayout linearLayout2,
      @NonNull TextView linkToPointStore, @NonNull ConstraintLayout notificationRoot,
      @NonNull TextView pointDisable, @NonNull ImageView pointImage, @NonNull TextView pointTotal) {
    this.rootView = rootView;
    this.guidelineDisable = guidelineDisable;
    this.linearLayout2 = linearLayout2;
    this.linkToPointStore = linkToPointStore;
    this.notificationRoot = notificationRoot;
    this.pointDisable = pointDisable;
    this.pointImage = pointImage;
    this.pointTotal = pointTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout's root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the inflated root and not the parent.
    // The parent only supplies layout params, and attaching is left to addView below.
    View root = inflater.inflate(R.layout.item_point_main, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointMainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A null result breaks out before the constructor call, so the exception below names the first
    // missing view and later views are never looked up.
    missingId: {
      id = R.id.guideline_disable;
      Guideline guidelineDisable = ViewBindings.findChildViewById(rootView, id);
      if (guidelineDisable == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linkToPointStore;
      TextView linkToPointStore = ViewBindings.findChildViewById(rootView, id);
      if (linkToPointStore == null) {
        break missingId;
      }

      // This is the root itself, not a child, so there is nothing to find and it cannot be
      // reported missing. The cast throws ClassCastException if the layout's root is some other
      // type.
      ConstraintLayout notificationRoot = (ConstraintLayout) rootView;

      id = R.id.pointDisable;
      TextView pointDisable = ViewBindings.findChildViewById(rootView, id);
      if (pointDisable == null) {
        break missingId;
      }

      id = R.id.pointImage;
      ImageView pointImage = ViewBindings.findChildViewById(rootView, id);
      if (pointImage == null) {
        break missingId;
      }

      id = R.id.pointTotal;
      TextView pointTotal = ViewBindings.findChildViewById(rootView, id);
      if (pointTotal == null) {
        break missingId;
      }

      return new ItemPointMainBinding((ConstraintLayout) rootView, guidelineDisable, linearLayout2,
          linkToPointStore, notificationRoot, pointDisable, pointImage, pointTotal);
    }
    // For example, a missing pointDisable gives a name of the form package:id/pointDisable, which
    // is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
