package app.core;

import androidx.annotation.Nullable;

/**
 * Flat player record mapped field by field from the JSON keys in each annotation. Nearly every
 * value, numeric stats and prices included, is kept as a String. Callers must parse them and
 * expect null or non-numeric text. status is a boxed Integer and can stay null.
 */
public class PlayerDataRecord {
    @JsonName("ID")
    @ApiField
    private String recordId;

    @JsonName("Player_Name")
    @ApiField
    private String playerName;

    @JsonName("Player_Fullname")
    @ApiField
    private String playerFullName;

    @JsonName("Player_Common")
    @ApiField
    private String playerCommonName;

    @JsonName("AllNames")
    @ApiField
    private String allNames;

    @JsonName("Player_League")
    @ApiField
    private String playerLeague;

    @JsonName("Player_Club")
    @ApiField
    private String playerClub;

    @JsonName("Player_Nation")
    @ApiField
    private String playerNation;

    @JsonName("Player_ID")
    @ApiField
    private String playerId;

    @JsonName("Player_Resource")
    @ApiField
    private String playerResource;

    @JsonName("Player_Rating")
    @ApiField
    private String playerRating;

    @JsonName("Player_Position")
    @ApiField
    private String playerPosition;

    @JsonName("Player_DOB")
    @ApiField
    private String playerDob;

    @JsonName("Player_Height")
    @ApiField
    private String playerHeight;

    @JsonName("Player_Weight")
    @ApiField
    private String playerWeight;

    @JsonName("Player_Foot")
    @ApiField
    private String playerFoot;

    @JsonName("Player_Pace")
    @ApiField
    private String playerPace;

    @JsonName("Player_Shooting")
    @ApiField
    private String playerShooting;

    @JsonName("Player_Passing")
    @ApiField
    private String playerPassing;

    @JsonName("Player_Dribbling")
    @ApiField
    private String playerDribbling;

    @JsonName("Player_Heading")
    @ApiField
    private String playerHeading;

    @JsonName("Player_Defending")
    @ApiField
    private String playerDefending;

    @JsonName("Specialities")
    @ApiField
    private String specialities;

    @JsonName("Traits")
    @ApiField
    private String traits;

    @JsonName("realface")
    @ApiField
    private String realFace;

    @JsonName("Rare")
    @ApiField
    private String rare;

    @JsonName("Rare_Type")
    @ApiField
    private String rareType;

    @JsonName("Special_Image")
    @ApiField
    private String specialImage;

    @JsonName("Revision")
    @ApiField
    private String revision;

    @JsonName("Weak_Foot")
    @ApiField
    private String weakFoot;

    @JsonName("Skills")
    @ApiField
    private String skills;

    @JsonName("Old_Skills")
    @ApiField
    private String oldSkills;

    @JsonName("Old_Weak_Foot")
    @ApiField
    private String oldWeakFoot;

    @JsonName("Start_Date")
    @ApiField
    private String startDate;

    @JsonName("Attack_Workrate")
    @ApiField
    private String attackWorkrate;

    @JsonName("Defensive_Workrate")
    @ApiField
    private String defensiveWorkrate;

    @JsonName("InternationalRep")
    @ApiField
    private String internationalRep;

    @JsonName("Acceleration")
    @ApiField
    private String acceleration;

    @JsonName("Ballcontrol")
    @ApiField
    private String ballControl;

    @JsonName("Curve")
    @ApiField
    private String curve;

    @JsonName("Freekickaccuracy")
    @ApiField
    private String freeKickAccuracy;

    @JsonName("Finishing")
    @ApiField
    private String finishing;

    @JsonName("Balance")
    @ApiField
    private String balance;

    @JsonName("Crossing")
    @ApiField
    private String crossing;

    @JsonName("Headingaccuracy")
    @ApiField
    private String headingAccuracy;

    @JsonName("Shortpassing")
    @ApiField
    private String shortPassing;

    @JsonName("Sprintspeed")
    @ApiField
    private String sprintSpeed;

    @JsonName("Agility")
    @ApiField
    private String agility;

    @JsonName("Dribbling")
    @ApiField
    private String dribbling;

    @JsonName("Longpassing")
    @ApiField
    private String longPassing;

    @JsonName("Standingtackle")
    @ApiField
    private String standingTackle;

    @JsonName("Reactions")
    @ApiField
    private String reactions;

    @JsonName("Interceptions")
    @ApiField
    private String interceptions;

    @JsonName("Shotpower")
    @ApiField
    private String shotPower;

