/*
 * Handles a tap on a player search result by picking an action from the app's current screen id.
 * It then posts events through AppServices or calls the data store. Every tap first posts a
 * RecyclerTouchEvent, and the first matching screen id ends the method. Unmatched screens fall to
 * a default path that records the pick in history and logs a home-search action.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.activity.GlobalActivity;

public class PlayerClickHandler implements ItemClickListener<SearchPlayer> {

    /**
     * Subscription bag that flushTracker empties. Nothing in this class adds to it.
     */
    protected final SubscriptionBag tracker = new SubscriptionBag();
    /**
     * Created once in the constructor from ApiClient3's API factory.
     */
    private PlayerRepository playerService;

    public PlayerClickHandler() {
        playerService = ApiClient3.getApi().create(PlayerRepository.class);
    }

    private void handleSkipped(SearchPlayer item) {
    }

    /**
     * Posts a touch event and then the details event, in that order.
     */
    private void handleDetailsClick(SearchPlayer item) {
        AppServices.register(new RecyclerTouchEvent());
        AppServices.register(new PlayerDetailsEvent(item));
    }

    private void handleProfileClick(SearchPlayer item) {
        AppServices.register(new PlayerSelectedInSearchEvent(item));
    }

    private void handleCardClick(SearchPlayer item) {
        AppServices.register(new SelectPlayerSaveEvent(item));
    }

    /**
     * Global-search path: premium check, action tracking, an EmptyModel event, then the history
     * steps.
     */
    private void handleGlobalSearchClick(SearchPlayer item) {
        PremiumUtils.check();
        AppServices.register(new TrackUserActionEvent("Home", "Global search player clicked"));
        AppServices.register(new EmptyModel());
        addToHistory(item);
    }

    private void handleFutureCardClick(SearchPlayer item) {
        AppServices.register(new SelectPlayerSaveEvent(item));
    }

    private void handlePlayerSquad(SearchPlayer item) {
        AppServices.register(new PlayerSquadEvent(item));
    }

    private void addToHistory(SearchPlayer item) {
        // The search screen closes over the player page it opens, as SearchPlayerActions does.
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().clearSearch();
        }
        // The picked player joins the watched players (HistoryEventHandler).
        AppServices.register(new SearchPlayerSelectedEvent(item));
        // Runs after the search is cleared and the selection event is posted. It opens the player
        // by id and year.
        FbApplication.getInstance().getDataStore().showPlayer(item.getId(), item.getYear());
    }

    /**
     * Drops every subscription held in the tracker.
     */
    public void flushTracker() {
        tracker.clear();
    }

    @Override
    public void onItemClick(SearchPlayer item) {
        // Posted for every tap, before any screen check.
        AppServices.register(new RecyclerTouchEvent());

        // Dispatch by the id of the screen the search was opened from
        if (FbApplication.getInstance().getCurrentScreen() == 169 ||
                FbApplication.getInstance().getCurrentScreen() == 397) {
            // Screens 169 and 397 both take the global-search path, which ends with the history
            // steps.
            handleGlobalSearchClick(item);
            return;
        }

        if (FbApplication.getInstance().getCurrentScreen() == 317) {
            // Screen 317 ends the tap with no action beyond the touch event.
            handleSkipped(item);
            return;
        }

        if (FbApplication.getInstance().getCurrentScreen() == 39) {
            // Screen 39 selects the player by id alone and posts no further events.
            FbApplication.getInstance().getDataStore().selectPlayer(item.getId());
            return;
        }

        if (FbApplication.getInstance().getCurrentScreen() == 458) {
            handleDetailsClick(item);
            return;
        }

        if (FbApplication.getInstance().getCurrentScreen() == 343) {
            // Screen 343 marks the player as a favourite through an event.
            AppServices.register(new PlayerFavoriteEvent(item));
            return;
        }

        if (FbApplication.getInstance().getCurrentScreen() == 206) {
            handleProfileClick(item);
            return;
        }

        if (FbApplication.getInstance().getCurrentScreen() == 792) {
            // Screens 792 and 589 post the same save event through separate handlers.
            handleCardClick(item);
            return;
        }

        if (FbApplication.getInstance().getCurrentScreen() == 589) {
            handleFutureCardClick(item);
            return;
        }

        if (FbApplication.getInstance().getCurrentScreen() == 40) {
            // Screen 40 posts a squad event for the player.
            handlePlayerSquad(item);
            return;
        }

        // Default path: unlike the global-search path, history comes before the premium check, and
        // the tracked label is "Home search player clicked".
        addToHistory(item);
        PremiumUtils.check();
        AppServices.register(new TrackUserActionEvent("Home", "Home search player clicked"));
    }
}
