package x;

import java.util.List;

import app.core.Countable;
import app.core.SbcRatingHeaderItem;
import app.core.SbcRatingDataItem;
import core.SbcRatingSelection;

/**
 * What SbcRatingPresenter shows. The tabs screen takes the calculator's results, the single-list
 * screen its header ratings, rows and rating picks; each screen implements the calls it shows.
 */
public interface SbcRatingView {

    default void updateResults(List<SbcRatingSelection> selections, List<SbcRatingDataItem> items) {
    }

    default void showHeaderRatings(List<SbcRatingHeaderItem> ratingItems) {
    }

    default void showMainItems(List<Countable> items) {
    }

    default void onRatingSelected(int rating) {
    }
}
