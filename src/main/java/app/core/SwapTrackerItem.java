/*
 * Wraps a SwapTracker for a list row, and getCount reports the swap-tracker row layout resource.
 * The swapped and highlighted flags start false and change only through their setters.
 */
package app.core;

import com.renvevan.R;

public class SwapTrackerItem implements Countable {
    private SwapTracker tracker;
    private boolean swapped = false;
    private boolean highlighted = false;
    private boolean pending = false;

    public SwapTrackerItem(SwapTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public int getCount() {
        return R.layout.item_swap_tracker;
    }

    public SwapTracker getTracker() {
        return tracker;
    }

    public boolean isSwapped() {
        return swapped;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public void setSwapped(boolean swapped) {
        this.swapped = swapped;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }
}
