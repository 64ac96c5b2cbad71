/*
 * Lists a card's evolutions: loadEvolutions asks PlayerPresenter for the card's versions in a
 * year. onPlayerVersionsLoaded then finds the card's record among them and builds one
 * PlayerEvolutionsListItem per evolution entry that has a maximum. The rows go to each attached
 * view, as ListItem to the evolution_new view and as Countable to the evolutions list view, so
 * both may receive them. detachView drops both views and clears the disposables.
 */
package com.renvevan.mvp.player.evolutions;

import com.renvevan.mvp.player.evolution_new.PlayerEvolutionsView;

import java.util.ArrayList;
import java.util.List;

import app.core.Countable;
import app.core.EvolutionEntry;
import app.core.EvolutionViewHelper;
import app.core.ListItem;
import app.core.PlayerChemData;
import app.core.PlayerEvolutionsListItem;
import app.core.PlayerInformationData;
import app.core.PlayerPresenter;
import app.core.PlayerStatsUtil;
import app.core.PlayerVersions;

/**
 * The player's evolutions screens: loads the card's record for its year, as the player screen
 * does, and lists one row per evolution of the card (its maximum, the path to it and its
 * upgrades).
 */
public class PlayerEvolutionsPresenter extends PlayerPresenter {

    /**
     * Fully qualified because the imported PlayerEvolutionsView of evolution_new shares its simple
     * name.
     */
    private com.renvevan.mvp.player.evolutions.PlayerEvolutionsView listView;
    private PlayerEvolutionsView view;

    public void attachView(PlayerEvolutionsView view) {
        this.view = view;
    }

    public void attachView(com.renvevan.mvp.player.evolutions.PlayerEvolutionsView view) {
        this.listView = view;
    }

    public void loadEvolutions(String cardId, String year) {
        loadPlayerYearData(cardId, year);
    }

    @Override
    public void onPlayerVersionsLoaded(String cardId, String year, PlayerVersions versions) {
        // Without versions neither view is updated, so the previous rows stay.
        if (versions == null || versions.getPlayers() == null) {
            return;
        }
        PlayerInformationData player = PlayerStatsUtil.findPlayerRecord(versions.getPlayers(), cardId);
        List<ListItem> rows = new ArrayList<>();
        if (player != null && player.getEvoArray() != null && player.getEvoArray().getEntries() != null) {
            List<?> entries = player.getEvoArray().getEntries();
            for (int i = 0; i < entries.size(); i++) {
                EvolutionEntry entry = (EvolutionEntry) entries.get(i);
                PlayerInformationData maxLimit = entry.getMaxLimit();
                // Entries without a maximum give no row, so there can be fewer rows than entries.
                if (maxLimit == null) {
                    continue;
                }
                // The chain is the linked players from the card to this maximum, found by the
                // maximum's key.
                List<PlayerInformationData> chain = EvolutionViewHelper.getLinkedPlayers(player, maxLimit.buildKey());
                // The fourth argument marks the last entry of the list, e.g. index 2 of three
                // entries; if that entry is skipped, no row is marked.
                rows.add(new PlayerEvolutionsListItem(maxLimit, chain, entry.getUpgrades(), i == entries.size() - 1, true,
                        new PlayerChemData(this, player, null, false)));
            }
        }
        if (view != null) {
            view.showEvolutions(rows);
        }
        if (listView != null) {
            listView.showEvolutions(new ArrayList<Countable>(rows));
        }
    }

    public void detachView() {
        view = null;
        listView = null;
        disposables.clear();
    }

    public void destroy() {
        detachView();
    }
}
