/*
 * Checks the store list, and provides the helpers the detail test shares: open the list as a
 * member, grant location with a fixed first position, and read rows and dialog text. The filter
 * test checks the order of favourites first and then nearest, and the tab, county and area
 * filters. It then adds a favourite and confirms the backend keeps it for a fresh list opened
 * without location. A queued backend failure must show the server's message and leave the list
 * empty.
 */
package com.ixvovo.ymtrevsapp.Activity.store;

import static com.ixvovo.ymtrevsapp.AppTestSupport.backend;
import static com.ixvovo.ymtrevsapp.AppTestSupport.loginAs;
import static com.ixvovo.ymtrevsapp.AppTestSupport.next;
import static com.ixvovo.ymtrevsapp.AppTestSupport.startApp;
import static com.ixvovo.ymtrevsapp.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvovo.ymtrevsapp.Activity.MainActivity;
import com.ixvovo.ymtrevsapp.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StoreListActivityTest {

    @Before
    public void setUp() {
        // Reset to the seed for each test; a favourite added in one test does not carry into the
        // next.
        backend();
    }

    /** Opens the store list from the brand tab, as a logged-in member. */
    public static StoreListActivity openStoreList(String token) {
        loginAs(token);
        MainActivity main = startApp().get();
        // The store list is reached from the brand tab's service entry.
        main.findViewById(R.id.tab_yamaha).performClick();
        main.findViewById(R.id.tvService).performClick();
        return next(main, StoreListActivity.class).get();
    }

    /** The user allows location; the first fix is near Taipei Main Station. */
    public static void allowLocation(StoreListActivity list) {
        // Both the permission and an enabled GPS provider are needed before the list asks for
        // updates.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) list.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Calls the activity's permission callback directly with request code 2, as if the user
        // had answered the system prompt.
        list.onRequestPermissionsResult(2, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(25.0478);
        fix.setLongitude(121.5170);
        fix.setTime(System.currentTimeMillis());
        // The fix is delivered only to listeners already registered, so the test waits for the
        // list's request first.
        waitUntil("the location request", () -> !shadowOf(manager).getLocationUpdateListeners().isEmpty());
        shadowOf(manager).simulateLocation(fix);
    }

    /** Each row of the list as the user sees it, bound by the list's own adapter. */
    @SuppressWarnings("unchecked")
    public static List<View> rows(RecyclerView list) {
        // Running the main looper first lets pending adapter changes land before the items are
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A fresh holder is created and bound for every position, so rows off screen are
            // included and layout does not matter.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(holder.itemView);
        }
        return rows;
    }

    public static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (View row : rows(list)) {
            names.add(((TextView) row.findViewById(R.id.tv_store_name)).getText().toString());
        }
        return names;
    }

    /**
     * Returns "" when no dialog has been shown or the dialog has no content view. It does not
     * check whether the dialog is still showing.
     */
    public static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView content = dialog == null ? null : dialog.findViewById(R.id.dialog_content);
        return content == null ? "" : content.getText().toString();
    }

    private static void clickTab(RecyclerView tabs, String title) {
        // Tabs arrive with the backend reply, so there may be no adapter yet.
        waitUntil("tabs", () -> tabs.getAdapter() != null);
        for (View tab : rows(tabs)) {
            if (title.equals(((TextView) tab.findViewById(R.id.tvTitle)).getText().toString())) {
                tab.performClick();
                return;
            }
        }
        // Fails the test when no tab has that exact title.
        throw new AssertionError("no tab " + title);
    }

    private static void select(Spinner spinner, String item) {
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            // Items are matched by equals, so the adapter's items must be the same strings the
            // tests pass.
            if (item.equals(spinner.getAdapter().getItem(i))) {
                spinner.setSelection(i);
                waitUntil("selection", () -> !spinner.isLayoutRequested());
                return;
            }
        }
        throw new AssertionError("no item " + item);
    }

    @Test
    public void filtersByTabCountyAndFavouriteAndKeepsANewFavourite() {
        StoreListActivity activity = openStoreList("seed-token-ming");
        allowLocation(activity);
        RecyclerView stores = activity.findViewById(R.id.storeList);
        // The rows are only counted after the located list reply has arrived.
        waitUntil("stores", () -> stores.getAdapter().getItemCount() == 4);
        // favourites first, then nearest first
        assertEquals(Arrays.asList("板橋 YSP 專賣店", "中正 YSP 旗艦店", "大安機車行", "西屯車業"), names(stores));
        // The distance is measured from the simulated fix and shown with one decimal.
        assertEquals("1.7 公里", ((TextView) rows(stores).get(1).findViewById(R.id.tv_distance)).getText().toString());

        clickTab(activity.findViewById(R.id.filterTabs), "YSP 專賣店");
        assertEquals(Arrays.asList("板橋 YSP 專賣店", "中正 YSP 旗艦店"), names(stores));
        select(activity.findViewById(R.id.filter_city), "臺北市");
        assertEquals(Arrays.asList("中正 YSP 旗艦店"), names(stores));
        // County goes back to all before the tab changes, so the next filter starts from the full
        // list.
        select(activity.findViewById(R.id.filter_city), "全部縣市");
        clickTab(activity.findViewById(R.id.filterTabs), "全部店家");
        select(activity.findViewById(R.id.filter_city), "新北市");
        // The area spinner is set after the county, since the area choices belong to the selected
        // county.
        select(activity.findViewById(R.id.filter_area), "板橋區");
        assertEquals(Arrays.asList("板橋 YSP 專賣店"), names(stores));
        select(activity.findViewById(R.id.filter_city), "全部縣市");

        // Row 2 is the third store in the located order, which is not yet a favourite.
        rows(stores).get(2).findViewById(R.id.img_fav).performClick();
        waitUntil("the favourite reply", () -> dialogText().equals("已加入我的最愛"));
        select(activity.findViewById(R.id.filter), "我的最愛");
        assertEquals(Arrays.asList("大安機車行", "板橋 YSP 專賣店"), names(stores));

        // the favourite is kept by the backend: a fresh list shows it again
        StoreListActivity again = openStoreList("seed-token-ming");
        // Denying location means the fresh list loads without a fix. Only the favourites set
        // matters here, not the distance order.
        again.onRequestPermissionsResult(2, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        RecyclerView storesAgain = again.findViewById(R.id.storeList);
        waitUntil("stores", () -> storesAgain.getAdapter().getItemCount() == 4);
        select(again.findViewById(R.id.filter), "我的最愛");
        assertEquals(Arrays.asList("大安機車行", "板橋 YSP 專賣店"), names(storesAgain));
    }

    @Test
    public void aFailedListShowsTheServerMessage() {
        // Queues one failure for the list route, with HTTP status 200, so the error comes in the
        // reply body.
        backend().failNext("ServiceStore/LiST", 200);
        StoreListActivity activity = openStoreList("seed-token-mei");
        activity.onRequestPermissionsResult(2, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        waitUntil("the error", () -> dialogText().contains("模擬錯誤"));
        // After the failure the adapter holds no rows.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.storeList)).getAdapter().getItemCount());
    }
}
