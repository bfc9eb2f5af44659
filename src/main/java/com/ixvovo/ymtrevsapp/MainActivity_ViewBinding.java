/*
 * Binds MainActivity's drawer, form and layout views and its click handlers, on top of the base
 * binding for the title, back and right buttons. The base constructor runs first, so the inherited
 * fields are set before these. Unlike the base, every view here is required: findRequiredView
 * throws when an id is absent from the layout. Five views get debounced click listeners that call
 * methods on the activity, and each is kept in a field so unbind can detach it. unbind clears this
 * class's fields and listeners, then calls super.unbind to clear the base bindings.
 */
package com.ixvovo.ymtrevsapp;

import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvovo.wmaformview.FormView;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * This typed target sits alongside the base's field. Both refer to the same activity, but this
   * one gives access to MainActivity's members.
   */
  private MainActivity target;

  private View view2131296817;

  private View view2131296744;

  private View view2131296321;

  private View view2131296293;

  private View view2131296329;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    // The whole layout is both stored in mWholeLayout and used as a click target, so one lookup
    // serves both.
    view = Utils.findRequiredView(source, R.id.whole_layout, "field 'mWholeLayout' and method 'closeDrawerLayout'");
    target.mWholeLayout = Utils.castView(view, R.id.whole_layout, "field 'mWholeLayout'", RelativeLayout.class);
    view2131296817 = view;
    // A tap anywhere on the whole layout calls closeDrawerLayout. The debouncing wrapper ignores
    // taps that follow each other too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeDrawerLayout();
      }
    });
    target.mDrawerLevelLayout = Utils.findRequiredViewAsType(source, R.id.drawerLevelLayout, "field 'mDrawerLevelLayout'", LinearLayout.class);
    target.mDrawerLevel2Layout = Utils.findRequiredViewAsType(source, R.id.drawerLevel2Layout, "field 'mDrawerLevel2Layout'", LinearLayout.class);
    target.mDrawerLevelOne = Utils.findRequiredViewAsType(source, R.id.drawer_level_one, "field 'mDrawerLevelOne'", RelativeLayout.class);
    target.mDrawerLevelTwo = Utils.findRequiredViewAsType(source, R.id.drawer_level_two, "field 'mDrawerLevelTwo'", RelativeLayout.class);
    target.mDrawerTriangle = Utils.findRequiredViewAsType(source, R.id.drawer_triangle, "field 'mDrawerTriangle'", ImageView.class);
    target.mTopForm = Utils.findRequiredViewAsType(source, R.id.top_form, "field 'mTopForm'", FormView.class);
    target.mBottomForm = Utils.findRequiredViewAsType(source, R.id.bottom_form, "field 'mBottomForm'", FormView.class);
    target.mFastBtnLayout = Utils.findRequiredViewAsType(source, R.id.fast_btn_layout, "field 'mFastBtnLayout'", FormView.class);
    // The toolbar menu, member card, drawer menu and scan buttons have no fields on the activity.
    // Only their listeners are attached, and each view is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.toolbarMenu, "method 'open_drawer_lv1'");
    view2131296744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.open_drawer_lv1();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_member_card, "method 'openMemberCard'");
    view2131296321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openMemberCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.b_drawer_menu, "method 'close_drawer'");
    view2131296293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close_drawer();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_scan, "method 'Scan'");
    view2131296329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Scan();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // unbind clears target, so a repeated call fails here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDrawerLayout = null;
    target.mWholeLayout = null;
    target.mDrawerLevelLayout = null;
    target.mDrawerLevel2Layout = null;
    target.mDrawerLevelOne = null;
    target.mDrawerLevelTwo = null;
    target.mDrawerTriangle = null;
    target.mTopForm = null;
    target.mBottomForm = null;
    target.mFastBtnLayout = null;

    // No null checks are needed: the constructor either sets all five views or throws on a missing
    // one.
    view2131296817.setOnClickListener(null);
    view2131296817 = null;
    view2131296744.setOnClickListener(null);
    view2131296744 = null;
    view2131296321.setOnClickListener(null);
    view2131296321 = null;
    view2131296293.setOnClickListener(null);
    view2131296293 = null;
    view2131296329.setOnClickListener(null);
    view2131296329 = null;

    // super.unbind runs last and clears the title, back and right-button bindings with its own
    // target check.
    super.unbind();
  }
}
