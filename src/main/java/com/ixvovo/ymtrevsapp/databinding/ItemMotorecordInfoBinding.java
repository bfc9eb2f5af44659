/*
 * Binds the views of the item_motorecord_info layout, whose root is a CardView, to typed fields.
 * inflate builds the tree from R.layout.item_motorecord_info and optionally adds it to a parent,
 * then hands the root to bind. bind checks fourteen child ids one after another and either returns
 * a fully populated immutable holder or throws naming the first missing id. The remark field is
 * exposed as an EditText, and typeImage as a RoundedImageView from the makeramen library, so both
 * the layout and the classpath must supply those types.
 */
package com.ixvovo.ymtrevsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ixvovo.ymtrevsapp.R;

/**
 * Has fifteen public fields: fourteen child views plus motoRecordRoot, which is the root CardView
 * seen through a second name.
 */
public final class ItemMotorecordInfoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView motoRecordCompany;

  @NonNull
  public final TextView motoRecordCompanyType;

  @NonNull
  public final TextView motoRecordDate;

  /**
   * Typed as EditText, so bind needs the view under motoRecord_Remark to be an EditText. Any other
   * type fails the assignment with ClassCastException rather than with the missing-view message.
   */
  @NonNull
  public final EditText motoRecordRemark;

  @NonNull
  public final TextView motoRecordRemarkTitle;

  @NonNull
  public final TextView motoRecordRepairID;

  @NonNull
  public final TextView motoRecordRepairKm;

  @NonNull
  public final TextView motoRecordRepairTitle;

  /**
   * Same object as the private rootView and as getRoot(), assigned from a cast instead of a
   * lookup.
   */
  @NonNull
  public final CardView motoRecordRoot;

  @NonNull
  public final ImageView remarkImage;

  @NonNull
  public final ImageView repairItemImage;

  @NonNull
  public final LinearLayout repairItemLayout;

  @NonNull
  public final HorizontalScrollView repairItemScroll;

  /**
   * Needs com.makeramen.roundedimageview on the classpath; otherwise this class cannot load.
   */
  @NonNull
  public final RoundedImageView typeImage;

  /**
   * Only bind calls this, after confirming every view argument is non-null.
   */
  private ItemMotorecordInfoBinding(@NonNull CardView rootView, @NonNull TextView motoRecordCompany,
      @NonNull TextView motoRecordCompanyType, @NonNull TextView motoRecordDate,
      @NonNull EditText motoRecordRemark, @NonNull TextView motoRecordRemarkTitle,
      @NonNull TextView motoRecordRepairID, @NonNull TextView motoRecordRepairKm,
      @NonNull TextView motoRecordRepairTitle, @NonNull CardView motoRecordRoot,
      @NonNull ImageView remarkImage, @NonNull ImageView repairItemImage,
      @NonNull LinearLayout repairItemLayout, @NonNull HorizontalScrollView repairItemScroll,
      @NonNull RoundedImageView typeImage) {
    this.rootView = rootView;
    this.motoRecordCompany = motoRecordCompany;
    this.motoRecordCompanyType = motoRecordCompanyType;
    this.motoRecordDate = motoRecordDate;
    this.motoRecordRemark = motoRecordRemark;
    this.motoRecordRemarkTitle = motoRecordRemarkTitle;
    this.motoRecordRepairID = motoRecordRepairID;
    this.motoRecordRepairKm = motoRecordRepairKm;
    this.motoRecordRepairTitle = motoRecordRepairTitle;
    this.motoRecordRoot = motoRecordRoot;
    this.remarkImage = remarkImage;
    this.repairItemImage = repairItemImage;
    this.repairItemLayout = repairItemLayout;
    this.repairItemScroll = repairItemScroll;
    this.typeImage = typeImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMotorecordInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMotorecordInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_motorecord_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMotorecordInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Success returns from inside this block, so falling past its end means some lookup hit null.
    missingId: {
      id = R.id.motoRecord_Company;
      TextView motoRecordCompany = ViewBindings.findChildViewById(rootView, id);
      if (motoRecordCompany == null) {
        break missingId;
      }

      id = R.id.motoRecord_CompanyType;
      TextView motoRecordCompanyType = ViewBindings.findChildViewById(rootView, id);
      if (motoRecordCompanyType == null) {
        break missingId;
      }

      id = R.id.motoRecord_date;
      TextView motoRecordDate = ViewBindings.findChildViewById(rootView, id);
      if (motoRecordDate == null) {
        break missingId;
      }

      id = R.id.motoRecord_Remark;
      EditText motoRecordRemark = ViewBindings.findChildViewById(rootView, id);
      if (motoRecordRemark == null) {
        break missingId;
      }

      id = R.id.motoRecord_RemarkTitle;
      TextView motoRecordRemarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (motoRecordRemarkTitle == null) {
        break missingId;
      }

      id = R.id.motoRecord_RepairID;
      TextView motoRecordRepairID = ViewBindings.findChildViewById(rootView, id);
      if (motoRecordRepairID == null) {
        break missingId;
      }

      id = R.id.motoRecord_RepairKm;
      TextView motoRecordRepairKm = ViewBindings.findChildViewById(rootView, id);
      if (motoRecordRepairKm == null) {
        break missingId;
      }

      id = R.id.motoRecord_RepairTitle;
      TextView motoRecordRepairTitle = ViewBindings.findChildViewById(rootView, id);
      if (motoRecordRepairTitle == null) {
        break missingId;
      }

      // Taken directly from the root and not checked for null, since bind's parameter is already
      // declared @NonNull.
      CardView motoRecordRoot = (CardView) rootView;

      id = R.id.remarkImage;
      ImageView remarkImage = ViewBindings.findChildViewById(rootView, id);
      if (remarkImage == null) {
        break missingId;
      }

      id = R.id.repairItemImage;
      ImageView repairItemImage = ViewBindings.findChildViewById(rootView, id);
      if (repairItemImage == null) {
        break missingId;
      }

      id = R.id.repairItem_Layout;
      LinearLayout repairItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (repairItemLayout == null) {
        break missingId;
      }

      id = R.id.repairItem_Scroll;
      HorizontalScrollView repairItemScroll = ViewBindings.findChildViewById(rootView, id);
      if (repairItemScroll == null) {
        break missingId;
      }

      id = R.id.typeImage;
      RoundedImageView typeImage = ViewBindings.findChildViewById(rootView, id);
      if (typeImage == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found their views, so every constructor argument is
      // non-null.
      return new ItemMotorecordInfoBinding((CardView) rootView, motoRecordCompany,
          motoRecordCompanyType, motoRecordDate, motoRecordRemark, motoRecordRemarkTitle,
          motoRecordRepairID, motoRecordRepairKm, motoRecordRepairTitle, motoRecordRoot, remarkImage,
          repairItemImage, repairItemLayout, repairItemScroll, typeImage);
    }
    // id still holds the value that broke the block, so the resource name describes the view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses NullPointerException to signal the broken layout contract instead of returning null
    // from a @NonNull method.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
