/*
 * Binds the activity_fans_event layout, exposing a RecyclerView, the Spinner with ID filter_city
 * and the title bar section as fields. The inflate methods build the view tree and pass it to
 * bind. bind finds the three children in order and fails with the missing view's resource name if
 * one is absent.
 */
package com.ixvovo.ymtrevsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvovo.ymtrevsapp.R;

public final class ActivityFansEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView eventList;

  @NonNull
  public final Spinner filterCity;

  @NonNull
  public final ViewTitleBarBinding titleBar;

  /**
   * Only reached from bind once all three views are found, so no field is null.
   */
  private ActivityFansEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView eventList, @NonNull Spinner filterCity,
      @NonNull ViewTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.eventList = eventList;
    this.filterCity = filterCity;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFansEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFansEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root rather than parent. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_fans_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFansEventBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.eventList;
      RecyclerView eventList = ViewBindings.findChildViewById(rootView, id);
      if (eventList == null) {
        break missingId;
      }

      id = R.id.filter_city;
      Spinner filterCity = ViewBindings.findChildViewById(rootView, id);
      if (filterCity == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Wraps the title_bar view so its inner views are reachable through fields of titleBar.
      ViewTitleBarBinding binding_titleBar = ViewTitleBarBinding.bind(titleBar);

      // rootView must be a ConstraintLayout or this cast throws ClassCastException.
      return new ActivityFansEventBinding((ConstraintLayout) rootView, eventList, filterCity,
          binding_titleBar);
    }
    // id holds the ID that failed, for example filter_city when eventList was found but the
    // Spinner was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
