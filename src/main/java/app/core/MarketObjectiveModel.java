package app.core;

import lombok.Getter;
import lombok.Setter;

/**
 * An objective entry of a player's market types (the card comes from that objective group).
 */
@Getter
@Setter
public class MarketObjectiveModel extends BaseMarketModel {

    @JsonName("iconUrl")
    private String iconUrl;
    @JsonName("groupName")
    private String groupName;
    @JsonName("seasonObjectives")
    private Integer seasonObjectives;
    @JsonName("challenges")
    private Integer challenges;
    @JsonName("xp")
    private Integer xp;
    @JsonName("releaseDate")
    private String releaseDate;
    @JsonName("endDate")
    private String endDate;
    @JsonName("active")
    private Boolean active;

    public Boolean isActive() {
        return active;
    }
}
