/*
 * Handles clicks and deletions on player search results through AppServices. A click registers two
 * events and stores the player's id and year as viewed in the app data store. It then drops any
 * sticky SquadSlot event and posts a "Player" query holder. A null item skips only the store
 * update. A delete registers the deletion event with its position plus a tracking event.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.model.not_obfuscated.SearchPlayer;

public class SearchPlayerPresenter implements ItemClickListener<SearchPlayer> {

    private PlayerRepository analytics = ApiClient3.getApi().create(PlayerRepository.class);

    @Override
    public void onItemClick(SearchPlayer item) {
        AppServices.register(new EmptyModel());
        AppServices.register(new RecyclerTouchEvent());
        trackPlayerView(item);
        AppServices.removeStickyEvent(SquadSlot.class);
        AppServices.post(new QueryHolder("Player"));
    }

    public void trackDelete(SearchPlayer searchPlayer, int position) {
        AppServices.register(new DeleteWatchedPlayerEvent(searchPlayer, position));
        AppServices.register(new TrackCommonEvent("Watched_delete_player"));
    }

    private void trackPlayerView(SearchPlayer item) {
        if (item == null) return;
        FbApplication.getInstance().getDataStore().addViewedPlayer(item.getId(), item.getYear());
    }
}
