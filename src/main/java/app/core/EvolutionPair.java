package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * The preview of evolving or replacing an evolution player: the card before and after (data),
 * the two players shown side by side (players) and the ids of the two cards involved (pair).
 */
@Getter
public class EvolutionPair {

    @SerializedName("data")
    @Expose
    private Cards data;

    @SerializedName("players")
    @Expose
    private Players players;

    @SerializedName("pair")
    @Expose
    private Pair pair;

    @Getter
    public static class Cards {

        @SerializedName("oldCard")
        @Expose
        private HubPlayerEntry oldCard;

        @SerializedName("newCard")
        @Expose
        private HubPlayerEntry newCard;
    }

    @Getter
    public static class Players {

        @SerializedName("left")
        @Expose
        private HubPlayerEntry left;

        @SerializedName("right")
        @Expose
        private HubPlayerEntry right;
    }

    @Getter
    public static class Pair {

        @SerializedName("first")
        @Expose
        private CardRef first;

        @SerializedName("second")
        @Expose
        private CardRef second;
    }

    @Getter
    public static class CardRef {

        @SerializedName("cardId")
        @Expose
        private String cardId;
    }
}
