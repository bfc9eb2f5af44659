/*
 * Robolectric test of the road warning screen. It logs in a seeded member, opens the screen from
 * the garage's button and checks the default picture. It then starts a second instance with TYPE
 * "3", checks the matching warning picture, moves the main looper clock on and checks that the
 * default picture is back.
 */
package com.ixvovo.ymtrevsapp.Activity.ARAS;

import static com.ixvovo.ymtrevsapp.AppTestSupport.backend;
import static com.ixvovo.ymtrevsapp.AppTestSupport.loginAs;
import static com.ixvovo.ymtrevsapp.AppTestSupport.next;
import static com.ixvovo.ymtrevsapp.AppTestSupport.startApp;
import static com.ixvovo.ymtrevsapp.GarageTestSupport.openGarage;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.ixvovo.ymtrevsapp.Activity.MainActivity;
import com.ixvovo.ymtrevsapp.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RoadWarningActivityTest {

    @Test
    public void warningPictureShowsAndFallsBackToTheDefaultAfterTenSeconds() {
        backend();
        loginAs("seed-token-ming");
        MainActivity main = startApp().get();
        openGarage(main).requireView().findViewById(R.id.btn_road_warning).performClick();
        RoadWarningActivity opened = next(main, RoadWarningActivity.class).get();
        assertEquals(R.mipmap.pay_success, picture(opened));

        // This instance gets TYPE "3" in its intent, so the picture it shows comes from that
        // extra.
        RoadWarningActivity warned = Robolectric.buildActivity(RoadWarningActivity.class,
                new Intent(main, RoadWarningActivity.class).putExtra(RoadWarningActivity.TYPE, "3")).setup().get();
        assertEquals(R.mipmap.dangerous_3, picture(warned));
        // Runs the main-thread tasks that fall due within 11 seconds, one past the ten in the test
        // name, so a reset posted for exactly ten seconds has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(R.mipmap.pay_success, picture(warned));
    }

    private static int picture(RoadWarningActivity activity) {
        // Compares the resource id the drawable was created from, not its pixels.
        return shadowOf(((ImageView) activity.findViewById(R.id.pic)).getDrawable()).getCreatedFromResId();
    }
}
