package app.core;

import java.util.List;

import com.renvevan.mvp.sbc_rating.dialogs.SbcRatingCalculationsDialog;

import core.SbcRatingSelection;

/**
 * Asks DialogEventHandler to open the SBC rating calculations dialog for a squad rating, with the
 * selections made so far.
 */
public class SbcRatingCalculationsEvent {

    private final int ratings;
    private final List<SbcRatingSelection> target;
    private final SbcRatingCalculationsDialog.SelectionListener listener;

    public SbcRatingCalculationsEvent(int ratings, List<SbcRatingSelection> target, SbcRatingCalculationsDialog.SelectionListener listener) {
        this.ratings = ratings;
        this.target = target;
        this.listener = listener;
    }

    public int getRatings() {
        return ratings;
    }

    public List<SbcRatingSelection> getTarget() {
        return target;
    }

    public SbcRatingCalculationsDialog.SelectionListener getListener() {
        return listener;
    }
}
