/*
 * Binds the activity_fans_privacy layout, exposing a WebView, a NestedScrollView, the LinearLayout
 * with ID layout_agree, a text view and the title bar section as fields. The inflate methods
 * create the tree and pass it to bind. bind looks up the five children in order, wraps title_bar
 * in a ViewTitleBarBinding and throws with the resource name of the first one not found.
 */
package com.ixvovo.ymtrevsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvovo.ymtrevsapp.R;

public final class ActivityFansPrivacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutAgree;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final ViewTitleBarBinding titleBar;

  @NonNull
  public final TextView tvAgree;

  /**
   * Plain WebView reference; this class does no setup on it, such as loading content or changing
   * settings.
   */
  @NonNull
  public final WebView webPrivacy;

  /**
   * Receives only views that bind has already found.
   */
  private ActivityFansPrivacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutAgree, @NonNull NestedScrollView scroll,
      @NonNull ViewTitleBarBinding titleBar, @NonNull TextView tvAgree, @NonNull WebView webPrivacy) {
    this.rootView = rootView;
    this.layoutAgree = layoutAgree;
    this.scroll = scroll;
    this.titleBar = titleBar;
    this.tvAgree = tvAgree;
    this.webPrivacy = webPrivacy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFansPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching give a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFansPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets this layout's root. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_fans_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any view whose children carry these five IDs passes the lookups, but the cast at the end needs
   * a ConstraintLayout root.
   */
  @NonNull
  public static ActivityFansPrivacyBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.layout_agree;
      LinearLayout layoutAgree = ViewBindings.findChildViewById(rootView, id);
      if (layoutAgree == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      ViewTitleBarBinding binding_titleBar = ViewTitleBarBinding.bind(titleBar);

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.web_privacy;
      WebView webPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (webPrivacy == null) {
        break missingId;
      }

      return new ActivityFansPrivacyBinding((ConstraintLayout) rootView, layoutAgree, scroll,
          binding_titleBar, tvAgree, webPrivacy);
    }
    // For example, a layout lacking web_privacy but holding the other four views reports
    // id/web_privacy, the last ID checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
