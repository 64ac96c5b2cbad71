package x;

import com.renvevan.mvp.common.chemistry.PlayerChemistryDialogCommon;

import app.core.PlayerInformationData;

/**
 * What the player chemistry dialog works on: the player whose chem style and chemistry are
 * picked, and who hears the pick.
 */
public class ChemistryPresenter {

    private final PlayerInformationData player;
    private final PlayerChemistryDialogCommon.ChemistryCallback listener;

    public ChemistryPresenter(PlayerInformationData player, PlayerChemistryDialogCommon.ChemistryCallback listener) {
        this.player = player;
        this.listener = listener;
    }

    public PlayerInformationData getPlayer() {
        return player;
    }

    public PlayerChemistryDialogCommon.ChemistryCallback getListener() {
        return listener;
    }
}
