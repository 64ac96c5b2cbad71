package core;

import app.core.ApiField;
import app.core.CardData2;
import app.core.JsonName;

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
    @JsonName("player")
    @ApiField
    private CardData2 dataSource;

    @JsonName("playerId")
    @ApiField
    private String playerId;

    @JsonName("token")
    @ApiField
    private String token;

    @JsonName("likes")
    @ApiField
    private String likesCount;

    @JsonName("dislikes")
    @ApiField
    private String dislikesCount;

    @JsonName("comments")
    @ApiField
    private String commentsCount;

    @JsonName("evolved")
    @ApiField
    private String evolvedCount;

    @JsonName("squads")
    @ApiField
    private String squadsCount;
}
