/*
 * Holds one card record deserialized by Gson from JSON: each annotated field takes the value of
 * the JSON key named in its @SerializedName, and any key absent from the JSON leaves its field
 * null. Fields are typed String, Integer or Object; an Object field receives whatever Gson builds
 * from the JSON value (a String, a Double for numbers, a map for objects, a list for arrays).
 * localLabel is the only field with no JSON key annotation; it is set through setLocalLabel and
 * read back through getLocalLabel. Only some of the fields have getters.
 */
package app.core;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

/**
 * There is no explicit constructor, so Gson can instantiate the class through the implicit
 * no-argument one and then fill the fields by reflection.
 */
public class SwapPlayerCard {

    /**
     * Attribute values such as this one are kept exactly as the JSON strings; no numeric parsing
     * happens in this class, so callers must convert them themselves and handle null.
     */
    @SerializedName("Agility")
    @Expose
    private String agility;
    @SerializedName("Aggression")
    @Expose
    private String aggression;
    @SerializedName("Balance")
    @Expose
    private String balance;
    @SerializedName("Interceptions")
    @Expose
    private String interceptions;
    @SerializedName("Jumping")
    @Expose
    private String jumping;
    @SerializedName("Marking")
    @Expose
    private String marking;
    @SerializedName("Positioning")
    @Expose
    private String positioning;
    @SerializedName("Reactions")
    @Expose
    private String reactions;
    /**
     * The JSON key spelling differs from the Java name; renaming the field is harmless, but
     * editing the annotation string breaks the mapping for that key.
     */
    @SerializedName("Sprintspeed")
    @Expose
    private String sprintSpeed;
    @SerializedName("Standingtackle")
    @Expose
    private String standingTackle;
    @SerializedName("Stamina")
    @Expose
    private String stamina;
    @SerializedName("Strength")
    @Expose
    private String strength;
    @SerializedName("Vision")
    @Expose
    private String vision;
    @SerializedName("Acceleration")
    @Expose
    private String acceleration;

