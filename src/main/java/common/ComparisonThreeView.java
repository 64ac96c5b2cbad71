/*
 * Callbacks ComparisonThreePresenter uses to fill the comparison's three cards with a picked
 * player, stats, prices and chemistry styles.
 */
package common;

import com.renvevan.model.ChemStyleModel;

import java.util.List;

import app.core.PathStat;
import app.core.PlayerInformationData;

/**
 * The older three-player comparison screen (ComparisonThreeFragmentToBeDeleted) as its presenter
 * drives it.
 */
public interface ComparisonThreeView {

    PlayerInformationData getPlayer1();

    /**
     * Read with getChemValue when a style is picked, so the new style keeps the card's current
     * value and limit.
     */
    int getChemLimit(int cardPosition);

    void onPlayerSelected(PlayerInformationData player);

    void updatePlayerStats(String playerId, List<PathStat> playerStats);

    void onScreenReady();

    boolean shouldShowAds();

    void setAllChemistry(int chemistry);

    int getChemValue(int cardPosition);

    void setChemStyle(ChemStyleModel chemStyle, int value, int limit, int cardPosition);

    ChemStyleModel getChemStyle(int cardPosition);

    void updatePlayerDetails(String playerId, String price, String price360);
}
