/*
 * Card state the three-player presenter reads and drives, addressed by card position (1 to 3).
 * Players, names, ratings and chemistry styles are written back to the cards.
 */
package com.renvevan.mvp.comparison_three;

import com.renvevan.model.ChemStyleModel;

import java.util.List;

import app.core.PathStat;
import app.core.PlayerInformationData;

/**
 * The three-player comparison screen as its presenter drives it.
 */
public interface ComparisonView {

    void updateUi();

    boolean isAdEnabled();

    ChemStyleModel getChemStyle(int cardPosition);

    int getRating(int cardPosition);

    int getLevel(int cardPosition);

    PlayerInformationData getPlayer1();

    void setPlayerRatings(String playerId, List<PathStat> ratings);

    void updatePlayerNames(String playerId, String name, String nameSort);

    /**
     * The presenter passes back the card's current rating and level unchanged.
     */
    void setChemStyle(ChemStyleModel style, int rating, int level, int cardPosition);

    void setLevelForAll(int level);

    void setPlayer(PlayerInformationData player);
}
