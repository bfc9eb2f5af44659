/*
 * Gives typed access to the views of item_pushlist_record: two image views and three text views
 * inside a ConstraintLayout root. inflate builds the tree and passes it to bind. bind checks each
 * required child in turn and either returns a binding or throws, naming the first missing id.
 * notificationRoot and getRoot refer to the same root view.
 */
package com.ixvovo.ymtrevsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvovo.ymtrevsapp.R;

/**
 * The ViewBinding for item_pushlist_record.xml.
 *
 */
public final class ItemPushlistRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ConstraintLayout notificationRoot;

  @NonNull
  public final TextView pushContent;

  @NonNull
  public final TextView pushDate;

  @NonNull
  public final TextView pushTitle;

  @NonNull
  public final ImageView typeImage;

  private ItemPushlistRecordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivNext,
      @NonNull ConstraintLayout notificationRoot, @NonNull TextView pushContent,
      @NonNull TextView pushDate, @NonNull TextView pushTitle, @NonNull ImageView typeImage) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.notificationRoot = notificationRoot;
    this.pushContent = pushContent;
    this.pushDate = pushDate;
    this.pushTitle = pushTitle;
    this.typeImage = typeImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPushlistRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment; the caller adds getRoot to a container
    // itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPushlistRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here. Adding to it happens
    // below, so the result is still the inflated root.
    View root = inflater.inflate(R.layout.item_pushlist_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPushlistRecordBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in field order. Each one sets id before searching, and a null result jumps past
    // the return to the throw.
    missingId: {
      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      // Taken straight from the root rather than searched for, so it cannot be missing. A root of
      // another type throws ClassCastException.
      ConstraintLayout notificationRoot = (ConstraintLayout) rootView;

      id = R.id.push_content;
      TextView pushContent = ViewBindings.findChildViewById(rootView, id);
      if (pushContent == null) {
        break missingId;
      }

      id = R.id.push_date;
      TextView pushDate = ViewBindings.findChildViewById(rootView, id);
      if (pushDate == null) {
        break missingId;
      }

      id = R.id.push_title;
      TextView pushTitle = ViewBindings.findChildViewById(rootView, id);
      if (pushTitle == null) {
        break missingId;
      }

      id = R.id.typeImage;
      ImageView typeImage = ViewBindings.findChildViewById(rootView, id);
      if (typeImage == null) {
        break missingId;
      }

      return new ItemPushlistRecordBinding((ConstraintLayout) rootView, ivNext, notificationRoot,
          pushContent, pushDate, pushTitle, typeImage);
    }
    // getResourceName turns the numeric id into its package:type/entry name; for example, the name
    // ends in id/push_date when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
