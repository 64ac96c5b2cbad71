package app.core;

import java.util.List;

public class FeedSquad extends BaseModel {

    @ApiField
    @JsonField("id")
    private String squadId;
    @ApiField
    @JsonField("name")
    private String squadName;
    @ApiField
    @JsonField("description")
    private String squadDescription;
    @ApiField
    @JsonField("squadFormation")
    private String squadFormation;
    @ApiField
    @JsonField("players")
    private List<PlayerPositionInfo> squadPlayers;

    public String getDescription() {
        return squadDescription;
    }

    public String getName() {
        return squadName;
    }

    /**
     * Returns the stored list reference itself, not a copy.
     */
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
