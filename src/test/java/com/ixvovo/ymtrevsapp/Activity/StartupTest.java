package com.ixvovo.ymtrevsapp.Activity;

import static com.ixvovo.ymtrevsapp.AppTestSupport.backend;
import static com.ixvovo.ymtrevsapp.AppTestSupport.next;
import static com.ixvovo.ymtrevsapp.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.utils.MyBanner;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    @Test
    public void startOpensHomeTabWithBackendData() {
        backend();
        StartupActivity startup = Robolectric.buildActivity(StartupActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertTrue(startup.isFinishing());

        MainActivity main = next(startup, MainActivity.class).get();
        MyBanner banner = main.findViewById(R.id.viewpager);
        RecyclerView news = main.findViewById(R.id.racingNewsList);
        waitUntil("banners and racing news", () -> banner.getAdapter() != null && news.getAdapter() != null);
        assertEquals(3, banner.getAdapter().getCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.racingNewsView).getVisibility());
        assertTrue(news.getAdapter().getItemCount() > 0);
    }
}
