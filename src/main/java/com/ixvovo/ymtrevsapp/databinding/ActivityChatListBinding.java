/*
 * Holds the views of the activity_chat_list layout: a RecyclerView, a TextView and a nested title
 * bar held under the field name include. Both inflate overloads build the view tree and pass it to
 * bind. bind finds each child by ID in order and throws a NullPointerException naming the first
 * one it cannot find, so a returned binding has all three fields set.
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

public final class ActivityChatListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView chatList;

  @NonNull
  public final TextView emptyTextView;

  /**
   * Found by the ID include and wrapped as a ViewTitleBarBinding, not held as a plain view.
   */
  @NonNull
  public final ViewTitleBarBinding include;

  private ActivityChatListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView chatList, @NonNull TextView emptyTextView,
      @NonNull ViewTitleBarBinding include) {
    this.rootView = rootView;
    this.chatList = chatList;
    this.emptyTextView = emptyTextView;
    this.include = include;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. The parent only provides layout params, and addView below
    // attaches when requested, which fails if parent is null.
    View root = inflater.inflate(R.layout.activity_chat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatListBinding bind(@NonNull View rootView) {
    // Each lookup that finds nothing breaks out with the missing view's ID.
    int id;
    // Checks chatList, emptyTextView and include in turn. Whichever lookup fails first leaves its
    // ID in id for the error.
    missingId: {
      id = R.id.chatList;
      RecyclerView chatList = ViewBindings.findChildViewById(rootView, id);
      if (chatList == null) {
        break missingId;
      }

      id = R.id.emptyTextView;
      TextView emptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextView == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      ViewTitleBarBinding binding_include = ViewTitleBarBinding.bind(include);

      // Runs only after all three lookups succeed. The root must be a ConstraintLayout for the
      // cast.
      return new ActivityChatListBinding((ConstraintLayout) rootView, chatList, emptyTextView,
          binding_include);
    }
    // Turns the failed numeric ID into its package:id/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
