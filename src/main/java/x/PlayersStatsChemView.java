package x;

import com.renvevan.model.ChemStyleModel;
import com.renvevan.model.PlayerModel;

import java.util.List;

import app.core.Countable;

/**
 * The player stats and chemistry popup as its presenter drives it: the card asked for (its id,
 * year and chemistry), its stats, and the chem styles it can take, as one list or split by
 * acceleration type.
 */
public interface PlayersStatsChemView {

    String getPlayerId();

    String getYear();

    int getChemistryLevel();

    boolean isAccelerateDisabled();

    void setLoading(boolean isLoading);

    void setPlayerData(PlayerModel playerModel);

    void updateChemStyle(ChemStyleModel chemStyle);

    /**
     * The chem styles as one list (before the acceleration types).
     */
    void setSquadChemistryItems(List<Countable> items);

    /**
     * Lengthy, explosive and controlled styles (year 23), then the chem styles row.
     */
    void showSquadChemistryLists(List<Countable>[] lists);

    /**
     * The seven acceleration types (year 24 on), then the chem styles row.
     */
    void showPlayerChemistryLists(List<Countable>[] lists);

    void showNoAccelerateText();
}
