/*
 * Builds MainActivity directly, without StartupActivity or a login, and checks what the brand and
 * garage tabs load from the seeded backend. The brand tab must show two promotions, two banner
 * pages and the guest login view, and the garage tab must show two apps.
 */
package com.ixvovo.ymtrevsapp.fragment;

import static com.ixvovo.ymtrevsapp.AppTestSupport.backend;
import static com.ixvovo.ymtrevsapp.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvovo.ymtrevsapp.Activity.MainActivity;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.utils.MyBanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YamahaFragmentTest {

    @Test
    public void brandTabShowsPromotionsAndBannersAndGarageTabTheApps() {
        backend();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_yamaha).performClick();
        // The fragments are taken by their index in the fragment manager's list, so this relies on
        // the order in which MainActivity adds its tabs.
        View brand = main.getSupportFragmentManager().getFragments().get(1).requireView();
        RecyclerView promotions = brand.findViewById(R.id.promoteList);
        MyBanner banner = brand.findViewById(R.id.viewpager);
        // The adapters are only set once the replies arrive, so the counts are read after both are
        // non-null.
        waitUntil("promotions and banners", () -> promotions.getAdapter() != null && banner.getAdapter() != null);
        assertEquals(2, promotions.getAdapter().getItemCount());
        assertEquals(2, banner.getAdapter().getCount());
        assertEquals(View.VISIBLE, brand.findViewById(R.id.un_login_view).getVisibility());

        main.findViewById(R.id.tab_garage).performClick();
        RecyclerView apps = main.getSupportFragmentManager().getFragments().get(2).requireView().findViewById(R.id.appList);
        waitUntil("app list", () -> apps.getAdapter() != null);
        assertEquals(2, apps.getAdapter().getItemCount());
    }
}
