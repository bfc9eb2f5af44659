/*
 * Binds the activity_moto_record layout, whose LinearLayout root holds a RecyclerView and three
 * included layouts. Each include is wrapped in its own binding object, so callers reach the inner
 * views through those. inflate turns the layout into views and passes the root to bind. bind finds
 * each child by ID in a fixed order and binds each include through its own bind. It builds the
 * holder only when every part is present, and the first view not found aborts with a
 * NullPointerException naming its resource.
 */
package com.ixvovo.ymtrevsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvovo.ymtrevsapp.R;

public final class ActivityMotoRecordBinding implements ViewBinding {
  /**
   * Unlike the other screen bindings here, the root is a LinearLayout, and getRoot returns that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView motoRecordRecyclerView;

  @NonNull
  public final ViewMemberMotorBinding myMotorRecord;

  @NonNull
  public final ViewMotorecordTitleBarBinding myMotorRecordTitle;

  @NonNull
  public final ItemMotorecordSuggestBinding myMotorSuggest;

  private ActivityMotoRecordBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView motoRecordRecyclerView, @NonNull ViewMemberMotorBinding myMotorRecord,
      @NonNull ViewMotorecordTitleBarBinding myMotorRecordTitle,
      @NonNull ItemMotorecordSuggestBinding myMotorSuggest) {
    this.rootView = rootView;
    this.motoRecordRecyclerView = motoRecordRecyclerView;
    this.myMotorRecord = myMotorRecord;
    this.myMotorRecordTitle = myMotorRecordTitle;
    this.myMotorSuggest = myMotorSuggest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMotoRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMotoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, comes back and goes to bind. A
    // true attachToParent with a null parent throws NullPointerException at the addView below.
    View root = inflater.inflate(R.layout.activity_moto_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMotoRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id still set to the searched ID, which the code after the
    // block uses to name the first missing view.
    missingId: {
      id = R.id.motoRecord_recycler_view;
      RecyclerView motoRecordRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (motoRecordRecyclerView == null) {
        break missingId;
      }

      id = R.id.myMotorRecord;
      View myMotorRecord = ViewBindings.findChildViewById(rootView, id);
      if (myMotorRecord == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own views and may throw with an ID that
      // belongs to that layout rather than to this one.
      ViewMemberMotorBinding binding_myMotorRecord = ViewMemberMotorBinding.bind(myMotorRecord);

      id = R.id.myMotorRecordTitle;
      View myMotorRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (myMotorRecordTitle == null) {
        break missingId;
      }
      ViewMotorecordTitleBarBinding binding_myMotorRecordTitle = ViewMotorecordTitleBarBinding.bind(myMotorRecordTitle);

      id = R.id.myMotorSuggest;
      View myMotorSuggest = ViewBindings.findChildViewById(rootView, id);
      if (myMotorSuggest == null) {
        break missingId;
      }
      ItemMotorecordSuggestBinding binding_myMotorSuggest = ItemMotorecordSuggestBinding.bind(myMotorSuggest);

      // Runs only after the RecyclerView and all three includes are found and bound; the cast
      // requires the layout root to be a LinearLayout.
      return new ActivityMotoRecordBinding((LinearLayout) rootView, motoRecordRecyclerView,
          binding_myMotorRecord, binding_myMotorRecordTitle, binding_myMotorSuggest);
    }
    // Resolves the ID left in id to its resource name, so the NullPointerException message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
