/*
 * Finds the add-fuel screen's views under a root view and stores them on the activity's fields.
 * Clicks on btn_add, btn_delete, btn_save, tvdate and btn_right all go through debounced listeners
 * to the activity's single onViewClicked handler. unbind undoes this: it nulls the fields, removes
 * the listeners, then lets the base class clear its own bindings. The constructor must run before
 * unbind, and a second unbind throws.
 */
package com.ixvovo.ymtrevsapp.consumption;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvovo.ymtrevsapp.BaseActivity_ViewBinding;
import com.ixvovo.ymtrevsapp.KeyPreImeEditText;
import com.ixvovo.ymtrevsapp.R;

public class AddFuelConsumptionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddFuelConsumptionActivity target;

  private View btnAddView;

  private View btnDeleteView;

  private View btnSaveView;

  private View tvdateView;

  private View btnRightView;

  @UiThread
  public AddFuelConsumptionActivity_ViewBinding(AddFuelConsumptionActivity target) {
    // Uses the window's decor view as the search root, so every id below must be somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFuelConsumptionActivity_ViewBinding(final AddFuelConsumptionActivity target,
      View source) {
    // The base class binds its own views first, before this level's fields are set.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is of another type; the quoted
    // description goes into that error message.
    target.fuellist = Utils.findRequiredViewAsType(source, R.id.fuellist, "field 'fuellist'", RecyclerView.class);
    // The view is found and cast in two steps so the raw View can be kept in btnAddView, which
    // unbind needs to remove the listener.
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    btnAddView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.feulprice = Utils.findRequiredViewAsType(source, R.id.feulprice, "field 'feulprice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvdate, "field 'tvdate' and method 'onViewClicked'");
    target.tvdate = Utils.castView(view, R.id.tvdate, "field 'tvdate'", TextView.class);
    tvdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etcost and etfuelliter must be KeyPreImeEditText in the layout, or the cast check fails when
    // the screen is bound.
    target.etcost = Utils.findRequiredViewAsType(source, R.id.etcost, "field 'etcost'", KeyPreImeEditText.class);
    target.etfuelliter = Utils.findRequiredViewAsType(source, R.id.etfuelliter, "field 'etfuelliter'", KeyPreImeEditText.class);
    target.etkm = Utils.findRequiredViewAsType(source, R.id.etkm, "field 'etkm'", EditText.class);
    // btn_right has no field on the activity; only its View is kept, for listener removal.
    view = Utils.findRequiredView(source, R.id.btn_right, "method 'onViewClicked'");
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddFuelConsumptionActivity target = this.target;
    // target is nulled before anything else, so this check catches any repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fuellist = null;
    target.btnAdd = null;
    target.btnDelete = null;
    target.btnSave = null;
    target.feulprice = null;
    target.tvdate = null;
    target.etcost = null;
    target.etfuelliter = null;
    target.etkm = null;

    // Removing each listener drops the anonymous class, which holds the activity through the
    // captured target.
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    tvdateView.setOnClickListener(null);
    tvdateView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;

    // The base class clears its bindings last, after this level's bindings are cleared.
    super.unbind();
  }
}
