/*
 * Carries one player's detailed attributes, from acceleration through composure, as strings,
 * together with a lineStats value. Lombok generates a getter and setter for each field, and the
 * class does no parsing or checking, so every value is exactly what was set.
 */
package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PlayerStatsData {

    /**
     * Sits beside the individual attributes, but nothing here derives it from them or keeps them
     * in step.
     */
    private String lineStats;
    private String acceleration;
    private String sprintSpeed;
    private String agility;
    private String balance;
    private String reactions;
    private String ballControl;
    private String dribbling;
    private String positioning;
    private String finishing;
    private String shotPower;
    private String longShots;
    private String volleys;
    private String penalties;
    private String interceptions;
    private String headingAccuracy;
    private String marking;
    private String standingTackle;
    private String slidingTackle;
    private String vision;
    private String crossing;
    private String freeKickAccuracy;
    private String shortPassing;
    private String longPassing;
    private String curve;
    private String jumping;
    private String stamina;
    private String strength;
    private String aggression;
    private String composure;
}
