package app.core;

import com.renvevan.model.ChemStyleModel;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.card_creator.dialogs.cosmetics.CardCreatorCosmeticsDialog;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks DialogEventHandler to open the card creator's cosmetics dialog for this player, chemistry style and hide flags.
 */
@Getter
@AllArgsConstructor
public class CardCreatorCosmeticsEvent {
    private SearchPlayer player;
    private ChemStyleModel chemStyle;
    private boolean hideClub;
    private boolean hideLeague;
    private boolean hideNation;
    private boolean hideAllCln;
    private boolean hideStrongFoot;
    private boolean hideWeakFoot;
    private boolean hideSkills;
    private boolean hideAllRatings;
    private CardCreatorCosmeticsDialog.OnApplyListener listener;
}
