package app.core;

import lombok.Getter;
import lombok.Setter;
import x.Player2;

@Getter
@Setter
public class PlayerItem2 {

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
}
