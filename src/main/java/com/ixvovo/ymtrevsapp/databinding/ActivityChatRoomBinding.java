/*
 * Gives the chat room screen typed access to its views, either by inflating the layout and binding
 * it or by binding a view tree that already exists. bind looks each id up under the root in a
 * fixed order and stops at the first one it cannot find, throwing with that id's resource name. On
 * success the constructor keeps every view, including the title bar's own binding, in final fields
 * that callers read directly.
 */
package com.ixvovo.ymtrevsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvovo.ymtrevsapp.R;

/**
 * Holds the views of R.layout.activity_chat_room. The title bar is held as a nested binding under
 * its include id, and every field is required.
 */
public final class ActivityChatRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCamera;

  @NonNull
  public final TextView btnSend;

  /**
   * defaultList and messageList are two separate RecyclerViews; bind requires both to exist but
   * does not decide which one is shown.
   */
  @NonNull
  public final RecyclerView defaultList;

  @NonNull
  public final TextView emptyTextView;

  @NonNull
  public final EditText etContent;

  /**
   * Typed as the included layout's binding rather than a View, so its views are reached through it
   * and its root through getRoot().
   */
  @NonNull
  public final ViewTitleBarBinding include;

  @NonNull
  public final RecyclerView messageList;

  private ActivityChatRoomBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCamera,
      @NonNull TextView btnSend, @NonNull RecyclerView defaultList, @NonNull TextView emptyTextView,
      @NonNull EditText etContent, @NonNull ViewTitleBarBinding include,
      @NonNull RecyclerView messageList) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnSend = btnSend;
    this.defaultList = defaultList;
    this.emptyTextView = emptyTextView;
    this.etContent = etContent;
    this.include = include;
    this.messageList = messageList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the parent only supplies layout params; attaching is left
    // to addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_chat_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatRoomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last id tried, so after a break it names the missing view; views later
    // in the order are then not looked up at all.
    missingId: {
      id = R.id.btn_camera;
      TextView btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btn_send;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.default_list;
      RecyclerView defaultList = ViewBindings.findChildViewById(rootView, id);
      if (defaultList == null) {
        break missingId;
      }

      id = R.id.empty_text_view;
      TextView emptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextView == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.include;
      // An included layout is found as a plain View and handed to its own binding class,
      // whose bind can throw on its own for a view missing inside it.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      ViewTitleBarBinding binding_include = ViewTitleBarBinding.bind(include);

      id = R.id.message_list;
      RecyclerView messageList = ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new ActivityChatRoomBinding((ConstraintLayout) rootView, btnCamera, btnSend,
          defaultList, emptyTextView, etContent, binding_include, messageList);
    }
    // For example, with btn_send absent the first lookup succeeds, the second breaks with id equal
    // to R.id.btn_send, and the message ends with that resource's name, id/btn_send.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
