/*
 * Binds the views of the item_message layout to typed fields so callers can reach them without
 * repeated lookups. Either inflate overload builds the tree from R.layout.item_message and passes
 * its root to bind. bind finds each required child by id in a fixed order and builds the holder
 * only when every lookup succeeded. The result is immutable, since every field is final and set
 * once in the private constructor, so inflate and bind are the only ways to get one. A missing
 * child stops binding with a NullPointerException that names the first absent id.
 */
package com.ixvovo.ymtrevsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvovo.ymtrevsapp.R;

/**
 * Holds the root RelativeLayout and fifteen public view fields. Fourteen of them are found as
 * children of the root, and messageLayout is the root itself, so the layout's top-level view must
 * be a RelativeLayout.
 */
public final class ItemMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgAvatarOther;

  @NonNull
  public final ImageView imgAvatarUser;

  @NonNull
  public final ImageView imgmsgOtheruser;

  @NonNull
  public final ImageView imgmsgUser;

  /**
   * Never searched for: bind assigns the cast root here. A change made through this field is
   * therefore a change to the view that getRoot() returns.
   */
  @NonNull
  public final RelativeLayout messageLayout;

  @NonNull
  public final RelativeLayout otherUserLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView txvMsgOther;

  @NonNull
  public final TextView txvMsgUser;

  @NonNull
  public final TextView txvTimeImgOther;

  @NonNull
  public final TextView txvTimeImgUSer;

  @NonNull
  public final TextView txvTimeOther;

  @NonNull
  public final TextView txvTimeUser;

  @NonNull
  public final TextView txvUserOther;

  @NonNull
  public final RelativeLayout userLayout;

  /**
   * Private so that instances come only from bind, which has already rejected every null lookup
   * before calling it.
   */
  private ItemMessageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgAvatarOther,
      @NonNull ImageView imgAvatarUser, @NonNull ImageView imgmsgOtheruser,
      @NonNull ImageView imgmsgUser, @NonNull RelativeLayout messageLayout,
      @NonNull RelativeLayout otherUserLayout, @NonNull RelativeLayout titleLayout,
      @NonNull TextView txvMsgOther, @NonNull TextView txvMsgUser, @NonNull TextView txvTimeImgOther,
      @NonNull TextView txvTimeImgUSer, @NonNull TextView txvTimeOther, @NonNull TextView txvTimeUser,
      @NonNull TextView txvUserOther, @NonNull RelativeLayout userLayout) {
    this.rootView = rootView;
    this.imgAvatarOther = imgAvatarOther;
    this.imgAvatarUser = imgAvatarUser;
    this.imgmsgOtheruser = imgmsgOtheruser;
    this.imgmsgUser = imgmsgUser;
    this.messageLayout = messageLayout;
    this.otherUserLayout = otherUserLayout;
    this.titleLayout = titleLayout;
    this.txvMsgOther = txvMsgOther;
    this.txvMsgUser = txvMsgUser;
    this.txvTimeImgOther = txvTimeImgOther;
    this.txvTimeImgUSer = txvTimeImgUSer;
    this.txvTimeOther = txvTimeOther;
    this.txvTimeUser = txvTimeUser;
    this.txvUserOther = txvUserOther;
    this.userLayout = userLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labeled block gives a single failure exit. break leaves it with id set, and success
    // returns from inside, so the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.img_avatar_other;
      ImageView imgAvatarOther = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatarOther == null) {
        break missingId;
      }

      id = R.id.img_avatar_user;
      ImageView imgAvatarUser = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatarUser == null) {
        break missingId;
      }

      id = R.id.imgmsg_otheruser;
      ImageView imgmsgOtheruser = ViewBindings.findChildViewById(rootView, id);
      if (imgmsgOtheruser == null) {
        break missingId;
      }

      id = R.id.imgmsg_user;
      ImageView imgmsgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgmsgUser == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a RelativeLayout. The same cast
      // object is passed again as rootView to the constructor.
      RelativeLayout messageLayout = (RelativeLayout) rootView;

      id = R.id.otherUserLayout;
      RelativeLayout otherUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherUserLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.txv_msg_other;
      TextView txvMsgOther = ViewBindings.findChildViewById(rootView, id);
      if (txvMsgOther == null) {
        break missingId;
      }

      id = R.id.txv_msg_user;
      TextView txvMsgUser = ViewBindings.findChildViewById(rootView, id);
      if (txvMsgUser == null) {
        break missingId;
      }

      id = R.id.txv_time_imgOther;
      TextView txvTimeImgOther = ViewBindings.findChildViewById(rootView, id);
      if (txvTimeImgOther == null) {
        break missingId;
      }

      id = R.id.txv_time_imgUSer;
      TextView txvTimeImgUSer = ViewBindings.findChildViewById(rootView, id);
      if (txvTimeImgUSer == null) {
        break missingId;
      }

      id = R.id.txv_time_other;
      TextView txvTimeOther = ViewBindings.findChildViewById(rootView, id);
      if (txvTimeOther == null) {
        break missingId;
      }

      id = R.id.txv_time_user;
      TextView txvTimeUser = ViewBindings.findChildViewById(rootView, id);
      if (txvTimeUser == null) {
        break missingId;
      }

      id = R.id.txv_user_other;
      TextView txvUserOther = ViewBindings.findChildViewById(rootView, id);
      if (txvUserOther == null) {
        break missingId;
      }

      id = R.id.userLayout;
      RelativeLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      return new ItemMessageBinding((RelativeLayout) rootView, imgAvatarOther, imgAvatarUser,
          imgmsgOtheruser, imgmsgUser, messageLayout, otherUserLayout, titleLayout, txvMsgOther,
          txvMsgUser, txvTimeImgOther, txvTimeImgUSer, txvTimeOther, txvTimeUser, txvUserOther,
          userLayout);
    }
    // Turns the numeric id back into its resource name for the message. If these resources do not
    // know the id, getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, which keeps the @NonNull promise on bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
