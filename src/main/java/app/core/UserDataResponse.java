package app.core;

import java.util.List;

/**
 * Two JSON keys differ from the field names: myEvolutionPlayers and myEvolutionUpgrades. The
 * getters return the lists as stored.
 */
public class UserDataResponse {
    @JsonKey("watchList")
    @ApiField
    private List<HubPlayerEntry> watchList;
    @JsonKey("myEvolutionPlayers")
    @ApiField
    private List<HubPlayerEntry> evolutionPlayers;
    @JsonKey("myEvolutionUpgrades")
    @ApiField
    private List<EvolutionDetails> evolutionUpgrades;
    public List<HubPlayerEntry> getEvolutionPlayers() {
        return evolutionPlayers;
    }
    public List<EvolutionDetails> getEvolutionUpgrades() {
        return evolutionUpgrades;
    }
    public List<HubPlayerEntry> getWatchList() {
        return watchList;
    }
}
