/*
 * Gives typed access to the views of the activity_main layout, so callers need no separate ID
 * lookups. A caller can inflate the layout with either inflate method, and both end in bind. A
 * caller can also pass an already inflated root straight to bind. bind looks up all twelve child
 * views by ID and builds the holder only when every one is found. The first missing ID stops it
 * with an exception that names that resource, and getRoot then hands back the root view.
 */
package com.ixvovo.ymtrevsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvovo.ymtrevsapp.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reached only through getRoot; bind casts it to ConstraintLayout, so
   * a layout whose root has another type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView iconMessage;

  @NonNull
  public final ImageView iconNotification;

  @NonNull
  public final FrameLayout layoutMessage;

  @NonNull
  public final TextView menuButton;

  @NonNull
  public final ConstraintLayout menuView;

  @NonNull
  public final TextView tabGarage;

  @NonNull
  public final TextView tabHome;

  @NonNull
  public final TextView tabMember;

  @NonNull
  public final TextView tabYamaha;

  @NonNull
  public final ImageView tabbarIconScan;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling this.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout content,
      @NonNull ImageView iconMessage, @NonNull ImageView iconNotification,
      @NonNull FrameLayout layoutMessage, @NonNull TextView menuButton,
      @NonNull ConstraintLayout menuView, @NonNull TextView tabGarage, @NonNull TextView tabHome,
      @NonNull TextView tabMember, @NonNull TextView tabYamaha, @NonNull ImageView tabbarIconScan) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.content = content;
    this.iconMessage = iconMessage;
    this.iconNotification = iconNotification;
    this.layoutMessage = layoutMessage;
    this.menuButton = menuButton;
    this.menuView = menuView;
    this.tabGarage = tabGarage;
    this.tabHome = tabHome;
    this.tabMember = tabMember;
    this.tabYamaha = tabYamaha;
    this.tabbarIconScan = tabbarIconScan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached and its
    // layout params are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because passing true would make inflate return the parent
    // rather than the layout's root. The parent, when given, only supplies layout params, and
    // attaching is done separately below so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID just
    // searched, so the code after the block can name the missing view. Views are checked in this
    // fixed order, and only the first missing one is reported.
    missingId: {
      id = R.id.constraintLayout;
      // findChildViewById searches the views below rootView rather than rootView itself, and
      // yields null when no view has this ID.
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon_message;
      ImageView iconMessage = ViewBindings.findChildViewById(rootView, id);
      if (iconMessage == null) {
        break missingId;
      }

      id = R.id.icon_notification;
      ImageView iconNotification = ViewBindings.findChildViewById(rootView, id);
      if (iconNotification == null) {
        break missingId;
      }

      id = R.id.layout_message;
      FrameLayout layoutMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessage == null) {
        break missingId;
      }

      id = R.id.menuButton;
      TextView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.menuView;
      ConstraintLayout menuView = ViewBindings.findChildViewById(rootView, id);
      if (menuView == null) {
        break missingId;
      }

      id = R.id.tab_garage;
      TextView tabGarage = ViewBindings.findChildViewById(rootView, id);
      if (tabGarage == null) {
        break missingId;
      }

      id = R.id.tab_home;
      TextView tabHome = ViewBindings.findChildViewById(rootView, id);
      if (tabHome == null) {
        break missingId;
      }

      id = R.id.tab_member;
      TextView tabMember = ViewBindings.findChildViewById(rootView, id);
      if (tabMember == null) {
        break missingId;
      }

      id = R.id.tab_yamaha;
      TextView tabYamaha = ViewBindings.findChildViewById(rootView, id);
      if (tabYamaha == null) {
        break missingId;
      }

      id = R.id.tabbar_icon_scan;
      ImageView tabbarIconScan = ViewBindings.findChildViewById(rootView, id);
      if (tabbarIconScan == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, constraintLayout, content,
          iconMessage, iconNotification, layoutMessage, menuButton, menuView, tabGarage, tabHome,
          tabMember, tabYamaha, tabbarIconScan);
    }
    // Turns the numeric ID into its full resource name in package:type/entry form; for example, a
    // missing tab_home is reported as the app package followed by :id/tab_home.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that drops or renames a required view therefore fails at bind time rather than
    // later through a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
