/*
 * Assigns ProductListActivity's five view fields from the layout and nulls them on unbind. Unlike
 * the exchange screen's binding, btn_right is bound as a field only and gets no click handler.
 * Every id must exist in the source view, and unbind may run only once.
 */
package com.ixvovo.ymtrevsapp.point;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ixvovo.ymtrevsapp.BaseActivity_ViewBinding;
import com.ixvovo.ymtrevsapp.R;

public class ProductListActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ProductListActivity target;

    @UiThread
    public ProductListActivity_ViewBinding(ProductListActivity target) {
        // With no explicit source, views are searched under the window's decor view, so the
        // activity's content must already be inflated when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProductListActivity_ViewBinding(ProductListActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
        target.tvplatenum = Utils.findRequiredViewAsType(source, R.id.tvplatenum, "field 'tvplatenum'", TextView.class);
        target.tvstorename = Utils.findRequiredViewAsType(source, R.id.tvstorename, "field 'tvstorename'", TextView.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ProductListActivity target = this.target;
        // target doubles as the bound flag: null means unbind has already run, and a repeat call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.btnRight = null;
        target.tvplatenum = null;
        target.tvstorename = null;
        target.list = null;

        // This class releases its own fields first and then the base binding's, the reverse of the
        // constructor, which bound the base first.
        super.unbind();
    }
}
