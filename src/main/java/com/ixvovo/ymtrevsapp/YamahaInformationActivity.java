/*
 * Menu screen listing Yamaha information entries. initView reads the entries from
 * ButtonJsonParser, adds a tappable row for each followed by an 8 dp spacer, and attaches the
 * adapter to the form view. Tapping a row passes its button id to buttonAction, which opens
 * WebActivity with the matching title and URL type.
 */
package com.ixvovo.ymtrevsapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.ixvovo.wmaformview.FormView;
import com.ixvovo.wmaformview.adapter.FormViewAdapter;
import com.ixvovo.wmaformview.formitem.LineItem;
import com.ixvovo.wmaformview.formitem.TextItem;
import com.ixvovo.ymtrevsapp.model.local.WMCRMButtonModel;
import com.ixvovo.ymtrevsapp.Activity.web.WebActivity;

import java.util.List;

public class YamahaInformationActivity extends BaseActivity {

    /**
     * Button ids compared against each entry's id; buttonAction ignores any other value.
     */
    private static final int NEW_MOTO = 1;
    private static final int MSRP = 2;
    private static final int RECALL = 3;

    @BindView(R.id.form_view)
    FormView formView;

    private FormViewAdapter adapter = new FormViewAdapter();

    private void buttonAction(int buttonID) {
        switch (buttonID) {
            case NEW_MOTO:
                WebActivity.launch(activity, R.string.newmoto_title, WebActivity.UrlType.NEW_MOTO);
                break;
            case MSRP:
                WebActivity.launch(activity, R.string.msrp_title, WebActivity.UrlType.MSRP);
                break;
            case RECALL:
                WebActivity.launch(activity, R.string.recall_title, WebActivity.UrlType.RECALL);
                break;
        }
    }

    private void initView() {
        ButtonJsonParser parser = new ButtonJsonParser(activity);

        List<WMCRMButtonModel> menuData = parser.getYamahaInfo();

        for(WMCRMButtonModel data : menuData) {
            // The lambda captures this row's entry, so each row reports its own id.
            TextItem textItem = new TextItem(activity)
                .setTitleViewText(data.getTitle(activity))
                .setTitleViewColor(R.color.text)
                .setNextVisibility(true)
                .setNextIcon(R.mipmap.btn_listcore_next_white_n)
                .setBackground(R.drawable.bg_item_rounded_corner)
                .setTextItemOnclick(() -> buttonAction(data.getButtonID()));

            adapter.add(textItem);
            // Spacer row between entries; 8 dp is converted to pixels with the screen density.
            adapter.add(new LineItem(activity).setItemHeight(Utility.convertDpToPixel(8, activity)));
        }

        formView.setAdapter(adapter);
    }

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, YamahaInformationActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_yamaha_information;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // btnBack is the view given fitsSystemWindows, so it is padded clear of the status bar.
        Utility.setStatusBar(activity, btnBack);
        initView();
    }
}
