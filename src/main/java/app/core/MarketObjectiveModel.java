package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class MarketObjectiveModel {

    private String iconUrl;
    private String groupName;
    private String seasonObjectives;
    private String challenges;
    private String xp;
    private String releaseDate;
    private String endDate;
    private boolean active;
}
