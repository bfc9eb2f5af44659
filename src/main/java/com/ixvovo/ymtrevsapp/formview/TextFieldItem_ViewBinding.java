/*
 * Wires a TextFieldItem's title TextView and content EditText from the source view by id, and sets
 * both to null on unbind, which may run only once.
 */
package com.ixvovo.ymtrevsapp.formview;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvovo.ymtrevsapp.R;

public class TextFieldItem_ViewBinding implements Unbinder
{
    private TextFieldItem target;

    @UiThread
    public TextFieldItem_ViewBinding(TextFieldItem target, View source)
    {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The content view must be an EditText, not just a TextView, or the lookup throws.
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        TextFieldItem target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Setting target to null before clearing the fields makes a repeated unbind throw instead
        // of quietly succeeding.
        this.target = null;

        target.tvTitle = null;
        target.tvContent = null;
    }
}
