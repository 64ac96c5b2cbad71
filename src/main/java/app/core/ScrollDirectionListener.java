package app.core;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Fires onScrolledDown or onScrolledUp when scrolling settles in one direction. Each onScrolled
 * call counts toward its direction and resets the other direction's count, and dy of 0 counts as
 * up. A hook fires after two calls in a row, only if that direction differs from the last one
 * reported and at least 500 ms have passed since the last hook. With dy 10 and then 12 and no
 * recent hook, the second call fires onScrolledDown once.
 */
public abstract class ScrollDirectionListener extends RecyclerView.OnScrollListener {
    int lastScrollState = NOT_SCROLLED;
    int scrollDownCount = 0;
    int scrollUpCount = 0;
    long lastScrollTime = 0;
    /**
     * Arbitrary distinct values that mark the last reported direction; only whether they are equal
     * matters.
     */
    private static final int NOT_SCROLLED = 639;
    private static final int SCROLLED_DOWN = 419;
    private static final int SCROLLED_UP = 442;

    @Override
    public void onScrollStateChanged(@NonNull final RecyclerView recyclerView, final int newState) {
        super.onScrollStateChanged(recyclerView, newState);

    }

    @Override
    public void onScrolled(@NonNull final RecyclerView recyclerView, final int dx, final int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (dy > 0) {
            scrollDownCount++;
            scrollUpCount = 0;
        } else {
            scrollUpCount++;
            scrollDownCount = 0;
        }
        if (scrollDownCount >= 2 && lastScrollState != SCROLLED_DOWN) {
            // the user scrolled down at least 2 times in a row
            if (System.currentTimeMillis() - lastScrollTime >= 500) {
                lastScrollState = SCROLLED_DOWN;
                onScrolledDown();
                scrollDownCount = 0;
                lastScrollTime = System.currentTimeMillis();
            }
        } else if (scrollUpCount >= 2 && lastScrollState != SCROLLED_UP) {
            // the user scrolled up at least 2 times in a row
            if (System.currentTimeMillis() - lastScrollTime >= 500) {
                lastScrollState = SCROLLED_UP;
                onScrolledUp();
                scrollUpCount = 0;
                lastScrollTime = System.currentTimeMillis();
            }
        }
    }

    public abstract void onScrolledUp();

    public abstract void onScrolledDown();
}
