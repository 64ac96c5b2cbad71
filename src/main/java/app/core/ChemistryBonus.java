/*
 * Holds a player's club, league and nation chemistry bonuses, read by Gson from JSON or passed to
 * the constructor; Lombok adds getters only.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * The chemistry a player gets from his club, league and nation links.
 */
@Getter
public class ChemistryBonus {

    /**
     * Boxed Integers, so a bonus missing from the JSON stays null.
     */
    @SerializedName("club")
    @Expose
    private Integer clubBonus;

    @SerializedName("league")
    @Expose
    private Integer leagueBonus;

    @SerializedName("nation")
    @Expose
    private Integer nationBonus;

    public ChemistryBonus(Integer clubBonus, Integer leagueBonus, Integer nationBonus) {
        this.clubBonus = clubBonus;
        this.leagueBonus = leagueBonus;
        this.nationBonus = nationBonus;
    }
}
