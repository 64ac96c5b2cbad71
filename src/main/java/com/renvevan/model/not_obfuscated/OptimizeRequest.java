/*
 * Request body that pairs a list of short player records with one short manager record, written by
 * Gson under the keys p and m. Both fields are mutable and may be null, and getPlayers returns the
 * stored list itself, so changes made to it show up in the request.
 */
package com.renvevan.model.not_obfuscated;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class OptimizeRequest {
    @SerializedName("p")
    private List<SearchPlayerShort> players;
    @SerializedName("m")
    private ManagerShort manager;

    public OptimizeRequest(List<SearchPlayerShort> players, ManagerShort manager) {
        this.players = players;
        this.manager = manager;
    }

    public ManagerShort getManager() {
        return manager;
    }

    public List<SearchPlayerShort> getPlayers() {
        return players;
    }

    public void setManager(ManagerShort manager) {
        this.manager = manager;
    }

    public void setPlayers(List<SearchPlayerShort> players) {
        this.players = players;
    }
}
