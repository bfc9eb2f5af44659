/*
 * Holds typed references to the views of the home fragment layout that bind looks up, so callers
 * use fields instead of searching by id. inflate builds the view tree from R.layout.fragment_home,
 * optionally attaches it, and hands it to bind. bind finds each child by id in a fixed order and
 * wraps the two included layouts in their own binding classes. It then passes everything to the
 * private constructor. The object never changes after that, and if any required view is absent,
 * bind throws rather than returning a partly filled binding.
 */
package com.ixvovo.ymtrevsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.utils.HorProBar;
import com.ixvovo.ymtrevsapp.utils.RecyclerViewScrollBar;

/**
 * Implements ViewBinding so code written against that interface can reach the root through
 * getRoot. Instances come only from the static factories, because the constructor is private.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The top view of the inflated layout. bind casts it to ConstraintLayout, so a layout whose root
   * has another type fails there with ClassCastException. It is kept private and exposed only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addMoto;

  @NonNull
  public final RecyclerView goodsList;

  @NonNull
  public final LinearLayout goodsView;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ConstraintLayout haveMotorView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CardView isLoginView;

  @NonNull
  public final View leftView;

  @NonNull
  public final RoundedImageView memberImg;

  @NonNull
  public final ConstraintLayout memberLevelView;

  @NonNull
  public final ConstraintLayout memberMotorView;

  @NonNull
  public final RecyclerView memberTabs;

  @NonNull
  public final RecyclerViewScrollBar memberTabsBar;

  @NonNull
  public final RecyclerView missionList;

  @NonNull
  public final LinearLayout missionView;

  @NonNull
  public final RoundedImageView motorImg;

  @NonNull
  public final RecyclerView motorTabs;

  @NonNull
  public final RecyclerViewScrollBar motorTabsBar;

  /**
   * Holds the binding of the included banner layout, not the included view itself. Its root is
   * found by the id myBanner and wrapped by ViewBannerBinding.bind.
   */
  @NonNull
  public final ViewBannerBinding myBanner;

  @NonNull
  public final LinearLayout myView;

  @NonNull
  public final ConstraintLayout noMotorView;

  @NonNull
  public final HorProBar probar;

  @NonNull
  public final RecyclerView racingNewsList;

  @NonNull
  public final LinearLayout racingNewsView;

  @NonNull
  public final View rightView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final ConstraintLayout topbar;

  @NonNull
  public final TextView tvCheckDate;

  @NonNull
  public final TextView tvExp;

  @NonNull
  public final TextView tvMaintenanceDate;

  @NonNull
  public final TextView tvMemberLevel;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvMemberPlate;

  @NonNull
  public final TextView tvMission;

  @NonNull
  public final TextView tvProgress;

  /**
   * Like myBanner, this holds the binding built by ViewLoginBinding.bind on the view with id
   * un_login_view, not that view itself.
   */
  @NonNull
  public final ViewLoginBinding unLoginView;

  /**
   * Only stores its arguments; all lookup and null checking happen in bind before this runs. Many
   * parameters share a type (TextView, RecyclerView, ConstraintLayout, LinearLayout), so swapping
   * two of them here or in the call from bind still compiles but binds the wrong view to a field.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addMoto,
      @NonNull RecyclerView goodsList, @NonNull LinearLayout goodsView,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull ConstraintLayout haveMotorView, @NonNull ImageView imageView,
      @NonNull CardView isLoginView, @NonNull View leftView, @NonNull RoundedImageView memberImg,
      @NonNull ConstraintLayout memberLevelView, @NonNull ConstraintLayout memberMotorView,
      @NonNull RecyclerView memberTabs, @NonNull RecyclerViewScrollBar memberTabsBar,
      @NonNull RecyclerView missionList, @NonNull LinearLayout missionView,
      @NonNull RoundedImageView motorImg, @NonNull RecyclerView motorTabs,
      @NonNull RecyclerViewScrollBar motorTabsBar, @NonNull ViewBannerBinding myBanner,
      @NonNull LinearLayout myView, @NonNull ConstraintLayout noMotorView,
      @NonNull HorProBar probar, @NonNull RecyclerView racingNewsList,
      @NonNull LinearLayout racingNewsView, @NonNull View rightView, @NonNull TextView textView,
      @NonNull TextView textView10, @NonNull TextView textView8, @NonNull TextView textView9,
      @NonNull ConstraintLayout topbar, @NonNull TextView tvCheckDate, @NonNull TextView tvExp,
      @NonNull TextView tvMaintenanceDate, @NonNull TextView tvMemberLevel,
      @NonNull TextView tvMemberName, @NonNull TextView tvMemberPlate, @NonNull TextView tvMission,
      @NonNull TextView tvProgress, @NonNull ViewLoginBinding unLoginView) {
    this.rootView = rootView;
    this.addMoto = addMoto;
    this.goodsList = goodsList;
    this.goodsView = goodsView;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.haveMotorView = haveMotorView;
    this.imageView = imageView;
    this.isLoginView = isLoginView;
    this.leftView = leftView;
    this.memberImg = memberImg;
    this.memberLevelView = memberLevelView;
    this.memberMotorView = memberMotorView;
    this.memberTabs = memberTabs;
    this.memberTabsBar = memberTabsBar;
    this.missionList = missionList;
    this.missionView = missionView;
    this.motorImg = motorImg;
    this.motorTabs = motorTabs;
    this.motorTabsBar = motorTabsBar;
    this.myBanner = myBanner;
    this.myView = myView;
    this.noMotorView = noMotorView;
    this.probar = probar;
    this.racingNewsList = racingNewsList;
    this.racingNewsView = racingNewsView;
    this.rightView = rightView;
    this.textView = textView;
    this.textView10 = textView10;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.topbar = topbar;
    this.tvCheckDate = tvCheckDate;
    this.tvExp = tvExp;
    this.tvMaintenanceDate = tvMaintenanceDate;
    this.tvMemberLevel = tvMemberLevel;
    this.tvMemberName = tvMemberName;
    this.tvMemberPlate = tvMemberPlate;
    this.tvMission = tvMission;
    this.tvProgress = tvProgress;
    this.unLoginView = unLoginView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view that bind received, for the caller to display or attach.
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, and nothing is
    // attached. The caller must add the returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create LayoutParams suited to it, but attachment is
    // always refused here. Attaching is done explicitly below, only when asked.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so it sees the same tree whether or not the root was added
    // to parent.
    return bind(root);
  }

  /**
   * Also usable on a view inflated some other way. That view must be a ConstraintLayout and must
   * contain every id looked up below, or this method throws.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by its resource name.
    int id;
    // The labeled block gives every missing view a single exit. A failed lookup breaks out with id
    // still holding the id that failed, and control falls to the error code after the block. Only
    // a run in which every lookup succeeds reaches the return inside it.
    missingId: {
      id = R.id.add_moto;
      // findChildViewById searches the descendants of rootView and yields null when none carries
      // the id. A view that is found but has a different class fails instead with
      // ClassCastException at this typed assignment.
      TextView addMoto = ViewBindings.findChildViewById(rootView, id);
      if (addMoto == null) {
        break missingId;
      }

      id = R.id.goodsList;
      RecyclerView goodsList = ViewBindings.findChildViewById(rootView, id);
      // Example: if the layout lacks goodsList, addMoto is found first, then id becomes
      // R.id.goodsList, this test is true, and the break leaves id set to that value for the error
      // message.
      if (goodsList == null) {
        break missingId;
      }

      id = R.id.goodsView;
      LinearLayout goodsView = ViewBindings.findChildViewById(rootView, id);
      if (goodsView == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.have_motor_view;
      ConstraintLayout haveMotorView = ViewBindings.findChildViewById(rootView, id);
      if (haveMotorView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.is_login_view;
      CardView isLoginView = ViewBindings.findChildViewById(rootView, id);
      if (isLoginView == null) {
        break missingId;
      }

      id = R.id.left_view;
      View leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.member_img;
      RoundedImageView memberImg = ViewBindings.findChildViewById(rootView, id);
      if (memberImg == null) {
        break missingId;
      }

      id = R.id.member_level_view;
      ConstraintLayout memberLevelView = ViewBindings.findChildViewById(rootView, id);
      if (memberLevelView == null) {
        break missingId;
      }

      id = R.id.member_motor_view;
      ConstraintLayout memberMotorView = ViewBindings.findChildViewById(rootView, id);
      if (memberMotorView == null) {
        break missingId;
      }

      id = R.id.memberTabs;
      RecyclerView memberTabs = ViewBindings.findChildViewById(rootView, id);
      if (memberTabs == null) {
        break missingId;
      }

      id = R.id.memberTabsBar;
      RecyclerViewScrollBar memberTabsBar = ViewBindings.findChildViewById(rootView, id);
      if (memberTabsBar == null) {
        break missingId;
      }

      id = R.id.missionList;
      RecyclerView missionList = ViewBindings.findChildViewById(rootView, id);
      if (missionList == null) {
        break missingId;
      }

      id = R.id.missionView;
      LinearLayout missionView = ViewBindings.findChildViewById(rootView, id);
      if (missionView == null) {
        break missingId;
      }

      id = R.id.motor_img;
      RoundedImageView motorImg = ViewBindings.findChildViewById(rootView, id);
      if (motorImg == null) {
        break missingId;
      }

      id = R.id.motorTabs;
      RecyclerView motorTabs = ViewBindings.findChildViewById(rootView, id);
      if (motorTabs == null) {
        break missingId;
      }

      id = R.id.motorTabsBar;
      RecyclerViewScrollBar motorTabsBar = ViewBindings.findChildViewById(rootView, id);
      if (motorTabsBar == null) {
        break missingId;
      }

      id = R.id.myBanner;
      // Taken as a plain View because it is the root of an included layout. Its own children are
      // reached through the ViewBannerBinding built below.
      View myBanner = ViewBindings.findChildViewById(rootView, id);
      if (myBanner == null) {
        break missingId;
      }
      // The nested binding is built right after its root is found, before the remaining lookups.
      // Any exception it raises propagates straight out of this method, bypassing the missingId
      // message.
      ViewBannerBinding binding_myBanner = ViewBannerBinding.bind(myBanner);

      id = R.id.myView;
      LinearLayout myView = ViewBindings.findChildViewById(rootView, id);
      if (myView == null) {
        break missingId;
      }

      id = R.id.no_motor_view;
      ConstraintLayout noMotorView = ViewBindings.findChildViewById(rootView, id);
      if (noMotorView == null) {
        break missingId;
      }

      id = R.id.probar;
      // HorProBar is an app view type. The typed assignment fails with ClassCastException if the
      // view with this id has another class.
      HorProBar probar = ViewBindings.findChildViewById(rootView, id);
      if (probar == null) {
        break missingId;
      }

      id = R.id.racingNewsList;
      RecyclerView racingNewsList = ViewBindings.findChildViewById(rootView, id);
      if (racingNewsList == null) {
        break missingId;
      }

      id = R.id.racingNewsView;
      LinearLayout racingNewsView = ViewBindings.findChildViewById(rootView, id);
      if (racingNewsView == null) {
        break missingId;
      }

      id = R.id.right_view;
      View rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.topbar;
      ConstraintLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tvCheckDate;
      TextView tvCheckDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckDate == null) {
        break missingId;
      }

      id = R.id.tv_exp;
      TextView tvExp = ViewBindings.findChildViewById(rootView, id);
      if (tvExp == null) {
        break missingId;
      }

      id = R.id.tvMaintenanceDate;
      TextView tvMaintenanceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenanceDate == null) {
        break missingId;
      }

      id = R.id.tv_member_level;
      TextView tvMemberLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberLevel == null) {
        break missingId;
      }

      id = R.id.tv_member_name;
      TextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberName == null) {
        break missingId;
      }

      id = R.id.tv_member_plate;
      TextView tvMemberPlate = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberPlate == null) {
        break missingId;
      }

      id = R.id.tvMission;
      TextView tvMission = ViewBindings.findChildViewById(rootView, id);
      if (tvMission == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.un_login_view;
      // Found as a plain View for the same reason as myBanner, then wrapped by ViewLoginBinding
      // below.
      View unLoginView = ViewBindings.findChildViewById(rootView, id);
      if (unLoginView == null) {
        break missingId;
      }
      ViewLoginBinding binding_unLoginView = ViewLoginBinding.bind(unLoginView);

      // Reached only when no lookup failed. rootView is cast to ConstraintLayout to match the
      // field, and the two nested bindings are passed in place of their raw views. The argument
      // order mirrors the constructor's parameters one for one.
      return new FragmentHomeBinding((ConstraintLayout) rootView, addMoto, goodsList, goodsView,
          guideline2, guideline3, haveMotorView, imageView, isLoginView, leftView, memberImg,
          memberLevelView, memberMotorView, memberTabs, memberTabsBar, missionList, missionView,
          motorImg, motorTabs, motorTabsBar, binding_myBanner, myView, noMotorView, probar,
          racingNewsList, racingNewsView, rightView, textView, textView10, textView8, textView9,
          topbar, tvCheckDate, tvExp, tvMaintenanceDate, tvMemberLevel, tvMemberName, tvMemberPlate,
          tvMission, tvProgress, binding_unLoginView);
    }
    // Reached only through a break, so id is the first id that was not found. getResourceName
    // turns the number into a readable package:type/entry name; a missing goodsList, for example,
    // yields a name ending in id/goodsList.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a missing view fail at bind time with its name, rather than later as an
    // unexplained null when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
