/*
 * Fetches one evolution by id for the current version and turns its cards into list items for the
 * preview. The response is kept in evolution, so openAllPlayers can later open the evolution's
 * details by its id and name; until a response arrives that call does nothing. Popular players
 * come from the top cards when present, otherwise from the full player list.
 */
package com.renvevan.mvp.evolution_details.preview;

import com.renvevan.FbApplication;
import com.renvevan.model.PlayerModel;
import com.renvevan.mvp.activity.GlobalActivity;

import java.util.ArrayList;
import java.util.List;

import app.core.AndroidSchedulers;
import app.core.ApiClient3;
import app.core.BaseScreen;
import app.core.Disposable;
import app.core.EvoBuilderApi;
import app.core.EvolutionCardData;
import app.core.ListItem;
import app.core.EvolutionPlayerCards;
import app.core.PlayerInformationData;
import app.core.RenvevanUrls;
import app.core.SafeObserver;
import app.core.Schedulers;

/**
 * Presenter of the evolution preview page: loads the evolution, shows its ways to obtain and its
 * popular players, and opens the evolution's details or the evolution builder.
 */
public class EvolutionsPreviewPresenter extends BaseScreen {

    private EvolutionsPreviewView view;
    private EvolutionCardData evolution;

    public void attachView(EvolutionsPreviewView view) {
        this.view = view;
        registerScreen();
    }

    @Override
    public void detachView() {
        view = null;
        super.detachView();
    }

    public void loadEvolution(String evolutionId) {
        // A null id or a missing connection sends no request, and evolution keeps its previous
        // value.
        if (evolutionId == null || !checkConnectionPanel()) {
            return;
        }
        // The year is read once and serves both the URL and every card built, so the cards carry
        // the version they were fetched for.
        String year = RenvevanUrls.getVersion();
        EvoBuilderApi api = ApiClient3.getApi().create(EvoBuilderApi.class);
        disposables.add((Disposable) api.fetchEvolutions(RenvevanUrls.evolutionsV2Url(year), evolutionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SafeObserver<EvolutionCardData>(false) {
                    @Override
                    public void onNext(EvolutionCardData data) {
                        // Stored before the view check, so openAllPlayers still works when the
                        // answer arrives while detached.
                        evolution = data;
                        if (view == null || data == null) {
                            return;
                        }
                        if (data.getRequirements() != null) {
                            view.showRequirements(data.getRequirements());
                        }
                        // If both the top cards and the players are null, toPlayers returns an
                        // empty list.
                        view.showPopularPlayers(toPlayers(data.getTopCards() != null ? data.getTopCards() : data.getPlayers(), year));
                    }
                }));
    }

    private static List<ListItem> toPlayers(List<EvolutionPlayerCards> cards, String year) {
        List<ListItem> players = new ArrayList<>();
        if (cards == null) {
            return players;
        }
        for (EvolutionPlayerCards data : cards) {
            // The latest card is preferred over the base card, and entries with neither are
            // skipped. For example, three entries, one with no card, give two items.
            PlayerInformationData card = data.getLatestCard() != null ? data.getLatestCard() : data.getCard();
            if (card != null) {
                card.setYear(year);
                PlayerModel model = new PlayerModel();
                model.setPlayer(card);
                players.add(model);
            }
        }
        return players;
    }

    /** The evolution's details, whose popular tab lists all its players. */
    public void openAllPlayers() {
        if (evolution != null) {
            FbApplication.getInstance().getDataStore().showEvolution(evolution.getId(), RenvevanUrls.getVersion(), evolution.getName());
        }
    }

    /** The evolution builder, where a player is searched for this evolution. */
    public void openSearch(String evolutionId) {
        // Without an activity instance nothing opens.
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().openEvolutionBuilder();
        }
    }
}
