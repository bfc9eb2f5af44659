/*
 * Starts the motor detail screen with no extras or login and checks that it shows its title from
 * the string resources and hides the tips button.
 */
package com.ixvovo.ymtrevsapp.Activity.motor;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.ixvovo.ymtrevsapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MotoDetailActivityTest {

    @Test
    public void motorDetailShowsItsTitleWithoutTheTipsButton() {
        MotoDetailActivity detail = Robolectric.buildActivity(MotoDetailActivity.class).setup().get();
        assertEquals(detail.getString(R.string.motodetail_title), ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.btn_tips).getVisibility());
    }
}
