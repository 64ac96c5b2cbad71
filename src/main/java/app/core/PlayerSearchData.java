package app.core;

import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.google.gson.annotations.SerializedName;

public class PlayerSearchData {

    @SerializedName("Positioning")
    @ApiField
    private String positioning;
    @SerializedName("boost")
    @ApiField
    private String boost;
    @SerializedName("Sprintspeed")
    @ApiField
    private String sprintSpeed;
    @SerializedName("Vision")
    @ApiField
    private String vision;
    @SerializedName("Agility")
    @ApiField
    private String agility;
    @SerializedName("Attack_Workrate")
    @ApiField
    private String attackWorkRate;
    @SerializedName("assist_ratio")
    @ApiField
    private String assistRatio;
    @SerializedName("Jumping")
    @ApiField
    private String jumping;
    @SerializedName("owners")
    @ApiField
    private String owners;
    @SerializedName("profit")
    @ApiField
    private String profit;
    @SerializedName("Crossing")
    @ApiField
    private String crossing;
    @SerializedName("Longpassing")
    @ApiField
    private String longPassing;
    @SerializedName("Player_DOB")
    @ApiField
    private String playerDob;
    @SerializedName("index4")
    @ApiField
    private String index4;
    @SerializedName("Player_Dribbling")
    @ApiField
    private String playerDribbling;
    @SerializedName("Dribbling")
    @ApiField
    private String dribbling;
    @SerializedName("redcards")
    @ApiField
    private String redCards;
    @SerializedName("Ballcontrol")
    @ApiField
    private String ballControl;
    @SerializedName("goals")
    @ApiField
    private String goals;
    @SerializedName("assists")
    @ApiField
    private String assists;
    @SerializedName("games")
    @ApiField
    private String games;
    @SerializedName("Special_Image")
    @ApiField
    private String specialImage;
    /**
     * Object fields keep whatever JSON shape arrives; nothing here converts them.
     */
    @SerializedName("loans")
    @ApiField
    private Object loans;
    @SerializedName("SQUAD_ID")
    @ApiField
    private Object squadId;
    @SerializedName("in_packs")
    @ApiField
    private String inPacks;
    @SerializedName("totalUp")
    @ApiField
    private String totalUp;
    @SerializedName("Freekickaccuracy")
    @ApiField
    private String freeKickAccuracy;
    @SerializedName("lts_goals")
    @ApiField
    private String ltsGoals;
    @SerializedName("Stamina")
    @ApiField
    private String stamina;
    @SerializedName("lts_games")
    @ApiField
    private String ltsGames;
    @SerializedName("AllNames")
    @ApiField
    private String allNames;
    @SerializedName("Curve")
    @ApiField
    private String curve;
    @SerializedName("Shortpassing")
    @ApiField
    private String shortPassing;
    /**
     * "ItemID", "ID", "Player_ID", "ResourceID" and "Player_Resource" are separate keys;
     * toSearchPlayer reads only id, playerID and playerResource.
     */
    @SerializedName("ItemID")
    @ApiField
    private String itemID;
    @SerializedName("Player_Common")
    @ApiField
    private String playerCommon;
    @SerializedName("Old_Skills")
    @ApiField
    private Object oldSkills;
    @SerializedName("Player_Foot")
    @ApiField
    private String playerFoot;
    @SerializedName("Marking")
    @ApiField
    private String marking;
    @SerializedName("Player_Weight")
    @ApiField
    private String playerWeight;
    @SerializedName("totalDown")
    @ApiField
    private String totalDown;
    @SerializedName("active")
    @ApiField
    private String active;
    @SerializedName("Revision")
    @ApiField
    private String revision;
    @SerializedName("Weak_Foot")
    @ApiField
    private String weakFoot;
    @SerializedName("Shotpower")
    @ApiField
    private String shotPower;
    @SerializedName("location")
    @ApiField
    private String location;
    @SerializedName("Defensive_Workrate")
    @ApiField
    private String defensiveWorkRate;
    @SerializedName("Interceptions")
    @ApiField
    private String interceptions;
    @SerializedName("untradeable")
    @ApiField
    private String untradeable;
    @SerializedName("Player_Heading")
    @ApiField
    private String playerHeading;
    @SerializedName("Headingaccuracy")
    @ApiField
    private String headingAccuracy;
    @SerializedName("Player_Passing")
    @ApiField
    private String playerPassing;
    @SerializedName("Skills")
    @ApiField
    private String skills;
    /**
     * Read by getId and copied into SearchPlayer.setId.
     */
    @SerializedName("ID")
    @ApiField
    private String id;
    @SerializedName("Player_Pace")
    @ApiField
    private String playerPace;
    @SerializedName("Player_Club")
    @ApiField
    private String playerClub;
    @SerializedName("Player_Position")
    @ApiField
    private String playerPosition;
    @SerializedName("Old_Weak_Foot")
    @ApiField
    private Object oldWeakFoot;
    @SerializedName("Finishing")
    @ApiField
    private String finishing;
    @SerializedName("highprice_reason")
    @ApiField
    private Object highPriceReason;
    @SerializedName("Reactions")
    @ApiField
    private String reactions;
    @SerializedName("goal_ratio")
    @ApiField
    private String goalRatio;
    @SerializedName("Longshots")
    @ApiField
    private String longShots;
    /**
     * toSearchPlayer takes the player name from "Player_Fullname"; "Player_Name" is not copied.
     */
    @SerializedName("Player_Fullname")
    @ApiField
    private String playerFullName;
    @SerializedName("Player_Name")
    @ApiField
    private String playerName;
    @SerializedName("lts_redcards")
    @ApiField
    private String ltsRedCards;
    @SerializedName("Groups")
    @ApiField
    private Object groups;
    @SerializedName("realface")
    @ApiField
    private String realFace;
    @SerializedName("lts_assists")
    @ApiField
    private String ltsAssists;
    @SerializedName("Balance")
    @ApiField
    private String balance;
    @SerializedName("Player_League")
    @ApiField
    private String playerLeague;
    @SerializedName("Rare_Type")
    @ApiField
    private String rareType;
    @SerializedName("Volleys")
    @ApiField
    private String volleys;
    @SerializedName("Rare")
    @ApiField
    private String rare;
    @SerializedName("yellowcards")
    @ApiField
    private String yellowcards;
    @SerializedName("Traits")
    @ApiField
    private String traits;
    @SerializedName("Start_Date")
    @ApiField
    private String startDate;
    @SerializedName("likes")
    @ApiField
    private String likes;
    @SerializedName("confidencelevel")
    @ApiField
    private String confidencelevel;
    @SerializedName("in_active_squad")
    @ApiField
    private String inActiveSquad;
    @SerializedName("Player_Nation")
    @ApiField
    private String playerNation;
    /**
     * The field is named rating but binds to "Player_Rating".
     */
    @SerializedName("Player_Rating")
    @ApiField
    private String rating;
    @SerializedName("user_id")
    @ApiField
    private String userId;
    @SerializedName("Specialities")
    @ApiField
    private Object specialities;
    @SerializedName("Player_ID")
    @ApiField
    private String playerID;
    @SerializedName("playstyle")
    @ApiField
    private String playStyle;
    @SerializedName("Player_Defending")
    @ApiField
    private String playerDefending;
    /**
     * The field is named height but binds to "Player_Height".
     */
    @SerializedName("Player_Height")
    @ApiField
    private String height;
    @SerializedName("TotalIGS")
    @ApiField
    private String totalIGS;
    @SerializedName("Player_Shooting")
    @ApiField
    private String playerShooting;
    /**
     * Not the value used as SearchPlayer's resource id; that comes from "Player_Resource".
     */
    @SerializedName("ResourceID")
    @ApiField
    private String resourceID;
    @SerializedName("BotUpdate")
    @ApiField
    private String botUpdate;
    @SerializedName("TotalStats")
    @ApiField
    private String totalStats;
    @SerializedName("Strength")
    @ApiField
    private String strength;
    @SerializedName("lastsaleprice")
    @ApiField
    private String lastsaleprice;
    @SerializedName("Composure")
    @ApiField
    private String composure;
    @SerializedName("Aggression")
    @ApiField
    private String aggression;
    @SerializedName("preferredpos")
    @ApiField
    private String preferredpos;
    @SerializedName("InternationalRep")
    @ApiField
    private String internationalRep;
    @SerializedName("Standingtackle")
    @ApiField
    private String standingtackle;
    @SerializedName("loyalty")
    @ApiField
    private String loyalty;
    @SerializedName("Slidingtackle")
    @ApiField
    private String slidingtackle;
    @SerializedName("Penalties")
    @ApiField
    private String penalties;
    @SerializedName("price")
    @ApiField
    private String price;
    @SerializedName("Acceleration")
    @ApiField
    private String acceleration;
    @SerializedName("lts_yellowcards")
    @ApiField
    private String ltsYellowCards;
    @SerializedName("lts_index4")
    @ApiField
    private String ltsIndex4;
    @SerializedName("Player_Resource")
    @ApiField
    private String playerResource;

