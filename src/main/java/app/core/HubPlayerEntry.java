package app.core;

import com.renvevan.model.not_obfuscated.SearchPlayer;

import lombok.Getter;

/**
 * A player of the evolution hub lists (my evolutions, watchlist, popular): the card, how far its
 * evolution has progressed, its status, whether it has pathways and how often it repeats.
 */
@Getter
public class HubPlayerEntry {

    @JsonName("player")
    @ApiField
    private SearchPlayer player;

    @JsonName("progress")
    @ApiField
    private int progress;

    @JsonName("status")
    @ApiField
    private int status;

    @JsonName("hasPathways")
    @ApiField
    private Boolean hasPathways;

    @JsonName("repeatable")
    @ApiField
    private RepeatLimit repeatInfo;

    public SearchPlayer getSearchPlayer() {
        return player;
    }
}
