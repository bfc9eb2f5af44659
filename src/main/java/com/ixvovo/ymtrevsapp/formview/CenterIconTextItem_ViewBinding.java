/*
 * Connects a CenterIconTextItem to its views and later disconnects it. The constructor looks up
 * each view by id in the source view and assigns it directly to the item's package-visible fields.
 * unbind sets those fields back to null.
 */
package com.ixvovo.ymtrevsapp.formview;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvovo.ymtrevsapp.R;

public class CenterIconTextItem_ViewBinding implements Unbinder
{
    private CenterIconTextItem target;

    @UiThread
    public CenterIconTextItem_ViewBinding(CenterIconTextItem target, View source)
    {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the requested
        // class, so a layout mismatch fails at bind time.
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.wholeLayout = Utils.findRequiredViewAsType(source, R.id.whole_layout, "field 'wholeLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        CenterIconTextItem target = this.target;
        if (target == null)
        {
            // A second unbind is rejected because the first one already set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.icon = null;
        target.mTitle = null;
        target.wholeLayout = null;
    }
}
