/*
 * Binds a UniqueCampaignActivity's views from a root view into its fields and routes clicks on the
 * large-mode and list-mode buttons to the activity's single onViewClicked handler. Construction
 * must run on the UI thread after the layout is in place. unbind reverses each binding and may run
 * only once per instance.
 */
package com.ixvovo.ymtrevsapp.member;

import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvovo.ymtrevsapp.BaseActivity_ViewBinding;
import com.ixvovo.ymtrevsapp.R;

public class UniqueCampaignActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * Kept so unbind can reach the activity; setting it to null afterwards is how a repeated
     * unbind is detected.
     */
    private UniqueCampaignActivity target;

    /**
     * The two button views are held separately from the activity's fields so their click listeners
     * can still be detached after those fields are nulled.
     */
    private View viewBtnLargeMode;
    private View viewBtnListMode;

    @UiThread
    public UniqueCampaignActivity_ViewBinding(UniqueCampaignActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UniqueCampaignActivity_ViewBinding(final UniqueCampaignActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the id is absent; the description names both the field and
        // the method so the error says which binding failed.
        view = Utils.findRequiredView(source, R.id.btn_large_mode, "field 'btnLargeMode' and method 'onViewClicked'");
        target.btnLargeMode = Utils.castView(view, R.id.btn_large_mode, "field 'btnLargeMode'", ImageView.class);
        viewBtnLargeMode = view;
        // Both buttons forward to the same onViewClicked, so that handler has to tell them apart
        // by the clicked view; the debouncing listener drops a click that arrives right after
        // another.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_list_mode, "field 'btnListMode' and method 'onViewClicked'");
        target.btnListMode = Utils.castView(view, R.id.btn_list_mode, "field 'btnListMode'", ImageView.class);
        viewBtnListMode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.campaignRecyclerView = Utils.findRequiredViewAsType(source, R.id.campaign_recycler_view, "field 'campaignRecyclerView'", RecyclerView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        UniqueCampaignActivity target = this.target;
        // A second call fails here instead of silently touching already-cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnLargeMode = null;
        target.btnListMode = null;
        target.campaignRecyclerView = null;
        target.swipeRefresh = null;

        // Removing the listeners stops the views from keeping the activity reachable through the
        // anonymous click handlers.
        viewBtnLargeMode.setOnClickListener(null);
        viewBtnLargeMode = null;
        viewBtnListMode.setOnClickListener(null);
        viewBtnListMode = null;

        // The base class clears its own bindings only after this subclass has released its fields.
        super.unbind();
    }
}
