package app.core;

import lombok.Getter;
import lombok.Setter;

/**
 * One line of an SBC solution: the card and how many of it.
 */
@Getter
@Setter
public class SbcItemInfo {

    @JsonName("quantity")
    @ApiField
    private int quantity;

    @JsonName("card")
    @ApiField
    private CardInfo card;
}
