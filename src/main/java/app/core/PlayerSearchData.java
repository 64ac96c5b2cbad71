/*
 * Gson model for one player entry in a search response. Each annotated field is bound to the JSON
 * key in its @SerializedName, and @Expose keeps it when Gson is built to skip unexposed fields.
 * Almost every value stays a raw string. A few fields are typed Object, so Gson keeps whatever
 * JSON value arrives: a map, list, string, number, boolean or null. toSearchPlayer copies a subset
 * of the fields into a SearchPlayer. pageNumber has no annotations and also backs getIndex.
 */
package app.core;

import com.google.gson.annotations.Expose;

import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.google.gson.annotations.SerializedName;

public class PlayerSearchData {

    @SerializedName("Positioning")
    @Expose
    private String positioning;
    /**
     * Stat values like this one are kept as strings, so any numeric use needs parsing by the
     * caller.
     */
    @SerializedName("boost")
    @Expose
    private String boost;
    @SerializedName("Sprintspeed")
    @Expose
    private String sprintSpeed;
    @SerializedName("Vision")
    @Expose
    private String vision;
    @SerializedName("Agility")
    @Expose
    private String agility;
    @SerializedName("Attack_Workrate")
    @Expose
    private String attackWorkRate;
    /**
     * Ratios are strings too, so their formatting and precision are exactly what the server sent.
     */
    @SerializedName("assist_ratio")
    @Expose
    private String assistRatio;
    @SerializedName("Jumping")
    @Expose
    private String jumping;
    @SerializedName("owners")
    @Expose
    private String owners;
    @SerializedName("profit")
    @Expose
    private String profit;
    @SerializedName("Crossing")
    @Expose
    private String crossing;
    @SerializedName("Longpassing")
    @Expose
    private String longPassing;
    /**
     * The Player_DOB value is stored as received text, with no date parsing here.
     */
    @SerializedName("Player_DOB")
    @Expose
    private String playerDob;
    @SerializedName("index4")
    @Expose
    private String index4;
    /**
     * Player_Dribbling and Dribbling are separate keys held in separate fields, and one response
     * may carry both.
     */
    @SerializedName("Player_Dribbling")
    @Expose
    private String playerDribbling;
    @SerializedName("Dribbling")
    @Expose
    private String dribbling;
    @SerializedName("redcards")
    @Expose
    private String redCards;
    @SerializedName("Ballcontrol")
    @Expose
    private String ballControl;
    @SerializedName("goals")
    @Expose
    private String goals;
    @SerializedName("assists")
    @Expose
    private String assists;
    @SerializedName("games")
    @Expose
    private String games;
    @SerializedName("Special_Image")
    @Expose
    private String specialImage;
    /**
     * Typed Object, so Gson fills it with a map, list, string, number, boolean or null depending
     * on the JSON. Callers must check the runtime type before casting.
     */
    @SerializedName("loans")
    @Expose
    private Object loans;
    /**
     * Also typed Object, so a numeric SQUAD_ID arrives as a Double, not an int.
     */
    @SerializedName("SQUAD_ID")
    @Expose
    private Object squadId;
    @SerializedName("in_packs")
    @Expose
    private String inPacks;
    @SerializedName("totalUp")
    @Expose
    private String totalUp;
    @SerializedName("Freekickaccuracy")
    @Expose
    private String freeKickAccuracy;
    /**
     * Keys with the lts_ prefix are separate from the unprefixed goals, games, assists and card
     * counts, and each is held in its own field.
     */
    @SerializedName("lts_goals")
    @Expose
    private String ltsGoals;
    @SerializedName("Stamina")
    @Expose
    private String stamina;
    @SerializedName("lts_games")
    @Expose
    private String ltsGames;
    @SerializedName("AllNames")
    @Expose
    private String allNames;
    @SerializedName("Curve")
    @Expose
    private String curve;
    @SerializedName("Shortpassing")
    @Expose
    private String shortPassing;
    /**
     * ItemID is distinct from ID, Player_ID and ResourceID. Of these, only id and playerID reach
     * SearchPlayer.
     */
    @SerializedName("ItemID")
    @Expose
    private String itemID;
    @SerializedName("Player_Common")
    @Expose
    private String playerCommon;
    /**
     * Typed Object, so the same runtime type checks as for loans apply.
     */
    @SerializedName("Old_Skills")
    @Expose
    private Object oldSkills;
    @SerializedName("Player_Foot")
    @Expose
    private String playerFoot;
    @SerializedName("Marking")
    @Expose
    private String marking;
    @SerializedName("Player_Weight")
    @Expose
    private String playerWeight;
    @SerializedName("totalDown")
    @Expose
    private String totalDown;
    /**
     * Flags such as active and untradeable are strings, not booleans, so any comparison must match
     * the server's exact text.
     */
    @SerializedName("active")
    @Expose
    private String active;
    @SerializedName("Revision")
    @Expose
    private String revision;
    @SerializedName("Weak_Foot")
    @Expose
    private String weakFoot;
    @SerializedName("Shotpower")
    @Expose
    private String shotPower;
    @SerializedName("location")
    @Expose
    private String location;
    @SerializedName("Defensive_Workrate")
    @Expose
    private String defensiveWorkRate;
    @SerializedName("Interceptions")
    @Expose
    private String interceptions;
    @SerializedName("untradeable")
    @Expose
    private String untradeable;
    @SerializedName("Player_Heading")
    @Expose
    private String playerHeading;
    @SerializedName("Headingaccuracy")
    @Expose
    private String headingAccuracy;
    @SerializedName("Player_Passing")
    @Expose
    private String playerPassing;
    @SerializedName("Skills")
    @Expose
    private String skills;
    /**
     * Bound to ID. It is copied by toSearchPlayer into setId and returned by getId.
     */
    @SerializedName("ID")
    @Expose
    private String id;
    @SerializedName("Player_Pace")
    @Expose
    private String playerPace;
    @SerializedName("Player_Club")
    @Expose
    private String playerClub;
    @SerializedName("Player_Position")
    @Expose
    private String playerPosition;
    @SerializedName("Old_Weak_Foot")
    @Expose
    private Object oldWeakFoot;
    @SerializedName("Finishing")
    @Expose
    private String finishing;
    @SerializedName("highprice_reason")
    @Expose
    private Object highPriceReason;
    @SerializedName("Reactions")
    @Expose
    private String reactions;
    @SerializedName("goal_ratio")
    @Expose
    private String goalRatio;
    @SerializedName("Longshots")
    @Expose
    private String longShots;
    /**
     * Player_Fullname, not Player_Name, becomes the SearchPlayer's player name. playerName itself
     * is never copied.
     */
    @SerializedName("Player_Fullname")
    @Expose
    private String playerFullName;
    @SerializedName("Player_Name")
    @Expose
    private String playerName;
    @SerializedName("lts_redcards")
    @Expose
    private String ltsRedCards;
    /**
     * Object-typed group data, so the same runtime type checks as for loans apply.
     */
    @SerializedName("Groups")
    @Expose
    private Object groups;
    @SerializedName("realface")
    @Expose
    private String realFace;
    @SerializedName("lts_assists")
    @Expose
    private String ltsAssists;
    @SerializedName("Balance")
    @Expose
    private String balance;
    @SerializedName("Player_League")
    @Expose
    private String playerLeague;
    @SerializedName("Rare_Type")
    @Expose
    private String rareType;
    @SerializedName("Volleys")
    @Expose
    private String volleys;
    @SerializedName("Rare")
    @Expose
    private String rare;
    @SerializedName("yellowcards")
    @Expose
    private String yellowcards;
    @SerializedName("Traits")
    @Expose
    private String traits;
    @SerializedName("Start_Date")
    @Expose
    private String startDate;
    @SerializedName("likes")
    @Expose
    private String likes;
    @SerializedName("confidencelevel")
    @Expose
    private String confidencelevel;
    @SerializedName("in_active_squad")
    @Expose
    private String inActiveSquad;
    @SerializedName("Player_Nation")
    @Expose
    private String playerNation;
    /**
     * The field name differs from its key, Player_Rating. This value becomes the SearchPlayer
     * rating.
     */
    @SerializedName("Player_Rating")
    @Expose
    private String rating;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("Specialities")
    @Expose
    private Object specialities;
    @SerializedName("Player_ID")
    @Expose
    private String playerID;
    @SerializedName("playstyle")
    @Expose
    private String playStyle;
    @SerializedName("Player_Defending")
    @Expose
    private String playerDefending;
    @SerializedName("Player_Height")
    @Expose
    private String height;
    @SerializedName("TotalIGS")
    @Expose
    private String totalIGS;
    @SerializedName("Player_Shooting")
    @Expose
    private String playerShooting;
    /**
     * Bound to ResourceID but not passed to SearchPlayer. setResourceId takes playerResource from
     * Player_Resource instead.
     */
    @SerializedName("ResourceID")
    @Expose
    private String resourceID;
    @SerializedName("BotUpdate")
    @Expose
    private String botUpdate;
    @SerializedName("TotalStats")
    @Expose
    private String totalStats;
    @SerializedName("Strength")
    @Expose
    private String strength;
    @SerializedName("lastsaleprice")
    @Expose
    private String lastsaleprice;
    @SerializedName("Composure")
    @Expose
    private String composure;
    @SerializedName("Aggression")
    @Expose
    private String aggression;
    @SerializedName("preferredpos")
    @Expose
    private String preferredpos;
    @SerializedName("InternationalRep")
    @Expose
    private String internationalRep;
    @SerializedName("Standingtackle")
    @Expose
    private String standingtackle;
    @SerializedName("loyalty")
    @Expose
    private String loyalty;
    @SerializedName("Slidingtackle")
    @Expose
    private String slidingtackle;
    @SerializedName("Penalties")
    @Expose
    private String penalties;
    /**
     * Price values are strings like every other stat, so sorting by price needs numeric parsing
     * first.
     */
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("Acceleration")
    @Expose
    private String acceleration;
    @SerializedName("lts_yellowcards")
    @Expose
    private String ltsYellowCards;
    @SerializedName("lts_index4")
    @Expose
    private String ltsIndex4;
    /**
     * Source for SearchPlayer.setResourceId, and also returned by getPlayerResource.
     */
    @SerializedName("Player_Resource")
    @Expose
    private String playerResource;

    /**
     * Has no Gson annotations, so under expose-only parsing it stays 0 until setPageNumber or
     * setIndex assigns it.
     */
    private int pageNumber;

    /**
     * The empty constructor lets Gson create the object before it fills the fields reflectively.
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
     * Builds a new SearchPlayer from eleven response fields plus the version value. Source fields
     * missing from the JSON pass through as null.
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
        searchPlayer.setPlayerName(playerFullName);
        searchPlayer.setCommonName(playerCommon);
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
        // getIndex and getPageNumber read the same field, so each setter overwrites the other's
        // value. For example, setPageNumber(3) makes getIndex() return 3.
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
