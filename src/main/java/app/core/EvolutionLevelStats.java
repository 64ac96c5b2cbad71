package app.core;

import androidx.annotation.Nullable;

import java.util.List;
import com.google.gson.annotations.SerializedName;

/**
 * Gson maps each field by its SerializedName key. Field order here has no effect.
 */
public class EvolutionLevelStats {

    @ApiField
    @SerializedName("Ballcontrol_diff")
    private String ballcontrolDiff;
    @ApiField
    @SerializedName("Crossing")
    private String crossing;
    @ApiField
    @SerializedName("Crossing_diff")
    private String crossingDiff;
    @ApiField
    @SerializedName("Curve")
    private String curve;
    @ApiField
    @SerializedName("Curve_diff")
    private String curveDiff;
    @ApiField
    @SerializedName("Dribbling")
    private String dribbling;
    @ApiField
    @SerializedName("Dribbling_diff")
    private String dribblingDiff;
    @ApiField
    @SerializedName("Finishing")
    private String finishing;
    @ApiField
    @SerializedName("Finishing_diff")
    private String finishingDiff;
    @ApiField
    @SerializedName("Longpassing")
    private String longpassing;
    @ApiField
    @SerializedName("Longpassing_diff")
    private String longpassingDiff;
    @ApiField
    @SerializedName("Longshots")
    private String longshots;
    @ApiField
    @SerializedName("Longshots_diff")
    private String longshotsDiff;
    @ApiField
    @SerializedName("Penalties")
    private String penalties;
    @ApiField
    @SerializedName("Penalties_diff")
    private String penaltiesDiff;
    @ApiField
    @SerializedName("Positioning")
    private String positioning;
    @ApiField
    @SerializedName("Positioning_diff")
    private String positioningDiff;
    @ApiField
    @SerializedName("Reactions")
    private String reactions;
    @ApiField
    @SerializedName("Reactions_diff")
    private String reactionsDiff;
    @ApiField
    @SerializedName("Shortpassing")
    private String shortpassing;
    @ApiField
    @SerializedName("Shortpassing_diff")
    private String shortpassingDiff;
    @ApiField
    @SerializedName("Freekickaccuracy")
    private String freekickAccuracy;
    @ApiField
    @SerializedName("Freekickaccuracy_diff")
    private String freekickAccuracyDiff;
    @ApiField
    @SerializedName("Shotpower")
    private String shotpower;
    @ApiField
    @SerializedName("Shotpower_diff")
    private String shotpowerDiff;
    @ApiField
    @SerializedName("Sprintspeed")
    private String sprintspeed;
    @ApiField
    @SerializedName("number")
    private String number;
    @ApiField
    @SerializedName("Sprintspeed_diff")
    private String sprintspeedDiff;
    @ApiField
    @SerializedName("Rare")
    private String rare;
    @ApiField
    @SerializedName("Vision")
    private String vision;
    @ApiField
    @SerializedName("Rare_Type")
    private String rareType;
    @ApiField
    @SerializedName("Vision_diff")
    private String visionDiff;
    @ApiField
    @SerializedName("evoPathId")
    private String evoPathId;
    @ApiField
    @SerializedName("Volleys")
    private String volleys;
    @ApiField
    @SerializedName("Rare_Type_diff")
    private String rareTypeDiff;
    @ApiField
    @SerializedName("Volleys_diff")
    private String volleysDiff;
    @ApiField
    @SerializedName("Player_Pace")
    private String playerPace;
    @ApiField
    @SerializedName("Composure")
    private String composure;
    @ApiField
    @SerializedName("Player_Pace_diff")
    private String playerPaceDiff;
    @ApiField
    @SerializedName("Composure_diff")
    private String composureDiff;
    @ApiField
    @SerializedName("Player_Shooting")
    private String playerShooting;
    @ApiField
    @SerializedName("rolesPerPosition")
    private List<PositionRole> rolesPerPosition;
    @ApiField
    @SerializedName("Player_Shooting_diff")
    private String playerShootingDiff;
    @ApiField
    @SerializedName("rolesPerPositionDiff")
    private List<Object> rolesPerPositionDiff;
    @ApiField
    @SerializedName("Player_Passing")
    private String playerPassing;
    @Nullable
    @ApiField
    @SerializedName("Playstyles")
    private String playstyles;
    @ApiField
    @SerializedName("Player_Passing_diff")
    private String playerPassingDiff;
    @ApiField
    @Nullable
    @SerializedName("PlaystylesPlus")
    private String playstylesPlus;
    @ApiField
    @SerializedName("Player_Dribbling")
    private String playerDribbling;
    @ApiField
    @Nullable
    @SerializedName("Player_ID")
    private String playerId;
    @ApiField
    @SerializedName("Player_Dribbling_diff")
    private String playerDribblingDiff;
    @Nullable
    @ApiField
    @SerializedName("Special_Image")
    private String specialImage;
    @ApiField
    @SerializedName("Player_Defending")
    private String playerDefending;
    @Nullable
    @ApiField
    @SerializedName("player_image")
    private String playerImage;
    @ApiField
    @SerializedName("Player_Defending_diff")
    private String playerDefendingDiff;
    @Nullable
    @ApiField
    @SerializedName("Player_Resource")
    private String playerResource;
    @ApiField
    @SerializedName("Player_Heading")
    private String playerHeading;
    @Nullable
    @ApiField
    @SerializedName("Player_Position")
    private String playerPosition;
    @ApiField
    @SerializedName("Player_Heading_diff")
    private String playerHeadingDiff;
    @Nullable
    @ApiField
    @SerializedName("Player_Position2")
    private String playerPosition2;
    @ApiField
    @SerializedName("Player_Rating")
    private String playerRating;
    @Nullable
    @ApiField
    @SerializedName("Player_Position3")
    private String playerPosition3;
    @ApiField
    @SerializedName("Player_Rating_diff")
    private String playerRatingDiff;
    @Nullable
    @ApiField
    @SerializedName("Player_Position4")
    private String playerPosition4;
    @ApiField
    @SerializedName("Acceleration")
    private String acceleration;
    @Nullable
    @ApiField
    @SerializedName("showPlayerCardEvolutionIndicator")
    private Boolean showEvolutionIndicator;
    @ApiField
    @SerializedName("Acceleration_diff")
    private String accelerationDiff;
    @ApiField
    @Nullable
    @SerializedName("alternativePositions")
    private List<String> alternativePositions;
    @ApiField
    @SerializedName("Agility")
    private String agility;
    @ApiField
    @SerializedName("Agility_diff")
    private String agilityDiff;
    @ApiField
    @SerializedName("Balance")
    private String balance;
    @ApiField
    @SerializedName("Balance_diff")
    private String balanceDiff;
    @ApiField
    @SerializedName("Ballcontrol")
    private String ballcontrol;

