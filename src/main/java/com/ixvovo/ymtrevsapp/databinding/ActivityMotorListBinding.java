/*
 * Binds the activity_motor_list layout: a RecyclerView, one TextView, and an included title bar
 * held as a ViewTitleBarBinding. inflate hands the new root to bind. bind looks up each ID in
 * order and binds the include through its own class, and it returns the holder only if nothing is
 * missing. Otherwise it throws a NullPointerException that names the first absent view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvovo.ymtrevsapp.R;

public final class ActivityMotorListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView motorList;

  @NonNull
  public final TextView textView17;

  /**
   * This is the included title bar's binding rather than a view; its inner views and root are
   * reached through it.
   */
  @NonNull
  public final ViewTitleBarBinding titleBar;

  private ActivityMotorListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView motorList, @NonNull TextView textView17,
      @NonNull ViewTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.motorList = motorList;
    this.textView17 = textView17;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMotorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMotorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so bind gets the layout root. The parent is added to only
    // when asked, and then it must be non-null.
    View root = inflater.inflate(R.layout.activity_motor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMotorListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last ID searched, so a break here lets the code after the block report
    // exactly which lookup failed.
    missingId: {
      id = R.id.motorList;
      RecyclerView motorList = ViewBindings.findChildViewById(rootView, id);
      if (motorList == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // ViewTitleBarBinding.bind verifies the include's inner views and can throw on its own with
      // an ID from the title bar layout.
      ViewTitleBarBinding binding_titleBar = ViewTitleBarBinding.bind(titleBar);

      // Reached only when all three parts are present; the cast requires a ConstraintLayout root.
      return new ActivityMotorListBinding((ConstraintLayout) rootView, motorList, textView17,
          binding_titleBar);
    }
    // Maps the failed ID to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
