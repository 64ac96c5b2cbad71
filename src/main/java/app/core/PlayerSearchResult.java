package app.core;

import com.renvevan.model.not_obfuscated.SearchPlayer;

/**
 * One player row from the search response. Almost every value, ratings, counts and prices
 * included, is kept as the server's raw string; only the getters and toSearchPlayer expose any of
 * it.
 */
public class PlayerSearchResult {

    /**
     * Read as a number, unlike the string stats around it.
     */
    @ApiField
    @JsonName("goal_ratio")
    private float goalRatio;

    /**
     * Kept as Object because its JSON shape is not fixed here; nothing in this class reads it.
     */
    @ApiField
    @JsonName("Groups")
    private Object groups;

    @ApiField
    @JsonName("Agility")
    private String agility;

    @ApiField
    @JsonName("Positioning")
    private String positioning;

    @ApiField
    @JsonName("redcards")
    private String redCards;

    /**
     * The full name becomes SearchPlayer's player name; Player_Name is never copied.
     */
    @ApiField
    @JsonName("Player_Fullname")
    private String playerFullname;

    @ApiField
    @JsonName("Player_Name")
    private String playerName;

    @ApiField
    @JsonName("boost")
    private String boost;

    @ApiField
    @JsonName("goals")
    private String goals;

    @ApiField
    @JsonName("Vision")
    private String vision;

    @ApiField
    @JsonName("loans")
    private String loans;

    @ApiField
    @JsonName("untradeable")
    private String untradeable;

    @ApiField
    @JsonName("assists")
    private String assists;

    @ApiField
    @JsonName("Player_Dribbling")
    private String playerDribbling;

    @ApiField
    @JsonName("yellowcards")
    private String yellowCards;

    /**
     * The rating stays a string and is passed on unchanged.
     */
    @ApiField
    @JsonName("Player_Rating")
    private String playerRating;

    @ApiField
    @JsonName("Player_Shooting")
    private String playerShooting;

    @ApiField
    @JsonName("lts_index4")
    private String ltsIndex4;

    @ApiField
    @JsonName("Jumping")
    private String jumping;

    /**
     * Feeds SearchPlayer's common name.
     */
    @ApiField
    @JsonName("Player_Common")
    private String playerCommon;

    @ApiField
    @JsonName("Traits")
    private String traits;

    @ApiField
    @JsonName("Player_Position")
    private String playerPosition;

    @ApiField
    @JsonName("in_active_squad")
    private String inActiveSquad;

    @ApiField
    @JsonName("Special_Image")
    private String specialImage;

    @ApiField
    @JsonName("lastsaleprice")
    private String lastSalePrice;

    @ApiField
    @JsonName("Player_Nation")
    private String playerNation;

    @ApiField
    @JsonName("Player_Foot")
    private String playerFoot;

    @ApiField
    @JsonName("Ballcontrol")
    private String ballControl;

    @ApiField
    @JsonName("Player_Pace")
    private String playerPace;

    @ApiField
    @JsonName("Specialities")
    private String specialities;

    @ApiField
    @JsonName("Player_DOB")
    private String playerDob;

    @ApiField
    @JsonName("Acceleration")
    private String acceleration;

    @ApiField
    @JsonName("totalUp")
    private String totalUp;

    @ApiField
    @JsonName("Freekickaccuracy")
    private String freeKickAccuracy;

    @ApiField
    @JsonName("highprice_reason")
    private Object highPriceReason;

    @ApiField
    @JsonName("Defensive_Workrate")
    private String defensiveWorkrate;

    @ApiField
    @JsonName("Old_Weak_Foot")
    private Object oldWeakFoot;

    @ApiField
    @JsonName("AllNames")
    private String allNames;

    @ApiField
    @JsonName("Skills")
    private String skills;

    @ApiField
    @JsonName("lts_assists")
    private String ltsAssists;

    /**
     * Object, like profit and confidencelevel, so its JSON form is not pinned down; it is not
     * copied into SearchPlayer.
     */
    @ApiField
    @JsonName("price")
    private Object price;

    @ApiField
    @JsonName("games")
    private String games;

    @ApiField
    @JsonName("Finishing")
    private String finishing;

    @ApiField
    @JsonName("Volleys")
    private String volleys;

    @ApiField
    @JsonName("profit")
    private Object profit;

    @ApiField
    @JsonName("user_id")
    private String userId;

    @ApiField
    @JsonName("SQUAD_ID")
    private String squadId;

    @ApiField
    @JsonName("Reactions")
    private String reactions;

    @ApiField
    @JsonName("index4")
    private String index4;

    @ApiField
    @JsonName("Player_League")
    private String playerLeague;

    @ApiField
    @JsonName("Weak_Foot")
    private String weakFoot;

    @ApiField
    @JsonName("Interceptions")
    private String interceptions;

    @ApiField
    @JsonName("Rare_Type")
    private String rareType;

    @ApiField
    @JsonName("Player_Passing")
    private String playerPassing;

    @ApiField
    @JsonName("location")
    private String location;

    @ApiField
    @JsonName("TotalStats")
    private String totalStats;

    @ApiField
    @JsonName("Crossing")
    private String crossing;

    @ApiField
    @JsonName("preferredpos")
    private String preferredPos;

