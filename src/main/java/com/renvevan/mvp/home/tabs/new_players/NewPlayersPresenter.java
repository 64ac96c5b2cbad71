/*
 * Fetches the newest cards from the new players URL through SquadApi on the io scheduler and
 * unwraps each entry's player on the main thread. The list, passed through prepareItems, goes to
 * the tab's view; on failure the view gets an empty list instead. The view and disposables come
 * from HomeTabPresenter.
 */
package com.renvevan.mvp.home.tabs.new_players;

import com.renvevan.model.not_obfuscated.SearchPlayer;

import java.util.ArrayList;
import java.util.List;

import app.core.AndroidSchedulers;
import app.core.ApiClient3;
import app.core.HubPlayerEntry;
import app.core.HomeTabPresenter;
import app.core.ManagerResponse;
import app.core.RenvevanUrls;
import app.core.SafeObserver;
import app.core.Schedulers;
import app.core.SquadApi;

/**
 * The new players tab of the players categories: the cards added last.
 */
public class NewPlayersPresenter extends HomeTabPresenter {

    private final SquadApi homeApi = ApiClient3.getApi().create(SquadApi.class);

    @Override
    public void loadData() {
        // Earlier subscriptions are cleared first, so only the latest load is held here.
        disposables.clear();
        disposables.add(homeApi.fetchManager(RenvevanUrls.newPlayersUrl())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SafeObserver<ManagerResponse>(true) {
                    @Override
                    public void onNext(ManagerResponse payload) {
                        // The view may have detached while the request ran.
                        if (view == null) return;
                        List<SearchPlayer> players = new ArrayList<>();
                        // Entries that are null or carry no player are skipped, so a response with
                        // no data or no items shows an empty list.
                        if (payload.getData() != null && payload.getData().getItems() != null) {
                            for (HubPlayerEntry entry : payload.getData().getItems()) {
                                if (entry != null && entry.getPlayer() != null) {
                                    players.add(entry.getPlayer());
                                }
                            }
                        }
                        view.showItems(prepareItems(players));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first for the observer's own handling; the tab is
                        // then emptied rather than left as it was.
                        super.onError(e);
                        if (view == null) return;
                        view.showItems(new ArrayList<>());
                    }
                }));
    }
}
