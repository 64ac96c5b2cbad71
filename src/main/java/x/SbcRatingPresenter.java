package x;

import java.util.List;

import app.core.AppServices;
import app.core.BasePresenter;
import app.core.DialogEventHandler;
import app.core.PreferencesManager;
import app.core.SbcRatingCalculationsEvent;
import app.core.SbcRatingStartEvent;
import core.SbcRatingSelection;

/**
 * Presenter of the SBC rating combinations screens: the first visit shows the how-to dialog, the
 * calculator opens the calculations dialog for the shown rating, and its choice comes back to the
 * view.
 */
public class SbcRatingPresenter extends BasePresenter {

    private SbcRatingView view;
    private int rating;
    private boolean updatePending;

    public void attach(SbcRatingView view) {
        this.view = view;
        registerEventBus();
    }

    public void detach() {
        unregisterScreen();
        view = null;
    }

    /**
     * Shows the how-to dialog on the first visit only.
     */
    public void load() {
        if (!PreferencesManager.isSbcRatingCombinationsShown()) {
            PreferencesManager.markSbcRatingCombinationsShown();
            AppServices.register(new SbcRatingStartEvent(new DialogEventHandler.MessageCallback() {
                @Override
                public void onFirstButton() {
                }

                @Override
                public void onSecondButton() {
                }

                @Override
                public void onThirdButton() {
                }

                @Override
                public void onCancel() {
                }
            }));
        }
    }

    /**
     * Marks a rating change as waiting; cancelPendingUpdate clears it and says whether one was.
     */
    public void onSelectionStarted() {
        updatePending = true;
    }

    public boolean cancelPendingUpdate() {
        boolean pending = updatePending;
        updatePending = false;
        return pending;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    /**
     * Opens the calculations dialog for the rating; the chosen selections and the combinations
     * that satisfy them go back to the view.
     */
    public void calculate(int rating, List<SbcRatingSelection> selections) {
        AppServices.register(new SbcRatingCalculationsEvent(rating, selections, (chosen, combinations) -> {
            if (view != null) {
                view.updateResults(chosen, combinations);
            }
        }));
    }
}
