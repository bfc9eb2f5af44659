/*
 * Assigns the five views an UploadPhotoItem needs from the source view by id, including the
 * ConstraintLayout Group that the item shows or hides, and sets all five to null on unbind.
 */
package com.ixvovo.ymtrevsapp.formview;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvovo.ymtrevsapp.R;

public class UploadPhotoItem_ViewBinding implements Unbinder
{
    private UploadPhotoItem target;

    @UiThread
    public UploadPhotoItem_ViewBinding(UploadPhotoItem target, View source)
    {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.choose = Utils.findRequiredViewAsType(source, R.id.choose, "field 'choose'", ImageView.class);
        target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
        target.previewPhoto = Utils.findRequiredViewAsType(source, R.id.preview_photo, "field 'previewPhoto'", ImageView.class);
        // The group id must resolve to a Group; any other class, or a missing id, makes binding
        // throw.
        target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", Group.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        // Reading target into a local first lets the fields be cleared after this.target is set to
        // null, which is what makes a second unbind throw.
        UploadPhotoItem target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.choose = null;
        target.delete = null;
        target.previewPhoto = null;
        target.group = null;
    }
}
