/*
 * A form row for choosing a photo, showing it and deleting it, with a read-only preview mode.
 * isPreview is fixed at construction: in preview mode the constructor hides the Group of choosing
 * controls, and setPreviewPhoto keeps the delete button hidden. Otherwise delete appears once
 * setPreviewPhoto runs and disappears again on clearPreviewPhoto. Clicks on choose and delete are
 * handled by the listeners passed in.
 */
package com.ixvovo.ymtrevsapp.formview;

import android.content.Context;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.Group;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvovo.wmaformview.formitem.FormItemView;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.utils.ImageUtils;

public class UploadPhotoItem extends FormItemView
{
    /**
     * setPreviewPhoto reads this flag; the constructor sets it before any photo can be shown.
     */
    private boolean isPreview;
    private Context context;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.choose)
    ImageView choose;
    @BindView(R.id.delete)
    ImageView delete;
    @BindView(R.id.preview_photo)
    ImageView previewPhoto;
    @BindView(R.id.group)
    Group group;

    public UploadPhotoItem(Context context, boolean isPreview)
    {
        super(context);
        ButterKnife.bind(this, getView());

        this.context = context;
        this.isPreview = isPreview;

        group.setVisibility(isPreview ? View.GONE : View.VISIBLE);
        // Delete starts hidden in both modes because no photo is shown yet.
        delete.setVisibility(View.GONE);
    }

    public void clearPreviewPhoto()
    {
        // Only the view is cleared, and delete is hidden so it cannot be tapped while no photo is
        // shown.
        previewPhoto.setImageBitmap(null);
        delete.setVisibility(View.GONE);
    }

    @Override
    public String getErrorMsg()
    {
        return null;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.item_view_upload_photo;
    }

    public UploadPhotoItem setChooseListener(View.OnClickListener listener)
    {
        choose.setOnClickListener(listener);
        return this;
    }

    public UploadPhotoItem setDeleteListener(View.OnClickListener listener)
    {
        delete.setOnClickListener(listener);
        return this;
    }

    public void setPreviewPhoto(String path)
    {
        ImageUtils.showPhotoView(context, previewPhoto, path);
        delete.setVisibility(isPreview ? View.GONE : View.VISIBLE);
    }

    public UploadPhotoItem setTitleText(@StringRes int resource)
    {
        tvTitle.setText(resource);
        return this;
    }
}
