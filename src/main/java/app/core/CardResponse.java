package app.core;

import lombok.Getter;

/**
 * The answer to a card request of the evolutions hub: whether it succeeded, and the card.
 */
@Getter
public class CardResponse {

    @JsonName("success")
    @ApiField
    private boolean success;

    @JsonName("data")
    @ApiField
    private CardData data;
}