    private int pageNumber;

    /**
     * Values reach this object only through the annotated fields; no constructor takes them.
     */
    public PlayerSearchData() {
    }

    public String getAssists() {
        return assists;
    }

    public String getGames() {
        return games;
    }

    public String getGoals() {
        return goals;
    }

    public String getId() {
        return id;
    }

    /**
     * Copies ten of the parsed values into SearchPlayer; everything else in this object is left
     * behind.
     */
    public SearchPlayer toSearchPlayer() {
        SearchPlayer searchPlayer = new SearchPlayer();

        searchPlayer.setId(id);
        searchPlayer.setPlayerId(playerID);
        searchPlayer.setPosition(playerPosition);
        searchPlayer.setRating(rating);
        searchPlayer.setRareType(rareType);
        searchPlayer.setClub(playerClub);
        searchPlayer.setLeague(playerLeague);
        searchPlayer.setNation(playerNation);
        // Full name becomes the player name, and "Player_Common" becomes the common name.
        searchPlayer.setPlayerName(playerFullName);
        searchPlayer.setCommonName(playerCommon);
        // Resource id comes from "Player_Resource", not "ResourceID".
        searchPlayer.setResourceId(playerResource);
        // The year comes from RenvevanUrls.getVersion(), not from the response.
        searchPlayer.setYear(RenvevanUrls.getVersion());

        return searchPlayer;
    }

    public String getPlayerResource() {
        return playerResource;
    }

    /**
     * The top list this entry belongs to (its stat type), kept in pageNumber.
     */
    public int getIndex() {
        return pageNumber;
    }

    public void setIndex(int index) {
        this.pageNumber = index;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }
}
