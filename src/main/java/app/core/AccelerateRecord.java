package app.core;

import lombok.Getter;
import lombok.Setter;

/**
 * One AcceleRATE chemistry option of a player: the acceleration type it gives (e.g.
 * "Controlled_Explosive"), the chem style that gives it (cardId, the style's name) and the
 * position index it applies to.
 */
@Getter
public class AccelerateRecord {

    @Setter
    @JsonName("type")
    @ApiField
    private String type;

    @JsonName("chemstyle")
    @ApiField
    private String cardId;

    @JsonName("position")
    @ApiField
    private int position;
}
