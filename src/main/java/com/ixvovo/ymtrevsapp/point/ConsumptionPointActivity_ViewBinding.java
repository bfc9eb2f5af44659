/*
 * Binds ConsumptionPointActivity's two view fields to views looked up by id and clears them again
 * on unbind; unbind may run only once per binding.
 */
package com.ixvovo.ymtrevsapp.point;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ixvovo.ymtrevsapp.BaseActivity_ViewBinding;
import com.ixvovo.ymtrevsapp.R;

public class ConsumptionPointActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ConsumptionPointActivity target;

    @UiThread
    public ConsumptionPointActivity_ViewBinding(ConsumptionPointActivity target) {
        // Without an explicit source view, lookups search the activity's whole window, starting
        // from its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConsumptionPointActivity_ViewBinding(ConsumptionPointActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws instead of returning null when the id is missing or the
        // view has another type, so the layout must contain both ids with these types.
        target.tvplatenum = Utils.findRequiredViewAsType(source, R.id.tvplatenum, "field 'tvplatenum'", TextView.class);
        target.storepointlist = Utils.findRequiredViewAsType(source, R.id.storepointlist, "field 'storepointlist'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ConsumptionPointActivity target = this.target;
        // target doubles as the bound flag: a second unbind finds it already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvplatenum = null;
        target.storepointlist = null;

        super.unbind();
    }
}
