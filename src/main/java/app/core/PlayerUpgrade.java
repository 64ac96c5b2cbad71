/*
 * Holds one upgrade level of a player card: rarity, rating, face stats, skills, work rates, extra
 * positions, play styles and an eid, mostly as strings with Lombok accessors.
 */
package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PlayerUpgrade {

    private int level;
    private String rare;
    private String rareType;
    private String rating;
    private String pace;
    private String dribbling;
    private String passing;
    private String heading;
    private String shooting;
    private String defending;
    private String playstylesPlus;
    private String weakFoot;
    private String skills;
    private String defWorkrate;
    private String attWorkrate;
    private String position2;
    private String position3;
    private String position4;
    private String playstyles;
    private String eid;
    /**
     * Boxed Boolean, so it can be null as well as true or false.
     */
    private Boolean showEvoIndicator;
}
