package app.core;

import com.renvevan.R;

import lombok.Getter;
import lombok.Setter;
import x.ChemistryItem;
import x.Player2;

@Getter
@Setter
public class PlayerItem2 implements ChemistryItem {

    private SlotCard card;
    private String cardId;
    private boolean expanded;
    private Player2 player;
    private CardData2 cardData;
    private String playerId;
    private String defaultId;
    private String variant;

    public PlayerItem2(Player2 player) {
        this.player = player;
    }

    @Override
    public int getCount() {
        return R.layout.item_best_chemistry_details;
    }
}
