package app.core;

import androidx.annotation.Nullable;

import com.renvevan.model.not_obfuscated.SearchPlayer;

import java.util.List;

public class SearchPlayersResponse {

    /**
     * Mapped from the JSON field "data". It may be null, so callers must check.
     */
    @ApiField
    @JsonName("data")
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
