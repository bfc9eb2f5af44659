/*
 * Looks up the four views of the fuel record screen, the three summary text views and the record
 * list, and assigns them to the activity's fields. unbind nulls them and then defers to the base
 * class.
 */
package com.ixvovo.ymtrevsapp.consumption;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ixvovo.ymtrevsapp.BaseActivity_ViewBinding;
import com.ixvovo.ymtrevsapp.R;

public class FuelConsumptionRecordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FuelConsumptionRecordActivity target;

  @UiThread
  public FuelConsumptionRecordActivity_ViewBinding(FuelConsumptionRecordActivity target) {
    // Searches the whole decor view, so each id must be in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FuelConsumptionRecordActivity_ViewBinding(FuelConsumptionRecordActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.tvaveragefuel = Utils.findRequiredViewAsType(source, R.id.tvaveragefuel, "field 'tvaveragefuel'", TextView.class);
    target.tvmaxfuel = Utils.findRequiredViewAsType(source, R.id.tvmaxfuel, "field 'tvmaxfuel'", TextView.class);
    target.tvminfuel = Utils.findRequiredViewAsType(source, R.id.tvminfuel, "field 'tvminfuel'", TextView.class);
    target.fuelrecordlist = Utils.findRequiredViewAsType(source, R.id.fuelrecordlist, "field 'fuelrecordlist'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FuelConsumptionRecordActivity target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvaveragefuel = null;
    target.tvmaxfuel = null;
    target.tvminfuel = null;
    target.fuelrecordlist = null;

    super.unbind();
  }
}
