/*
 * Gson model for one player record: ids and names, club, league and nation, rating and position,
 * physical details, headline stats, a long list of detailed attributes, rarity and image data,
 * several prices, and values such as status and squad id. Each field is filled only from the
 * exact, case-sensitive JSON key in its @SerializedName, so mixed spellings like Player_Name,
 * Ballcontrol and lowest_price2 must be kept. Every value except the Integer status arrives as a
 * String, so numbers such as rating or price must be parsed by callers.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import androidx.annotation.Nullable;

public class PlayerDataRecord {
    /**
     * Record identifier under the key ID, separate from playerId (Player_ID) and playerResource
     * (Player_Resource); getRecordId, getPlayerId and getPlayerResource return them separately, so
     * callers must pick the one their lookup expects.
     */
    @SerializedName("ID")
    @Expose
    private String recordId;

    @SerializedName("Player_Name")
    @Expose
    private String playerName;

    @SerializedName("Player_Fullname")
    @Expose
    private String playerFullName;

    @SerializedName("Player_Common")
    @Expose
    private String playerCommonName;

    /**
     * AllNames is one string, not a list; any splitting into separate names is done by whoever
     * reads it.
     */
    @SerializedName("AllNames")
    @Expose
    private String allNames;

    @SerializedName("Player_League")
    @Expose
    private String playerLeague;

    @SerializedName("Player_Club")
    @Expose
    private String playerClub;

    @SerializedName("Player_Nation")
    @Expose
    private String playerNation;

    @SerializedName("Player_ID")
    @Expose
    private String playerId;

    @SerializedName("Player_Resource")
    @Expose
    private String playerResource;

    /**
     * Rating is a String, so comparing two ratings as text puts "9" after "10"; parse it to an
     * integer before sorting or comparing.
     */
    @SerializedName("Player_Rating")
    @Expose
    private String playerRating;

    @SerializedName("Player_Position")
    @Expose
    private String playerPosition;

    @SerializedName("Player_DOB")
    @Expose
    private String playerDob;

    @SerializedName("Player_Height")
    @Expose
    private String playerHeight;

    @SerializedName("Player_Weight")
    @Expose
    private String playerWeight;

    @SerializedName("Player_Foot")
    @Expose
    private String playerFoot;

    /**
     * The six headline stats, pace through defending, are kept as sent; a missing key leaves a
     * field null rather than zero, so parse them with a null check.
     */
    @SerializedName("Player_Pace")
    @Expose
    private String playerPace;

    @SerializedName("Player_Shooting")
    @Expose
    private String playerShooting;

    @SerializedName("Player_Passing")
    @Expose
    private String playerPassing;

    @SerializedName("Player_Dribbling")
    @Expose
    private String playerDribbling;

    @SerializedName("Player_Heading")
    @Expose
    private String playerHeading;

    @SerializedName("Player_Defending")
    @Expose
    private String playerDefending;

    @SerializedName("Specialities")
    @Expose
    private String specialities;

    @SerializedName("Traits")
    @Expose
    private String traits;

    @SerializedName("realface")
    @Expose
    private String realFace;

    @SerializedName("Rare")
    @Expose
    private String rare;

    @SerializedName("Rare_Type")
    @Expose
    private String rareType;

    @SerializedName("Special_Image")
    @Expose
    private String specialImage;

    @SerializedName("Revision")
    @Expose
    private String revision;

    @SerializedName("Weak_Foot")
    @Expose
    private String weakFoot;

    @SerializedName("Skills")
    @Expose
    private String skills;

    @SerializedName("Old_Skills")
    @Expose
    private String oldSkills;

    @SerializedName("Old_Weak_Foot")
    @Expose
    private String oldWeakFoot;

    @SerializedName("Start_Date")
    @Expose
    private String startDate;

    @SerializedName("Attack_Workrate")
    @Expose
    private String attackWorkrate;

    @SerializedName("Defensive_Workrate")
    @Expose
    private String defensiveWorkrate;

    @SerializedName("InternationalRep")
    @Expose
    private String internationalRep;

    /**
     * Detailed attributes from acceleration to aggression follow, each a String under a
     * single-word key whose exact capitalisation (Ballcontrol, Freekickaccuracy, Shotpower) Gson
     * needs in order to match it.
     */
    @SerializedName("Acceleration")
    @Expose
    private String acceleration;

    @SerializedName("Ballcontrol")
    @Expose
    private String ballControl;

    @SerializedName("Curve")
    @Expose
    private String curve;

    @SerializedName("Freekickaccuracy")
    @Expose
    private String freeKickAccuracy;

    @SerializedName("Finishing")
    @Expose
    private String finishing;

    @SerializedName("Balance")
    @Expose
    private String balance;

    @SerializedName("Crossing")
    @Expose
    private String crossing;

    @SerializedName("Headingaccuracy")
    @Expose
    private String headingAccuracy;

    @SerializedName("Shortpassing")
    @Expose
    private String shortPassing;

    @SerializedName("Sprintspeed")
    @Expose
    private String sprintSpeed;

    @SerializedName("Agility")
    @Expose
    private String agility;

    @SerializedName("Dribbling")
    @Expose
    private String dribbling;

    @SerializedName("Longpassing")
    @Expose
    private String longPassing;

    @SerializedName("Standingtackle")
    @Expose
    private String standingTackle;

    @SerializedName("Reactions")
    @Expose
    private String reactions;

    @SerializedName("Interceptions")
    @Expose
    private String interceptions;

    @SerializedName("Shotpower")
    @Expose
    private String shotPower;

    @SerializedName("Stamina")
    @Expose
    private String stamina;

    @SerializedName("Jumping")
    @Expose
    private String jumping;

    @SerializedName("Positioning")
    @Expose
    private String positioning;

    @SerializedName("Strength")
    @Expose
    private String strength;

    @SerializedName("Volleys")
    @Expose
    private String volleys;

    @SerializedName("Slidingtackle")
    @Expose
    private String slidingTackle;

    @SerializedName("Marking")
    @Expose
    private String marking;

    @SerializedName("Penalties")
    @Expose
    private String penalties;

    @SerializedName("Vision")
    @Expose
    private String vision;

    @SerializedName("Composure")
    @Expose
    private String composure;

    @SerializedName("Longshots")
    @Expose
    private String longShots;

    @SerializedName("Aggression")
    @Expose
    private String aggression;

    /**
     * The totals are stored as received and are not recomputed from the attribute fields above.
     */
    @SerializedName("totalUp")
    @Expose
    private String totalUp;

    @SerializedName("totalDown")
    @Expose
    private String totalDown;

    @SerializedName("TotalStats")
    @Expose
    private String totalStats;

    @SerializedName("TotalIGS")
    @Expose
    private String totalIgs;

    @SerializedName("likes")
    @Expose
    private String likes;

    @SerializedName("BotUpdate")
    @Expose
    private String botUpdate;

    @SerializedName("untradeable")
    @Expose
    private String untradeable;

    @SerializedName("AID")
    @Expose
    private String aid;

    @SerializedName("cardImage")
    @Expose
    @Nullable
    private String cardImage;

    @SerializedName("normalPlayerImage")
    @Expose
    @Nullable
    private String normalPlayerImage;

    @SerializedName("specialPlayerImage")
    @Expose
    @Nullable
    private String specialPlayerImage;

    /**
     * price and lowest_price through lowest_price3 are separate String keys; getPrice and the
     * three getLowestPrice methods return them unparsed, so an absent price is null and an empty
     * or non-numeric one must be handled by the caller.
     */
    @SerializedName("price")
    @Expose
    private String price;

    @SerializedName("lowest_price")
    @Expose
    private String lowestPrice;

    @SerializedName("lowest_price2")
    @Expose
    private String lowestPrice2;

    @SerializedName("lowest_price3")
    @Expose
    private String lowestPrice3;

    /**
     * updatedon is kept as raw text; no date parsing or format check happens here.
     */
    @SerializedName("updatedon")
    @Expose
    private String updatedOn;

    @SerializedName("in_packs")
    @Expose
    private String inPacks;

    @SerializedName("term")
    @Expose
    private String term;

    /**
     * status is the only boxed Integer field: Gson fills it from a JSON number and leaves it null
     * when the key is absent, so unboxing getStatus() into an int can throw NullPointerException.
     */
    @SerializedName("status")
    @Expose
    private Integer status;

    @SerializedName("SQUAD_ID")
    @Expose
    private String squadId;

    @SerializedName("active")
    @Expose
    private String active;

    @SerializedName("boost")
    @Expose
    private String boost;

    /**
     * Plain accessors that return stored values unchanged; none converts, trims or defaults a
     * missing value, so each may return null.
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
