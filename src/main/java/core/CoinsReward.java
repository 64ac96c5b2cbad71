package core;

import app.core.ApiField;
import app.core.CardImage2;
import app.core.JsonName;
import app.core.SbcReward;
import lombok.Getter;

/**
 * Coins as a reward of the newer endpoints (feed stories, squad battles tiers): the amount, as
 * text, and the coin image.
 */
@Getter
public class CoinsReward implements SbcReward {

    @JsonName("amount")
    @ApiField
    private String amount;

    @JsonName("image")
    @ApiField
    private CardImage2 image;

    @Override
    public String getQuantity() {
        return amount;
    }
}
