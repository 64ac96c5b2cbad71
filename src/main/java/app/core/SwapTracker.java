package app.core;

import androidx.annotation.Nullable;

import com.renvevan.model.not_obfuscated.SearchPlayer;

import java.util.List;

/**
 * Player card record. Numeric stats and flags are kept as strings, not parsed numbers.
 */
public class SwapTracker {

    @jpb("Attack_Workrate")
    @r24
    private String attackWorkrate;
    @jpb("bodytypecode")
    @r24
    private String bodyTypeCode;
    @jpb("SQUAD_ID")
    @r24
    private String squadId;
    /**
     * rankId, specialities, oldSkills, oldWeakFoot and realFace are typed Object, so readers must
     * check the runtime type before casting.
     */
    @jpb("rankID")
    @r24
    private Object rankId;
    @jpb("Start_Date")
    @r24
    private String startDate;
    @jpb("guidAssetID")
    @r24
    private String guidAssetId;
    @jpb("Revision")
    @r24
    private String revision;
    @jpb("Player_Position2")
    @r24
    private String playerPosition2;
    @jpb("Specialities")
    @r24
    private Object specialities;
    @jpb("Player_Position3")
    @r24
    private String playerPosition3;
    @jpb("Traits")
    @r24
    private String traits;
    @jpb("Player_Position4")
    @r24
    private String playerPosition4;
    @jpb("Acceleration")
    @r24
    private String acceleration;
    @jpb("AcceleRATE")
    @r24
    private String acceleRate;
    @jpb("Aggression")
    @r24
    private String aggression;
    @jpb("swap_token_id")
    @r24
    private String swapTokenId;
    @jpb("Agility")
    @r24
    private String agility;
    @jpb("swap_type")
    @r24
    private String swapType;
    @jpb("Balance")
    @r24
    private String balance;
    @jpb("swap_startdate")
    @r24
    private String swapStartDate;
    @jpb("Ballcontrol")
    @r24
    private String ballControl;
    @jpb("swap_endtime")
    @r24
    private String swapEndTime;
    @jpb("Crossing")
    @r24
    private String crossing;
    @jpb("swap_inserted")
    @r24
    private String swapInserted;
    @jpb("Curve")
    @r24
    private String curve;
    @jpb("swap_expired")
    @r24
    private String swapExpired;
    @jpb("Dribbling")
    @r24
    private String dribbling;
    @jpb("level_id")
    @r24
    private String levelId;
    @jpb("Finishing")
    @r24
    private String finishing;
    @jpb("group_id")
    @r24
    private String groupId;
    @jpb("Headingaccuracy")
    @r24
    private String headingAccuracy;
    @jpb("xp")
    @r24
    private String xp;
    @jpb("Interceptions")
    @r24
    private String interceptions;
    @jpb("category_id")
    @r24
    private String categoryId;
    @jpb("Jumping")
    @r24
    private String jumping;
    @jpb("obj_active")
    @r24
    private String objActive;
    @jpb("Longpassing")
    @r24
    private String longPassing;
    @jpb("Longshots")
    @r24
    private String longShots;
    @jpb("description")
    @r24
    private String description;
    @jpb("Marking")
    @r24
    private String marking;
    /**
     * The three image fields are nullable, and toSearchPlayer passes them on unchanged, null
     * included.
     */
    @jpb("normalPlayerImage")
    @r24
    @Nullable
    private String normalPlayerImage;
    @jpb("Penalties")
    @r24
    private String penalties;
    @jpb("specialPlayerImage")
    @r24
    @Nullable
    private String specialPlayerImage;
    @jpb("Positioning")
    @r24
    private String positioning;
    @jpb("cardImage")
    @r24
    @Nullable
    private String cardImage;
    @jpb("Reactions")
    @r24
    private String reactions;
    @jpb("Shortpassing")
    @r24
    private String shortPassing;
    @jpb("Freekickaccuracy")
    @r24
    private String freeKickAccuracy;
    @jpb("ID")
    @r24
    private String id;
    @jpb("Shotpower")
    @r24
    private String shotPower;
    @jpb("Player_ID")
    @r24
    private String playerId;
    @jpb("Slidingtackle")
    @r24
    private String slidingTackle;
    @jpb("Player_Resource")
    @r24
    private String playerResource;
    @jpb("Sprintspeed")
    @r24
    private String sprintSpeed;
    @jpb("Player_Name")
    @r24
    private String playerName;
    @jpb("Standingtackle")
    @r24
    private String standingTackle;
    @jpb("Player_Common")
    @r24
    private String playerCommon;
    @jpb("Stamina")
    @r24
    private String stamina;
    @jpb("Player_Fullname")
    @r24
    private String playerFullname;
    @jpb("Strength")
    @r24
    private String strength;
    @jpb("AllNames")
    @r24
    private String allNames;
    @jpb("Vision")
    @r24
    private String vision;
    @jpb("Player_Club")
    @r24
    private String playerClub;
    @jpb("Volleys")
    @r24
    private String volleys;
    @jpb("Player_Nation")
    @r24
    private String playerNation;
    @jpb("Special_Image")
    @r24
    private String specialImage;
    @jpb("Player_League")
    @r24
    private String playerLeague;
    @jpb("BotUpdate")
    @r24
    private String botUpdate;
    @jpb("Player_Pace")
    @r24
    private String playerPace;
    @jpb("Player_Weight")
    @r24
    private String playerWeight;
    @jpb("Player_Shooting")
    @r24
    private String playerShooting;
    @jpb("in_packs")
    @r24
    private String inPacks;
    @jpb("Player_Passing")
    @r24
    private String playerPassing;
    @jpb("active")
    @r24
    private String active;
    @jpb("Player_Dribbling")
    @r24
    private String playerDribbling;
    @jpb("totalUp")
    @r24
    private String totalUp;
    @jpb("Player_Defending")
    @r24
    private String playerDefending;
    @jpb("totalDown")
    @r24
    private String totalDown;
    @jpb("Player_Heading")
    @r24
    private String playerHeading;
    @jpb("likes")
    @r24
    private String likes;
    @jpb("Player_Position")
    @r24
    private String playerPosition;
    @jpb("TotalStats")
    @r24
    private String totalStats;
    @jpb("Player_Foot")
    @r24
    private String playerFoot;
    @jpb("Old_Skills")
    @r24
    private Object oldSkills;
    @jpb("Player_Height")
    @r24
    private String playerHeight;
    @jpb("Old_Weak_Foot")
    @r24
    private Object oldWeakFoot;
    @jpb("Player_DOB")
    @r24
    private String playerDob;
    @jpb("Composure")
    @r24
    private String composure;
    @jpb("Player_Rating")
    @r24
    private String playerRating;
    @jpb("InternationalRep")
    @r24
    private String internationalRep;
    @jpb("Rare")
    @r24
    private String rare;
    @jpb("untradeable")
    @r24
    private String untradeable;
    @jpb("Rare_Type")
    @r24
    private String rareType;
    @jpb("TotalIGS")
    @r24
    private String totalIgs;
    @jpb("Weak_Foot")
    @r24
    private String weakFoot;
    @jpb("boost")
    @r24
    private String boost;
    @jpb("Skills")
    @r24
    private String skills;
    @jpb("realface")
    @r24
    private Object realFace;
    @jpb("Defensive_Workrate")
    @r24
    private String defensiveWorkrate;
    @jpb("Groups")
    @r24
    private String groups;
    /**
     * Starts as null, not an empty list, and stays null unless it is set.
     */
    @jpb("price")
    @r24
    private String price;
    @jpb("hidden")
    @r24
    private boolean hidden;
    @jpb("objInfo")
    @r24
    private List<ObjectiveRequirement> objInfo = null;

    /**
     * Only these fields have getters. Every other field is read only by toSearchPlayer.
     */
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

    /**
     * Only the exact string "1" counts as expired; null, "0", "true" and any other value give
     * false.
     */
    public boolean isSwapExpired() {
        return swapExpired != null && swapExpired.equals("1");
    }

    /**
     * Builds a new SearchPlayer from identity, position, club, league, nation, name and image fields.
     * Attributes, workrates, swap and objective data are not carried over.
     */
    public SearchPlayer toSearchPlayer() {
        SearchPlayer searchPlayer = new SearchPlayer();
        searchPlayer.setId(id);
        searchPlayer.setPlayerId(playerId);
        searchPlayer.setPosition(playerPosition);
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
        // The player image is derived from specialImage, playerResource and playerId, while the
        // normal and special images are copied as they are.
        searchPlayer.setPlayerImage(ViewUtils3.getPlayerImageUrl(specialImage, playerResource, playerId));
        searchPlayer.setNormalPlayerImage(normalPlayerImage);
        searchPlayer.setSpecialPlayerImage(specialPlayerImage);
        searchPlayer.setCardImage(cardImage);
        return searchPlayer;
    }
}
