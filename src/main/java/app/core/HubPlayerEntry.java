package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.renvevan.model.not_obfuscated.SearchPlayer;

import lombok.Getter;

/**
 * A player of the evolution hub lists (my evolutions, watchlist, popular): the card, how far its
 * evolution has progressed, its status, whether it has pathways and how often it repeats.
 */
@Getter
public class HubPlayerEntry {

    @SerializedName("player")
    @Expose
    private SearchPlayer player;

    @SerializedName("progress")
    @Expose
    private int progress;

    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("hasPathways")
    @Expose
    private Boolean hasPathways;

    @SerializedName("repeatable")
    @Expose
    private RepeatLimit repeatInfo;

    public SearchPlayer getSearchPlayer() {
        return player;
    }
}
