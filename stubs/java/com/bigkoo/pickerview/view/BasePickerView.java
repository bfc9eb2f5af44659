// Stand-in for Android-PickerView (com.bigkoo.pickerview), which is not served here. A picker is
// a plain AlertDialog whose content sits in one container; the confirm button hands the choice
// to the subclass, the cancel button to the optional cancel listener.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BasePickerView {
    protected final Context context;
    protected final FrameLayout container;
    private final AlertDialog dialog;
    private final boolean dialogMode;

    protected BasePickerView(Context context, String submitText, View.OnClickListener cancelListener, boolean dialogMode) {
        this.context = context;
        this.dialogMode = dialogMode;
        container = new FrameLayout(context);
        dialog = new AlertDialog.Builder(context)
                .setView(container)
                .setPositiveButton(submitText != null ? submitText : context.getString(android.R.string.ok),
                        (d, which) -> onSubmit(((AlertDialog) d).getButton(which)))
                .setNegativeButton(android.R.string.cancel, (d, which) -> {
                    if (cancelListener != null) cancelListener.onClick(((AlertDialog) d).getButton(which));
                })
                .create();
    }

    protected abstract void onSubmit(View v);

    /** The dialog the picker shows in; null unless built with isDialog(true). */
    public Dialog getDialog() {
        return dialogMode ? dialog : null;
    }

    public ViewGroup getDialogContainerLayout() {
        return container;
    }

    public void show() {
        dialog.show();
    }
}
