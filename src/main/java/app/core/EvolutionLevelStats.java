/*
 * Holds one evolution level of a player as Gson reads it from JSON: each attribute is a String,
 * most with a matching "_diff" field, plus identity, image, position, playstyle and role fields.
 * Fields are filled only through deserialization, keyed by their @SerializedName values.
 * toPlayerData merges a subset of them over an existing PlayerInformationData into a new object,
 * taking this level's value when it is present and the existing value otherwise. Club, league,
 * nation, names and total IGS always come from the existing data.
 */
package app.core;

import com.google.gson.annotations.Expose;

import androidx.annotation.Nullable;

import java.util.List;
import com.google.gson.annotations.SerializedName;

public class EvolutionLevelStats {

    @Expose
    @SerializedName("Ballcontrol_diff")
    private String ballcontrolDiff;
    @Expose
    @SerializedName("Crossing")
    private String crossing;
    @Expose
    @SerializedName("Crossing_diff")
    private String crossingDiff;
    @Expose
    @SerializedName("Curve")
    private String curve;
    @Expose
    @SerializedName("Curve_diff")
    private String curveDiff;
    /**
     * Stat values are kept as Strings, so nothing here parses or checks them as numbers.
     */
    @Expose
    @SerializedName("Dribbling")
    private String dribbling;
    @Expose
    @SerializedName("Dribbling_diff")
    private String dribblingDiff;
    @Expose
    @SerializedName("Finishing")
    private String finishing;
    @Expose
    @SerializedName("Finishing_diff")
    private String finishingDiff;
    @Expose
    @SerializedName("Longpassing")
    private String longpassing;
    @Expose
    @SerializedName("Longpassing_diff")
    private String longpassingDiff;
    @Expose
    @SerializedName("Longshots")
    private String longshots;
    @Expose
    @SerializedName("Longshots_diff")
    private String longshotsDiff;
    @Expose
    @SerializedName("Penalties")
    private String penalties;
    @Expose
    @SerializedName("Penalties_diff")
    private String penaltiesDiff;
    @Expose
    @SerializedName("Positioning")
    private String positioning;
    @Expose
    @SerializedName("Positioning_diff")
    private String positioningDiff;
    @Expose
    @SerializedName("Reactions")
    private String reactions;
    @Expose
    @SerializedName("Reactions_diff")
    private String reactionsDiff;
    @Expose
    @SerializedName("Shortpassing")
    private String shortpassing;
    @Expose
    @SerializedName("Shortpassing_diff")
    private String shortpassingDiff;
    @Expose
    @SerializedName("Freekickaccuracy")
    private String freekickAccuracy;
    @Expose
    @SerializedName("Freekickaccuracy_diff")
    private String freekickAccuracyDiff;
    @Expose
    @SerializedName("Shotpower")
    private String shotpower;
    @Expose
    @SerializedName("Shotpower_diff")
    private String shotpowerDiff;
    @Expose
    @SerializedName("Sprintspeed")
    private String sprintspeed;
    /**
     * Unlike the capitalized stat keys this key is lowercase, and only the exact key "number"
     * fills the field.
     */
    @Expose
    @SerializedName("number")
    private String number;
    @Expose
    @SerializedName("Sprintspeed_diff")
    private String sprintspeedDiff;
    @Expose
    @SerializedName("Rare")
    private String rare;
    @Expose
    @SerializedName("Vision")
    private String vision;
    @Expose
    @SerializedName("Rare_Type")
    private String rareType;
    @Expose
    @SerializedName("Vision_diff")
    private String visionDiff;
    /**
     * Copied into the merged data when non-null; otherwise the existing evolution path id is kept.
     */
    @Expose
    @SerializedName("evoPathId")
    private String evoPathId;
    @Expose
    @SerializedName("Volleys")
    private String volleys;
    @Expose
    @SerializedName("Rare_Type_diff")
    private String rareTypeDiff;
    @Expose
    @SerializedName("Volleys_diff")
    private String volleysDiff;
    /**
     * The six face stats (pace, shooting, passing, dribbling, defending, heading) are the base
     * values toPlayerData merges.
     */
    @Expose
    @SerializedName("Player_Pace")
    private String playerPace;
    @Expose
    @SerializedName("Composure")
    private String composure;
    @Expose
    @SerializedName("Player_Pace_diff")
    private String playerPaceDiff;
    @Expose
    @SerializedName("Composure_diff")
    private String composureDiff;
    @Expose
    @SerializedName("Player_Shooting")
    private String playerShooting;
    /**
     * When present, this list replaces the existing roles as a whole; entries are not merged one
     * by one.
     */
    @Expose
    @SerializedName("rolesPerPosition")
    private List<PositionRole> rolesPerPosition;
    @Expose
    @SerializedName("Player_Shooting_diff")
    private String playerShootingDiff;
    /**
     * Declared with element type Object, so Gson gives the elements generic types such as maps,
     * lists, numbers or strings.
     */
    @Expose
    @SerializedName("rolesPerPositionDiff")
    private List<Object> rolesPerPositionDiff;
    @Expose
    @SerializedName("Player_Passing")
    private String playerPassing;
    /**
     * Null when the reply lacks the key, in which case toPlayerData keeps the existing playstyles.
     */
    @Nullable
    @Expose
    @SerializedName("Playstyles")
    private String playstyles;
    @Expose
    @SerializedName("Player_Passing_diff")
    private String playerPassingDiff;
    @Expose
    @Nullable
    @SerializedName("PlaystylesPlus")
    private String playstylesPlus;
    @Expose
    @SerializedName("Player_Dribbling")
    private String playerDribbling;
    @Expose
    @Nullable
    @SerializedName("Player_ID")
    private String playerId;
    @Expose
    @SerializedName("Player_Dribbling_diff")
    private String playerDribblingDiff;
    @Nullable
    @Expose
    @SerializedName("Special_Image")
    private String specialImage;
    @Expose
    @SerializedName("Player_Defending")
    private String playerDefending;
    @Nullable
    @Expose
    @SerializedName("player_image")
    private String playerImage;
    @Expose
    @SerializedName("Player_Defending_diff")
    private String playerDefendingDiff;
    @Nullable
    @Expose
    @SerializedName("Player_Resource")
    private String playerResource;
    @Expose
    @SerializedName("Player_Heading")
    private String playerHeading;
    @Nullable
    @Expose
    @SerializedName("Player_Position")
    private String playerPosition;
    @Expose
    @SerializedName("Player_Heading_diff")
    private String playerHeadingDiff;
    @Nullable
    @Expose
    @SerializedName("Player_Position2")
    private String playerPosition2;
    /**
     * Merged like the face stats: this level's rating wins when non-null.
     */
    @Expose
    @SerializedName("Player_Rating")
    private String playerRating;
    @Nullable
    @Expose
    @SerializedName("Player_Position3")
    private String playerPosition3;
    @Expose
    @SerializedName("Player_Rating_diff")
    private String playerRatingDiff;
    @Nullable
    @Expose
    @SerializedName("Player_Position4")
    private String playerPosition4;
    @Expose
    @SerializedName("Acceleration")
    private String acceleration;
    /**
     * A Boolean object so a missing key stays null; unlike the other fields it is copied as is, so
     * null here gives null in the merged data rather than the existing value.
     */
    @Nullable
    @Expose
    @SerializedName("showPlayerCardEvolutionIndicator")
    private Boolean showEvolutionIndicator;
    @Expose
    @SerializedName("Acceleration_diff")
    private String accelerationDiff;
    /**
     * Only null falls back to the existing positions; an empty list is non-null and replaces them.
     */
    @Expose
    @Nullable
    @SerializedName("alternativePositions")
    private List<String> alternativePositions;
    @Expose
    @SerializedName("Agility")
    private String agility;
    @Expose
    @SerializedName("Agility_diff")
    private String agilityDiff;
    @Expose
    @SerializedName("Balance")
    private String balance;
    @Expose
    @SerializedName("Balance_diff")
    private String balanceDiff;
    @Expose
    @SerializedName("Ballcontrol")
    private String ballcontrol;

