/*
 * Gson model of a squad with its id, name, description, formation and list of player positions.
 * Only @Expose fields are mapped, each from the JSON key in its @SerializedName. A key missing
 * from the JSON leaves its field null, and the getters return fields as stored.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeedSquad extends BaseModel {

    @Expose
    @SerializedName("id")
    private String squadId;
    @Expose
    @SerializedName("name")
    private String squadName;
    @Expose
    @SerializedName("description")
    private String squadDescription;
    @Expose
    @SerializedName("squadFormation")
    private String squadFormation;
    /**
     * The JSON key "players" fills this list of PlayerPositionInfo entries.
     */
    @Expose
    @SerializedName("players")
    private List<PlayerPositionInfo> squadPlayers;

    public String getDescription() {
        return squadDescription;
    }

    public String getName() {
        return squadName;
    }

    public List<PlayerPositionInfo> getPlayers() {
        return squadPlayers;
    }

    public String getFormation() {
        return squadFormation;
    }

    public String getId() {
        return squadId;
    }
}
