/*
 * A chemistry list item that wraps one formation chemistry result and uses the best-chemistry
 * details layout.
 */
package app.core;

import com.renvevan.R;

import lombok.Getter;
import lombok.Setter;
import x.ChemistryItem;
import x.FormationChemistryResult;

@Getter
@Setter
public class PlayerItem2 implements ChemistryItem {

    private SlotCard card;
    private String cardId;
    private boolean expanded;
    private FormationChemistryResult player;
    private CardData2 cardData;
    private String playerId;
    private String defaultId;
    private String variant;

    /**
     * Only the chemistry result is set here; the card, ids, variant and expanded flag keep their
     * defaults until their setters run.
     */
    public PlayerItem2(FormationChemistryResult player) {
        this.player = player;
    }

    @Override
    public int getCount() {
        return R.layout.item_best_chemistry_details;
    }
}
