/*
 * A form row that pairs a title label with an editable text field. The title and the initial
 * content come from string resources, and the typed value is read back as a String.
 */
package com.ixvovo.ymtrevsapp.formview;

import android.content.Context;
import androidx.annotation.StringRes;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvovo.wmaformview.formitem.FormItemView;
import com.ixvovo.ymtrevsapp.R;

public class TextFieldItem extends FormItemView
{
    private Context context;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    EditText tvContent;

    public TextFieldItem(Context context)
    {
        super(context);
        this.context = context;
        ButterKnife.bind(this, getView());
    }

    public String getContnetText()
    {
        // Reads the live EditText content, so the result reflects the user's edits and is an empty
        // string when nothing has been typed.
        return tvContent.getText()
                        .toString();
    }

    @Override
    public String getErrorMsg()
    {
        return null;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.item_view_text_field;
    }

    public TextFieldItem setContentText(@StringRes int resource)
    {
        // Replaces whatever the user has already typed.
        tvContent.setText(resource);
        return this;
    }

    public TextFieldItem setTitleText(@StringRes int resource)
    {
        tvTitle.setText(resource);
        return this;
    }
}
