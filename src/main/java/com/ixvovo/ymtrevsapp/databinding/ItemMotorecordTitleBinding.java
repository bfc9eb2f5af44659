/*
 * Binds the item_motorecord_title layout, a LinearLayout root holding a RecyclerView and a title
 * TextView, to typed fields. inflate creates the tree and optionally adds it to a parent before
 * handing it to bind. bind looks up both children and throws naming the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvovo.ymtrevsapp.R;

/**
 * Unlike its sibling bindings, it exposes the root only through getRoot(), because no public field
 * names the LinearLayout.
 */
public final class ItemMotorecordTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only located here; any adapter or layout manager for this nested list has to be set by the
   * caller.
   */
  @NonNull
  public final RecyclerView childRecyclerviewMotoRecord;

  @NonNull
  public final TextView motoRecordListTitle;

  private ItemMotorecordTitleBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView childRecyclerviewMotoRecord, @NonNull TextView motoRecordListTitle) {
    this.rootView = rootView;
    this.childRecyclerviewMotoRecord = childRecyclerviewMotoRecord;
    this.motoRecordListTitle = motoRecordListTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMotorecordTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMotorecordTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_motorecord_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMotorecordTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.child_recyclerview_motoRecord;
      RecyclerView childRecyclerviewMotoRecord = ViewBindings.findChildViewById(rootView, id);
      if (childRecyclerviewMotoRecord == null) {
        break missingId;
      }

      id = R.id.motoRecord_listTitle;
      TextView motoRecordListTitle = ViewBindings.findChildViewById(rootView, id);
      if (motoRecordListTitle == null) {
        break missingId;
      }

      return new ItemMotorecordTitleBinding((LinearLayout) rootView, childRecyclerviewMotoRecord,
          motoRecordListTitle);
    }
    // id holds whichever lookup failed, and it is turned into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
