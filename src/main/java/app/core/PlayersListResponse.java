/*
 * Gson model of one page of players: the players list and the page number, read from the
 * same-named JSON keys.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A page of players.
 */
@Getter
@Setter
public class PlayersListResponse {

    @SerializedName("players")
    @Expose
    private List<PlayerDto> players;

    @SerializedName("page")
    @Expose
    private int page;
}
