/*
 * Forwards range and position changes from the rating calculator list to a Callback2 given at
 * construction; item clicks are accepted but ignored.
 */
package com.renvevan.mvp.sbc_rating.dialogs;

import app.core.ItemClickListener;
import app.core.SbcRatingCalculatorListItem;

public class SbcRatingListener implements ItemClickListener<SbcRatingCalculatorListItem> {
    /**
     * May be null; each forwarding method then does nothing instead of throwing.
     */
    private Callback2 callback;

    public SbcRatingListener(Callback2 callback) {
        this.callback = callback;
    }

    @Override
    public void onItemClick(SbcRatingCalculatorListItem item) {
    }

    public void onRangeChanged(int from, int to) {
        if (callback != null) {
            callback.onRangeChanged(from, to);
        }
    }

    public void onPositionSelected(int position) {
        if (callback != null) {
            callback.onPositionSelected(position);
        }
    }

    public interface Callback2 {
        void onRangeChanged(int from, int to);

        void onPositionSelected(int position);
    }
}