    @SerializedName("Ballcontrol")
    @Expose
    private String ballcontrol;
    @SerializedName("Curve")
    @Expose
    private String curve;
    @SerializedName("Dribbling")
    @Expose
    private String dribbling;
    @SerializedName("Longpassing")
    @Expose
    private String longPassing;
    @SerializedName("Shortpassing")
    @Expose
    private String shortPassing;
    @SerializedName("Volleys")
    @Expose
    private String volleys;
    /**
     * Kept as a single raw string; nothing here splits or interprets it.
     */
    @SerializedName("AllNames")
    @Expose
    private String allNames;
    @SerializedName("Composure")
    @Expose
    private String composure;
    @SerializedName("Crossing")
    @Expose
    private String crossing;
    @SerializedName("Freekickaccuracy")
    @Expose
    private String freeKickAccuracy;
    @SerializedName("Headingaccuracy")
    @Expose
    private String headingAccuracy;
    @SerializedName("Longshots")
    @Expose
    private String longShots;
    @SerializedName("Finishing")
    @Expose
    private String finishing;
    @SerializedName("Defensive_Workrate")
    @Expose
    private String defensiveWorkrate;
    @SerializedName("Attack_Workrate")
    @Expose
    private String attackWorkrate;
    @SerializedName("Player_Foot")
    @Expose
    private String playerFoot;
    /**
     * Kept as the raw JSON text; no parsing or validation happens here.
     */
    @SerializedName("Player_DOB")
    @Expose
    private String playerDob;
    @SerializedName("boost")
    @Expose
    private String boost;
    @SerializedName("Player_Height")
    @Expose
    private String playerHeight;
    @SerializedName("InternationalRep")
    @Expose
    private String internationalRep;
    @SerializedName("likes")
    @Expose
    private String likes;
    @SerializedName("Player_Weight")
    @Expose
    private String playerWeight;
    @SerializedName("Traits")
    @Expose
    private String traits;
    @SerializedName("Specialities")
    @Expose
    private String specialities;
    @SerializedName("Player_Common")
    @Expose
    private String playerCommon;
    @SerializedName("Revision")
    @Expose
    private String revision;
    @SerializedName("BotUpdate")
    @Expose
    private String botUpdate;
    @SerializedName("Player_Club")
    @Expose
    private String playerClub;
    @SerializedName("Player_League")
    @Expose
    private String playerLeague;
    @SerializedName("Player_Nation")
    @Expose
    private String playerNation;
    @SerializedName("Penalties")
    @Expose
    private String penalties;
    @SerializedName("Player_Fullname")
    @Expose
    private String playerFullName;
    @SerializedName("Player_ID")
    @Expose
    private String playerId;
    /**
     * startTime is a String while its endtime counterpart is an Object, so a JSON object or array
     * under endtime deserializes without error, whereas under starttime it would fail.
     */
    @SerializedName("starttime")
    @Expose
    private String startTime;
    /**
     * Object-typed: a JSON number here arrives as a Double, so a caller expecting an integer must
     * convert it.
     */
    @SerializedName("endtime")
    @Expose
    private Object endTime;
    @SerializedName("objectiveId")
    @Expose
    private Object objectiveId;
    /**
     * Integer fields make deserialization fail if the JSON holds a value Gson cannot read as an
     * int, such as an object or non-numeric text.
     */
    @SerializedName("month")
    @Expose
    private Integer month;
    @SerializedName("objective")
    @Expose
    private String objective;
    @SerializedName("SetID")
    @Expose
    private Object setId;
    @SerializedName("swap_expiring")
    @Expose
    private Integer swapExpiring;
    @SerializedName("active")
    @Expose
    private Object active;
    @SerializedName("updated")
    @Expose
    private Object updated;
    @SerializedName("inserted")
    @Expose
    private Object inserted;
    /**
     * Declared as Object even though a String getter might be expected; getName hands back this
     * untyped value.
     */
    @SerializedName("name")
    @Expose
    private Object name;
    @SerializedName("CategoryID")
    @Expose
    private Object categoryId;
    @SerializedName("RID")
    @Expose
    private String rid;
    @SerializedName("sw_id")
    @Expose
    private String swId;
    @SerializedName("Rare_Type")
    @Expose
    private String rareType;
    /**
     * Returned untyped by getImageId, so its runtime class depends on the JSON value.
     */
    @SerializedName("imageID")
    @Expose
    private Object imageId;
    @SerializedName("reward_imageID")
    @Expose
    private Object rewardImageId;
    @SerializedName("SQUAD_ID")
    @Expose
    private String squadId;
    @SerializedName("tierLevel")
    @Expose
    private Object tierLevel;
    @SerializedName("set_active")
    @Expose
    private Object setActive;
    @SerializedName("sw_starttime")
    @Expose
    private String swStartTime;
    @SerializedName("sw_active")
    @Expose
    private Integer swActive;
    @SerializedName("Player_Position")
    @Expose
    private String playerPosition;
    @SerializedName("swap_new")
    @Expose
    private Integer swapNew;
    @SerializedName("Start_Date")
    @Expose
    private String startDate;
    @SerializedName("sw_endtime")
    @Expose
    private String swEndTime;
    @SerializedName("Old_Skills")
    @Expose
    private Object oldSkills;
    @SerializedName("Old_Weak_Foot")
    @Expose
    private Object oldWeakFoot;
    @SerializedName("Player_Name")
    @Expose
    private String playerName;
    @SerializedName("TotalStats")
    @Expose
    private String totalStats;
    @SerializedName("Rare")
    @Expose
    private String rare;
    /**
     * The rating is a String, not a number, so ordering cards by it needs explicit conversion;
     * comparing the strings "9" and "10" gives the wrong order.
     */
    @SerializedName("Player_Rating")
    @Expose
    private String playerRating;
    @SerializedName("estimated_price_pc")
    @Expose
    private Object estimatedPricePc;
    @SerializedName("estimated_price_ps4")
    @Expose
    private Object estimatedPricePs4;
    @SerializedName("estimated_price_xbox")
    @Expose
    private Object estimatedPriceXbox;
    @SerializedName("in_packs")
    @Expose
    private String inPacks;
    @SerializedName("challenge_count")
    @Expose
    private Object challengeCount;
    @SerializedName("totalUp")
    @Expose
    private String totalUp;
    @SerializedName("totalDown")
    @Expose
    private String totalDown;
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
    @SerializedName("Player_Defending")
    @Expose
    private String playerDefending;
    @SerializedName("Player_Heading")
    @Expose
    private String playerHeading;
    @SerializedName("realface")
    @Expose
    private String realFace;
    @SerializedName("Player_Resource")
    @Expose
    private String playerResource;
    @SerializedName("Shotpower")
    @Expose
    private String shotPower;
    @SerializedName("TotalIGS")
    @Expose
    private String totalIgs;
    @SerializedName("Skills")
    @Expose
    private String skills;
    @SerializedName("Weak_Foot")
    @Expose
    private String weakFoot;
    @SerializedName("Slidingtackle")
    @Expose
    private String slidingTackle;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("untradeable")
    @Expose
    private String untradeable;
    @SerializedName("Special_Image")
    @Expose
    private String specialImage;
    @SerializedName("wc")
    @Expose
    private Object wc;
    @SerializedName("json")
    @Expose
    private Object json;
    @SerializedName("trophyID")
    @Expose
    private Object trophyId;

