/*
 * Walks one store's detail screen, opened from the located store list. The test checks the shown
 * texts, then taps phone, address, reserve and message and inspects each intent started. It then
 * marks the store as a favourite and hands the detail's result back to the list with the intent
 * that opened it. Last, it checks that the list's favourites filter now includes the store.
 */
package com.ixvovo.ymtrevsapp.Activity.store;

import static com.ixvovo.ymtrevsapp.Activity.store.StoreListActivityTest.allowLocation;
import static com.ixvovo.ymtrevsapp.Activity.store.StoreListActivityTest.dialogText;
import static com.ixvovo.ymtrevsapp.Activity.store.StoreListActivityTest.names;
import static com.ixvovo.ymtrevsapp.Activity.store.StoreListActivityTest.openStoreList;
import static com.ixvovo.ymtrevsapp.Activity.store.StoreListActivityTest.rows;
import static com.ixvovo.ymtrevsapp.AppTestSupport.backend;
import static com.ixvovo.ymtrevsapp.AppTestSupport.next;
import static com.ixvovo.ymtrevsapp.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvovo.ymtrevsapp.Activity.Garage.GarageReservationActivity;
import com.ixvovo.ymtrevsapp.Activity.Message.ChatRoomActivity;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.model.backend.store.StoreSummary;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StoreDetailActivityTest {

    @Test
    public void detailCallsRoutesReservesChatsAndHandsBackANewFavourite() {
        backend();
        StoreListActivity list = openStoreList("seed-token-ming");
        allowLocation(list);
        RecyclerView stores = list.findViewById(R.id.storeList);
        // The seed has four stores, and the list shows them only after the reply.
        waitUntil("stores", () -> stores.getAdapter().getItemCount() == 4);
        // Rows come in the order favourites first, then nearest; index 1 is the store named on the
        // detail screen below.
        rows(stores).get(1).performClick();
        // Kept so the detail's result can be delivered back against this same request at the end.
        Intent opened = shadowOf(list).peekNextStartedActivity();
        StoreDetailActivity detail = next(list, StoreDetailActivity.class).get();

        TextView sale = detail.findViewById(R.id.tv_sale_item);
        waitUntil("the detail", () -> sale.getText().toString().contains("全車系新車"));
        assertEquals("中正 YSP 旗艦店", ((TextView) detail.findViewById(R.id.tv_store_name)).getText().toString());
        assertEquals("維修保養: 定期保養、鈑噴、輪胎", ((TextView) detail.findViewById(R.id.tv_repair_item)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_reserve).getVisibility());

        // The permission is granted, yet the tap is still expected to start a dial intent that
        // carries the store's number.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        detail.findViewById(R.id.tv_store_phone).performClick();
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:02-23001234", call.getData().toString());

        // Google Maps is installed and opens https links
        ComponentName maps = new ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
        // Without an activity that resolves https VIEW intents, the address tap would find no map
        // app to open.
        IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
        links.addCategory(Intent.CATEGORY_DEFAULT);
        links.addDataScheme("https");
        shadowOf(detail.getPackageManager()).addActivityIfNotPresent(maps);
        shadowOf(detail.getPackageManager()).addIntentFilterForActivity(maps, links);
        detail.findViewById(R.id.tv_store_address).performClick();
        String url = shadowOf(detail).getNextStartedActivity().getData().toString();
        // The start point is the fix from allowLocation, where 121.5170 prints as 121.517. The end
        // point is the store's position.
        assertTrue(url, url.contains("saddr=25.0478,121.517&daddr=25.0324,121.5199"));

        detail.findViewById(R.id.btn_reserve).performClick();
        Intent reserve = shadowOf(detail).getNextStartedActivity();
        assertEquals(GarageReservationActivity.class.getName(), reserve.getComponent().getClassName());
        // The reservation screen gets the store as a serialized StoreSummary, checked by its id.
        assertEquals("S001", ((StoreSummary) reserve.getSerializableExtra("store")).getId());
        detail.findViewById(R.id.btn_message).performClick();
        assertEquals(ChatRoomActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        detail.findViewById(R.id.img_fav).performClick();
        waitUntil("the favourite reply", () -> dialogText().equals("已加入我的最愛"));
        detail.onBackPressed();
        // The back press sets the result intent, and the list receives it as Android would when
        // the detail closes.
        shadowOf(list).receiveResult(opened, Activity.RESULT_OK, shadowOf(detail).getResultIntent());
        Spinner filter = list.findViewById(R.id.filter);
        // Position 1 is the favourites choice; the wait lets the list lay out the filtered rows.
        filter.setSelection(1);
        waitUntil("favourites", () -> !filter.isLayoutRequested());
        // The list now holds the store just added and the seeded favourite.
        assertEquals(Arrays.asList("中正 YSP 旗艦店", "板橋 YSP 專賣店"), names(stores));
    }
}
