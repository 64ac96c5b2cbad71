/*
 * Handles a click on a searched player for comparison. A missing year is first filled from the
 * year picker. Then either an error message event is posted, when the category and the player's
 * goalkeeper flag disagree, or events are posted that reset the list, clear the selection and
 * select the player.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;

import core.PlayersSelectView;

public class PlayerCompareHandler implements ItemClickListener<SearchPlayer> {

    private PlayersSelectView yearSource;
    private int categoryCode = 262;

    public PlayerCompareHandler(PlayersSelectView yearSource) {
        this.yearSource = yearSource;
    }

    @Override
    public void onItemClick(SearchPlayer model) {
        // The year is filled only when absent, using the picker's current selection after
        // normalizing it.
        if (model.getYear() == null) {
            model.setYear(ViewUtils3.normalizeYear(yearSource.getSelectedYear()));
        }

        // Goalkeepers and outfield players cannot be compared with each other
        boolean showCompareTypeError = (categoryCode == 436 && !model.isGoalKeeper()) || (categoryCode == 910 && model.isGoalKeeper());
        if (showCompareTypeError) {
            // Title, message and button text come from string resources; no reset or selection
            // events are sent in this case.
            AppServices.register(new MessageWithTitleEvent(FbApplication.getInstance().getString(R.string.compare_different_types_error_title), FbApplication.getInstance().getString(R.string.compare_different_types_error_message), FbApplication.getInstance().getString(R.string.players_categories_popular_ok_message), true, null));
        } else {
            // The reset is posted before the selection events, so the selection follows the reset.
            postResetEvent();
            postSelectionEvents(model);
        }
    }

    private void postSelectionEvents(SearchPlayer model) {
        // Order matters: the old selection is cleared before the new player is posted, and a price
        // event holding an empty PlayerPrice follows.
        AppServices.register(new ClearSelectionEvent());
        AppServices.post(new PlayerSelectedEvent(model, false, true));
        AppServices.register(new GetPriceReturnedEvent(new PlayerPrice()));
    }

    private void postResetEvent() {
        AppServices.register(new RecyclerTouchEvent());
    }
}
