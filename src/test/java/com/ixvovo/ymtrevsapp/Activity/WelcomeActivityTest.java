/*
 * Checks that WelcomeActivity shows its splash image, registers as the top of the activity stack,
 * and fetches no configuration during its first half second.
 */
package com.ixvovo.ymtrevsapp.Activity;

import static com.ixvovo.ymtrevsapp.AppTestSupport.backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;

import com.ixvovo.ymtrevsapp.MyApplication;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.utils.ConfigHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Test
    public void splashShowsItsImageAndFetchesNoConfig() throws InterruptedException {
        backend();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertNotNull(((ImageView) welcome.findViewById(R.id.imgWelcome)).getDrawable());
        assertEquals("WelcomeActivity", MyApplication.getStackTopActivityName());
        // A real sleep gives any background fetch time to finish, and the following idle delivers
        // whatever it posted; an empty version afterwards shows nothing was fetched.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", ConfigHelper.getAndroidAppLatestVersion(welcome));
    }
}
