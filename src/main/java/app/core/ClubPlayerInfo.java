package app.core;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * A player of the user's imported club as insights and spotlights name it: the club entry's id
 * (the spotlight is keyed by it), the player's id (or a fallback) and the card it holds.
 */
@Getter
public class ClubPlayerInfo {
    @SerializedName("id")
    private String id;
    @SerializedName("player_id")
    private String playerId;
    @SerializedName("default_id")
    private String fallbackId;
    @SerializedName("card")
    private CardData2 club;
}
