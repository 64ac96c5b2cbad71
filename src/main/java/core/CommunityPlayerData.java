package core;

import com.google.gson.annotations.Expose;
import app.core.CardData2;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * A player of a community hub's players list: the card (its id and token) and the hub's activity
 * around it (likes, dislikes, comments, how often it was evolved and used in squads).
 */
@Getter
@Setter
public class CommunityPlayerData {

    /** The card itself; rows without it are not shown. */
    @SerializedName("player")
    @Expose
    private CardData2 dataSource;

    @SerializedName("playerId")
    @Expose
    private String playerId;

    @SerializedName("token")
    @Expose
    private String token;

    @SerializedName("likes")
    @Expose
    private String likesCount;

    @SerializedName("dislikes")
    @Expose
    private String dislikesCount;

    @SerializedName("comments")
    @Expose
    private String commentsCount;

    @SerializedName("evolved")
    @Expose
    private String evolvedCount;

    @SerializedName("squads")
    @Expose
    private String squadsCount;
}
