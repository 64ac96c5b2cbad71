package app.core;

import lombok.Getter;

/**
 * The preview of evolving or replacing an evolution player: the card before and after (data),
 * the two players shown side by side (players) and the ids of the two cards involved (pair).
 */
@Getter
public class EvolutionPair {

    @JsonName("data")
    @ApiField
    private Cards data;

    @JsonName("players")
    @ApiField
    private Players players;

    @JsonName("pair")
    @ApiField
    private Pair pair;

    @Getter
    public static class Cards {

        @JsonName("oldCard")
        @ApiField
        private HubPlayerEntry oldCard;

        @JsonName("newCard")
        @ApiField
        private HubPlayerEntry newCard;
    }

    @Getter
    public static class Players {

        @JsonName("left")
        @ApiField
        private HubPlayerEntry left;

        @JsonName("right")
        @ApiField
        private HubPlayerEntry right;
    }

    @Getter
    public static class Pair {

        @JsonName("first")
        @ApiField
        private CardRef first;

        @JsonName("second")
        @ApiField
        private CardRef second;
    }

    @Getter
    public static class CardRef {

        @JsonName("cardId")
        @ApiField
        private String cardId;
    }
}