    @ApiField
    @JsonName("Shotpower")
    private String shotPower2;

    @ApiField
    @JsonName("Player_Defending")
    private String playerDefending;

    @ApiField
    @JsonName("TotalIGS")
    private String totalIgs;

    @ApiField
    @JsonName("Standingtackle")
    private String standingTackle;

    @ApiField
    @JsonName("InternationalRep")
    private String internationalRep;

    @ApiField
    @JsonName("lts_goals")
    private String ltsGoals;

    @ApiField
    @JsonName("Player_Heading")
    private String playerHeading;

    @ApiField
    @JsonName("Stamina")
    private String stamina;

    /**
     * ID, Player_ID, Player_Resource, ItemID and ResourceID all coexist; toSearchPlayer uses only
     * the first three.
     */
    @ApiField
    @JsonName("ID")
    private String id;

    @ApiField
    @JsonName("Marking")
    private String marking;

    @ApiField
    @JsonName("lts_redcards")
    private String ltsRedCards;

    /**
     * The resource id in SearchPlayer comes from this key, not from ResourceID.
     */
    @ApiField
    @JsonName("Player_Resource")
    private String playerResource;

    @ApiField
    @JsonName("confidencelevel")
    private Object confidenceLevel;

    @ApiField
    @JsonName("Sprintspeed")
    private String sprintSpeed;

    @ApiField
    @JsonName("Player_Height")
    private String playerHeight;

    @ApiField
    @JsonName("lts_games")
    private String ltsGames;

    @ApiField
    @JsonName("likes")
    private String likes;

    @ApiField
    @JsonName("realface")
    private String realFace;

    @ApiField
    @JsonName("Start_Date")
    private String startDate;

    @ApiField
    @JsonName("Old_Skills")
    private Object oldSkills;

    @ApiField
    @JsonName("active")
    private String active;

    @ApiField
    @JsonName("in_packs")
    private String inPacks;

    @ApiField
    @JsonName("Strength")
    private String strength;

    /**
     * Second float field; no getter exposes it.
     */
    @ApiField
    @JsonName("assist_ratio")
    private float assistRatio;

    @ApiField
    @JsonName("lts_yellowcards")
    private String ltsYellowCards;

    @ApiField
    @JsonName("Player_ID")
    private String playerId;

    @ApiField
    @JsonName("Balance")
    private String balance;

    @ApiField
    @JsonName("Longshots")
    private String longShots;

    @ApiField
    @JsonName("totalDown")
    private String totalDown;

    @ApiField
    @JsonName("Shortpassing")
    private String shortPassing;

    @ApiField
    @JsonName("Player_Weight")
    private String playerWeight;

    @ApiField
    @JsonName("Rare")
    private String rare;

    @ApiField
    @JsonName("playstyle")
    private String playStyle;

    @ApiField
    @JsonName("Slidingtackle")
    private String slidingTackle;

    @ApiField
    @JsonName("loyalty")
    private String loyalty;

    @ApiField
    @JsonName("BotUpdate")
    private String botUpdate;

    @ApiField
    @JsonName("Headingaccuracy")
    private String headingAccuracy;

    @ApiField
    @JsonName("Dribbling")
    private String dribbling;

    @ApiField
    @JsonName("Attack_Workrate")
    private String attackWorkrate;

    @ApiField
    @JsonName("Aggression")
    private String aggression;

    @ApiField
    @JsonName("Composure")
    private String composure;

    @ApiField
    @JsonName("Penalties")
    private String penalties;

    @ApiField
    @JsonName("Longpassing")
    private String longPassing;

    @ApiField
    @JsonName("owners")
    private String owners;

    @ApiField
    @JsonName("Player_Club")
    private String playerClub;

    @ApiField
    @JsonName("ItemID")
    private String itemId;

    @ApiField
    @JsonName("ResourceID")
    private String resourceId;

    @ApiField
    @JsonName("Revision")
    private String revision;

    @ApiField
    @JsonName("Curve")
    private String curve;

    public String getGames() {
        return games;
    }

    public float getGoalRatio() {
        return goalRatio;
    }

    public String getGoals() {
        return goals;
    }

    public String getId() {
        return id;
    }

    public String getPlayerResource() {
        return playerResource;
    }

    /**
     * Copies only what the search list needs; stats, prices and the other identifiers are dropped.
     */
    public SearchPlayer toSearchPlayer() {
        SearchPlayer searchPlayer = new SearchPlayer();
        // id comes from ID and playerId from Player_ID; swapping them would mix up two different
        // identifiers.
        searchPlayer.setId(id);
        searchPlayer.setPlayerId(playerId);
        searchPlayer.setPosition(playerPosition);
        searchPlayer.setRating(playerRating);
        searchPlayer.setRareType(rareType);
        searchPlayer.setClub(playerClub);
        searchPlayer.setLeague(playerLeague);
        searchPlayer.setNation(playerNation);
        searchPlayer.setPlayerName(playerFullname);
        searchPlayer.setCommonName(playerCommon);
        searchPlayer.setResourceId(playerResource);
        // The year is not in the response: each result gets whatever RenvevanUrls.getVersion()
        // returns at conversion time.
        searchPlayer.setYear(RenvevanUrls.getVersion());
        return searchPlayer;
    }
}
