/*
 * Wraps an Activity's existing content in a DrawerLayout with a filter panel on the END side. The
 * constructor builds the panel: a clickable white RelativeLayout holding a vertical FormView and
 * its adapter. setDrawerTitleBar and addDrawerItems fill the adapter, and each
 * DrawerSelectionItem's option panel is added directly into the panel, above the list.
 * withDrawerLayout must come before build(), which moves the activity's first content child into
 * the drawer layout as main content and adds the panel as the drawer.
 */
package com.ixvovo.wmaformview.formitem.drawer;

import android.app.Activity;
import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixvovo.wmaformview.FormView;
import com.ixvovo.wmaformview.R;
import com.ixvovo.wmaformview.adapter.FormViewAdapter;
import com.ixvovo.wmaformview.formitem.FormItemView;

public class FilterDrawerBuilder {
    private Activity activity;
    private ViewGroup rootContainer;
    private View originalContent;
    private DrawerLayout drawerLayout;
    private RelativeLayout drawerContent;
    private FormView formView;
    private FormViewAdapter adapter;
    private DrawerTitleItem titleItem;

    public FilterDrawerBuilder(Activity activity) {
        this.activity = activity;
        createDrawerContent();
    }

    private void createDrawerContent() {
        drawerContent = new RelativeLayout(activity);
        // Clickable and focusable, so touches on the panel do not fall through to the content
        // behind it.
        drawerContent.setClickable(true);
        drawerContent.setFocusable(true);

        DrawerLayout.LayoutParams params = new DrawerLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // END gravity makes this child the drawer, which matches the GravityCompat.END used by the
        // open, close and isDrawerOpen methods.
        params.gravity = Gravity.END;
        drawerContent.setLayoutParams(params);
        drawerContent.setBackgroundColor(ContextCompat.getColor(activity, R.color.common_white));

        formView = new FormView(activity);
        formView.setOrientation(LinearLayout.VERTICAL);
        adapter = new FormViewAdapter();
        formView.setAdapter(adapter);
        drawerContent.addView(formView);
    }

    public FilterDrawerBuilder setDrawerTitleBar(String title, String btnText1, String btnText2, View.OnClickListener listener1, View.OnClickListener listener2) {
        titleItem = new DrawerTitleItem(activity, title, btnText1, btnText2);
        titleItem.setTitleTextSize(R.dimen.common_large_text);
        titleItem.setBtnLeftClickListener(listener1);
        titleItem.setBtnRightClickListener(listener2);
        // Inserted at position 0, so the title stays above items added before or after it.
        adapter.add(0, titleItem);
        return this;
    }

    /**
     * -1 selects the library's formview_drawer layout; any other resource must have a DrawerLayout
     * root, because the result is cast.
     */
    public FilterDrawerBuilder withDrawerLayout(@LayoutRes int layoutResID) {
        drawerLayout = (DrawerLayout) (layoutResID == -1 ? activity.getLayoutInflater().inflate(R.layout.formview_drawer, rootContainer, false) :
                activity.getLayoutInflater().inflate(layoutResID, rootContainer, false));
        return this;
    }

    public FilterDrawerBuilder addDrawerItems(FormItemView... drawerItemViews) {
        for (FormItemView item : drawerItemViews) {
            adapter.add(item);
            if (item instanceof DrawerSelectionItem) {
                // The option panel becomes a sibling of formView inside the RelativeLayout, so it
                // is drawn over the list when shown.
                drawerContent.addView(((DrawerSelectionItem) item).getDrawerOptionView());
            }
        }
        adapter.notifyDataSetChanged();
        return this;
    }

    /**
     * The activity's content is detached and re-added as child 0 with the panel as child 1,
     * because DrawerLayout takes main content first; drawerLayout must already come from
     * withDrawerLayout.
     */
    public FilterDrawerBuilder build() {
        rootContainer = activity.findViewById(android.R.id.content);
        originalContent = rootContainer.getChildAt(0);
        rootContainer.removeView(originalContent);
        rootContainer.addView(drawerLayout);
        drawerLayout.addView(originalContent, 0);
        drawerLayout.addView(drawerContent, 1);

        return this;
    }

    /**
     * Does nothing before a drawer layout exists or when the drawer is already open.
     */
    public void openDrawer() {
        if (drawerLayout != null && !drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.openDrawer(GravityCompat.END);
        }
    }

    public void closeDrawer() {
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawer(GravityCompat.END);
        }
    }

    /**
     * Reports false while no drawer layout has been set.
     */
    public boolean isDrawerOpen() {
        if (drawerLayout != null) {
            return drawerLayout.isDrawerOpen(GravityCompat.END);
        }
        return false;
    }
}
