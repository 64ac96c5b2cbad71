package core;

import app.core.ApiField;
import app.core.CardImage2;
import app.core.JsonName;
import app.core.SbcReward;
import lombok.Getter;

/**
 * An item as a reward of the newer endpoints (feed stories): its image and the text naming it.
 */
@Getter
public class ItemReward implements SbcReward {

    @JsonName("text")
    @ApiField
    private String text;

    @JsonName("image")
    @ApiField
    private CardImage2 image;

    @Override
    public String getName() {
        return text;
    }
}
