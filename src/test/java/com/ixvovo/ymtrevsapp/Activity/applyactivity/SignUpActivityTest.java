/*
 * Starts SignUpActivity alone, as the first screen, checks that its content view is shown, and
 * waits until the config it fetches is stored, read back through ConfigHelper as latest Android
 * app version 4.7.3.
 */
package com.ixvovo.ymtrevsapp.Activity.applyactivity;

import static com.ixvovo.ymtrevsapp.AppTestSupport.backend;
import static com.ixvovo.ymtrevsapp.AppTestSupport.waitUntil;
import static org.junit.Assert.assertTrue;

import com.ixvovo.ymtrevsapp.utils.ConfigHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest {

    @Test
    public void startsAndAsTheFirstScreenFetchesTheConfig() {
        backend();
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        assertTrue(signUp.findViewById(android.R.id.content).isShown());
        waitUntil("config", () -> ConfigHelper.getAndroidAppLatestVersion(signUp).equals("4.7.3"));
    }
}
