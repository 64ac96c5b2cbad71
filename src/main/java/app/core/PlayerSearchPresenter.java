/*
 * Presenter that requests search player data when loadData runs and shows the results when a
 * GetWatchedPlayersReturnedEvent arrives on the main thread. Before display, each player's home
 * additional info flag is turned off and the list passes through prepareItems.
 */
package app.core;

import org.greenrobot.eventbus.Subscribe;
import com.renvevan.model.not_obfuscated.SearchPlayer;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class PlayerSearchPresenter extends HomeTabPresenter {

	@Override
	public void register(HomeTabView f) {
		super.register(f);
	}

	@Override
	public void loadData() {
		requestInitialData();
	}

	private void requestInitialData() {
		AppServices.register(new SearchPlayersRequest());
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(GetWatchedPlayersReturnedEvent event) {
		view.showItems(prepareItems(hideHomeAdditionalInfo(event.getItems())));
	}

	private List<SearchPlayer> hideHomeAdditionalInfo(List<SearchPlayer> players) {
		// A null list passes through as null; otherwise the players are changed in place and the
		// same list is returned.
		if (players == null) {
			return null;
		}
		for (SearchPlayer player : players) {
			player.setShowHomeAdditionalInfo(false);
		}
		return players;
	}
}
