/*
 * Loads one list of popular players and hands it to the view. The view's isEvolution flag picks
 * either the evolution API and URL or the regular one. The response is fetched on the io
 * scheduler, delivered on the main thread, and flattened by playersOf before prepareItems.
 */
package app.core;

import com.renvevan.model.not_obfuscated.SearchPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * The popular players tab of the players categories; the same tab lists the popular evolution
 * players when its view says so.
 */
public class PopularPlayersPresenter extends HomeTabPresenter {

    private final SquadApi homeApi = ApiClient3.getApi().create(SquadApi.class);
    private final EvoBuilderApi evolutionApi = ApiClient3.getApi().create(EvoBuilderApi.class);

    @Override
    public void loadData() {
        if (view == null) return;
        boolean evolution = view.isEvolution();
        Observable<HubPlayersResponse> request = evolution
                ? evolutionApi.getPopularPlayers(RenvevanUrls.popularEvoPlayersUrl(RenvevanUrls.getVersion()))
                : homeApi.fetchPlayers(RenvevanUrls.popularPlayersUrl());
        // Clearing first drops any request still running, so a repeated loadData cannot deliver an
        // older list after a newer one.
        disposables.clear();
        disposables.add(request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SafeObserver<HubPlayersResponse>(true) {
                    @Override
                    public void onNext(HubPlayersResponse payload) {
                        // The view may have been detached while the request ran, so each callback
                        // checks it again.
                        if (view == null) return;
                        view.showItems(prepareItems(playersOf(payload, evolution)));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (view == null) return;
                        // On failure the view still gets an empty list, after the base observer
                        // has handled the error.
                        view.showItems(new ArrayList<>());
                    }
                }));
    }

    /**
     * Popular players come as items, evolution players as players; entries without a card are
     * skipped.
     */
    static List<SearchPlayer> playersOf(HubPlayersResponse payload, boolean evolution) {
        // Example: three entries, one null and one without a player, give a one-player list. A
        // null payload, data or entry list gives an empty one.
        List<SearchPlayer> players = new ArrayList<>();
        if (payload == null || payload.getData() == null) return players;
        List<HubPlayerEntry> entries = evolution ? payload.getData().getPlayers() : payload.getData().getItems();
        if (entries == null) return players;
        for (HubPlayerEntry entry : entries) {
            if (entry != null && entry.getPlayer() != null) {
                players.add(entry.getPlayer());
            }
        }
        return players;
    }
}
