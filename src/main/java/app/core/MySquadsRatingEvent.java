/*
 * Carries a rating range request: a lower and an upper bound and the listener that hears the
 * chosen range, all fixed when built.
 */
package app.core;

import com.renvevan.mvp.my_squadlist.dialogs.MySquadsRatingDialog;

/**
 * Asks DialogEventHandler to open its dialog with these values.
 */
public class MySquadsRatingEvent {

    private final int minValue;
    private final int maxValue;
    private final MySquadsRatingDialog.RatingRangeListener listener;

    public MySquadsRatingEvent(int minValue, int maxValue, MySquadsRatingDialog.RatingRangeListener listener) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.listener = listener;
    }

    /**
     * Returns minValue; getSelected returns maxValue. Neither checks that the lower bound is at
     * most the upper.
     */
    public int getItems() {
        return minValue;
    }

    public int getSelected() {
        return maxValue;
    }

    public MySquadsRatingDialog.RatingRangeListener getListener() {
        return listener;
    }
}
