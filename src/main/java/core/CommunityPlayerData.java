package core;

import app.core.ApiField;
import app.core.JsonName;

import lombok.Getter;

/**
 * A player of a community hub's players list: the card (its id and token) and the hub's activity
 * around it (likes, dislikes, comments, how often it was evolved and used in squads).
 */
@Getter
public class CommunityPlayerData {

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