    @JsonName("Stamina")
    @ApiField
    private String stamina;

    @JsonName("Jumping")
    @ApiField
    private String jumping;

    @JsonName("Positioning")
    @ApiField
    private String positioning;

    @JsonName("Strength")
    @ApiField
    private String strength;

    @JsonName("Volleys")
    @ApiField
    private String volleys;

    @JsonName("Slidingtackle")
    @ApiField
    private String slidingTackle;

    @JsonName("Marking")
    @ApiField
    private String marking;

    @JsonName("Penalties")
    @ApiField
    private String penalties;

    @JsonName("Vision")
    @ApiField
    private String vision;

    @JsonName("Composure")
    @ApiField
    private String composure;

    @JsonName("Longshots")
    @ApiField
    private String longShots;

    @JsonName("Aggression")
    @ApiField
    private String aggression;

    @JsonName("totalUp")
    @ApiField
    private String totalUp;

    @JsonName("totalDown")
    @ApiField
    private String totalDown;

    @JsonName("TotalStats")
    @ApiField
    private String totalStats;

    @JsonName("TotalIGS")
    @ApiField
    private String totalIgs;

    @JsonName("likes")
    @ApiField
    private String likes;

    @JsonName("BotUpdate")
    @ApiField
    private String botUpdate;

    @JsonName("untradeable")
    @ApiField
    private String untradeable;

    /**
     * "AID" and "ID" are separate keys, so getAid and getRecordId return different fields.
     */
    @JsonName("AID")
    @ApiField
    private String aid;

    /**
     * The three image fields are the only ones marked nullable; check them before building a URL
     * or loading an image.
     */
    @JsonName("cardImage")
    @ApiField
    @Nullable
    private String cardImage;

    @JsonName("normalPlayerImage")
    @ApiField
    @Nullable
    private String normalPlayerImage;

    @JsonName("specialPlayerImage")
    @ApiField
    @Nullable
    private String specialPlayerImage;

    /**
     * A price plus three separate lowest-price keys, each stored on its own, with no ordering
     * enforced here.
     */
    @JsonName("price")
    @ApiField
    private String price;

    @JsonName("lowest_price")
    @ApiField
    private String lowestPrice;

    @JsonName("lowest_price2")
    @ApiField
    private String lowestPrice2;

    @JsonName("lowest_price3")
    @ApiField
    private String lowestPrice3;

    @JsonName("updatedon")
    @ApiField
    private String updatedOn;

    @JsonName("in_packs")
    @ApiField
    private String inPacks;

    @JsonName("term")
    @ApiField
    private String term;

    /**
     * Boxed, so an unset status is null rather than 0.
     */
    @JsonName("status")
    @ApiField
    private Integer status;

    /**
     * SQUAD_ID is upper case unlike its neighbours; the key must match the JSON exactly.
     */
    @JsonName("SQUAD_ID")
    @ApiField
    private String squadId;

    @JsonName("active")
    @ApiField
    private String active;

    @JsonName("boost")
    @ApiField
    private String boost;

    /**
     * Only the fields below have getters. The rest are filled by the parser but read nowhere in
     * this class.
     */
    public String getAid() {
        return aid;
    }

    public String getCardImage() {
        return cardImage;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getLowestPrice() {
        return lowestPrice;
    }

    public String getLowestPrice2() {
        return lowestPrice2;
    }

    public String getLowestPrice3() {
        return lowestPrice3;
    }

    public String getNormalPlayerImage() {
        return normalPlayerImage;
    }

    public String getPlayerClub() {
        return playerClub;
    }

    public String getPlayerCommonName() {
        return playerCommonName;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getPlayerNation() {
        return playerNation;
    }

    public String getPlayerPosition() {
        return playerPosition;
    }

    /**
     * The rating is returned as text, so convert it before comparing numerically. As strings, "9"
     * sorts after "10".
     */
    public String getPlayerRating() {
        return playerRating;
    }

    public String getPlayerResource() {
        return playerResource;
    }

    public String getPrice() {
        return price;
    }

    public String getRareType() {
        return rareType;
    }

    public String getSpecialImage() {
        return specialImage;
    }

    public String getSpecialPlayerImage() {
        return specialPlayerImage;
    }

    /**
     * Returns the boxed value; unboxing it to int throws NullPointerException when unset.
     */
    public Integer getStatus() {
        return status;
    }

    public String getTerm() {
        return term;
    }

    public String getUpdatedOn() {
        return updatedOn;
    }
}
