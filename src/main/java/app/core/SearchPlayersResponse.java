/*
 * Gson model for a player search reply: the JSON field "data" fills players, which stays null when
 * the field is absent, so callers must null-check getPlayers().
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import androidx.annotation.Nullable;

import com.renvevan.model.not_obfuscated.SearchPlayer;

import java.util.List;

public class SearchPlayersResponse {

    @Expose
    @SerializedName("data")
    @Nullable
    private List<SearchPlayer> players;

    @Nullable
    public List<SearchPlayer> getPlayers() {
        return players;
    }

    public void setPlayers(@Nullable List<SearchPlayer> players) {
        this.players = players;
    }
}
