package core;

import lombok.Getter;
import lombok.Setter;

import app.core.ApiField;
import app.core.CardImage2;
import app.core.JsonName;

/**
 * An SBC reward item that may be tradeable: its image and text. tradeable stays null when the
 * server leaves it out.
 */
@Getter
@Setter
public class TradeableReward implements app.core.SbcReward {

    @JsonName("tradeable")
    @ApiField
    private Boolean tradeable;

    @JsonName("image")
    @ApiField
    private CardImage2 image;

    @JsonName("text")
    @ApiField
    private String text;

    public Boolean isTradeable() {
        return tradeable;
    }
}
