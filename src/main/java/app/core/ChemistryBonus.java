package app.core;

import lombok.Getter;

/**
 * The chemistry a player gets from his club, league and nation links.
 */
@Getter
public class ChemistryBonus {

    @JsonName("club")
    @ApiField
    private Integer clubBonus;

    @JsonName("league")
    @ApiField
    private Integer leagueBonus;

    @JsonName("nation")
    @ApiField
    private Integer nationBonus;

    public ChemistryBonus(Integer clubBonus, Integer leagueBonus, Integer nationBonus) {
        this.clubBonus = clubBonus;
        this.leagueBonus = leagueBonus;
        this.nationBonus = nationBonus;
    }
}