    /**
     * Merges a response into existingData and returns a new object. existingData must not be null,
     * and setters are called only on the new object. Only the fields used below are merged. The
     * attribute stats and _diff values are not copied.
     */
    public PlayerInformationData toPlayerData(PlayerInformationData existingData) {
        PlayerInformationData data = new PlayerInformationData();
        // Club, league, nation, names and total stats always come from existingData.
        data.setClub(existingData.getClub());
        data.setLeague(existingData.getLeague());
        data.setNation(existingData.getNation());
        data.setPlayerFullName(existingData.getPlayerFullName());
        data.setCommonName(existingData.getCommonName());
        // Each firstNonNull call passes the response value first and the existing value second.
        data.setPlayerId(ViewUtils3.firstNonNull(playerId, existingData.getPlayerId()));
        data.setSpecialImage(ViewUtils3.firstNonNull(specialImage, existingData.getSpecialImage()));
        data.setPlayerImage(ViewUtils3.firstNonNull(playerImage, existingData.getPlayerImage()));
        data.setResourceId(ViewUtils3.firstNonNull(playerResource, existingData.getResourceId()));
        data.setPlayerPosition(ViewUtils3.firstNonNull(playerPosition, existingData.getPlayerPosition()));
        data.setPlayerRating(ViewUtils3.firstNonNull(playerRating, existingData.getPlayerRating()));
        data.setEvoPathId(ViewUtils3.firstNonNull(evoPathId, existingData.getEvoPathId()));
        data.setRareType(ViewUtils3.firstNonNull(rareType, existingData.getRareType()));
        // A non-null but empty list from the response still replaces the existing one.
        if (alternativePositions != null) {
            data.setAlternativePositions(alternativePositions);
        } else {
            data.setAlternativePositions(existingData.getAlternativePositions());
        }
        // Taken from the response as is, with no fallback, so null overwrites any existing value.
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
        data.setTotalIGS(existingData.getTotalIGS());

        // An empty string from the response replaces the existing value; only null falls back.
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

        if (rolesPerPosition != null) {
            data.setRolesPerPosition(rolesPerPosition);
        } else {
            data.setRolesPerPosition(existingData.getRolesPerPosition());
        }
        return data;
    }
}
