/*
 * Holds the views of the activity_add_token layout in typed, non-null fields so callers can reach
 * them without doing their own ID lookups. Both inflate overloads build the view tree and pass it
 * to bind. bind looks up each required child by ID in a fixed order and calls the private
 * constructor only when every lookup succeeds. If a child is missing, the lookups stop and a
 * NullPointerException names that ID, so any binding that is returned has all fields set. The
 * nested title bar is held as its own ViewTitleBarBinding rather than as a plain view.
 */
package com.ixvovo.ymtrevsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvovo.ymtrevsapp.R;

public final class ActivityAddTokenBinding implements ViewBinding {
  /**
   * The outermost view of the layout, returned by getRoot. It must be a ConstraintLayout, or the
   * cast in bind fails.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ViewTitleBarBinding titleBar;

  @NonNull
  public final ImageView webBack;

  @NonNull
  public final ImageView webMore;

  @NonNull
  public final ImageView webNext;

  @NonNull
  public final ImageView webReload;

  @NonNull
  public final ImageView webShare;

  @NonNull
  public final ConstraintLayout webStatusBarLayout;

  @NonNull
  public final WebView webView;

  private ActivityAddTokenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull ViewTitleBarBinding titleBar,
      @NonNull ImageView webBack, @NonNull ImageView webMore, @NonNull ImageView webNext,
      @NonNull ImageView webReload, @NonNull ImageView webShare,
      @NonNull ConstraintLayout webStatusBarLayout, @NonNull WebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.titleBar = titleBar;
    this.webBack = webBack;
    this.webMore = webMore;
    this.webNext = webNext;
    this.webReload = webReload;
    this.webShare = webShare;
    this.webStatusBarLayout = webStatusBarLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddTokenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and attaches by hand below. The parent is passed
    // only so the root gets layout params that fit it. Calling with attachToParent true and a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.activity_add_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddTokenBinding bind(@NonNull View rootView) {
    // Each lookup that finds nothing breaks out with the missing view's ID.
    int id;
    // Lookups run in field order, and only the first missing view is reported. For example, if
    // webMore and webView are both absent, the message names webMore.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar is found as a plain View and wrapped before the remaining lookups continue.
      ViewTitleBarBinding binding_titleBar = ViewTitleBarBinding.bind(titleBar);

      id = R.id.webBack;
      ImageView webBack = ViewBindings.findChildViewById(rootView, id);
      if (webBack == null) {
        break missingId;
      }

      id = R.id.webMore;
      ImageView webMore = ViewBindings.findChildViewById(rootView, id);
      if (webMore == null) {
        break missingId;
      }

      id = R.id.webNext;
      ImageView webNext = ViewBindings.findChildViewById(rootView, id);
      if (webNext == null) {
        break missingId;
      }

      id = R.id.webReload;
      ImageView webReload = ViewBindings.findChildViewById(rootView, id);
      if (webReload == null) {
        break missingId;
      }

      id = R.id.webShare;
      ImageView webShare = ViewBindings.findChildViewById(rootView, id);
      if (webShare == null) {
        break missingId;
      }

      id = R.id.webStatusBarLayout;
      ConstraintLayout webStatusBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (webStatusBarLayout == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast is reached only after all nine child lookups succeed. A root that is not a
      // ConstraintLayout fails here with a ClassCastException rather than the missing-view error.
      return new ActivityAddTokenBinding((ConstraintLayout) rootView, progressBar, binding_titleBar,
          webBack, webMore, webNext, webReload, webShare, webStatusBarLayout, webView);
    }
    // id still holds the ID of the lookup that broke out. getResourceName turns it into a readable
    // name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
