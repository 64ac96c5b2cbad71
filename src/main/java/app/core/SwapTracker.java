/*
 * Gson model for one swap or objective record. Each @Expose field is bound to a JSON key through
 * @SerializedName, and most values are kept as strings even when they hold numbers or flags. A
 * handful of getters expose the swap, price, level, XP and objective data. isSwapExpired turns the
 * swap_expired string into a boolean. toSearchPlayer copies the identity, position, club, league,
 * nation, name and image fields into a new SearchPlayer.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import androidx.annotation.Nullable;

import com.renvevan.model.not_obfuscated.SearchPlayer;

import java.util.List;

public class SwapTracker {

    @SerializedName("Attack_Workrate")
    @Expose
    private String attackWorkrate;
    @SerializedName("bodytypecode")
    @Expose
    private String bodyTypeCode;
    @SerializedName("SQUAD_ID")
    @Expose
    private String squadId;
    /**
     * Declared as Object, so Gson fills it with whatever JSON type arrives, such as a string,
     * number, object or null.
     */
    @SerializedName("rankID")
    @Expose
    private Object rankId;
    @SerializedName("Start_Date")
    @Expose
    private String startDate;
    @SerializedName("guidAssetID")
    @Expose
    private String guidAssetId;
    @SerializedName("Revision")
    @Expose
    private String revision;
    @SerializedName("Player_Position2")
    @Expose
    private String playerPosition2;
    /**
     * Also an Object, so its runtime type depends on the JSON value.
     */
    @SerializedName("Specialities")
    @Expose
    private Object specialities;
    @SerializedName("Player_Position3")
    @Expose
    private String playerPosition3;
    @SerializedName("Traits")
    @Expose
    private String traits;
    @SerializedName("Player_Position4")
    @Expose
    private String playerPosition4;
    @SerializedName("Acceleration")
    @Expose
    private String acceleration;
    @SerializedName("AcceleRATE")
    @Expose
    private String acceleRate;
    @SerializedName("Aggression")
    @Expose
    private String aggression;
    /**
     * Returned as the raw string by getSwapTokenId.
     */
    @SerializedName("swap_token_id")
    @Expose
    private String swapTokenId;
    @SerializedName("Agility")
    @Expose
    private String agility;
    /**
     * Backs both getType and getSwapType, so the two always return the same value.
     */
    @SerializedName("swap_type")
    @Expose
    private String swapType;
    @SerializedName("Balance")
    @Expose
    private String balance;
    /**
     * The start and end times stay as the raw JSON strings; no parsing happens in this class.
     */
    @SerializedName("swap_startdate")
    @Expose
    private String swapStartDate;
    @SerializedName("Ballcontrol")
    @Expose
    private String ballControl;
    @SerializedName("swap_endtime")
    @Expose
    private String swapEndTime;
    @SerializedName("Crossing")
    @Expose
    private String crossing;
    @SerializedName("swap_inserted")
    @Expose
    private String swapInserted;
    @SerializedName("Curve")
    @Expose
    private String curve;
    /**
     * Only the exact string "1" counts as expired in isSwapExpired; null, "0", "true" or " 1" all
     * read as not expired.
     */
    @SerializedName("swap_expired")
    @Expose
    private String swapExpired;
    @SerializedName("Dribbling")
    @Expose
    private String dribbling;
    @SerializedName("level_id")
    @Expose
    private String levelId;
    @SerializedName("Finishing")
    @Expose
    private String finishing;
    @SerializedName("group_id")
    @Expose
    private String groupId;
    @SerializedName("Headingaccuracy")
    @Expose
    private String headingAccuracy;
    /**
     * Kept as a string and returned unchanged by getXp.
     */
    @SerializedName("xp")
    @Expose
    private String xp;
    @SerializedName("Interceptions")
    @Expose
    private String interceptions;
    @SerializedName("category_id")
    @Expose
    private String categoryId;
    @SerializedName("Jumping")
    @Expose
    private String jumping;
    @SerializedName("obj_active")
    @Expose
    private String objActive;
    @SerializedName("Longpassing")
    @Expose
    private String longPassing;
    @SerializedName("Longshots")
    @Expose
    private String longShots;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("Marking")
    @Expose
    private String marking;
    /**
     * The normal, special and card image fields may be null and are copied as they stand into the
     * SearchPlayer by toSearchPlayer.
     */
    @SerializedName("normalPlayerImage")
    @Expose
    @Nullable
    private String normalPlayerImage;
    @SerializedName("Penalties")
    @Expose
    private String penalties;
    @SerializedName("specialPlayerImage")
    @Expose
    @Nullable
    private String specialPlayerImage;
    @SerializedName("Positioning")
    @Expose
    private String positioning;
    @SerializedName("cardImage")
    @Expose
    @Nullable
    private String cardImage;
    @SerializedName("Reactions")
    @Expose
    private String reactions;
    @SerializedName("Shortpassing")
    @Expose
    private String shortPassing;
    @SerializedName("Freekickaccuracy")
    @Expose
    private String freeKickAccuracy;
    /**
     * Record id, separate from playerId and playerResource; toSearchPlayer passes it to setId.
     */
    @SerializedName("ID")
    @Expose
    private String id;
    @SerializedName("Shotpower")
    @Expose
    private String shotPower;
    @SerializedName("Player_ID")
    @Expose
    private String playerId;
    @SerializedName("Slidingtackle")
    @Expose
    private String slidingTackle;
    /**
     * Used twice by toSearchPlayer: as the resource id and as one input to the player image URL.
     */
    @SerializedName("Player_Resource")
    @Expose
    private String playerResource;
    @SerializedName("Sprintspeed")
    @Expose
    private String sprintSpeed;
    /**
     * playerName goes to setPlayerName and playerCommon to setCommonName; playerFullname and
     * allNames are not copied.
     */
    @SerializedName("Player_Name")
    @Expose
    private String playerName;
    @SerializedName("Standingtackle")
    @Expose
    private String standingTackle;
    @SerializedName("Player_Common")
    @Expose
    private String playerCommon;
    @SerializedName("Stamina")
    @Expose
    private String stamina;
    @SerializedName("Player_Fullname")
    @Expose
    private String playerFullname;
    @SerializedName("Strength")
    @Expose
    private String strength;
    @SerializedName("AllNames")
    @Expose
    private String allNames;
    @SerializedName("Vision")
    @Expose
    private String vision;
    @SerializedName("Player_Club")
    @Expose
    private String playerClub;
    @SerializedName("Volleys")
    @Expose
    private String volleys;
    @SerializedName("Player_Nation")
    @Expose
    private String playerNation;
    /**
     * Read only as the first argument to ViewUtils3.getPlayerImageUrl.
     */
    @SerializedName("Special_Image")
    @Expose
    private String specialImage;
    @SerializedName("Player_League")
    @Expose
    private String playerLeague;
    @SerializedName("BotUpdate")
    @Expose
    private String botUpdate;
    @SerializedName("Player_Pace")
    @Expose
    private String playerPace;
    @SerializedName("Player_Weight")
    @Expose
    private String playerWeight;
    @SerializedName("Player_Shooting")
    @Expose
    private String playerShooting;
    @SerializedName("in_packs")
    @Expose
    private String inPacks;
    @SerializedName("Player_Passing")
    @Expose
    private String playerPassing;
    @SerializedName("active")
    @Expose
    private String active;
    @SerializedName("Player_Dribbling")
    @Expose
    private String playerDribbling;
    @SerializedName("totalUp")
    @Expose
    private String totalUp;
    @SerializedName("Player_Defending")
    @Expose
    private String playerDefending;
    @SerializedName("totalDown")
    @Expose
    private String totalDown;
    @SerializedName("Player_Heading")
    @Expose
    private String playerHeading;
    @SerializedName("likes")
    @Expose
    private String likes;
    @SerializedName("Player_Position")
    @Expose
    private String playerPosition;
    @SerializedName("TotalStats")
    @Expose
    private String totalStats;
    @SerializedName("Player_Foot")
    @Expose
    private String playerFoot;
    /**
     * Object-typed like rankId, so its runtime type depends on the JSON value.
     */
    @SerializedName("Old_Skills")
    @Expose
    private Object oldSkills;
    @SerializedName("Player_Height")
    @Expose
    private String playerHeight;
    @SerializedName("Old_Weak_Foot")
    @Expose
    private Object oldWeakFoot;
    @SerializedName("Player_DOB")
    @Expose
    private String playerDob;
    @SerializedName("Composure")
    @Expose
    private String composure;
    @SerializedName("Player_Rating")
    @Expose
    private String playerRating;
    @SerializedName("InternationalRep")
    @Expose
    private String internationalRep;
    @SerializedName("Rare")
    @Expose
    private String rare;
    @SerializedName("untradeable")
    @Expose
    private String untradeable;
    @SerializedName("Rare_Type")
    @Expose
    private String rareType;
    @SerializedName("TotalIGS")
    @Expose
    private String totalIgs;
    @SerializedName("Weak_Foot")
    @Expose
    private String weakFoot;
    @SerializedName("boost")
    @Expose
    private String boost;
    @SerializedName("Skills")
    @Expose
    private String skills;
    @SerializedName("realface")
    @Expose
    private Object realFace;
    @SerializedName("Defensive_Workrate")
    @Expose
    private String defensiveWorkrate;
    @SerializedName("Groups")
    @Expose
    private String groups;
    @SerializedName("price")
    @Expose
    private String price;
    /**
     * The only primitive field; when the key is missing it keeps the default false.
     */
    @SerializedName("hidden")
    @Expose
    private boolean hidden;
    /**
     * Stays null when the JSON has no objInfo key, so getObjInfo can return null as well as an
     * empty list.
     */
    @SerializedName("objInfo")
    @Expose
    private List<ObjectiveRequirement> objInfo = null;

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    /**
     * The swap type (an SBC or an objective), which the tracker filters on.
     */
    public String getType() {
        return swapType;
    }

    public String getPrice() {
        return price;
    }

    public boolean isHidden() {
        return hidden;
    }

    public String getLevelId() {
        return levelId;
    }

    /**
     * Returns the stored list itself, so changes made by a caller also change this object.
     */
    public List<ObjectiveRequirement> getObjInfo() {
        return objInfo;
    }

    public String getPlayerResource() {
        return playerResource;
    }

    public String getSwapEndTime() {
        return swapEndTime;
    }

    public String getSwapStartDate() {
        return swapStartDate;
    }

    public String getSwapTokenId() {
        return swapTokenId;
    }

    public String getSwapType() {
        return swapType;
    }

    public String getXp() {
        return xp;
    }

    public boolean isSwapExpired() {
        // The null check comes first, so a record without the key reports not expired instead of
        // throwing.
        return swapExpired != null && swapExpired.equals("1");
    }

    /**
     * Builds a new SearchPlayer from identity, position, club, league, nation, name and image fields.
     * Attributes, workrates, swap and objective data are not carried over.
     */
    public SearchPlayer toSearchPlayer() {
        // Each call builds a fresh SearchPlayer and leaves this tracker unchanged.
        SearchPlayer searchPlayer = new SearchPlayer();
        searchPlayer.setId(id);
        searchPlayer.setPlayerId(playerId);
        searchPlayer.setPosition(playerPosition);
        // The rating, rare type, club, league and nation are passed as the raw strings from the
        // JSON.
        searchPlayer.setRating(playerRating);
        searchPlayer.setRareType(rareType);
        searchPlayer.setClub(playerClub);
        searchPlayer.setLeague(playerLeague);
        searchPlayer.setNation(playerNation);
        searchPlayer.setPlayerName(playerName);
        searchPlayer.setCommonName(playerCommon);
        searchPlayer.setResourceId(playerResource);
        searchPlayer.setPlayerPosition2(playerPosition2);
        searchPlayer.setPlayerPosition3(playerPosition3);
        searchPlayer.setPlayerPosition4(playerPosition4);
        // The year comes from RenvevanUrls.getVersion(), not from this record.
        searchPlayer.setYear(RenvevanUrls.getVersion());
        // The main image URL is built from specialImage, playerResource and playerId, while the
        // three nullable image fields are set separately below.
        searchPlayer.setPlayerImage(ViewUtils3.getPlayerImageUrl(specialImage, playerResource, playerId));
        searchPlayer.setNormalPlayerImage(normalPlayerImage);
        searchPlayer.setSpecialPlayerImage(specialPlayerImage);
        searchPlayer.setCardImage(cardImage);
        return searchPlayer;
    }
}
