/*
 * Reports when horizontal scrolling settles and tells a ScrollListener whether content remains to
 * the right. Each scroll callback stamps the time. The first callback while idle also posts a
 * checker, which re-posts itself every 100 ms until it sees a gap of more than 100 ms, then resets
 * the stamp and reports.
 */
package com.renvevan.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class HorizontalScrollWithListener extends HorizontalScrollView {
    /**
     * Holds the time of the latest scroll callback in ms, or -1 while idle. Only -1 lets a
     * callback post a new checker, so one checker runs per burst of scrolling.
     */
    private long lastScrollTime = -1;
    private int lastScrollX = 0;
    private int currentScrollX = 0;
    private ScrollListener listener;

    public HorizontalScrollWithListener(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(ScrollListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        currentScrollX = l;
        super.onScrollChanged(l, t, oldl, oldt);

        if (lastScrollTime == -1) {
            onScrollStart();

            ScrollEndChecker scrollEndChecker = new ScrollEndChecker();
            postDelayed(scrollEndChecker, 100);
        }
        lastScrollTime = System.currentTimeMillis();
    }

    // The settled position is recorded and the listener told whether the row can scroll on
    private void handleScrollIdle() {
        lastScrollX = currentScrollX;
        if (listener == null) {
            return;
        }
        if (canScrollHorizontally(1)) {
            listener.onScrollable();
        } else {
            listener.onScrollEnd();
        }
    }

    private void onScrollStart() {
    }

    public interface ScrollListener {
        void onScrollable();

        void onScrollEnd();
    }

    // Polls until no scroll event has arrived for 100 ms
    private class ScrollEndChecker implements Runnable {
        @Override
        public void run() {
            long currentTime = System.currentTimeMillis();
            // Callbacks at 0, 50 and 150 ms: the checks at 100 and 200 ms each see a 50 ms gap and
            // re-post, and the one at 300 ms sees 150 ms and reports idle.
            if (currentTime - lastScrollTime > 100) {
                lastScrollTime = -1;
                HorizontalScrollWithListener.this.handleScrollIdle();
            } else {
                HorizontalScrollWithListener.this.postDelayed(this, 100);
            }
        }
    }
}
