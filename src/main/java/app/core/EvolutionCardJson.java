/*
 * Gson model of one evolution card entry. It holds the card's id, its path id, the card and path
 * it evolves from, and the path it replaces, plus three membership flags. There is no constructor
 * or setter, so the fields get their values only through deserialization and are read through
 * plain getters.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * API model of an evolution card; each field is read from the JSON key in its SerializedName annotation.
 */
public class EvolutionCardJson {

    @SerializedName("playerCardId")
    @Expose
    private String playerCardId;
    /**
     * Every field is marked with Expose, so Gson instances built to serialize only exposed fields
     * still read and write all of them.
     */
    @SerializedName("evoPathId")
    @Expose
    private String evoPathId;
    /**
     * The evolve-from ids and the replace id are simply null when the JSON leaves their keys out.
     */
    @SerializedName("evolveFromEvoPathId")
    @Expose
    private String evolveFromEvoPathId;
    @SerializedName("evolveFromPlayerCardId")
    @Expose
    private String evolveFromPlayerCardId;
    @SerializedName("replaceFromEvoPathId")
    @Expose
    private String replaceFromEvoPathId;
    /**
     * The flags are primitive booleans, so a missing key leaves them false rather than null, and
     * callers can't tell "absent" from "false".
     */
    @SerializedName("inMyEvolutions")
    @Expose
    private boolean inMyEvolutions;
    @SerializedName("inMySavedEvolutions")
    @Expose
    private boolean inMySavedEvolutions;
    @SerializedName("inMyWatchlist")
    @Expose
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
