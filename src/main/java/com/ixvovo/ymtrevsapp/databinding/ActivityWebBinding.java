/*
 * Gives typed access to the views of the activity_web layout: a ProgressBar, a WebView, five
 * ImageViews, an inner ConstraintLayout and the title bar wrapped in a ViewTitleBarBinding. Either
 * inflate overload builds the tree and hands its root to bind, or bind is called on an existing
 * tree; in both cases bind checks all nine children before any instance exists. The fields are
 * final and set once in the private constructor, so a binding keeps pointing at the views it was
 * made from.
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

public final class ActivityWebBinding implements ViewBinding {
  /**
   * This is the outer root returned by getRoot. It is separate from webStatusBarLayout, which is a
   * child found by id.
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

  /**
   * If the view with this id is not a ConstraintLayout, the typed assignment in bind fails with
   * ClassCastException rather than returning null.
   */
  @NonNull
  public final ConstraintLayout webStatusBarLayout;

  @NonNull
  public final WebView webView;

  private ActivityWebBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects. The parent,
    // when given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      // Callers passing true must also pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // progress_bar is checked first and webView last. A tree missing both reports progress_bar,
    // since the block ends at the first null.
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

      // Every child is non-null at this point, so only the root cast can still fail.
      return new ActivityWebBinding((ConstraintLayout) rootView, progressBar, binding_titleBar,
          webBack, webMore, webNext, webReload, webShare, webStatusBarLayout, webView);
    }
    // id is the last value assigned before the break, which is the id whose lookup returned null.
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
