package app.core;

/**
 * API model of an evolution card; each field is read from the JSON key in its JsonName annotation.
 */
public class EvolutionCardJson {

    @JsonName("playerCardId")
    @ApiField
    private String playerCardId;
    @JsonName("evoPathId")
    @ApiField
    private String evoPathId;
    @JsonName("evolveFromEvoPathId")
    @ApiField
    private String evolveFromEvoPathId;
    @JsonName("evolveFromPlayerCardId")
    @ApiField
    private String evolveFromPlayerCardId;
    @JsonName("replaceFromEvoPathId")
    @ApiField
    private String replaceFromEvoPathId;
    /**
     * Primitive flags, so an absent key cannot be told apart from false.
     */
    @JsonName("inMyEvolutions")
    @ApiField
    private boolean inMyEvolutions;
    @JsonName("inMySavedEvolutions")
    @ApiField
    private boolean inMySavedEvolutions;
    @JsonName("inMyWatchlist")
    @ApiField
    private boolean inMyWatchlist;

    public String getPlayerCardId() {
        return playerCardId;
    }

    public String getEvoPathId() {
        return evoPathId;
    }

    public String getEvolveFromEvoPathId() {
        return evolveFromEvoPathId;
    }

    public String getEvolveFromPlayerCardId() {
        return evolveFromPlayerCardId;
    }

    public String getReplaceFromEvoPathId() {
        return replaceFromEvoPathId;
    }

    public boolean isInMyEvolutions() {
        return inMyEvolutions;
    }

    public boolean isInMySavedEvolutions() {
        return inMySavedEvolutions;
    }

    public boolean isInMyWatchlist() {
        return inMyWatchlist;
    }
}
