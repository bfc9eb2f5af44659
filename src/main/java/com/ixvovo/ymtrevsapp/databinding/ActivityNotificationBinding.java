/*
 * Gives typed access to the views of the notification screen. inflate builds the view tree from
 * activity_notification and passes its root to bind. bind looks up each required child by id and
 * stops at the first one that is absent, throwing with that id's resource name. The resulting
 * holder keeps a LinearLayout root, a nested title bar binding, a RecyclerView, its
 * SwipeRefreshLayout and a hint TextView, all fixed once constructed.
 */
package com.ixvovo.ymtrevsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvovo.ymtrevsapp.R;

public final class ActivityNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding for the included title bar rather than the bare view, so the title
   * bar's own children are reached through it.
   */
  @NonNull
  public final ViewNotificationTitleBarBinding notificationTitle;

  @NonNull
  public final RecyclerView pushRecyclerView;

  @NonNull
  public final SwipeRefreshLayout pushSwipeRefresh;

  @NonNull
  public final TextView tvHint;

  /**
   * Private, so bind is the only way to get an instance, and only after every child has been
   * found.
   */
  private ActivityNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull ViewNotificationTitleBarBinding notificationTitle,
      @NonNull RecyclerView pushRecyclerView, @NonNull SwipeRefreshLayout pushSwipeRefresh,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.notificationTitle = notificationTitle;
    this.pushRecyclerView = pushRecyclerView;
    this.pushSwipeRefresh = pushSwipeRefresh;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach set to false, so it only supplies layout
   * parameters, and the view is then added by hand; passing attachToParent true with a null parent
   * fails at addView.
   */
  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.notification_title;
      View notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }
      ViewNotificationTitleBarBinding binding_notificationTitle = ViewNotificationTitleBarBinding.bind(notificationTitle);

      id = R.id.push_recycler_view;
      RecyclerView pushRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pushRecyclerView == null) {
        break missingId;
      }

      id = R.id.push_swipe_refresh;
      SwipeRefreshLayout pushSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pushSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here instead of returning a binding.
      return new ActivityNotificationBinding((LinearLayout) rootView, binding_notificationTitle,
          pushRecyclerView, pushSwipeRefresh, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
