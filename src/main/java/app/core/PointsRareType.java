package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PointsRareType {

    private int clubCount;
    private int leagueCount;
    private int nationCount;
    private String chemistryBonus;
    private String rareType;
}
