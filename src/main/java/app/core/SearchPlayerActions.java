/*
 * Handles a click on a search result according to a play mode and a compare mode fixed at
 * construction, mostly by posting events through AppServices. Mode 67 selects the player and sends
 * its price, and mode 386 requests a comparison after a goalkeeper check. Any other mode,
 * including the default constructor's 397, clears the search and opens the player through the data
 * store.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.activity.GlobalActivity;

public class SearchPlayerActions implements ItemClickListener<SearchPlayer> {
    private int playMode;
    private int compareMode;

    @Override
    public void onItemClick(SearchPlayer model) {
        if (playMode == 67) {
            AppServices.register(new CloseSearchEvent());
            AppServices.post(new PlayerSelectedEvent(model, false, true));
            // A player without price info still produces a price event, with the price set to "0".
            PlayerPrice price = SquadMapper.toPlatformPriceInfo(model);
            if (price == null) {
                price = new PlayerPrice();
                price.setPrice("0");
            }
            AppServices.register(new GetPriceReturnedEvent(price));
        } else if (playMode == 386) {
            // Refused when compareMode is 436 and the player is not a goalkeeper, or when it is
            // 910 and the player is a goalkeeper; both cases show the same message.
            if (compareMode != 436 || model.isGoalKeeper()) {
                int mode = compareMode;
                if (mode == 910 && model.isGoalKeeper()) {
                    AppServices.register(new MessageWithTitleEvent(FbApplication.getDataController().getString(R.string.compare_different_types_error_title), FbApplication.getDataController().getString(R.string.compare_different_types_error_message), FbApplication.getDataController().getString(R.string.players_categories_popular_ok_message), true, null));
                } else {
                    AppServices.register(new CloseSearchEvent());
                    AppServices.register(new ComparePlayerEvent(model));
                }
            } else {
                AppServices.register(new MessageWithTitleEvent(FbApplication.getDataController().getString(R.string.compare_different_types_error_title), FbApplication.getDataController().getString(R.string.compare_different_types_error_message), FbApplication.getDataController().getString(R.string.players_categories_popular_ok_message), true, null));
            }
        } else {
            // The search is cleared only when a GlobalActivity instance exists.
            if (GlobalActivity.getInstance() != null) {
                GlobalActivity.getInstance().clearSearch();
            }
            FbApplication.getInstance().getDataStore().openPlayer(model.getId(), model.getYear());
        }
    }

    /**
     * Posts a DeleteWatchedPlayerEvent carrying the list position, then a tracking event.
     */
    public void addToWatched(SearchPlayer model, int position) {
        AppServices.register(new DeleteWatchedPlayerEvent(model, position));
        AppServices.register(new TrackCommonEvent("Watched_delete_player"));
    }

    public SearchPlayerActions(int playMode, int compareMode) {
        this.playMode = playMode;
        this.compareMode = compareMode;
    }

    /**
     * compareMode stays 0 here, and onItemClick never reads it because playMode 397 takes the last
     * branch.
     */
    public SearchPlayerActions() {
        this.playMode = 397;
    }

    public void removeFromWatched(SearchPlayer model) {
        FbApplication.getInstance().getDataStore().removeWatchedPlayer(model.getId(), model.getYear(), 828);
    }
}
