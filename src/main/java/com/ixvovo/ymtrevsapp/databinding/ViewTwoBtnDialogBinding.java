/*
 * Binds the two-button dialog layout view_two_btn_dialog by inflating it (or taking an
 * already-inflated root), looking up each required child by ID and keeping typed references to
 * them. Both inflate overloads end in bind, the only caller of the constructor, so an instance
 * exists only when all six children were found. If any child is absent, bind throws instead of
 * returning a partial binding.
 */
package com.ixvovo.ymtrevsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvovo.ymtrevsapp.R;

public final class ViewTwoBtnDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final Button dialogLeftBtn;

  @NonNull
  public final Button dialogRightBtn;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final View divider;

  private ViewTwoBtnDialogBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottom,
      @NonNull TextView dialogContent, @NonNull Button dialogLeftBtn,
      @NonNull Button dialogRightBtn, @NonNull TextView dialogTitle, @NonNull View divider) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.dialogContent = dialogContent;
    this.dialogLeftBtn = dialogLeftBtn;
    this.dialogRightBtn = dialogRightBtn;
    this.dialogTitle = dialogTitle;
    this.divider = divider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTwoBtnDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTwoBtnDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached and added afterwards, so parent still supplies layout
    // params when attachToParent is false; when it is true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_two_btn_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTwoBtnDialogBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, when a lookup breaks out of the block, it still
    // holds the ID of the view that was missing.
    int id;
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      TextView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_left_btn;
      Button dialogLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogLeftBtn == null) {
        break missingId;
      }

      id = R.id.dialog_right_btn;
      Button dialogRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogRightBtn == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Reaching this line means all six lookups succeeded; the cast assumes rootView is the
      // RelativeLayout at the top of the layout.
      return new ViewTwoBtnDialogBinding((RelativeLayout) rootView, bottom, dialogContent,
          dialogLeftBtn, dialogRightBtn, dialogTitle, divider);
    }
    // Only reached by a break: if the first four views are found but dialog_title is not, id still
    // equals R.id.dialog_title and the message ends with its name in package:id/dialog_title form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
