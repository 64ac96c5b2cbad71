/*
 * Searches players by name and year through PlayerService on an io thread and hands the results,
 * on the main thread, to the attached view as picture rows. The request is registered with
 * RxHelper. Results that arrive after unregisterScreen has cleared the view are dropped.
 */
package app.core;

import com.renvevan.model.not_obfuscated.SearchPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the players whose picture the card creator can use: the players matching the name typed
 * (or the card's player name) in the chosen year.
 */
public class CardCreatorPlayerPresenter extends BaseScreen {

    private CardCreatorPlayerView view;
    private final PlayerService api = ApiClient3.getApi().create(PlayerService.class);

    public void attachView(CardCreatorPlayerView view) {
        this.view = view;
        super.registerEventBus();
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        view = null;
    }

    /**
     * Typed text wins over the card's common name, and a chosen year wins over the card's year.
     * The player must therefore be non-null unless both query and year are given.
     */
    public void loadPlayers(SearchPlayer player, String query, String year) {
        String name = query != null ? query : player.getCommonName();
        String version = year != null ? year : player.getYear();
        // With no name, or with no connection, nothing is sent.
        if (name == null || !checkConnectionPanel()) {
            return;
        }
        RxHelper.addDisposable(api.searchByYear(version, name).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SafeObserver<SearchPlayersResponse>(true) {
            @Override
            public void onNext(SearchPlayersResponse response) {
                if (view == null) {
                    return;
                }
                List<Countable> items = new ArrayList<>();
                // A null player list still reaches the view, as an empty list, which clears the
                // earlier rows.
                if (response.getPlayers() != null) {
                    for (SearchPlayer found : response.getPlayers()) {
                        items.add(new GenericListCardCreatorPlayerItem(found, false));
                    }
                }
                view.setPlayers(items);
            }
        }));
    }
}
