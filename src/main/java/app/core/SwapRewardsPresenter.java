/*
 * Feeds the swap rewards view from the sticky ObjectiveSwapResponse on the event bus. attach
 * stores the view and registers with sticky delivery, so a response posted earlier reaches onEvent
 * at once. detach unregisters and clears the view. In between, each delivered response has its
 * last player and last pack flagged, and both lists go to the view on the main thread.
 */
package app.core;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The swap rewards tab: players and packs come from the swap screen's load (sticky on the bus).
 */
public class SwapRewardsPresenter {

    private SwapRewardsView view;

    public void attach(SwapRewardsView view) {
        this.view = view;
        // The isRegistered check lets attach run again, for example after a configuration change,
        // without registering the same presenter twice.
        if (!AppServices.isRegistered(this)) {
            AppServices.registerSticky(this);
        }
    }

    public void detach() {
        if (AppServices.isRegistered(this)) {
            AppServices.unregister(this);
        }
        view = null;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ObjectiveSwapResponse response) {
        // A sticky response that arrives with no view attached is dropped and not queued; the next
        // attach gets it again from the bus.
        if (view == null) {
            return;
        }
        List<SwapRewardsPlayer> players = response.getRewardPlayers();
        if (players != null && !players.isEmpty()) {
            // Every player is reset before the last one is flagged, so a list that arrives a
            // second time still has exactly one last item; with three players only index 2 ends up
            // true.
            for (SwapRewardsPlayer player : players) {
                player.setLastItem(false);
            }
            players.get(players.size() - 1).setLastItem(true);
        }
        // packs stays null when the response has no pack list, so the view gets null and not an
        // empty list; an empty pack list gives an empty list.
        List<SwapRewardsPackItem> packs = null;
        if (response.getRewardPacks() != null) {
            packs = new ArrayList<>();
            for (int i = 0; i < response.getRewardPacks().size(); i++) {
                // The flag is true only for the final index; with two packs the items get false,
                // then true.
                packs.add(new SwapRewardsPackItem(response.getRewardPacks().get(i), i == response.getRewardPacks().size() - 1));
            }
        }
        view.onRewardsLoaded(players, packs);
    }
}