    private String localLabel;

    /**
     * Returns a boxed Integer that is null when the key was absent; unboxing it into an int then
     * throws NullPointerException.
     */
    public Integer getSwapExpiring() {
        return swapExpiring;
    }

    /**
     * Returns the value of the JSON key ID; the field is declared after this getter, which Java
     * allows.
     */
    public String getItemId() {
        return itemId;
    }

    @SerializedName("ID")
    @Expose
    private String itemId;

    public Object getImageId() {
        return imageId;
    }

    public String getLocalLabel() {
        return localLabel;
    }

    /**
     * May return null, like every Integer getter here.
     */
    public Integer getMonth() {
        return month;
    }

    /**
     * Callers must check the runtime type (String, Double, map, list) or null before using the
     * value.
     */
    public Object getName() {
        return name;
    }

    public Integer getSwapNew() {
        return swapNew;
    }

    public String getObjective() {
        return objective;
    }

    public String getPlayerClub() {
        return playerClub;
    }

    public String getPlayerLeague() {
        return playerLeague;
    }

    public String getPlayerCommon() {
        return playerCommon;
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

    public String getPlayerPace() {
        return playerPace;
    }

    public String getPlayerShooting() {
        return playerShooting;
    }

    public String getPlayerPassing() {
        return playerPassing;
    }

    public String getPlayerDribbling() {
        return playerDribbling;
    }

    public String getPlayerDefending() {
        return playerDefending;
    }

    public String getPlayerHeading() {
        return playerHeading;
    }

    /**
     * Returns the raw string, with no conversion or default.
     */
    public String getPlayerRating() {
        return playerRating;
    }

    public String getPlayerResource() {
        return playerResource;
    }

    public String getRareType() {
        return rareType;
    }

    public String getSpecialImage() {
        return specialImage;
    }

    /**
     * Boxed and nullable; compare it with equals or unbox only after a null check.
     */
    public Integer getSwActive() {
        return swActive;
    }

    public String getSwEndTime() {
        return swEndTime;
    }

    public String getSwId() {
        return swId;
    }

    public String getSwStartTime() {
        return swStartTime;
    }

    public String getType() {
        return type;
    }

    /**
     * This is how localLabel normally gets a value; nothing in the class resets or validates it.
     */
    public void setLocalLabel(String localLabel) {
        this.localLabel = localLabel;
    }
}
