/*
 * A ViewPager that can advance its pages on a timer and size its height to one chosen child view.
 * A static Handler holds only a weak reference to the pager and posts a message that calls scroll
 * and then reposts itself, so the cycle runs until that message is removed or the pager is
 * collected. Dragging pauses the cycle, and lifting the finger or a cancelled touch restarts it.
 * The isPause flag gates every path that schedules a message. The adapter must be set through
 * setPagerAdapter before auto-scroll starts, because the page count is read from the stored
 * adapter.
 */
package com.ixvovo.ymtrevsapp.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.ref.WeakReference;

public class MyBanner extends ViewPager {
    private static final int DEFAULT_INTERVAL_IN_MILLIS = 3000;

    private static final int MSG_AUTO_SCROLL = 0;
    /**
     * The weak reference lets the pager be garbage-collected while delayed messages are still
     * queued; once the reference is cleared, nothing is reposted and the chain ends.
     */
    private static class MyHandler extends Handler {
        private WeakReference<MyBanner> hostWeakReference;

        MyHandler(MyBanner host){
            this.hostWeakReference = new WeakReference<>(host);
        }

        @Override
        public void handleMessage(Message msg) {
            MyBanner myBanner = hostWeakReference.get();
            if(myBanner == null) return;
            switch (msg.what) {
                case MSG_AUTO_SCROLL:
                    myBanner.scroll();
                    // Reposting here is what keeps the cycle going, so removing MSG_AUTO_SCROLL
                    // from the queue is enough to stop it.
                    sendEmptyMessageDelayed(MSG_AUTO_SCROLL, myBanner.intervalInMillis);
                    break;
                default:
                    super.handleMessage(msg);
                    break;
            }
        }
    }

    private boolean autoScroll = false;
    /**
     * True while scrolling is suspended by a drag or by pauseAutoScroll; startAutoScroll schedules
     * nothing while it is set.
     */
    private volatile boolean isPause = false;
    private MyHandler handler;
    /**
     * Zero means unset; the start paths then substitute the 3000 ms default and store it back
     * here.
     */
    private int intervalInMillis;
    private Context context;
    private PagerAdapter adapter;
    public MyBanner(Context context) {
        super(context);
    }

    public MyBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener((view, motionEvent) -> {
            if(autoScroll) {
                switch (motionEvent.getActionMasked()) {
                    case MotionEvent.ACTION_MOVE:
                        pauseAutoScroll();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // The flag is cleared before restarting because startAutoScroll schedules
                        // nothing while it is set.
                        isPause = false;
                        startAutoScroll();
                        break;
                }
            }
            // The touch is not consumed here; the return value comes from the hosting Activity, so
            // the view's context must be an Activity.
            return  ((Activity)context).onTouchEvent(motionEvent);
        });
    }

    public MyBanner setPagerAdapter(PagerAdapter adapter) {
        setAdapter(adapter);
        // Kept in a field because getCount is read from it for scheduling and for wrapping.
        this.adapter = adapter;
        return this;
    }

    public MyBanner autoScroll(boolean autoScroll) {
        this.autoScroll = autoScroll;
        if (autoScroll) {
            startAutoScroll();
        }
        return this;
    }

    public void setInterval(int millis) {
        this.intervalInMillis = millis;
    }

    private void startAutoScroll() {
        startAutoScroll(intervalInMillis == 0 ? DEFAULT_INTERVAL_IN_MILLIS : intervalInMillis);
    }

    private void startAutoScroll(int intervalInMillis) {
        // With zero or one page nothing is scheduled, so a single page never animates.
        if (adapter.getCount() > 1) {
            this.intervalInMillis = intervalInMillis;
            if (handler == null) {
                handler = new MyHandler(this);
            }
            if (!isPause) {
                // 先移除已排程的訊息，避免重複排程
                handler.removeMessages(MSG_AUTO_SCROLL);
                handler.sendEmptyMessageDelayed(MSG_AUTO_SCROLL, intervalInMillis);
            }
        }
    }

    public void resumeAutoScroll() {
        if (!isPause) return;
        isPause = false;
        if (autoScroll) {
            int milliseconds = intervalInMillis == 0 ? DEFAULT_INTERVAL_IN_MILLIS : intervalInMillis;
            startAutoScroll(milliseconds);
        }
    }

    public void pauseAutoScroll() {
        if (isPause) return;
        isPause = true;
        if (handler != null) {
            handler.removeMessages(MSG_AUTO_SCROLL);
        }
    }

    private void scroll() {
        // Wraps back to the first page: with 3 pages, current item 2 gives (2 + 1) % 3 = 0.
        int pagerPosition = (getCurrentItem() + 1) % adapter.getCount();
        setCurrentItem(pagerPosition, true);
    }

    @Override
    public void setCurrentItem(int item) {
        setCurrentItem(item, true); // 對控件的外部呼叫，預設使用滑動效果
    }

    private View mCurrentView; //當前顯示的view

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if(mCurrentView != null) {
            // The page is measured with no height constraint so it reports its natural height, and
            // the pager is then measured again with exactly that height.
            mCurrentView.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED));
            int height = Math.max(0, mCurrentView.getMeasuredHeight());
            super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        }
    }

    public void measureCurrentView(View currentView) {
        // Callers pass the page now shown; requestLayout triggers onMeasure, so the pager height
        // follows that page.
        mCurrentView = currentView;
        requestLayout();
    }
}
