package x;

import com.renvevan.FbApplication;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.core.AppServices;
import app.core.BasePresenter;
import app.core.DialogEventHandler;
import app.core.Countable;
import app.core.PostRatingEvent;
import app.core.PreferencesManager;
import app.core.ResourceLoader2;
import app.core.SbcRatingDataItem;
import app.core.SbcRatingHeaderItem;
import app.core.SbcRatingListItem;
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
     * The squad ratings to pick from (75 to 93, as the tabs screen has them); the how-to dialog
     * shows on the first visit only.
     */
    public void load() {
        if (view != null) {
            List<SbcRatingHeaderItem> ratings = new ArrayList<>();
            for (int rating = 75; rating <= 93; rating++) {
                ratings.add(new SbcRatingHeaderItem(rating));
            }
            view.showHeaderRatings(ratings);
        }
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

    /**
     * The rating shown: its combinations of player ratings, counted from rating - 5 to rating + 3.
     */
    public void setRating(int rating) {
        this.rating = rating;
        if (view == null) {
            return;
        }
        List<Countable> rows = new ArrayList<>();
        for (SbcRatingDataItem combination : ResourceLoader2.getInstance(FbApplication.getInstance()).getSbcRewards(rating, 5, 9)) {
            rows.add(new SbcRatingListItem(combination));
        }
        view.showMainItems(rows);
    }

    /**
     * A rating picked in the header.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PostRatingEvent event) {
        if (view != null) {
            view.onRatingSelected(event.getRating());
        }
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
