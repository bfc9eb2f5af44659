/*
 * Binds view_banner, a ConstraintLayout holding a CircleIndicator, a MyBanner pager and a
 * LinearLayout named wholeLayout. inflate and bind work as a pair: inflate builds the layout, and
 * bind finds the three children by id in order and returns them with the root, or throws naming
 * the first one not found.
 */
package com.ixvovo.ymtrevsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.utils.MyBanner;
import me.relex.circleindicator.CircleIndicator;

/**
 * Holds the views of R.layout.view_banner, an included layout. The pager is a MyBanner so that
 * the CircleIndicator can follow it, and every field is required.
 */
public final class ViewBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final MyBanner viewpager;

  @NonNull
  public final LinearLayout wholeLayout;

  /**
   * Private: only bind builds instances, and only once all three views are found, so none of the
   * final fields holds null.
   */
  private ViewBannerBinding(@NonNull ConstraintLayout rootView, @NonNull CircleIndicator indicator,
      @NonNull MyBanner viewpager, @NonNull LinearLayout wholeLayout) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.viewpager = viewpager;
    this.wholeLayout = wholeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false so the inflater returns the banner's own root, which bind then
    // searches; attaching to parent happens by hand afterwards.
    View root = inflater.inflate(R.layout.view_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.indicator;
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // Typed as MyBanner; findChildViewById returns its generic type through an unchecked cast,
      // so a different view class under this id fails here with ClassCastException.
      MyBanner viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.wholeLayout;
      LinearLayout wholeLayout = ViewBindings.findChildViewById(rootView, id);
      if (wholeLayout == null) {
        break missingId;
      }

      return new ViewBannerBinding((ConstraintLayout) rootView, indicator, viewpager, wholeLayout);
    }
    // Runs only after a break; id then holds the first of indicator, viewpager or wholeLayout that
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
