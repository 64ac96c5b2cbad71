package app.core;

import androidx.annotation.Nullable;

/**
 * Player card fields. Ids, rating and image types are Integer; stats, league, height and weight
 * stay String; three old/speciality fields are untyped Object.
 */
public class PlayerCard2 {

    /**
     * Each field's annotation carries the key it pairs with, which often differs from the field
     * name, e.g. "AllNames" for allNames.
     */
    @jpb("Player_Name")
    @r24
    private String playerName;

    @jpb("Player_Fullname")
    @r24
    private String playerFullName;

    @jpb("AllNames")
    @r24
    private String allNames;

    @jpb("Player_Common")
    @r24
    private String playerCommonName;

    @jpb("Player_ID")
    @r24
    private Integer playerId;

    @jpb("Player_Rating")
    @r24
    private Integer rating;

    @jpb("Player_Position")
    @r24
    private String position;

    @jpb("Player_Nation")
    @r24
    private Integer nationId;

    @jpb("Player_Club")
    @r24
    private Integer clubId;

    /**
     * League is a String while club and nation are Integer, so don't compare them as the same
     * type.
     */
    @jpb("Player_League")
    @r24
    private String leagueId;

    @jpb("Player_Height")
    @r24
    private String height;

    @jpb("Player_Weight")
    @r24
    private String weight;

    @jpb("likes")
    @r24
    private String likes;

    @jpb("Weak_Foot")
    @r24
    private String weakFoot;

    @jpb("Player_Foot")
    @r24
    private String foot;

    @jpb("Player_Resource")
    @r24
    private Integer playerResource;

    @jpb("bodytypecode")
    @r24
    private String bodyTypeCode;

    @jpb("in_packs")
    @r24
    private String inPacks;

    @jpb("Player_Pace")
    @r24
    private String pace;

    @jpb("Sprintspeed")
    @r24
    private String sprintSpeed;

    @jpb("Acceleration")
    @r24
    private String acceleration;

    @jpb("Player_Dribbling")
    @r24
    private String playerDribbling;

    @jpb("Agility")
    @r24
    private String agility;

    @jpb("Ballcontrol")
    @r24
    private String ballControl;

    @jpb("Dribbling")
    @r24
    private String dribbling;

    @jpb("Player_Shooting")
    @r24
    private String shooting;

    @jpb("Standingtackle")
    @r24
    private String standingTackle;

    @jpb("Positioning")
    @r24
    private String positioning;

    @jpb("Player_Defending")
    @r24
    private String defending;

    @jpb("Finishing")
    @r24
    private String finishing;

    @jpb("Slidingtackle")
    @r24
    private String slidingTackle;

    @jpb("Interceptions")
    @r24
    private String interceptions;

    @jpb("Player_Heading")
    @r24
    private String heading;

    @jpb("Player_Passing")
    @r24
    private String passing;

    @jpb("Headingaccuracy")
    @r24
    private String headingAccuracy;

    @jpb("Shortpassing")
    @r24
    private String shortPassing;

    @jpb("Marking")
    @r24
    private String marking;

    @jpb("Longshots")
    @r24
    private String longShots;

    @jpb("Curve")
    @r24
    private String curve;

    @jpb("Longpassing")
    @r24
    private String longPassing;

    @jpb("Volleys")
    @r24
    private String volleys;

    @jpb("Penalties")
    @r24
    private String penalties;

    @jpb("Crossing")
    @r24
    private String crossing;

    @jpb("Jumping")
    @r24
    private String jumping;

    @jpb("Vision")
    @r24
    private String vision;

    @jpb("Stamina")
    @r24
    private String stamina;

    @jpb("Balance")
    @r24
    private String balance;

    @jpb("Freekickaccuracy")
    @r24
    private String freeKickAccuracy;

    @jpb("Shotpower")
    @r24
    private String shotPower;

    @jpb("Strength")
    @r24
    private String strength;

    @jpb("Reactions")
    @r24
    private String reactions;

    @jpb("Aggression")
    @r24
    private String aggression;

    @jpb("Composure")
    @r24
    private String composure;

    @jpb("TotalStats")
    @r24
    private String totalStats;

    @jpb("Groups")
    @r24
    private String groups;

    @jpb("Rare_Type")
    @r24
    private Integer rareType;

    @jpb("Special_Image")
    @r24
    private Integer specialImage;

    @jpb("Player_DOB")
    @r24
    private String dateOfBirth;

    @jpb("TotalIGS")
    @r24
    private String totalIgs;

    @jpb("Revision")
    @r24
    private String revision;

    @jpb("Traits")
    @r24
    private String traits;

    @jpb("InternationalRep")
    @r24
    private String internationalRep;

    @jpb("Skills")
    @r24
    private String skills;

    @jpb("boost")
    @r24
    private String boost;

    @jpb("SQUAD_ID")
    @r24
    private String squadId;

    @jpb("Attack_Workrate")
    @r24
    private String attackWorkrate;

    @jpb("Defensive_Workrate")
    @r24
    private String defensiveWorkrate;

    @jpb("Start_Date")
    @r24
    private String startDate;

    /**
     * Kept as Object, so whatever shape arrives is stored without a fixed type.
     */
    @jpb("Old_Skills")
    @r24
    private Object oldSkills;

    @jpb("Specialities")
    @r24
    private Object specialities;

    @jpb("Old_Weak_Foot")
    @r24
    private Object oldWeakFoot;

    @jpb("realface")
    @r24
    private String realFace;

    @jpb("totalUp")
    @r24
    private String totalUp;

    @jpb("untradeable")
    @r24
    private String untradeable;

    @jpb("totalDown")
    @r24
    private String totalDown;

    @jpb("ID")
    @r24
    private Integer playerCardId;

    @jpb("Rare")
    @r24
    private String rare;

    @jpb("active")
    @r24
    private String active;

    @jpb("BotUpdate")
    @r24
    private String botUpdate;

    /**
     * The three image fields are marked nullable and their getters pass null through unchanged.
     */
    @jpb("normalPlayerImage")
    @r24
    @Nullable
    private String normalPlayerImage;

    @jpb("cardImage")
    @r24
    @Nullable
    private String cardImage;

    @jpb("specialPlayerImage")
    @r24
    @Nullable
    private String specialPlayerImage;

    // Getters

    @Nullable
    public String getCardImage() {
        return cardImage;
    }

    @Nullable
    public String getNormalPlayerImage() {
        return normalPlayerImage;
    }

    public Integer getClubId() {
        return clubId;
    }

    public String getPlayerCommonName() {
        return playerCommonName;
    }

    public Integer getPlayerId() {
        return playerId;
    }

    public Integer getNationId() {
        return nationId;
    }

    public String getPosition() {
        return position;
    }

    public Integer getRating() {
        return rating;
    }

    /**
     * Returns playerResource, which is separate from both playerId and playerCardId.
     */
    public Integer getResourceId() {
        return playerResource;
    }

    public Integer getRareType() {
        return rareType;
    }

    public Integer getSpecialImage() {
        return specialImage;
    }

    @Nullable
    public String getSpecialPlayerImage() {
        return specialPlayerImage;
    }

    /**
     * Returns the field paired with "ID", not "Player_ID".
     */
    public Integer getPlayerCardId() {
        return playerCardId;
    }
}
