/*
 * Gives the sign-up list screen typed access to its list, swipe-refresh container, tab bar, title
 * bar and deadline text, by inflating its layout or binding an existing tree. bind checks the ids
 * in that order and throws naming the first one absent. The title bar is bound through its own
 * binding class when its turn comes, so a fault inside it surfaces before tv_deadline is checked.
 */
package com.ixvovo.ymtrevsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.ixvovo.ymtrevsapp.R;

/**
 * Holds the views of R.layout.activity_sign_up_list. The title bar is held as a nested binding,
 * and every field is required.
 */
public final class ActivitySignUpListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView signupRecyclerView;

  /**
   * The swipe-refresh container and the RecyclerView are separate fields, each looked up by its
   * own id, so both must exist.
   */
  @NonNull
  public final SwipeRefreshLayout signupSwipeRefresh;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewTitleBarBinding titleBar;

  @NonNull
  public final TextView tvDeadline;

  private ActivitySignUpListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView signupRecyclerView, @NonNull SwipeRefreshLayout signupSwipeRefresh,
      @NonNull TabLayout tabs, @NonNull ViewTitleBarBinding titleBar,
      @NonNull TextView tvDeadline) {
    this.rootView = rootView;
    this.signupRecyclerView = signupRecyclerView;
    this.signupSwipeRefresh = signupSwipeRefresh;
    this.tabs = tabs;
    this.titleBar = titleBar;
    this.tvDeadline = tvDeadline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sign_up_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id still holding the id just tried, which the code after
    // the block reports.
    missingId: {
      id = R.id.signup_recycler_view;
      RecyclerView signupRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (signupRecyclerView == null) {
        break missingId;
      }

      id = R.id.signup_swipe_refresh;
      SwipeRefreshLayout signupSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (signupSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // An included layout is found as a plain View and handed to its own binding class,
      // whose bind can throw on its own for a view missing inside it.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      ViewTitleBarBinding binding_titleBar = ViewTitleBarBinding.bind(titleBar);

      id = R.id.tv_deadline;
      TextView tvDeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvDeadline == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast requires a ConstraintLayout root.
      return new ActivitySignUpListBinding((ConstraintLayout) rootView, signupRecyclerView,
          signupSwipeRefresh, tabs, binding_titleBar, tvDeadline);
    }
    // For example, when only tabs is absent, id is R.id.tabs and the message ends with that
    // resource's name, id/tabs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
