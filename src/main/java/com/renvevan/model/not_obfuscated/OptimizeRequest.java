package com.renvevan.model.not_obfuscated;

import java.util.List;

import app.core.JsonField;

/**
 * Pairs players (key p) with a manager (key m). The list is stored as passed, not copied.
 */
public class OptimizeRequest {
    @JsonField("p")
    private List<SearchPlayerShort> players;
    @JsonField("m")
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
