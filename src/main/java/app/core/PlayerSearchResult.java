/*
 * Gson-mapped record for one player search hit. Fields sit under the server's exact,
 * case-sensitive JSON keys, whose spelling mixes styles such as "Player_Rating", "redcards" and
 * "ID". Most values arrive as strings even when they hold numbers, the two ratios are floats, and
 * several loosely shaped keys are typed Object. Few fields have getters, so toSearchPlayer is the
 * main way out: it copies a subset into a SearchPlayer and stamps the year.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.renvevan.model.not_obfuscated.SearchPlayer;

public class PlayerSearchResult {

    /**
     * A float primitive, so a missing or null key leaves it at 0.0 rather than null.
     */
    @Expose
    @SerializedName("goal_ratio")
    private float goalRatio;

    /**
     * Typed Object, so Gson fills it with whatever JSON shape arrives: a map for an object, a list
     * for an array, a Double for a number, or a String or Boolean.
     */
    @Expose
    @SerializedName("Groups")
    private Object groups;

    @Expose
    @SerializedName("Agility")
    private String agility;

    @Expose
    @SerializedName("Positioning")
    private String positioning;

    /**
     * Stat counts like this one are strings. A JSON number under the key is read as its text, so
     * callers must parse it themselves.
     */
    @Expose
    @SerializedName("redcards")
    private String redCards;

    /**
     * Copied into SearchPlayer as the player name, while Player_Common becomes the common name.
     */
    @Expose
    @SerializedName("Player_Fullname")
    private String playerFullname;

    @Expose
    @SerializedName("Player_Name")
    private String playerName;

    @Expose
    @SerializedName("boost")
    private String boost;

    @Expose
    @SerializedName("goals")
    private String goals;

    @Expose
    @SerializedName("Vision")
    private String vision;

    @Expose
    @SerializedName("loans")
    private String loans;

    @Expose
    @SerializedName("untradeable")
    private String untradeable;

    @Expose
    @SerializedName("assists")
    private String assists;

    @Expose
    @SerializedName("Player_Dribbling")
    private String playerDribbling;

    @Expose
    @SerializedName("yellowcards")
    private String yellowCards;

    /**
     * Copied into SearchPlayer's rating as the raw string, without parsing.
     */
    @Expose
    @SerializedName("Player_Rating")
    private String playerRating;

    @Expose
    @SerializedName("Player_Shooting")
    private String playerShooting;

    @Expose
    @SerializedName("lts_index4")
    private String ltsIndex4;

    @Expose
    @SerializedName("Jumping")
    private String jumping;

    /**
     * Copied as SearchPlayer's common name and may be null when the key is absent.
     */
    @Expose
    @SerializedName("Player_Common")
    private String playerCommon;

    @Expose
    @SerializedName("Traits")
    private String traits;

    /**
     * Copied as SearchPlayer's position. The separate preferredpos field is not copied.
     */
    @Expose
    @SerializedName("Player_Position")
    private String playerPosition;

    @Expose
    @SerializedName("in_active_squad")
    private String inActiveSquad;

    @Expose
    @SerializedName("Special_Image")
    private String specialImage;

    /**
     * A string, unlike price and profit, which are typed Object.
     */
    @Expose
    @SerializedName("lastsaleprice")
    private String lastSalePrice;

    /**
     * Copied as the nation, alongside club and league.
     */
    @Expose
    @SerializedName("Player_Nation")
    private String playerNation;

    @Expose
    @SerializedName("Player_Foot")
    private String playerFoot;

    @Expose
    @SerializedName("Ballcontrol")
    private String ballControl;

    @Expose
    @SerializedName("Player_Pace")
    private String playerPace;

    @Expose
    @SerializedName("Specialities")
    private String specialities;

    @Expose
    @SerializedName("Player_DOB")
    private String playerDob;

    @Expose
    @SerializedName("Acceleration")
    private String acceleration;

    @Expose
    @SerializedName("totalUp")
    private String totalUp;

    @Expose
    @SerializedName("Freekickaccuracy")
    private String freeKickAccuracy;

    /**
     * Typed Object like Groups. A JSON null or a missing key leaves it null.
     */
    @Expose
    @SerializedName("highprice_reason")
    private Object highPriceReason;

    @Expose
    @SerializedName("Defensive_Workrate")
    private String defensiveWorkrate;

    /**
     * Typed Object, while Weak_Foot below is a String, so the two need different handling when
     * read.
     */
    @Expose
    @SerializedName("Old_Weak_Foot")
    private Object oldWeakFoot;

    @Expose
    @SerializedName("AllNames")
    private String allNames;

    @Expose
    @SerializedName("Skills")
    private String skills;

    @Expose
    @SerializedName("lts_assists")
    private String ltsAssists;

    /**
     * Typed Object, so a numeric price arrives as a Double and a text price as a String. Readers
     * must check the type before use.
     */
    @Expose
    @SerializedName("price")
    private Object price;

    @Expose
    @SerializedName("games")
    private String games;

    @Expose
    @SerializedName("Finishing")
    private String finishing;

    @Expose
    @SerializedName("Volleys")
    private String volleys;

    /**
     * Typed Object like price, with the same type check needed on read.
     */
    @Expose
    @SerializedName("profit")
    private Object profit;

    @Expose
    @SerializedName("user_id")
    private String userId;

    @Expose
    @SerializedName("SQUAD_ID")
    private String squadId;

    @Expose
    @SerializedName("Reactions")
    private String reactions;

    @Expose
    @SerializedName("index4")
    private String index4;

    @Expose
    @SerializedName("Player_League")
    private String playerLeague;

    @Expose
    @SerializedName("Weak_Foot")
    private String weakFoot;

    @Expose
    @SerializedName("Interceptions")
    private String interceptions;

    /**
     * Copied as SearchPlayer's rare type.
     */
    @Expose
    @SerializedName("Rare_Type")
    private String rareType;

    @Expose
    @SerializedName("Player_Passing")
    private String playerPassing;

    @Expose
    @SerializedName("location")
    private String location;

    @Expose
    @SerializedName("TotalStats")
    private String totalStats;

    @Expose
    @SerializedName("Crossing")
    private String crossing;

    @Expose
    @SerializedName("preferredpos")
    private String preferredPos;

    /**
     * The field name differs from its key "Shotpower". Gson matches by the key.
     */
    @Expose
    @SerializedName("Shotpower")
    private String shotPower2;

    @Expose
    @SerializedName("Player_Defending")
    private String playerDefending;

    @Expose
    @SerializedName("TotalIGS")
    private String totalIgs;

    @Expose
    @SerializedName("Standingtackle")
    private String standingTackle;

    @Expose
    @SerializedName("InternationalRep")
    private String internationalRep;

    @Expose
    @SerializedName("lts_goals")
    private String ltsGoals;

    @Expose
    @SerializedName("Player_Heading")
    private String playerHeading;

    @Expose
    @SerializedName("Stamina")
    private String stamina;

    /**
     * The "ID" key, returned by getId and copied as SearchPlayer's id. It is distinct from
     * Player_ID, ItemID and ResourceID.
     */
    @Expose
    @SerializedName("ID")
    private String id;

    @Expose
    @SerializedName("Marking")
    private String marking;

    @Expose
    @SerializedName("lts_redcards")
    private String ltsRedCards;

    /**
     * Feeds SearchPlayer's resource id, and is also returned by getPlayerResource.
     */
    @Expose
    @SerializedName("Player_Resource")
    private String playerResource;

    /**
     * Typed Object, so the JSON shape decides the Java type.
     */
    @Expose
    @SerializedName("confidencelevel")
    private Object confidenceLevel;

    @Expose
    @SerializedName("Sprintspeed")
    private String sprintSpeed;

    @Expose
    @SerializedName("Player_Height")
    private String playerHeight;

    @Expose
    @SerializedName("lts_games")
    private String ltsGames;

    @Expose
    @SerializedName("likes")
    private String likes;

    @Expose
    @SerializedName("realface")
    private String realFace;

    @Expose
    @SerializedName("Start_Date")
    private String startDate;

    /**
     * Typed Object, while Skills is a String.
     */
    @Expose
    @SerializedName("Old_Skills")
    private Object oldSkills;

    @Expose
    @SerializedName("active")
    private String active;

    @Expose
    @SerializedName("in_packs")
    private String inPacks;

    @Expose
    @SerializedName("Strength")
    private String strength;

    /**
     * A float like goal_ratio, so an absent key means 0.0.
     */
    @Expose
    @SerializedName("assist_ratio")
    private float assistRatio;

    @Expose
    @SerializedName("lts_yellowcards")
    private String ltsYellowCards;

    /**
     * Copied as SearchPlayer's player id.
     */
    @Expose
    @SerializedName("Player_ID")
    private String playerId;

    @Expose
    @SerializedName("Balance")
    private String balance;

    @Expose
    @SerializedName("Longshots")
    private String longShots;

    @Expose
    @SerializedName("totalDown")
    private String totalDown;

    @Expose
    @SerializedName("Shortpassing")
    private String shortPassing;

    @Expose
    @SerializedName("Player_Weight")
    private String playerWeight;

    @Expose
    @SerializedName("Rare")
    private String rare;

    @Expose
    @SerializedName("playstyle")
    private String playStyle;

    @Expose
    @SerializedName("Slidingtackle")
    private String slidingTackle;

    @Expose
    @SerializedName("loyalty")
    private String loyalty;

    @Expose
    @SerializedName("BotUpdate")
    private String botUpdate;

    @Expose
    @SerializedName("Headingaccuracy")
    private String headingAccuracy;

    @Expose
    @SerializedName("Dribbling")
    private String dribbling;

    @Expose
    @SerializedName("Attack_Workrate")
    private String attackWorkrate;

    @Expose
    @SerializedName("Aggression")
    private String aggression;

    @Expose
    @SerializedName("Composure")
    private String composure;

    @Expose
    @SerializedName("Penalties")
    private String penalties;

    @Expose
    @SerializedName("Longpassing")
    private String longPassing;

    @Expose
    @SerializedName("owners")
    private String owners;

    /**
     * Copied as SearchPlayer's club.
     */
    @Expose
    @SerializedName("Player_Club")
    private String playerClub;

    @Expose
    @SerializedName("ItemID")
    private String itemId;

    /**
     * Not read by toSearchPlayer, which takes its resource id from Player_Resource instead.
     */
    @Expose
    @SerializedName("ResourceID")
    private String resourceId;

    @Expose
    @SerializedName("Revision")
    private String revision;

    @Expose
    @SerializedName("Curve")
    private String curve;

    /**
     * Returns the games count as sent, or null when the key is absent.
     */
    public String getGames() {
        return games;
    }

    /**
     * Returns 0.0 when the key was missing.
     */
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
     * Builds a new SearchPlayer on each call from eleven fields plus the year. Null fields pass
     * through as null, and no stats or prices are copied.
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
        searchPlayer.setPlayerName(playerFullname);
        searchPlayer.setCommonName(playerCommon);
        searchPlayer.setResourceId(playerResource);
        // The year is not in the response: each result gets whatever RenvevanUrls.getVersion()
        // returns at conversion time.
        searchPlayer.setYear(RenvevanUrls.getVersion());
        return searchPlayer;
    }
}
