/*
 * The evolution preview page; its presenter fills it with the loaded evolution's ways to obtain
 * and its popular players.
 */
package com.renvevan.mvp.evolution_details.preview;

import com.renvevan.model.PlayerModel;

import java.util.List;

import app.core.EvolutionRequirement;
import app.core.ListItem;

/**
 * The evolution preview page, as its presenter drives it.
 */
public interface EvolutionsPreviewView {

    void showPopularPlayers(List<ListItem> players);

    String getEvolutionId();

    boolean isUserVisible();

    void showRequirements(List<EvolutionRequirement> waysToObtain);

    void showEvolutionDetails(PlayerModel player1, PlayerModel player2);
}
