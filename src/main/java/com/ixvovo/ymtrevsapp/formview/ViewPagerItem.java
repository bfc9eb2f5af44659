/*
 * A form row that wraps a ViewPager with a circle indicator and optional timed auto-scroll.
 * Auto-scroll is a self-repeating message: startAutoScroll posts MSG_AUTO_SCROLL after the
 * interval, and each delivery moves forward one page and posts the next. The loop stops when
 * pauseAutoScroll removes the pending message. isPause, intervalInMillis and autoScroll are shared
 * by the public controls, the touch handler and the message loop. A pager with one page or fewer
 * never starts scrolling, and adapter must be non-null before autoScroll(true) because
 * startAutoScroll reads its count.
 */
package com.ixvovo.ymtrevsapp.formview;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTouch;

import com.ixvovo.wmaformview.formitem.FormItemView;
import com.ixvovo.ymtrevsapp.R;

import java.lang.ref.WeakReference;

import me.relex.circleindicator.CircleIndicator;

public class ViewPagerItem extends FormItemView
{
    /**
     * Holds the item only weakly, so pending messages do not keep it reachable. Once the item is
     * collected, the next message finds null and the loop ends.
     */
    private static class MyHandler extends Handler
    {
        private WeakReference<ViewPagerItem> hostWeakReference;

        public MyHandler(ViewPagerItem host)
        {
            this.hostWeakReference = new WeakReference<>(host);
        }

        @Override
        public void handleMessage(Message msg)
        {
            ViewPagerItem host = hostWeakReference.get();
            if (host == null)
            {
                return;
            }
            switch (msg.what)
            {
                case MSG_AUTO_SCROLL:
                    host.scroll();
                    // Reads host.intervalInMillis again on every tick, so setInterval takes effect
                    // from the next post onward.
                    sendEmptyMessageDelayed(MSG_AUTO_SCROLL, host.intervalInMillis);
                    break;
                default:
                    super.handleMessage(msg);
                    break;
            }
        }
    }

    private static final int DEFAULT_INTERVAL_IN_MILLIS = 5000;
    private static final int MSG_AUTO_SCROLL = 0;

    private boolean autoScroll = false;
    private int intervalInMillis;
    private MyHandler handler;
    private Context context;
    private PagerAdapter adapter;
    /**
     * Set while the user drags or after pauseAutoScroll; startAutoScroll posts nothing while it is
     * true.
     */
    private volatile boolean isPause = false;

    @BindView(R.id.pager)
    ViewPager viewPager;
    @BindView(R.id.indicator)
    CircleIndicator circleIndicator;
    @BindView(R.id.whole_layout)
    RelativeLayout wholeLayout;

    public ViewPagerItem(Context context)
    {
        super(context);
        this.context = context;
        ButterKnife.bind(this, getView());
    }

    public ViewPagerItem(Context context, PagerAdapter adapter)
    {
        this(context);
        this.adapter = adapter;
        viewPager.setAdapter(adapter);
        circleIndicator.setViewPager(viewPager);
    }

    public ViewPagerItem(Context context, PagerAdapter adapter, int pagerHeight)
    {
        this(context, adapter);
        // Replaces the pager's layout params by removing it and re-adding it at the same child
        // index, which keeps the order of its siblings. pagerHeight is in pixels.
        LinearLayout.LayoutParams pagerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, pagerHeight);
        int index = wholeLayout.indexOfChild(viewPager);
        wholeLayout.removeView(viewPager);
        wholeLayout.addView(viewPager, index, pagerParams);
    }

    private void scroll()
    {
        // Wraps past the last page: with 3 pages and current item 2, (2 + 1) % 3 gives 0.
        viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % adapter.getCount(), true);
    }

    private void startAutoScroll()
    {
        // An interval of 0, the field's initial value, is replaced by DEFAULT_INTERVAL_IN_MILLIS,
        // which is 5000 ms.
        startAutoScroll(intervalInMillis == 0 ? DEFAULT_INTERVAL_IN_MILLIS : intervalInMillis);
    }

    private void startAutoScroll(int intervalInMillis)
    {
        if (adapter.getCount()>1)
        {
            // Stores the resolved interval so the message loop reuses it. The handler is created
            // on first use, on the calling thread's looper.
            this.intervalInMillis = intervalInMillis;
            if (handler == null)
            {
                handler = new MyHandler(this);
            }
            if (isPause)
            {
                return;
            }
            // Removing any pending tick before posting keeps at most one in the queue, so repeated
            // starts restart the countdown instead of stacking scrolls.
            handler.removeMessages(MSG_AUTO_SCROLL);
            handler.sendEmptyMessageDelayed(MSG_AUTO_SCROLL, intervalInMillis);
        }
    }

    public ViewPagerItem autoScroll(boolean autoScroll)
    {
        this.autoScroll = autoScroll;
        if (autoScroll)
        {
            startAutoScroll();
        }
        return this;
    }

    public int getCurrentItem()
    {
        return viewPager.getCurrentItem();
    }

    @Override
    public String getErrorMsg()
    {
        return null;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.item_view_pager;
    }

    @OnTouch(R.id.pager)
    public boolean onImageListTouch(MotionEvent event)
    {
        // A drag pauses scrolling; lifting the finger or cancelling clears the pause and restarts
        // the full interval. ACTION_DOWN changes nothing.
        if (autoScroll)
        {
            switch (event.getActionMasked())
            {
                case MotionEvent.ACTION_MOVE:
                    pauseAutoScroll();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    isPause = false;
                    startAutoScroll();
                    break;
            }
        }
        // Passes every touch to the host Activity and returns its result, so the context must be
        // an Activity or this cast throws.
        return ((Activity) context).onTouchEvent(event);
    }

    public void pauseAutoScroll()
    {
        if (isPause)
        {
            return;
        }
        isPause = true;
        if (handler != null)
        {
            handler.removeMessages(MSG_AUTO_SCROLL);
        }
    }

    public void resumeAutoScroll()
    {
        if (!isPause)
        {
            return;
        }
        isPause = false;
        // Restarts the countdown only if auto-scroll is enabled; otherwise only the pause flag is
        // cleared.
        if (autoScroll)
        {
            startAutoScroll(intervalInMillis == 0 ? DEFAULT_INTERVAL_IN_MILLIS : intervalInMillis);
        }
    }

    public void setCurrentItem(int item)
    {
        viewPager.setCurrentItem(item, true);
    }

    /**
     * Does not restart the countdown, so a tick that is already pending still fires on the old
     * delay.
     */
    public void setInterval(int intervalInMillis)
    {
        this.intervalInMillis = intervalInMillis;
    }

    public ViewPagerItem setItemBackgroundColor(@ColorRes int colorRes)
    {
        wholeLayout.setBackgroundColor(ContextCompat.getColor(context, colorRes));
        return this;
    }

    public ViewPagerItem setItemBackgroundImage(@DrawableRes int resId)
    {
        wholeLayout.setBackgroundResource(resId);
        return this;
    }

    public ViewPagerItem setPagerAdapter(PagerAdapter adapter)
    {
        this.adapter = adapter;
        return this;
    }
}
