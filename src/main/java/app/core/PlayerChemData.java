package app.core;

import com.renvevan.mvp.common.chemistry.PlayerChemistryDialogCommon;

import lombok.Getter;

/**
 * What each row of the player screen is bound with: the screen's presenter, the shown player,
 * the player's latest sales and whether the row belongs to the player tab itself.
 */
@Getter
public class PlayerChemData {

    private final PlayerPresenter presenter;
    private final PlayerInformationData player;
    /** The latest sales; they arrive after the rows are built (setSalesData). */
    private LatestSalesData history;
    private final boolean currentPlayer;

    public PlayerChemData(PlayerPresenter presenter, PlayerInformationData player, LatestSalesData history, boolean currentPlayer) {
        this.presenter = presenter;
        this.player = player;
        this.history = history;
        this.currentPlayer = currentPlayer;
    }

    public PlayerInformationData getInformation() {
        return player;
    }

    public void setSalesData(LatestSalesData history) {
        this.history = history;
    }

    /** The rows report their actions to the screen's presenter. */
    public PlayerPresenter getListener() {
        return presenter;
    }

    /** Chemistry changes made in the chemistry dialog go back to the screen's presenter. */
    public PlayerChemistryDialogCommon.ChemistryCallback getCallback() {
        return presenter;
    }
}
