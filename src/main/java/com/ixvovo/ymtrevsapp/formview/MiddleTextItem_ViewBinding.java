/*
 * Assigns the text view and the layout of a MiddleTextItem from the source view by id, and clears
 * them on unbind. Each instance can be unbound only once.
 */
package com.ixvovo.ymtrevsapp.formview;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvovo.ymtrevsapp.R;

public class MiddleTextItem_ViewBinding implements Unbinder
{
    private MiddleTextItem target;

    @UiThread
    public MiddleTextItem_ViewBinding(MiddleTextItem target, View source)
    {
        this.target = target;

        // Throws at bind time if either id is missing from the source or belongs to a view of
        // another class.
        target.mMiddleText = Utils.findRequiredViewAsType(source, R.id.middleText, "field 'mMiddleText'", TextView.class);
        target.wholeLayout = Utils.findRequiredViewAsType(source, R.id.wholeLayout, "field 'wholeLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        MiddleTextItem target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call hit the exception above.
        this.target = null;

        target.mMiddleText = null;
        target.wholeLayout = null;
    }
}