    /**
     * Returns a new object and only reads existingData, which must be non-null since its getters
     * are called directly. Example: a level with playstyles set and playstylesPlus null yields
     * this level's playstyles and the existing playstylesPlus.
     */
    public PlayerInformationData toPlayerData(PlayerInformationData existingData) {
        PlayerInformationData data = new PlayerInformationData();
        // These five values have no counterpart in this class, so they always come from
        // existingData.
        data.setClub(existingData.getClub());
        data.setLeague(existingData.getLeague());
        data.setNation(existingData.getNation());
        data.setPlayerFullName(existingData.getPlayerFullName());
        data.setCommonName(existingData.getCommonName());
        // Each single value below is passed to ViewUtils3.firstNonNull with this level's value
        // first and the existing value second.
        data.setPlayerId(ViewUtils3.firstNonNull(playerId, existingData.getPlayerId()));
        data.setSpecialImage(ViewUtils3.firstNonNull(specialImage, existingData.getSpecialImage()));
        data.setPlayerImage(ViewUtils3.firstNonNull(playerImage, existingData.getPlayerImage()));
        data.setResourceId(ViewUtils3.firstNonNull(playerResource, existingData.getResourceId()));
        data.setPlayerPosition(ViewUtils3.firstNonNull(playerPosition, existingData.getPlayerPosition()));
        data.setPlayerRating(ViewUtils3.firstNonNull(playerRating, existingData.getPlayerRating()));
        data.setEvoPathId(ViewUtils3.firstNonNull(evoPathId, existingData.getEvoPathId()));
        data.setRareType(ViewUtils3.firstNonNull(rareType, existingData.getRareType()));
        if (alternativePositions != null) {
            data.setAlternativePositions(alternativePositions);
        } else {
            data.setAlternativePositions(existingData.getAlternativePositions());
        }
        // No fallback here: a missing indicator overwrites whatever existingData held.
        data.setShowEvoIndicator(showEvolutionIndicator);
        data.setPlayerPace(ViewUtils3.firstNonNull(playerPace, existingData.getPlayerPace()));
        data.setPlayerShooting(ViewUtils3.firstNonNull(playerShooting, existingData.getPlayerShooting()));
        data.setPassing(ViewUtils3.firstNonNull(playerPassing, existingData.getPlayerPassing()));
        data.setPlayerDribbling(ViewUtils3.firstNonNull(playerDribbling, existingData.getPlayerDribbling()));
        data.setPlayerDefending(ViewUtils3.firstNonNull(playerDefending, existingData.getPlayerDefending()));
        data.setPlayerHeading(ViewUtils3.firstNonNull(playerHeading, existingData.getPlayerHeading()));
        data.setPlayerPosition2(ViewUtils3.firstNonNull(playerPosition2, existingData.getPlayerPosition2()));
        data.setPlayerPosition3(ViewUtils3.firstNonNull(playerPosition3, existingData.getPlayerPosition3()));
        data.setPlayerPosition4(ViewUtils3.firstNonNull(playerPosition4, existingData.getPlayerPosition4()));
        // Always taken from existingData; this class has no IGS field.
        data.setTotalIGS(existingData.getTotalIGS());

        // Only null falls back; any non-null value from this level wins even if it matches nothing
        // in existingData.
        if (playstyles != null) {
            data.setPlaystyles(playstyles);
        } else {
            data.setPlaystyles(existingData.getPlaystyles());
        }

        if (playstylesPlus != null) {
            data.setPlaystylesPlus(playstylesPlus);
        } else {
            data.setPlaystylesPlus(existingData.getPlaystylesPlus());
        }

        // The list object itself is handed over, so the merged data and this object share it.
        if (rolesPerPosition != null) {
            data.setRolesPerPosition(rolesPerPosition);
        } else {
            data.setRolesPerPosition(existingData.getRolesPerPosition());
        }
        return data;
    }
}
