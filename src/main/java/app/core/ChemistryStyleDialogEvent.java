package app.core;

import com.renvevan.mvp.common.chemistry.PlayerChemistryDialogCommon;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks for the chemistry style picker of a player; callback hears the style chosen.
 */
@Getter
@AllArgsConstructor
public class ChemistryStyleDialogEvent {
    private PlayerInformationData player;
    private PlayerChemistryDialogCommon.ChemistryCallback callback;
}
