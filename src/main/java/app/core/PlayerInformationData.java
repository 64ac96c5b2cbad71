/*
 * Holds one player card as Gson fills it from server JSON, with the JSON keys given by
 * @SerializedName, plus list, selection and chemistry state that the app sets through setters.
 * Stats arrive as strings and become numbers on demand: the total methods sum them on every call,
 * while getStatsArray builds a cached map of LookupTable groups once, in a goalkeeper or outfield
 * layout chosen by position, and clearStats discards that map. Styled tables set from outside
 * shadow those groups in getStatValue and getStatDifference. The toSearchPlayer methods copy the
 * record into a SearchPlayer and differ mainly in how prices go across; copy() builds a new record
 * back from one of them. Identity comes from getComputedId, which prefers an evolution key, then
 * pid, then id, and equals, hashCode and buildCardSummary all use it.
 */
package app.core;

import androidx.annotation.Nullable;

import com.renvevan.FbApplication;
import com.renvevan.model.not_obfuscated.SearchPlayer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class PlayerInformationData {
    /**
     * Boxed zero that orZero and valueOrZero return for a missing value. Because of it
     * getStatValue never returns null, while getStatDifference still can.
     */
    public static final Integer ZERO = 0;
    /**
     * Like the other sub-stats here, this is the raw JSON string. getOrBuildGroupedStats files it
     * under "vision" in the passing group through parseIntOrZero, which gives 0 for null, empty or
     * non-integer text, and getTotalCardStats_base adds it through ViewUtils3.toIntOrZero.
     */
    @SerializedName("Vision")
    @Expose
    @Nullable
    private String vision;
    /**
     * Raw image text that getPlayerImage returns only when the image chosen between
     * specialPlayerImage and normalPlayerImage is null. useSpecialImage also checks whether it
     * starts with "p" when neither of those two is set. The conversions copy this raw field, not
     * the image getPlayerImage picks.
     */
    @SerializedName("player_image")
    @Expose
    @Nullable
    private String playerImage;
    /**
     * Copied as is into SearchPlayer by each conversion through setXbox_PriceTrend; no method here
     * reads it otherwise.
     */
    @SerializedName("xbox_PriceTrend")
    @Expose
    @Nullable
    private String xboxPriceTrend;
    /**
     * Has no JSON annotation: setStyledRpp fills it, and toSearchPlayer and
     * toSearchPlayerWithPrices pass it on, but toSearchPlayerWithLcPrice does not.
     */
    private Integer styledRpp;
    @SerializedName("Crossing")
    @Expose
    @Nullable
    private String crossing;
    @SerializedName("BotUpdate")
    @Expose
    @Nullable
    private String botUpdate;
    @SerializedName("TotalIGS")
    @Expose
    @Nullable
    private String totalIGS;
    /**
     * View flag with plain accessors; it is not part of equals, hashCode or any conversion.
     */
    private boolean visible;
    @SerializedName("Freekickaccuracy")
    @Expose
    @Nullable
    private String freeKickAccuracy;
    @SerializedName("Player_Weight")
    @Expose
    @Nullable
    private String playerWeight;
    /**
     * Nullable list returned by getUpgrades; nothing in this class reads its entries.
     */
    @SerializedName("upgrades")
    @Expose
    @Nullable
    private List<EvolutionLevelStats> upgrades;
    /**
     * Like visible, a flag outside equals, hashCode and the conversions.
     */
    private boolean locked;
    @SerializedName("Shortpassing")
    @Expose
    @Nullable
    private String shortPassing;
    @SerializedName("in_packs")
    @Expose
    @Nullable
    private String inPacks;
    /**
     * Roles per position. rolesText looks up each of the four position fields in it for
     * buildSummary, and every conversion passes it to SearchPlayer.setRoles through
     * getRolesPerPosition.
     */
    @SerializedName("rolesPerPosition")
    @Expose
    @Nullable
    private List<PositionRole> rolesPerPosition;
    /**
     * Set through setFavourite; it is left out of equals, hashCode and the SearchPlayer copies.
     */
    private boolean favourite;
    @SerializedName("Longpassing")
    @Expose
    @Nullable
    private String longPassing;
    @SerializedName("active")
    @Expose
    @Nullable
    private String active;
    /**
     * A structured trend object, separate from the three per-platform trend strings; only
     * getPriceTrend exposes it.
     */
    @SerializedName("priceTrend")
    @Expose
    @Nullable
    private PriceTrend priceTrend;
    /**
     * A primitive, so it reads 0 until setTotwSquadIndex runs, while the boxed
     * totwSquadPositionInt starts out null.
     */
    private int totwSquadIndex;
    @SerializedName("Curve")
    @Expose
    @Nullable
    private String curve;
    @SerializedName("totalUp")
    @Expose
    @Nullable
    private String totalUp;
    /**
     * hasTrackerData reports only whether the JSON carried this object.
     */
    @SerializedName("trackerData")
    @Expose
    @Nullable
    private TrackerData trackerData;
    @SerializedName("Player_Dribbling")
    @Expose
    @Nullable
    private String playerDribbling;
    @SerializedName("totalDown")
    @Expose
    @Nullable
    private String totalDown;
    /**
     * Together with specialPlayerImage, decides which image is shown. Once either is non-null,
     * useSpecialImage is true exactly when the special one is set, and getPlayerImage returns the
     * chosen one or else falls back to playerImage.
     */
    @SerializedName("normalPlayerImage")
    @Expose
    @Nullable
    private String normalPlayerImage;
    @SerializedName("Agility")
    @Expose
    @Nullable
    private String agility;
    @SerializedName("likes")
    @Expose
    @Nullable
    private String likes;
    @SerializedName("specialPlayerImage")
    @Expose
    @Nullable
    private String specialPlayerImage;
    @SerializedName("Balance")
    @Expose
    @Nullable
    private String balance;
    /**
     * The JSON key is the literal expression text, spaces and parentheses included, so the
     * server's field name must match it character for character for Gson to fill this.
     */
    @SerializedName("CONVERT(Player_Name USING utf8)")
    @Expose
    @Nullable
    private String convertPlayerNameUtf8;
    /**
     * getCardImageOrLarge prefers this over largeCardImage, and getCardInfo returns it alone.
     */
    @SerializedName("cardImage")
    @Expose
    @Nullable
    private String cardImage;
    @SerializedName("Reactions")
    @Expose
    @Nullable
    private String reactions;
    /**
     * Readable club name, kept apart from the club field (key Player_Club) that getClub and
     * getClubId return. SearchPlayer receives both, as setClubName and setClub.
     */
    @SerializedName("club_name")
    @Expose
    @Nullable
    private String clubName;
    @SerializedName("eaAveragePrice")
    @Expose
    @Nullable
    private String eaAveragePrice;
    @SerializedName("Ballcontrol")
    @Expose
    @Nullable
    private String ballControl;
    @SerializedName("country_name")
    @Expose
    @Nullable
    private String countryName;
    @SerializedName("quickSellPrice")
    @Expose
    @Nullable
    private String quickSellPrice;
    @SerializedName("Dribbling")
    @Expose
    @Nullable
    private String dribbling;
    @SerializedName("league_name")
    @Expose
    @Nullable
    private String leagueName;
    @SerializedName("cheapestSalePrice")
    @Expose
    @Nullable
    private String cheapestSalePrice;
    /**
     * Has no JSON annotation: setGraphPoints fills it. Unlike graphData, it is not part of equals
     * or hashCode.
     */
    private List<PlayerObjective> graphPoints;
    @SerializedName("Composure")
    @Expose
    @Nullable
    private String composure;
    @SerializedName("ps_LCPrice")
    @Expose
    @Nullable
    private String psLcPrice;
    @SerializedName("averageBuyNowSalePrice")
    @Expose
    @Nullable
    private String averageBuyNowSalePrice;
    @SerializedName("Player_Defending")
    @Expose
    @Nullable
    private String playerDefending;
    @SerializedName("ps_min")
    @Expose
    @Nullable
    private String psMin;
    /**
     * Boxed, so it can be null. buildSummary passes it through ViewUtils3.booleanToString, and
     * each conversion copies it as is into setIsShowEvoIcon.
     */
    @SerializedName("showPlayerCardEvolutionIndicator")
    @Expose
    @Nullable
    private Boolean showEvoIndicator;
    /**
     * Has no JSON annotation: setEvolutionStats and setStatChanges both write it, and every
     * conversion passes it to setEvolutionStatsUpgrade.
     */
    private PlayerStatChanges evolutionStats;
    @SerializedName("Interceptions")
    @Expose
    @Nullable
    private String interceptions;
    @SerializedName("ps_max")
    @Expose
    @Nullable
    private String psMax;
    @SerializedName("gender")
    @Expose
    @Nullable
    private String gender;
    private List<String> stringList;
    @SerializedName("Headingaccuracy")
    @Expose
    @Nullable
    private String headingAccuracy;
    @SerializedName("xbox_LCPrice")
    @Expose
    @Nullable
    private String xboxLcPrice;
    /**
     * Only the first entry's rating is used, by renvevanRatingText for buildSummary, and only
     * while the year field is set; every conversion copies the whole list.
     */
    @SerializedName("renvevanRatings")
    @Expose
    @Nullable
    private List<PathStat> renvevanRatings;
    /**
     * Has no JSON annotation. Like largeCardImage and the club, league and nation images, a setter
     * fills it, and every conversion copies it into SearchPlayer.
     */
    private String smallCardImage;
    @SerializedName("Marking")
    @Expose
    @Nullable
    private String marking;
    @SerializedName("xbox_min")
    @Expose
    @Nullable
    private String xboxMin;
    @SerializedName("futBirthdayPresent")
    @Expose
    @Nullable
    private PlayerToken birthdayPresent;
    /**
     * The value getCardImageOrLarge falls back to when cardImage is null.
     */
    private String largeCardImage;
    @SerializedName("Standingtackle")
    @Expose
    @Nullable
    private String standingTackle;
    @SerializedName("xbox_max")
    @Expose
    @Nullable
    private String xboxMax;
    @SerializedName("totsToken")
    @Expose
    @Nullable
    private PlayerToken totsToken;
    private String clubImage;
    @SerializedName("Slidingtackle")
    @Expose
    @Nullable
    private String slidingTackle;
    @SerializedName("game_total")
    @Expose
    @Nullable
    private String gamesTotal;
    @SerializedName("achievementToken")
    @Expose
    @Nullable
    private AchievementToken achievementToken;
    private String leagueImage;
    @SerializedName("Player_Heading")
    @Expose
    @Nullable
    private String playerHeading;
    @SerializedName("goal_ratio")
    @Expose
    @Nullable
    private String goalRatio;
    @SerializedName("achievementTokenPlacement")
    @Expose
    @Nullable
    private String achievementTokenPlacement;
    private String nationImage;
    @SerializedName("Jumping")
    @Expose
    @Nullable
    private String jumping;
    @SerializedName("assists_ratio")
    @Expose
    @Nullable
    private String assistsRatio;
    @SerializedName("expiredEvolution")
    @Expose
    @Nullable
    private Boolean expiredEvolution;
    @SerializedName("Stamina")
    @Expose
    @Nullable
    private String stamina;
    @SerializedName("yellow_card_ratio")
    @Expose
    @Nullable
    private String yellowCardRatio;
    @SerializedName("expiredPath")
    @Expose
    @Nullable
    private Boolean expiredPath;
    @SerializedName("Strength")
    @Expose
    @Nullable
    private String strength;
    @SerializedName("PBP")
    @Expose
    @Nullable
    private String pbp;
    /**
     * List form of the alternative positions, passed to setAlternativePositionsList; the comma
     * text altPositions goes separately to setAlternativePositions.
     */
    @SerializedName("alternativePositions")
    @Expose
    @Nullable
    private List<String> alternativePositions;
    @SerializedName("Aggression")
    @Expose
    @Nullable
    private String aggression;
    @SerializedName("pc_LCPrice")
    @Expose
    @Nullable
    private String pcLcPrice;
    @SerializedName("itemScore")
    @Expose
    @Nullable
    private String itemScore;
    /**
     * Lazy cache of stat groups keyed by lower-cased group names such as "player_pace".
     * getOrBuildGroupedStats or getOrBuildGoalkeeperStats fills it on first use, and after that
     * both return whatever map is here. A change of stats or position is not picked up until
     * clearStats empties it.
     */
    private HashMap<String, LookupTable> groupedStats;
    @SerializedName("Player_Position")
    @Expose
    @Nullable
    private String playerPosition;
    @SerializedName("marketTypes")
    @Expose
    @Nullable
    private List<BaseMarketModel> marketTypes;
    /**
     * Styled overrides, set only through setStyledStats. getStyledStatGroup lower-cases the name
     * it looks up with Locale.ENGLISH, so the keys stored here must already be lower-case to be
     * found.
     */
    private HashMap<String, LookupTable> styledStats;
    @SerializedName("Player_Foot")
    @Expose
    @Nullable
    private String playerFoot;
    @SerializedName("holographicAnimation")
    @Expose
    @Nullable
    private String holographicAnimation;
    @SerializedName("Chemistry_Score")
    @Expose
    @Nullable
    private String chemistryScore;
    @SerializedName("Player_Height")
    @Expose
    @Nullable
    private String playerHeight;
    /**
     * Boxed and nullable; each conversion copies it as is.
     */
    @SerializedName("signature")
    @Expose
    @Nullable
    private Boolean signature;
    @SerializedName("Link_Score")
    @Expose
    @Nullable
    private String linkScore;
    @SerializedName("Player_DOB")
    @Expose
    @Nullable
    private String playerDob;
    /**
     * When the JSON has no value, getPathwayEvolution works one out from pathway instead of
     * returning null.
     */
    @SerializedName("pathwayEvolution")
    @Expose
    @Nullable
    private Boolean pathwayEvolution;
    /**
     * Last choice of getComputedId, used only when buildKey gives null and pid is null; the
     * conversions also use it as the SearchPlayer id when pid is null.
     */
    @SerializedName("ID")
    @Expose
    @Nullable
    private String id;
    @SerializedName("Player_Rating")
    @Expose
    @Nullable
    private String playerRating;
    @SerializedName("pathway")
    @Expose
    @Nullable
    private String pathway;
    /**
     * Preferred over id both by getComputedId (after the evolution key) and by the id the
     * conversions set. buildRecord fills it from the slot when it is null.
     */
    @SerializedName("PID")
    @Expose
    @Nullable
    private String pid;
    @SerializedName("Rare")
    @Expose
    @Nullable
    private String rare;
    private String topChemId;
    /**
     * First input of buildKey, together with evoPathId and getYear(). Changing it can change
     * getComputedId and so equals and hashCode.
     */
    @SerializedName("EID")
    @Expose
    @Nullable
    private String eid;
    /**
     * Kept as text. getRareTypeValue turns it into a number, buildCardSummary concatenates it, and
     * getCardType and getCategory both return it unchanged.
     */
    @SerializedName("Rare_Type")
    @Expose
    @Nullable
    private String rareType;
    @SerializedName("Player_Position2")
    @Expose
    @Nullable
    private String playerPosition2;
    private String topChemName;
    /**
     * Second input of buildKey after eid; every conversion also copies it to SearchPlayer.
     */
    @SerializedName("evoPathId")
    @Expose
    @Nullable
    private String evoPathId;
    @SerializedName("Weak_Foot")
    @Expose
    @Nullable
    private String weakFoot;
    @SerializedName("Player_Position3")
    @Expose
    @Nullable
    private String playerPosition3;
    /**
     * Has no JSON annotation: setGraphData fills it. Unlike graphPoints, it is part of equals and
     * hashCode.
     */
    private List<PriceHistoryEntry> graphData;
    /**
     * getBaseId prefers it over getComputedId; every conversion passes it unchanged to
     * setPlayerId.
     */
    @SerializedName("Player_ID")
    @Expose
    @Nullable
    private String playerId;
    @SerializedName("Skills")
    @Expose
    @Nullable
    private String skills;
    @SerializedName("Player_Position4")
    @Expose
    @Nullable
    private String playerPosition4;
    /**
     * Read from the "Player_Resource" key and returned by getResourceId. The separate "ResourceID"
     * key lands in resourceIdKey, and equals compares both.
     */
    @SerializedName("Player_Resource")
    @Expose
    @Nullable
    private String resourceId;
    @SerializedName("InternationalRep")
    @Expose
    @Nullable
    private String internationalRep;
    @SerializedName("AcceleRATE")
    @Expose
    @Nullable
    private String acceleRate;
    /**
     * The conversions use this as the SearchPlayer name when it is non-null and playerFullName
     * otherwise; getName falls back to it when name is null.
     */
    @SerializedName("Player_Name")
    @Expose
    @Nullable
    private String playerName;
    @SerializedName("Defensive_Workrate")
    @Expose
    @Nullable
    private String defWorkrate;
    @SerializedName("Player_Common")
    @Expose
    @Nullable
    private String commonName;
    @SerializedName("Attack_Workrate")
    @Expose
    @Nullable
    private String attWorkrate;
    /**
     * Used as the SearchPlayer name only when playerName is null.
     */
    @SerializedName("Player_Fullname")
    @Expose
    @Nullable
    private String playerFullName;
    @SerializedName("SQUAD_ID")
    @Expose
    @Nullable
    private String squadId;
    @SerializedName("AllNames")
    @Expose
    @Nullable
    private String allNames;
    @SerializedName("Revision")
    @Expose
    @Nullable
    private String revision;
    /**
     * Raw club value; getClub and getClubId both return this same field.
     */
    @SerializedName("Player_Club")
    @Expose
    @Nullable
    private String club;
    @SerializedName("Specialities")
    @Expose
    @Nullable
    private String specialities;
    @SerializedName("Player_Nation")
    @Expose
    @Nullable
    private String nation;
    @SerializedName("Traits")
    @Expose
    @Nullable
    private String traits;
    @SerializedName("Playstyles")
    @Expose
    @Nullable
    private String playstyles;
    @SerializedName("Player_League")
    @Expose
    @Nullable
    private String league;
    @SerializedName("ResourceID")
    @Expose
    @Nullable
    private String resourceIdKey;
    @SerializedName("PlaystylesPlus")
    @Expose
    @Nullable
    private String playstylesPlus;
    /**
     * Face stat. In both layouts it is the second LookupTable argument of the "player_pace" group,
     * and it is one of the six values getTotalCategoryStats_base adds.
     */
    @SerializedName("Player_Pace")
    @Expose
    @Nullable
    private String pace;
    /**
     * Single price. isTradeable counts a null or "0" value as having no price, getPrice falls back
     * to it, and toSearchPlayerWithLcPrice sets all three platform prices from it.
     */
    @SerializedName("LCPrice")
    @Expose
    @Nullable
    private String lcPrice;
    @SerializedName("evo")
    @Expose
    @Nullable
    private EvolutionInfo evo;
    @SerializedName("Acceleration")
    @Expose
    @Nullable
    private String acceleration;
    /**
     * LCPrice2 to LCPrice5 are only stored, compared and printed; no method here turns them into
     * prices.
     */
    @SerializedName("LCPrice2")
    @Expose
    @Nullable
    private String lcPrice2;
    @SerializedName("evoVersions")
    @Expose
    private List<Object> evoVersions;
    @SerializedName("Sprintspeed")
    @Expose
    @Nullable
    private String sprintSpeed;
    @SerializedName("LCPrice3")
    @Expose
    @Nullable
    private String lcPrice3;
    /**
     * hasEvoVersions looks at its versions list; setEvoArray replaces it.
     */
    @SerializedName("evoArr")
    @Expose
    private PriceTable evoArray;
    @SerializedName("Player_Shooting")
    @Expose
    @Nullable
    private String shooting;
    @SerializedName("LCPrice4")
    @Expose
    @Nullable
    private String lcPrice4;
    @SerializedName("evolution_id")
    @Expose
    private String evolutionId;
    @SerializedName("Positioning")
    @Expose
    @Nullable
    private String positioning;
    @SerializedName("LCPrice5")
    @Expose
    @Nullable
    private String lcPrice5;
    /**
     * getName and getDisplayName both prefer this. getName falls back to playerName and
     * getDisplayName to evoName.
     */
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Set by the app; it is the last part of buildCardSummary and is part of equals and hashCode.
     */
    private String selectedChemStyleName;
    @SerializedName("Finishing")
    @Expose
    @Nullable
    private String finishing;
    @SerializedName("LastChecked")
    @Expose
    @Nullable
    private String lastChecked;
    @SerializedName("evo_name")
    @Expose
    private String evoName;
    private String chemStyleId;
    @SerializedName("Shotpower")
    @Expose
    @Nullable
    private String shotPower;
    @SerializedName("updatedon")
    @Expose
    @Nullable
    private String updatedOn;
    /**
     * Comma text that getAlternativePositionsText returns as is when non-null; when it is null,
     * that method builds one from positions 2 to 4.
     */
    @SerializedName("pos_alt")
    @Expose
    @Nullable
    private String altPositions;
    /**
     * Both chem ints start at 0. equals compares them among its first checks, before any boxed or
     * string field.
     */
    private int selectedSquadChem;
    @SerializedName("Longshots")
    @Expose
    @Nullable
    private String longShots;
    @SerializedName("Start_Date")
    @Expose
    @Nullable
    private String startDate;
    @SerializedName("coins")
    @Expose
    @Nullable
    private String coins;
    private int selectedPlayerChem;
    @SerializedName("Volleys")
    @Expose
    @Nullable
    private String volleys;
    @SerializedName("MaxPrice")
    @Expose
    @Nullable
    private String maxPrice;
    @SerializedName("points")
    @Expose
    @Nullable
    private String points;
    private String totwSquadPosition;
    @SerializedName("Penalties")
    @Expose
    @Nullable
    private String penalties;
    @SerializedName("MinPrice")
    @Expose
    @Nullable
    private String minPrice;
    @SerializedName("pc_PriceTrend")
    @Expose
    @Nullable
    private String pcPriceTrend;
    /**
     * Boxed, so it is null until setTotwSquadPositionInt runs; equals and hashCode treat null as a
     * value of its own.
     */
    private Integer totwSquadPositionInt;
    @SerializedName("Player_Passing")
    @Expose
    @Nullable
    private String passing;
    @SerializedName("Special_Image")
    @Expose
    @Nullable
    private String specialImage;
    @SerializedName("ps_PriceTrend")
    @Expose
    @Nullable
    private String psPriceTrend;
    /**
     * Has no JSON annotation. Like styledRpp, it goes to SearchPlayer only in toSearchPlayer and
     * toSearchPlayerWithPrices.
     */
    private Integer rppInt;
    /**
     * Explicit null default, kept when the JSON lacks the key because Gson uses the no-argument
     * constructor.
     */
    @SerializedName("topChemUsed")
    @Expose
    private List<PlayerStatEntry> topChemUsed = null;
    /**
     * isTradeable compares it with "sbc", and getTotwBaseIndex switches on its exact text.
     */
    @SerializedName("price_type")
    @Expose
    private String priceType = null;
    @SerializedName("setInfo")
    @Expose
    private SetInfo setInfo = null;
    @SerializedName("bodytypecode")
    @Expose
    private String bodyType = null;
    /**
     * Boxed value from the JSON; this class only exposes and compares it and never branches on it.
     */
    @SerializedName("untradeable")
    @Expose
    private Integer untradeable = null;
    /**
     * hasRankId tests it against null. toSearchPlayer and toSearchPlayerWithPrices copy it, and
     * toSearchPlayerWithLcPrice does not.
     */
    @SerializedName("rankID")
    @Expose
    @Nullable
    private Integer rankId = null;
    /**
     * playStyle1 to playStyle5 are each read by their getter first; when one is null, that getter
     * takes the matching entry of playstylesPlus.
     */
    @SerializedName("PlayStyle1")
    @Expose
    @Nullable
    private String playStyle1 = null;
    @SerializedName("PlayStyle2")
    @Expose
    @Nullable
    private String playStyle2 = null;
    @SerializedName("PlayStyle3")
    @Expose
    @Nullable
    private String playStyle3 = null;
    @SerializedName("PlayStyle4")
    @Expose
    @Nullable
    private String playStyle4 = null;
    @SerializedName("PlayStyle5")
    @Expose
    @Nullable
    private String playStyle5 = null;
    /**
     * Starts at 7 and is the first value equals and hashCode use.
     */
    private int currentGraphRange = 7;
    private int bestTotalStats = 0;
    private int bestTotalInGameStats = 0;
    /**
     * Null until setBestRppValues runs; equals compares the map by content.
     */
    private HashMap<String, Integer> bestRppValues = null;
    private boolean selected = false;
    private boolean expanded = false;
    /**
     * Copied by toSearchPlayer and toSearchPlayerWithPrices through setFOwner;
     * toSearchPlayerWithLcPrice leaves it out.
     */
    private boolean fOwner = false;
    /**
     * Null means "not set": getYear then answers with the app's current year on each call, while
     * the conversions use the URLs helper's getVersion() instead.
     */
    private String year = null;
    /**
     * The four custom values go to SearchPlayer only in toSearchPlayer and
     * toSearchPlayerWithPrices.
     */
    private String customRating = null;
    private String customRareType = null;
    private String customYear = null;
    private String customPlayerUrl = null;
    private Stats chemStyle = null;
    /**
     * Default size that stays until setCardSize runs; it is not part of equals or hashCode.
     */
    private int cardSize = 584;
    private int graphIndex = 0;
    private String cardKey = null;
    private Date firstSeen = null;
    private Date lastSeen = null;
    private String playerTag = null;
    /**
     * When non-null, getOrBuildGroupedStats returns this map before it looks at groupedStats. The
     * goalkeeper path never reads it, and clearStats resets it together with groupedStats.
     */
    private HashMap<String, LookupTable> statsCache = null;
    /**
     * Consulted by useSpecialImage only while neither normalPlayerImage nor specialPlayerImage is
     * set.
     */
    private boolean hasSpecialImage = false;
    private boolean loyalty = false;
    private boolean champion = false;
    private boolean loaded = false;
    private boolean hidden = false;
    /** Set by the player page once its comments load; the header row shows the comments icon by it. */
    private transient boolean hasComments;
    /**
     * votedUp and votedDown are transient, so Gson skips them by default and Java serialization
     * does not write them; they start false in every new or parsed record.
     */
    private transient boolean votedUp;
    private transient boolean votedDown;
    /** The row's position in the list it is shown in; set by the list, not by the API. */
    private transient int index;

    /**
     * Rating text for buildSummary. It formats the first list entry's rating with the "%.1f"
     * pattern through ViewUtils3.formatFloat. When the year field fails ViewUtils3.isNotEmpty or
     * the list is null or empty, it returns the four-letter text "null" rather than a null
     * reference.
     */
    private String renvevanRatingText() {
        if (ViewUtils3.isNotEmpty(year)) {
            List<PathStat> ratings = renvevanRatings;
            if (ratings != null && !ratings.isEmpty()) {
                return ViewUtils3.formatFloat(renvevanRatings.get(0).getRating(), "%.1f");
            }
        }
        return "null";
    }

    /**
     * Case-sensitive test: "p123" gives true, "P123" and a null image give false.
     */
    private boolean playerImageStartsWithP() {
        String image = playerImage;
        return image != null && image.startsWith("p");
    }

    /**
     * Parses a plain decimal integer; "87" gives 87 and "-3" gives -3. Null, empty text, and
     * anything Integer.parseInt rejects, such as "85.0", " 85" or "99999999999" (out of int
     * range), all give 0.
     */
    private Integer parseIntOrZero(String value) {
        Integer result = 0;
        if (value != null && !value.isEmpty()) {
            try {
                return Integer.parseInt(value);
            } catch (NumberFormatException e) {
                return result;
            }
        }
        return result;
    }

    /**
     * Joins, with no separator, ViewUtils3.roleForPosition's result for each of the four position
     * fields in order. String.format renders a null result as "null".
     */
    private String rolesText() {
        return String.format("%s%s%s%s", ViewUtils3.roleForPosition(rolesPerPosition, playerPosition),
                ViewUtils3.roleForPosition(rolesPerPosition, playerPosition2),
                ViewUtils3.roleForPosition(rolesPerPosition, playerPosition3),
                ViewUtils3.roleForPosition(rolesPerPosition, playerPosition4));
    }

    private Integer orZero(Integer value) {
        return value == null ? ZERO : value;
    }

    /**
     * Default value of a group table, or 0 when the table or its value is null.
     */
    private Integer valueOrZero(LookupTable table) {
        if (table == null) {
            return ZERO;
        }
        return orZero(table.getDefaultValue());
    }

    @Nullable
    public String getChemistryScore() {
        return chemistryScore;
    }

    public String getLeagueImage() {
        return leagueImage;
    }

    @Nullable
    public String getPlayerPosition() {
        return playerPosition;
    }

    /**
     * Sums thirty string fields through ViewUtils3.toIntOrZero each time it is called. Nothing is
     * cached, so a setter's change shows at once, unlike the groups getStatsArray keeps.
     */
    public int getTotalCardStats_base() {
        int result = 0;
        result += ViewUtils3.toIntOrZero(this.acceleration);
        result += ViewUtils3.toIntOrZero(this.sprintSpeed);
        result += ViewUtils3.toIntOrZero(this.positioning);
        result += ViewUtils3.toIntOrZero(this.finishing);
        result += ViewUtils3.toIntOrZero(this.shotPower);
        result += ViewUtils3.toIntOrZero(this.longShots);
        result += ViewUtils3.toIntOrZero(this.volleys);
        result += ViewUtils3.toIntOrZero(this.penalties);
        result += ViewUtils3.toIntOrZero(this.vision);
        result += ViewUtils3.toIntOrZero(this.crossing);
        result += ViewUtils3.toIntOrZero(this.freeKickAccuracy);
        result += ViewUtils3.toIntOrZero(this.shortPassing);
        result += ViewUtils3.toIntOrZero(this.longPassing);
        result += ViewUtils3.toIntOrZero(this.curve);
        result += ViewUtils3.toIntOrZero(this.agility);
        result += ViewUtils3.toIntOrZero(this.balance);
        result += ViewUtils3.toIntOrZero(this.reactions);
        result += ViewUtils3.toIntOrZero(this.ballControl);
        result += ViewUtils3.toIntOrZero(this.dribbling);
        result += ViewUtils3.toIntOrZero(this.composure);
        result += ViewUtils3.toIntOrZero(this.interceptions);
        result += ViewUtils3.toIntOrZero(this.headingAccuracy);
        result += ViewUtils3.toIntOrZero(this.defWorkrate);
        result += ViewUtils3.toIntOrZero(this.standingTackle);
        result += ViewUtils3.toIntOrZero(this.slidingTackle);
        result += ViewUtils3.toIntOrZero(this.jumping);
        result += ViewUtils3.toIntOrZero(this.stamina);
        result += ViewUtils3.toIntOrZero(this.strength);
        result += ViewUtils3.toIntOrZero(this.aggression);
        result += ViewUtils3.toIntOrZero(this.marking);
        return result;
    }

    public void setBestTotalInGameStats(int bestTotalInGameStats) {
        this.bestTotalInGameStats = bestTotalInGameStats;
    }

    public void setPlayerTag(String playerTag) {
        this.playerTag = playerTag;
    }

    /**
     * Changing a sub-stat after getStatsArray has run leaves the cached groups as they were until
     * clearStats; the totals methods see the new value at once.
     */
    public void setSlidingTackle(@Nullable String slidingTackle) {
        this.slidingTackle = slidingTackle;
    }

    public String getClubImage() {
        return clubImage;
    }

    @Nullable
    public String getLeagueName() {
        return leagueName;
    }

    @Nullable
    public String getPlayerPosition2() {
        return playerPosition2;
    }

    /**
     * Sums the six face stats, the same fields that give each group its table value in
     * getOrBuildGroupedStats, again without caching.
     */
    public int getTotalCategoryStats_base() {
        int total = 0;
        total += ViewUtils3.toIntOrZero(this.pace);
        total += ViewUtils3.toIntOrZero(this.shooting);
        total += ViewUtils3.toIntOrZero(this.passing);
        total += ViewUtils3.toIntOrZero(this.playerDribbling);
        total += ViewUtils3.toIntOrZero(this.playerDefending);
        total += ViewUtils3.toIntOrZero(this.playerHeading);
        return total;
    }

    public void setBestTotalStats(int value) {
        bestTotalStats = value;
    }

    public void setCardKey(String cardKey) {
        this.cardKey = cardKey;
    }

    public void setSmallCardImage(String smallCardImage) {
        this.smallCardImage = smallCardImage;
    }

    @Nullable
    public String getClubName() {
        return clubName;
    }

    @Nullable
    public String getLikes() {
        return likes;
    }

    @Nullable
    public String getPlayerPosition3() {
        return playerPosition3;
    }

    @Nullable
    public String getTotalUp() {
        return totalUp;
    }

    public void setCardImage(@Nullable String cardImage) {
        this.cardImage = cardImage;
    }

    public void setFirstSeen(Date firstSeen) {
        this.firstSeen = firstSeen;
    }

    public void setSpecialImage(@Nullable String specialImage) {
        this.specialImage = specialImage;
    }

    @Nullable
    public String getComposure() {
        return composure;
    }

    @Nullable
    public String getLinkScore() {
        return linkScore;
    }

    @Nullable
    public String getPlayerPosition4() {
        return playerPosition4;
    }

    @Nullable
    public PlayerToken getTotsToken() {
        return totsToken;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setGraphPoints(List<PlayerObjective> graphPoints) {
        this.graphPoints = graphPoints;
    }

    public void setSpecialPlayerImage(@Nullable String specialPlayerImage) {
        this.specialPlayerImage = specialPlayerImage;
    }

    @Nullable
    public String getConvertPlayerNameUtf8() {
        return this.convertPlayerNameUtf8;
    }

    public int getTotwSquadIndex() {
        return this.totwSquadIndex;
    }

    @Nullable
    public String getPlayerRating() {
        return this.playerRating;
    }

    public String getTotwSquadPosition() {
        return this.totwSquadPosition;
    }

    public void setClubImage(String clubImage) {
        this.clubImage = clubImage;
    }

    public void setLastSeen(Date lastSeen) {
        this.lastSeen = lastSeen;
    }

    public void setSprintSpeed(@Nullable String sprintSpeed) {
        this.sprintSpeed = sprintSpeed;
    }

    /**
     * Not a field-by-field clone. It goes through toSearchPlayer and
     * PlayerStatsUtil.buildPlayerRecord, so only what toSearchPlayer copies can reach the new
     * record; selection, index, grouped stats and the platform prices are not passed into the
     * SearchPlayer.
     */
    public PlayerInformationData copy() {
        return PlayerStatsUtil.buildPlayerRecord(this.toSearchPlayer());
    }

    @Nullable
    public String getLongPassing() {
        return longPassing;
    }

    @Nullable
    public String getResourceId() {
        return resourceId;
    }

    public Integer getTotwSquadPositionInt() {
        return totwSquadPositionInt;
    }

    public void setClubName(@Nullable String clubName) {
        this.clubName = clubName;
    }

    /**
     * A non-null map given here is what getOrBuildGroupedStats returns from then on, ahead of
     * groupedStats; the goalkeeper path ignores it.
     */
    public void setStatsCache(HashMap<String, LookupTable> statsCache) {
        this.statsCache = statsCache;
    }

    public void setStamina(@Nullable String stamina) {
        this.stamina = stamina;
    }

    @Nullable
    public String getCountryName() {
        return countryName;
    }

    @Nullable
    public String getLongShots() {
        return longShots;
    }

    @Nullable
    public String getPlayerShooting() {
        return shooting;
    }

    @Nullable
    public TrackerData getTrackerData() {
        return trackerData;
    }

    public void setComposure(@Nullable String composure) {
        this.composure = composure;
    }

    public void setPcPriceTrend(@Nullable String pcPriceTrend) {
        this.pcPriceTrend = pcPriceTrend;
    }

    public void setStandingTackle(@Nullable String standingTackle) {
        this.standingTackle = standingTackle;
    }

    @Nullable
    public String getCrossing() {
        return crossing;
    }

    /**
     * Styled value minus base value for one stat name. It returns null when there is no styled
     * table, so callers can tell "no override" apart from a zero difference. getStatGroupByName
     * runs before the null check, so the grouped map is built even on that path. Example: styled
     * 90, base 85 gives 5; styled 90 with no base table gives 90 - 0 = 90.
     */
    public Integer getStatDifference(String statName) {
        LookupTable styledTable = this.getStyledStatGroup(statName);
        LookupTable defaultTable = this.getStatGroupByName(statName);
        if (styledTable == null) {
            return null;
        }
        return orZero(styledTable.getDefaultValue()).intValue() - valueOrZero(defaultTable).intValue();
    }

    @Nullable
    public String getPlayerWeight() {
        return playerWeight;
    }

    @Nullable
    public String getTraits() {
        return traits;
    }

    public void setCountryName(@Nullable String countryName) {
        this.countryName = countryName;
    }

    public void setPenalties(@Nullable String penalties) {
        this.penalties = penalties;
    }

    /**
     * Replaces the built groups. Both build methods return any non-null map found here as is,
     * except that a set statsCache wins on the outfield path.
     */
    public void setGroupedStats(HashMap<String, LookupTable> groupedStats) {
        this.groupedStats = groupedStats;
    }

    public int getCurrentGraphRange() {
        return this.currentGraphRange;
    }

    public String getStatDifferenceText(String statName) {
        // A null result ("no styled table") passes through as null; otherwise, for example, -3
        // becomes "-3".
        Integer value = getStatDifference(statName);
        if (value == null) {
            return null;
        }
        return String.valueOf(value);
    }

    @Nullable
    public String getPlaystyles() {
        return playstyles;
    }

    /**
     * Joins the computed id, rare type, buildSummary and chem style name with no separators;
     * String.format writes each null part as "null".
     */
    public String buildCardSummary() {
        return String.format("%s%s%s%s", getComputedId(), this.getRareType(), this.buildSummary(), this.getSelectedChemStyleName());
    }

    public void setCrossing(@Nullable String crossing) {
        this.crossing = crossing;
    }

    public void setPlayStyle1(@Nullable String playStyle1) {
        this.playStyle1 = playStyle1;
    }

    public void setStrength(@Nullable String strength) {
        this.strength = strength;
    }

    @Nullable
    public String getCurve() {
        return curve;
    }

    public LookupTable getStatGroupByName(String statName) {
        // A null name gives null without building anything. Otherwise the name is lower-cased with
        // Locale.ENGLISH, so the lookup does not depend on the device locale, and the layout
        // getStatsArray picks is searched, building it on first use. Only group names such as
        // "Player_Pace" match here, not sub-stat names.
        if (statName != null) {
            return getStatsArray().get(statName.toLowerCase(Locale.ENGLISH));
        }
        return null;
    }

    @Nullable
    public String getPlaystylesPlus() {
        return playstylesPlus;
    }

    public Integer getUntradeable() {
        return untradeable;
    }

    public void setCurve(@Nullable String curve) {
        this.curve = curve;
    }

    public void setPlayStyle2(@Nullable String playStyle2) {
        this.playStyle2 = playStyle2;
    }

    public void setStyledRpp(Integer rpp) {
        this.styledRpp = rpp;
    }

    public String getCustomPlayerUrl() {
        return customPlayerUrl;
    }

    public LookupTable getStyledStatGroup(String statName) {
        // Null when no styled map is set. Otherwise statName must be non-null, because it is
        // lower-cased before the lookup.
        HashMap<String, LookupTable> styled = styledStats;
        if (styled == null) {
            return null;
        }
        return styled.get(statName.toLowerCase(Locale.ENGLISH));
    }

    @Nullable
    public String getPositioning() {
        return positioning;
    }

    @Nullable
    public String getUpdatedOn() {
        return updatedOn;
    }

    public void setCustomRareType(String customRareType) {
        this.customRareType = customRareType;
    }

    public void setPlayStyle3(@Nullable String playStyle3) {
        this.playStyle3 = playStyle3;
    }

    /**
     * The keys must be lower-case, because getStyledStatGroup lower-cases every name it looks up.
     */
    public void setStyledStats(HashMap<String, LookupTable> styledStats) {
        this.styledStats = styledStats;
    }

    public String getCustomRareType() {
        return customRareType;
    }

    /**
     * A styled table for the name wins outright, even when its own value is null. Example: a
     * styled table with no default and a base group worth 85 gives 0, not 85. Without a styled
     * table the base group's value is used, and 0 if that is missing too.
     */
    public Integer getStatValue(String statName) {
        LookupTable styledTable = this.getStyledStatGroup(statName);
        LookupTable defaultTable = this.getStatGroupByName(statName);
        if (styledTable == null) {
            return valueOrZero(defaultTable);
        }
        return orZero(styledTable.getDefaultValue());
    }

    @Nullable
    public PriceTrend getPriceTrend() {
        return priceTrend;
    }

    @Nullable
    public String getVision() {
        return vision;
    }

    public void setCustomRating(String customRating) {
        this.customRating = customRating;
    }

    public void setPlayStyle4(@Nullable String playStyle4) {
        this.playStyle4 = playStyle4;
    }

    public void setStringList(List<String> stringList) {
        this.stringList = stringList;
    }

    public String getCustomRating() {
        return customRating;
    }

    @Nullable
    public List<BaseMarketModel> getMarketTypes() {
        return marketTypes;
    }

    public String getPriceType() {
        return this.priceType;
    }

    @Nullable
    public String getVolleys() {
        return volleys;
    }

    /**
     * Stores the chem style object only; it does not reset styledStats or selectedChemStyleName.
     */
    public void setChemStyle(Stats playerStats2) {
        this.chemStyle = playerStats2;
    }

    public void setPlayStyle5(@Nullable String playStyle5) {
        this.playStyle5 = playStyle5;
    }

    public void setTotalDown(@Nullable String totalDown) {
        this.totalDown = totalDown;
    }

    public Stats getChemStyle() {
        return this.chemStyle;
    }

    @Nullable
    public String getMarking() {
        return marking;
    }

    @Nullable
    public String getPbp() {
        return pbp;
    }

    @Nullable
    public String getWeakFoot() {
        return weakFoot;
    }

    public void setCustomYear(String customYear) {
        this.customYear = customYear;
    }

    public void setClub(@Nullable String club) {
        this.club = club;
    }

    @Nullable
    public String getTotalIGS() {
        return totalIGS;
    }

    public void setTotalIGS(@Nullable String totalIGS) {
        this.totalIGS = totalIGS;
    }

    public String getCustomYear() {
        return customYear;
    }

    @Nullable
    public String getMaxPrice() {
        return maxPrice;
    }

    @Nullable
    public String getPsLcPrice() {
        return psLcPrice;
    }

    @Nullable
    public String getXboxLcPrice() {
        return xboxLcPrice;
    }

    public void setPsLcPrice(@Nullable String psLcPrice) {
        this.psLcPrice = psLcPrice;
    }

    public void setXboxLcPrice(@Nullable String xboxLcPrice) {
        this.xboxLcPrice = xboxLcPrice;
    }

    public void setDefWorkrate(@Nullable String defWorkrate) {
        this.defWorkrate = defWorkrate;
    }

    public void setCommonName(@Nullable String commonName) {
        this.commonName = commonName;
    }

    public void setTotalUp(@Nullable String totalUp) {
        this.totalUp = totalUp;
    }

    @Nullable
    public String getDefWorkrate() {
        return defWorkrate;
    }

    @Nullable
    public String getPsMax() {
        return psMax;
    }

    @Nullable
    public String getXboxMax() {
        return xboxMax;
    }

    public void setDribbling(@Nullable String dribbling) {
        this.dribbling = dribbling;
    }

    public void setPlayerDefending(@Nullable String playerDefending) {
        this.playerDefending = playerDefending;
    }

    public void setTotwSquadPosition(String totwSquadPosition) {
        this.totwSquadPosition = totwSquadPosition;
    }

    @Nullable
    public String getDribbling() {
        return dribbling;
    }

    @Nullable
    public String getMinPrice() {
        return minPrice;
    }

    @Nullable
    public String getPsMin() {
        return psMin;
    }

    @Nullable
    public String getXboxMin() {
        return xboxMin;
    }

    /**
     * Changes buildKey and so getComputedId, equals and hashCode; a record that is a key in a
     * HashMap or HashSet would then sit in the wrong bucket.
     */
    public void setEid(@Nullable String eid) {
        this.eid = eid;
    }

    public void setPlayerDribbling(@Nullable String playerDribbling) {
        this.playerDribbling = playerDribbling;
    }

    public void setTotwSquadPositionInt(Integer n) {
        this.totwSquadPositionInt = n;
    }

    @Nullable
    public String getEaAveragePrice() {
        return eaAveragePrice;
    }

    public String getNationImage() {
        return nationImage;
    }

    @Nullable
    public String getQuickSellPrice() {
        return quickSellPrice;
    }

    /**
     * Falls back to FbApplication's current year on every call without storing it, so a record
     * follows the app's year until setYear or buildRecord gives it one. The conversions do not use
     * this fallback.
     */
    public String getYear() {
        String year = this.year;
        if (year != null) {
            return year;
        }
        return FbApplication.getInstance().getCurrentYear();
    }

    public void setEvoArray(PriceTable priceTable) {
        this.evoArray = priceTable;
    }

    public void setPlayerFoot(@Nullable String playerFoot) {
        this.playerFoot = playerFoot;
    }

    public void setUpdatedOn(@Nullable String updatedOn) {
        this.updatedOn = updatedOn;
    }

    /**
     * Passes eid, evoPathId and getYear() to ViewUtils3.buildEvolutionKey. A null result means
     * there is no evolution key; getComputedId, hasEvolutionKey and so isTradeable all depend on
     * it.
     */
    @Nullable
    public String buildKey() {
        return ViewUtils3.buildEvolutionKey(eid, evoPathId, getYear());
    }

    public int getCardSize() {
        return cardSize;
    }

    public Integer getRankId() {
        return rankId;
    }

    @Nullable
    public String getYellowCardRatio() {
        return yellowCardRatio;
    }

    public void setCoins(@Nullable String coins) {
        this.coins = coins;
    }

    public void setPlayerFullName(@Nullable String playerFullName) {
        this.playerFullName = playerFullName;
    }

    public void setVision(@Nullable String vision) {
        this.vision = vision;
    }

    public PriceTable getEvoArray() {
        return evoArray;
    }

    public int getGraphIndex() {
        return graphIndex;
    }

    @Nullable
    public String getRare() {
        return rare;
    }

    /**
     * True only for a non-null evoArray whose versions list is non-null and has at least one
     * entry.
     */
    public boolean hasEvoVersions() {
        PriceTable evoArray = this.evoArray;
        return evoArray != null && evoArray.getVersions() != null && this.evoArray.getVersions().size() > 0;
    }

    public void setExpiredPath(@Nullable Boolean expiredPath) {
        this.expiredPath = expiredPath;
    }

    public void setPlayerHeading(@Nullable String playerHeading) {
        this.playerHeading = playerHeading;
    }

    public void setVolleys(@Nullable String volleys) {
        this.volleys = volleys;
    }

    @Nullable
    public String getCoins() {
        return coins;
    }

    public String getPlayerTag() {
        return playerTag;
    }

    @Nullable
    public String getRareType() {
        return rareType;
    }

    /**
     * Like setEid, this can change buildKey and so the record's identity in equals and hashCode.
     */
    public void setEvoPathId(@Nullable String evoPathId) {
        this.evoPathId = evoPathId;
    }

    public void setPlayerHeight(@Nullable String playerHeight) {
        this.playerHeight = playerHeight;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Nullable
    public String getEvoPathId() {
        return evoPathId;
    }

    public String getCardKey() {
        return cardKey;
    }

    /**
     * Numeric form of rareType through ViewUtils3.toIntOrZero.
     */
    public int getRareTypeValue() {
        return ViewUtils3.toIntOrZero(rareType);
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setPoints(@Nullable String points) {
        this.points = points;
    }

    public void setPlayerId(@Nullable String playerId) {
        this.playerId = playerId;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Nullable
    public String getPoints() {
        return points;
    }

    public Date getFirstSeen() {
        return firstSeen;
    }

    /**
     * Numeric form of playerRating through ViewUtils3.toIntOrZero.
     */
    public int getPlayerRatingValue() {
        return ViewUtils3.toIntOrZero(playerRating);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setEvolutionId(String evolutionId) {
        this.evolutionId = evolutionId;
    }

    public void setPlayerImage(@Nullable String playerImage) {
        this.playerImage = playerImage;
    }

    public void setWeakFoot(@Nullable String weakFoot) {
        this.weakFoot = weakFoot;
    }

    public String getEvolutionId() {
        return evolutionId;
    }

    public List<PlayerObjective> getGraphPoints() {
        return graphPoints;
    }

    @Nullable
    public String getReactions() {
        return reactions;
    }

    @Nullable
    public Boolean getExpiredEvolution() {
        return expiredEvolution;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLeague(@Nullable String league) {
        this.league = league;
    }

    public void setXboxPriceTrend(@Nullable String xboxPriceTrend) {
        this.xboxPriceTrend = xboxPriceTrend;
    }

    @Nullable
    public List<EvolutionLevelStats> getUpgrades() {
        return upgrades;
    }

    public Date getLastSeen() {
        return lastSeen;
    }

    @Nullable
    public String getResourceIdKey() {
        return resourceIdKey;
    }

    @Nullable
    public Boolean getExpiredPath() {
        return expiredPath;
    }

    public void setEvolutionStats(PlayerStatChanges playerStatChanges) {
        this.evolutionStats = playerStatChanges;
    }

    public void setPlayerName(@Nullable String playerName) {
        this.playerName = playerName;
    }

    /**
     * Stops getYear from falling back to the app's year. A non-empty value also enables the rating
     * part of buildSummary and changes buildKey's year input.
     */
    public void setYear(String year) {
        this.year = year;
    }

    public String getDisplayName() {
        // name, otherwise evoName, which may be null. Unlike getName, this never falls back to
        // playerName.
        if (this.name != null) {
            return this.name;
        }
        return this.evoName;
    }

    /**
     * Outfield layout. It builds six groups, each keyed by the lower-cased face-stat JSON name,
     * and gives each LookupTable a map of lower-cased sub-stat values plus the face stat. Example:
     * pace "88", acceleration "90" and sprintSpeed null give "player_pace" built from
     * {acceleration=90, sprintspeed=0} and 88.
     */
    public HashMap<String, LookupTable> getOrBuildGroupedStats() {
        // An externally supplied cache wins over everything, even an already built groupedStats.
        if (this.statsCache != null) {
            return this.statsCache;
        }
        // Built only while the map is null. A map built earlier, or one that setGroupedStats
        // supplied, is returned unchanged even if the stat strings have changed since.
        if (this.groupedStats == null) {
            this.groupedStats = new HashMap<>();
            HashMap<String, Integer> values = new HashMap<>();
            values.put("Acceleration".toLowerCase(Locale.ENGLISH), parseIntOrZero(this.acceleration));
            values.put("Sprintspeed".toLowerCase(Locale.ENGLISH), parseIntOrZero(this.sprintSpeed));
            LookupTable table = new LookupTable(values, parseIntOrZero(this.pace));
            this.groupedStats.put("Player_Pace".toLowerCase(Locale.ENGLISH), table);
            // A new map for each group keeps each group's entries apart, even if LookupTable keeps
            // the map it is given.
            values = new HashMap<>();
            values.put("Positioning".toLowerCase(Locale.ENGLISH), parseIntOrZero(this.positioning));
            values.put("Finishing".toLowerCase(Locale.ENGLISH), parseIntOrZero(this.finishing));
            values.put("Shotpower".toLowerCase(Locale.ENGLISH), parseIntOrZero(this.shotPower));
            // The key is "longshotsaccuracy", not "longshots", so lookups for this sub-stat must
            // use that spelling.
            values.put("Longshotsaccuracy".toLowerCase(Locale.ENGLISH), parseIntOrZero(this.longShots));
            values.put("Volleys".toLowerCase(Locale.ENGLISH), parseIntOrZero(this.volleys));
            values.put("Penalties".toLowerCase(Locale.ENGLISH), parseIntOrZero(this.penalties));
            table = new LookupTable(values, parseIntOrZero(this.shooting));
            this.groupedStats.put("Player_Shooting".toLowerCase(Locale.ENGLISH), table);
            values = new HashMap<>();
            values.put("Vision".toLowerCase(Locale.ENGLISH), parseIntOrZero(this.vision));
            values.put("Crossing".toLowerCase(Locale.ENGLISH), parseIntOrZero(this.crossing));
            values.put("Freekickaccuracy".toLowerCase(Locale.ENGLISH), parseIntOrZero(this.freeKickAccuracy));
            values.put("Shortpassing".toLowerCase(Locale.ENGLISH), parseIntOrZero(this.shortPassing));
            values.put("Longpassing".toLowerCase(Locale.ENGLISH), parseIntOrZero(this.longPassing));
            values.put("Curve".toLowerCase(Locale.ENGLISH), parseIntOrZero(this.curve));
            table = new LookupTable(values, parseIntOrZero(this.passing));
            this.groupedStats.put("Player_Passing".toLowerCase(Locale.ENGLISH), table);
            values = new HashMap<>();
            values.put("Agility".toLowerCase(Locale.ENGLISH), parseIntOrZero(this.agility));
            values.put("Balance".toLowerCase(Locale.ENGLISH), parseIntOrZero(this.balance));
            values.put("Reactions".toLowerCase(Locale.ENGLISH), parseIntOrZero(this.reactions));
            values.put("Ballcontrol".toLowerCase(Locale.ENGLISH), parseIntOrZero(this.ballControl));
            // The "dribbling" sub-stat comes from the Dribbling field, while the group's own value
            // comes from playerDribbling (key Player_Dribbling); these are two separate fields.
            values.put("Dribbling".toLowerCase(Locale.ENGLISH), parseIntOrZero(this.dribbling));
            values.put("Composure".toLowerCase(Locale.ENGLISH), parseIntOrZero(this.composure));
            table = new LookupTable(values, parseIntOrZero(this.playerDribbling));
            this.groupedStats.put("Player_Dribbling".toLowerCase(Locale.ENGLISH), table);
            values = new HashMap<>();
            values.put("Interceptions".toLowerCase(Locale.ENGLISH), parseIntOrZero(this.interceptions));
            values.put("Headingaccuracy".toLowerCase(Locale.ENGLISH), parseIntOrZero(this.headingAccuracy));
            values.put("Marking".toLowerCase(Locale.ENGLISH), parseIntOrZero(this.marking));
            values.put("Standingtackle".toLowerCase(Locale.ENGLISH), parseIntOrZero(this.standingTackle));
            values.put("Slidingtackle".toLowerCase(Locale.ENGLISH), parseIntOrZero(this.slidingTackle));
            table = new LookupTable(values, parseIntOrZero(this.playerDefending));
            this.groupedStats.put("Player_Defending".toLowerCase(Locale.ENGLISH), table);
            values = new HashMap<>();
            values.put("Jumping".toLowerCase(Locale.ENGLISH), parseIntOrZero(this.jumping));
            values.put("Stamina".toLowerCase(Locale.ENGLISH), parseIntOrZero(this.stamina));
            values.put("Strength".toLowerCase(Locale.ENGLISH), parseIntOrZero(this.strength));
            values.put("Aggression".toLowerCase(Locale.ENGLISH), parseIntOrZero(this.aggression));
            // The "player_heading" group holds jumping, stamina, strength and aggression as its
            // sub-stats, with playerHeading as its table value.
            table = new LookupTable(values, parseIntOrZero(this.playerHeading));
            this.groupedStats.put("Player_Heading".toLowerCase(Locale.ENGLISH), table);
        }
        return this.groupedStats;
    }

    @Nullable
    public String getRevision() {
        return revision;
    }

    @Nullable
    public Boolean getShowEvoIndicator() {
        return showEvoIndicator;
    }

    public void setFOwner(boolean fOwner) {
        this.fOwner = fOwner;
    }

    public void setNation(@Nullable String nation) {
        this.nation = nation;
    }

    /**
     * equals calls other.canEqual(this), so a subclass that overrides this to reject plain
     * instances keeps equality symmetric.
     */
    protected boolean canEqual(Object other) {
        return other instanceof PlayerInformationData;
    }

    public PlayerStatChanges getEvolutionStats() {
        return evolutionStats;
    }

    @Nullable
    public String getPathway() {
        return pathway;
    }

    @Nullable
    public List<PositionRole> getRolesPerPosition() {
        return rolesPerPosition;
    }

    /**
     * Calls buildKey each time and caches nothing, so the answer follows later changes to eid,
     * evoPathId or year.
     */
    public boolean hasEvolutionKey() {
        return buildKey() != null;
    }

    public void setFinishing(@Nullable String finishing) {
        this.finishing = finishing;
    }

    public void setPlayerPace(@Nullable String pace) {
        this.pace = pace;
    }

    /**
     * Copies identity, stats, images and flags into a new SearchPlayer, with setLCPrice as its
     * only price and no per-platform prices. Workrates are left out here;
     * toSearchPlayerWithLcPrice is the conversion that sends them.
     */
    public SearchPlayer toSearchPlayer() {
        SearchPlayer item = new SearchPlayer();
        item.setEid(this.eid);
        item.setEvoPathId(this.evoPathId);
        // pid over id. getComputedId puts an evolution key ahead of both, so for an evolution card
        // the SearchPlayer id can differ from getComputedId.
        item.setId(pid == null ? id : pid);
        item.setPlayerId(this.playerId);
        item.setPosition(this.playerPosition);
        item.setRating(this.playerRating);
        item.setRareType(this.rareType);
        item.setClub(this.club);
        item.setLeague(this.league);
        item.setNation(this.nation);
        item.setPlayerName(playerName == null ? playerFullName : playerName);
        item.setCommonName(this.commonName);
        item.setResourceId(this.resourceId);
        item.setPace(this.pace);
        item.setDribbling(this.playerDribbling);
        item.setDefending(this.playerDefending);
        item.setShooting(this.shooting);
        item.setPassing(passing);
        item.setHeading(this.playerHeading);
        item.setChemistryScore(this.chemistryScore);
        item.setLinkScore(this.linkScore);
        item.setClubName(this.clubName);
        item.setNationName(this.countryName);
        item.setLeagueName(this.leagueName);
        // The raw field, not getPlayerImage's choice; the normal and special images are passed
        // separately further down.
        item.setPlayerImage(this.playerImage);
        item.setBodyType(bodyType);
        item.setRankID(rankId);
        item.setLCPrice(lcPrice);
        // A null year becomes the URLs helper's getVersion(), not getYear()'s app year, so the
        // copy can carry a different year than getYear reports.
        item.setYear(year == null ? RenvevanUrls.getVersion() : year);
        item.setCustomRating(customRating);
        item.setCustomRareType(customRareType);
        item.setCustomYear(customYear);
        item.setCustomPlayerUrl(customPlayerUrl);
        item.setRppInt(rppInt);
        item.setStyledRpp(styledRpp);
        item.setPlayerPosition2(playerPosition2);
        item.setPlayerPosition3(playerPosition3);
        item.setPlayerPosition4(playerPosition4);
        item.setFOwner(fOwner);
        item.setPlayStyle1(playStyle1);
        item.setPlayStyle2(playStyle2);
        item.setPlayStyle3(playStyle3);
        item.setPlayStyle4(playStyle4);
        item.setPlayStyle5(playStyle5);
        item.setPlaystyles(playstyles);
        item.setPlaystylesPlus(playstylesPlus);
        item.setSpecialImage(specialImage);
        item.setEvolutionStatsUpgrade(evolutionStats);
        item.setPc_PriceTrend(pcPriceTrend);
        item.setPs_PriceTrend(psPriceTrend);
        item.setXbox_PriceTrend(xboxPriceTrend);
        item.setTotalIGS(totalIGS);
        item.setPlayer_Weight(playerWeight);
        item.setPlayerHeight(playerHeight);
        item.setAlternativePositions(altPositions);
        item.setXbox_PriceTrend(xboxPriceTrend);
        item.setPs_PriceTrend(psPriceTrend);
        item.setPc_PriceTrend(pcPriceTrend);
        item.setPlayerPosition2(playerPosition2);
        item.setPlayerPosition3(playerPosition3);
        item.setPlayerPosition4(playerPosition4);
        item.setRoles(getRolesPerPosition());
        item.setHasSpecialImage(hasSpecialImage);
        item.setPlayerFoot(playerFoot);
        item.setPlayerFootHome(playerFoot);
        item.setSkills(skills);
        item.setWeakFoot(weakFoot);
        item.setNormalPlayerImage(normalPlayerImage);
        item.setSpecialPlayerImage(specialPlayerImage);
        item.setCardImage(cardImage);
        item.setYear(year == null ? RenvevanUrls.getVersion() : year);
        item.setIsShowEvoIcon(showEvoIndicator);
        item.setAlternativePositionsList(alternativePositions);
        item.setRenvevanRatings(renvevanRatings);
        item.setSmallCardImage(smallCardImage);
        item.setLargeCardImage(largeCardImage);
        item.setClubImage(clubImage);
        item.setLeagueImage(leagueImage);
        item.setNationImage(nationImage);
        item.setSignature(signature);
        item.setLoyalty(loyalty);
        item.setChampion(champion);
        return item;
    }

    /**
     * True only when there is no LC price (null, or equal to "0" by ViewUtils3.isEqual), there is
     * no evolution key, and priceType is not "sbc". Example: lcPrice "0", no key and priceType
     * "objective" give true; lcPrice "1500" gives false.
     */
    public boolean isTradeable() {
        return (this.getLcPrice() == null || ViewUtils3.isEqual(this.getLcPrice(), "0")) && !this.hasEvolutionKey() && !ViewUtils3.isEqual(this.getPriceType(), "sbc");
    }

    @Nullable
    public String getFinishing() {
        return finishing;
    }

    @Nullable
    public Boolean getPathwayEvolution() {
        // An explicit JSON value wins. Otherwise the result is true exactly when pathway is
        // non-null and non-empty, so this never returns null.
        return pathwayEvolution == null ? pathway != null && !pathway.isEmpty() : pathwayEvolution;
    }

    public boolean hasRankId() {
        return rankId != null;
    }

    public void setFreeKickAccuracy(@Nullable String freeKickAccuracy) {
        this.freeKickAccuracy = freeKickAccuracy;
    }

    public void setPassing(@Nullable String passing) {
        this.passing = passing;
    }

    /**
     * The same copy as toSearchPlayer except that setLCPrice is not called; each platform price is
     * instead parsed as a float.
     */
    public SearchPlayer toSearchPlayerWithPrices() {
        SearchPlayer item = new SearchPlayer();
        item.setEid(this.eid);
        item.setEvoPathId(this.evoPathId);
        item.setId(pid == null ? id : pid);
        item.setPlayerId(this.playerId);
        item.setPosition(this.playerPosition);
        item.setRating(this.playerRating);
        item.setRareType(this.rareType);
        item.setClub(this.club);
        item.setLeague(this.league);
        item.setNation(this.nation);
        item.setPlayerName(playerName == null ? playerFullName : playerName);
        item.setCommonName(this.commonName);
        item.setResourceId(this.resourceId);
        item.setPace(this.pace);
        item.setDribbling(this.playerDribbling);
        item.setDefending(this.playerDefending);
        item.setShooting(shooting);
        item.setPassing(passing);
        item.setHeading(this.playerHeading);
        item.setChemistryScore(this.chemistryScore);
        item.setLinkScore(this.linkScore);
        item.setClubName(this.clubName);
        item.setNationName(this.countryName);
        item.setLeagueName(this.leagueName);
        item.setPlayerImage(this.playerImage);
        item.setBodyType(bodyType);
        item.setRankID(rankId);
        item.setYear(year == null ? RenvevanUrls.getVersion() : year);
        item.setCustomRating(customRating);
        item.setCustomRareType(customRareType);
        item.setCustomYear(customYear);
        item.setCustomPlayerUrl(customPlayerUrl);
        item.setRppInt(rppInt);
        item.setStyledRpp(styledRpp);
        item.setPlayerPosition2(playerPosition2);
        item.setPlayerPosition3(playerPosition3);
        item.setPlayerPosition4(playerPosition4);
        item.setFOwner(fOwner);
        item.setPlayStyle1(playStyle1);
        item.setPlayStyle2(playStyle2);
        item.setPlayStyle3(playStyle3);
        item.setPlayStyle4(playStyle4);
        item.setPlayStyle5(playStyle5);
        item.setPlaystyles(playstyles);
        item.setPlaystylesPlus(playstylesPlus);
        item.setSpecialImage(specialImage);
        item.setEvolutionStatsUpgrade(evolutionStats);
        item.setPc_PriceTrend(pcPriceTrend);
        item.setPs_PriceTrend(psPriceTrend);
        item.setXbox_PriceTrend(xboxPriceTrend);
        item.setTotalIGS(totalIGS);
        item.setPlayer_Weight(playerWeight);
        item.setPlayerHeight(playerHeight);
        item.setAlternativePositions(altPositions);
        item.setXbox_PriceTrend(xboxPriceTrend);
        item.setPs_PriceTrend(psPriceTrend);
        item.setPc_PriceTrend(pcPriceTrend);
        item.setPlayerPosition2(playerPosition2);
        item.setPlayerPosition3(playerPosition3);
        item.setPlayerPosition4(playerPosition4);
        item.setRoles(getRolesPerPosition());
        item.setHasSpecialImage(hasSpecialImage);
        item.setPlayerFoot(playerFoot);
        item.setPlayerFootHome(playerFoot);
        item.setSkills(skills);
        item.setWeakFoot(weakFoot);
        item.setNormalPlayerImage(normalPlayerImage);
        item.setSpecialPlayerImage(specialPlayerImage);
        item.setCardImage(cardImage);
        item.setYear(year == null ? RenvevanUrls.getVersion() : year);
        item.setIsShowEvoIcon(showEvoIndicator);
        item.setAlternativePositionsList(alternativePositions);
        item.setRenvevanRatings(renvevanRatings);
        item.setSmallCardImage(smallCardImage);
        item.setLargeCardImage(largeCardImage);
        item.setClubImage(clubImage);
        item.setLeagueImage(leagueImage);
        item.setNationImage(nationImage);
        item.setSignature(signature);
        item.setLoyalty(loyalty);
        item.setChampion(champion);

        // A null or unparsable price leaves that platform's SearchPlayer price unset rather than
        // zero. Example: "12500" gives 12500.0f, while "12,500" throws NumberFormatException and
        // is skipped.
        if (this.psLcPrice != null) {
            try {
                item.setPsPrice(Float.parseFloat(this.psLcPrice));
            } catch (NumberFormatException ignored) {
            }
        }
        if (this.xboxLcPrice != null) {
            try {
                item.setXboxPrice(Float.parseFloat(this.xboxLcPrice));
            } catch (NumberFormatException ignored) {
            }
        }
        if (this.pcLcPrice != null) {
            try {
                item.setPcPrice(Float.parseFloat(this.pcLcPrice));
            } catch (NumberFormatException ignored) {
            }
        }

        return item;
    }

    @Nullable
    public String getAcceleRate() {
        return acceleRate;
    }

    @Nullable
    public String getFreeKickAccuracy() {
        return freeKickAccuracy;
    }

    @Nullable
    public String getPcLcPrice() {
        return pcLcPrice;
    }

    public Integer getRppInt() {
        return rppInt;
    }

    /**
     * Case-insensitive, so "gk" counts too; getStatsArray uses this to choose between the
     * goalkeeper and outfield layouts.
     */
    public boolean isGoalkeeper() {
        String position = playerPosition;
        return position != null && position.equalsIgnoreCase("GK");
    }

    public void setRenvevanRatings(@Nullable List<PathStat> renvevanRatings) {
        this.renvevanRatings = renvevanRatings;
    }

    /**
     * Can change isGoalkeeper and so the layout getStatsArray asks for, but an already built
     * groupedStats stays until clearStats.
     */
    public void setPlayerPosition(@Nullable String playerPosition) {
        this.playerPosition = playerPosition;
    }

    // The platform prices when the card has any, else the single LC price for every platform.
    public SearchPlayer toSearchPlayerWithPriceFallback() {
        // Only when all three are null. A single non-null platform price, even unparsable text,
        // sends the call to toSearchPlayerWithPrices.
        if (psLcPrice == null && xboxLcPrice == null && pcLcPrice == null) {
            return toSearchPlayerWithLcPrice();
        }
        return toSearchPlayerWithPrices();
    }

    // The single LC price is used for every platform; missing or unparsable prices become zero.
    public SearchPlayer toSearchPlayerWithLcPrice() {
        // Unlike the other two conversions, this one sends the attack and defence workrates and
        // the home skills and weak foot. It leaves out rankId, LCPrice, the custom values, rppInt,
        // styledRpp, fOwner, totalIGS, weight and height.
        Float zeroPrice = 0.0F;
        SearchPlayer item = new SearchPlayer();
        item.setEid(this.eid);
        item.setEvoPathId(this.evoPathId);
        item.setId(pid == null ? id : pid);
        item.setPlayerId(this.playerId);
        item.setPosition(this.playerPosition);
        item.setRating(this.playerRating);
        item.setRareType(this.rareType);
        item.setClub(this.club);
        item.setLeague(this.league);
        item.setNation(this.nation);
        item.setPlayerName(playerName == null ? playerFullName : playerName);
        item.setCommonName(this.commonName);
        item.setResourceId(this.resourceId);
        item.setPace(this.pace);
        item.setDribbling(this.playerDribbling);
        item.setDefending(this.playerDefending);
        item.setShooting(shooting);
        item.setPassing(passing);
        item.setHeading(this.playerHeading);
        item.setChemistryScore(this.chemistryScore);
        item.setLinkScore(this.linkScore);
        item.setClubName(this.clubName);
        item.setNationName(this.countryName);
        item.setLeagueName(this.leagueName);
        item.setPlayerImage(this.playerImage);
        item.setBodyType(bodyType);
        item.setAttWr(attWorkrate);
        item.setDefWr(defWorkrate);
        item.setSkillsHome(skills);
        item.setWeakFootHome(weakFoot);
        item.setYear(year == null ? RenvevanUrls.getVersion() : year);
        item.setPlayStyle1(playStyle1);
        item.setPlayStyle2(playStyle2);
        item.setPlayStyle3(playStyle3);
        item.setPlayStyle4(playStyle4);
        item.setPlayStyle5(playStyle5);
        item.setPlaystyles(playstyles);
        item.setPlaystylesPlus(playstylesPlus);
        item.setSpecialImage(specialImage);
        item.setEvolutionStatsUpgrade(evolutionStats);
        item.setAlternativePositions(altPositions);
        item.setXbox_PriceTrend(xboxPriceTrend);
        item.setPs_PriceTrend(psPriceTrend);
        item.setPc_PriceTrend(pcPriceTrend);
        item.setPlayerPosition2(playerPosition2);
        item.setPlayerPosition3(playerPosition3);
        item.setPlayerPosition4(playerPosition4);
        item.setRoles(getRolesPerPosition());
        item.setHasSpecialImage(hasSpecialImage);
        item.setPlayerFoot(playerFoot);
        item.setPlayerFootHome(playerFoot);
        item.setSkills(skills);
        item.setWeakFoot(weakFoot);
        item.setNormalPlayerImage(normalPlayerImage);
        item.setSpecialPlayerImage(specialPlayerImage);
        item.setCardImage(cardImage);
        item.setYear(year == null ? RenvevanUrls.getVersion() : year);
        item.setIsShowEvoIcon(showEvoIndicator);
        item.setAlternativePositionsList(alternativePositions);
        item.setRenvevanRatings(renvevanRatings);
        item.setSmallCardImage(smallCardImage);
        item.setLargeCardImage(largeCardImage);
        item.setClubImage(clubImage);
        item.setLeagueImage(leagueImage);
        item.setNationImage(nationImage);
        item.setSignature(signature);
        item.setLoyalty(loyalty);
        item.setChampion(champion);
        // With no LC price, all three platform prices are set to 0.0 and the copy returns early.
        String price = this.lcPrice;
        if (price == null) {
            item.setPsPrice(zeroPrice);
            item.setXboxPrice(zeroPrice);
            item.setPcPrice(zeroPrice);
            return item;
        }
        // Each platform is parsed and guarded on its own. With one input they succeed or fail
        // together: "950" gives 950.0 for all three, and "abc" gives 0.0 for all three.
        try {
            item.setPsPrice(Float.parseFloat(price));
        } catch (NumberFormatException e) {
            item.setPsPrice(zeroPrice);
        }
        try {
            item.setXboxPrice(Float.parseFloat(this.lcPrice));
        } catch (NumberFormatException e) {
            item.setXboxPrice(zeroPrice);
        }
        try {
            item.setPcPrice(Float.parseFloat(this.lcPrice));
        } catch (NumberFormatException e) {
            item.setPcPrice(zeroPrice);
        }
        return item;
    }

    public String getChemStyleId() {
        return chemStyleId;
    }

    /**
     * cardImage when set, else largeCardImage, which may also be null.
     */
    public String getCardImageOrLarge() {
        String image = cardImage;
        if (image != null) {
            return image;
        }
        return largeCardImage;
    }

    @Nullable
    public String getPenalties() {
        return penalties;
    }

    public String getSelectedChemStyleName() {
        return selectedChemStyleName;
    }

    public boolean isFavourite() {
        return favourite;
    }

    public void setGraphData(List<PriceHistoryEntry> graphData) {
        this.graphData = graphData;
    }

    public void setPlayerPosition2(@Nullable String playerPosition2) {
        this.playerPosition2 = playerPosition2;
    }

    @Nullable
    public String getAcceleration() {
        return acceleration;
    }

    /** Only the six face stats are known for the card, none of the in-game ones (acceleration on). */
    public boolean hasCompactStats() {
        return acceleration == null;
    }

    @Nullable
    public PlayerToken getBirthdayPresent() {
        return birthdayPresent;
    }

    // Falls back to the entries of the PlaystylesPlus list when the single field is not set.
    @Nullable
    public String getPlayStyle1() {
        // An explicit playStyle1 wins, even when it is empty text.
        String playStyle1 = this.playStyle1;
        if (playStyle1 != null) {
            return playStyle1;
        }
        // Reads only playstylesPlus, never playstyles. A null split result or an empty array gives
        // null.
        String[] plusStyles = PlayerStatsUtil.splitList(playstylesPlus);
        if (plusStyles != null && plusStyles.length > 0) {
            return plusStyles[0];
        }
        return null;
    }

    public int getSelectedPlayerChem() {
        return selectedPlayerChem;
    }

    /**
     * When neither explicit image exists, the decision comes from hasSpecialImage or a playerImage
     * starting with "p". Once either exists, only the special one counts: a normal image with no
     * special one gives false even when hasSpecialImage is true.
     */
    public boolean useSpecialImage() {
        if (normalPlayerImage == null && specialPlayerImage == null) {
            return hasSpecialImage || playerImageStartsWithP();
        }
        return specialPlayerImage != null;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }

    public void setPlayerPosition3(@Nullable String playerPosition3) {
        this.playerPosition3 = playerPosition3;
    }

    /**
     * Compares the ints first, then the boxed, string, list and map values, each null-safe so that
     * two nulls match. It compares through getters, so derived values such as getComputedId and
     * getPlayerImage decide, not the raw id, pid or image fields. Transient fields, view flags
     * such as selected or expanded, and most image fields do not take part.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PlayerInformationData)) {
            return false;
        }
        PlayerInformationData other = (PlayerInformationData) o;
        // Asks the other object as well, so a subclass whose canEqual rejects this class keeps the
        // relation symmetric.
        if (!other.canEqual(this)) {
            return false;
        }
        if (getCurrentGraphRange() != other.getCurrentGraphRange()) {
            return false;
        }
        if (getBestTotalStats() != other.getBestTotalStats()) {
            return false;
        }
        if (getBestTotalInGameStats() != other.getBestTotalInGameStats()) {
            return false;
        }
        if (getSelectedSquadChem() != other.getSelectedSquadChem()) {
            return false;
        }
        if (getSelectedPlayerChem() != other.getSelectedPlayerChem()) {
            return false;
        }
        Integer thisUntradeable = getUntradeable();
        Integer otherUntradeable = other.getUntradeable();
        if (thisUntradeable == null ? otherUntradeable != null : !thisUntradeable.equals(otherUntradeable)) {
            return false;
        }
        Integer thisRankId = getRankId();
        Integer otherRankId = other.getRankId();
        if (thisRankId == null ? otherRankId != null : !thisRankId.equals(otherRankId)) {
            return false;
        }
        Integer thisTotwSquadPositionInt = getTotwSquadPositionInt();
        Integer otherTotwSquadPositionInt = other.getTotwSquadPositionInt();
        if (thisTotwSquadPositionInt == null ? otherTotwSquadPositionInt != null : !thisTotwSquadPositionInt.equals(otherTotwSquadPositionInt)) {
            return false;
        }
        String thisChemistryScore = getChemistryScore();
        String otherChemistryScore = other.getChemistryScore();
        if (thisChemistryScore == null ? otherChemistryScore != null : !thisChemistryScore.equals(otherChemistryScore)) {
            return false;
        }
        String thisLinkScore = getLinkScore();
        String otherLinkScore = other.getLinkScore();
        if (thisLinkScore == null ? otherLinkScore != null : !thisLinkScore.equals(otherLinkScore)) {
            return false;
        }
        // Derived value: two records with different pid or id but the same key from buildKey match
        // on this check.
        String thisComputedId = getComputedId();
        String otherComputedId = other.getComputedId();
        if (thisComputedId == null ? otherComputedId != null : !thisComputedId.equals(otherComputedId)) {
            return false;
        }
        String thisPlayerId = getPlayerId();
        String otherPlayerId = other.getPlayerId();
        if (thisPlayerId == null ? otherPlayerId != null : !thisPlayerId.equals(otherPlayerId)) {
            return false;
        }
        String thisResourceId = getResourceId();
        String otherResourceId = other.getResourceId();
        if (thisResourceId == null ? otherResourceId != null : !thisResourceId.equals(otherResourceId)) {
            return false;
        }
        String thisPlayerName = getPlayerName();
        String otherPlayerName = other.getPlayerName();
        if (thisPlayerName == null ? otherPlayerName != null : !thisPlayerName.equals(otherPlayerName)) {
            return false;
        }
        String thisCommonName = getCommonName();
        String otherCommonName = other.getCommonName();
        if (thisCommonName == null ? otherCommonName != null : !thisCommonName.equals(otherCommonName)) {
            return false;
        }
        String thisPlayerFullName = getPlayerFullName();
        String otherPlayerFullName = other.getPlayerFullName();
        if (thisPlayerFullName == null ? otherPlayerFullName != null : !thisPlayerFullName.equals(otherPlayerFullName)) {
            return false;
        }
        String thisAllNames = getAllNames();
        String otherAllNames = other.getAllNames();
        if (thisAllNames == null ? otherAllNames != null : !thisAllNames.equals(otherAllNames)) {
            return false;
        }
        String thisClub = getClub();
        String otherClub = other.getClub();
        if (thisClub == null ? otherClub != null : !thisClub.equals(otherClub)) {
            return false;
        }
        String thisNation = getNation();
        String otherNation = other.getNation();
        if (thisNation == null ? otherNation != null : !thisNation.equals(otherNation)) {
            return false;
        }
        String thisLeague = getLeague();
        String otherLeague = other.getLeague();
        if (thisLeague == null ? otherLeague != null : !thisLeague.equals(otherLeague)) {
            return false;
        }
        String thisPace = getPlayerPace();
        String otherPace = other.getPlayerPace();
        if (thisPace == null ? otherPace != null : !thisPace.equals(otherPace)) {
            return false;
        }
        String thisAcceleration = getAcceleration();
        String otherAcceleration = other.getAcceleration();
        if (thisAcceleration == null ? otherAcceleration != null : !thisAcceleration.equals(otherAcceleration)) {
            return false;
        }
        String thisSprintSpeed = getSprintSpeed();
        String otherSprintSpeed = other.getSprintSpeed();
        if (thisSprintSpeed == null ? otherSprintSpeed != null : !thisSprintSpeed.equals(otherSprintSpeed)) {
            return false;
        }
        String thisShooting = getPlayerShooting();
        String otherShooting = other.getPlayerShooting();
        if (thisShooting == null ? otherShooting != null : !thisShooting.equals(otherShooting)) {
            return false;
        }
        String thisPositioning = getPositioning();
        String otherPositioning = other.getPositioning();
        if (thisPositioning == null ? otherPositioning != null : !thisPositioning.equals(otherPositioning)) {
            return false;
        }
        String thisFinishing = getFinishing();
        String otherFinishing = other.getFinishing();
        if (thisFinishing == null ? otherFinishing != null : !thisFinishing.equals(otherFinishing)) {
            return false;
        }
        String thisShotPower = getShotPower();
        String otherShotPower = other.getShotPower();
        if (thisShotPower == null ? otherShotPower != null : !thisShotPower.equals(otherShotPower)) {
            return false;
        }
        String thisLongShots = getLongShots();
        String otherLongShots = other.getLongShots();
        if (thisLongShots == null ? otherLongShots != null : !thisLongShots.equals(otherLongShots)) {
            return false;
        }
        String thisVolleys = getVolleys();
        String otherVolleys = other.getVolleys();
        if (thisVolleys == null ? otherVolleys != null : !thisVolleys.equals(otherVolleys)) {
            return false;
        }
        String thisPenalties = getPenalties();
        String otherPenalties = other.getPenalties();
        if (thisPenalties == null ? otherPenalties != null : !thisPenalties.equals(otherPenalties)) {
            return false;
        }
        String thisPassing = getPlayerPassing();
        String otherPassing = other.getPlayerPassing();
        if (thisPassing == null ? otherPassing != null : !thisPassing.equals(otherPassing)) {
            return false;
        }
        String thisVision = getVision();
        String otherVision = other.getVision();
        if (thisVision == null ? otherVision != null : !thisVision.equals(otherVision)) {
            return false;
        }
        String thisCrossing = getCrossing();
        String otherCrossing = other.getCrossing();
        if (thisCrossing == null ? otherCrossing != null : !thisCrossing.equals(otherCrossing)) {
            return false;
        }
        String thisFreeKickAccuracy = getFreeKickAccuracy();
        String otherFreeKickAccuracy = other.getFreeKickAccuracy();
        if (thisFreeKickAccuracy == null ? otherFreeKickAccuracy != null : !thisFreeKickAccuracy.equals(otherFreeKickAccuracy)) {
            return false;
        }
        String thisShortPassing = getShortPassing();
        String otherShortPassing = other.getShortPassing();
        if (thisShortPassing == null ? otherShortPassing != null : !thisShortPassing.equals(otherShortPassing)) {
            return false;
        }
        String thisLongPassing = getLongPassing();
        String otherLongPassing = other.getLongPassing();
        if (thisLongPassing == null ? otherLongPassing != null : !thisLongPassing.equals(otherLongPassing)) {
            return false;
        }
        String thisCurve = getCurve();
        String otherCurve = other.getCurve();
        if (thisCurve == null ? otherCurve != null : !thisCurve.equals(otherCurve)) {
            return false;
        }
        String thisPlayerDribbling = getPlayerDribbling();
        String otherPlayerDribbling = other.getPlayerDribbling();
        if (thisPlayerDribbling == null ? otherPlayerDribbling != null : !thisPlayerDribbling.equals(otherPlayerDribbling)) {
            return false;
        }
        String thisAgility = getAgility();
        String otherAgility = other.getAgility();
        if (thisAgility == null ? otherAgility != null : !thisAgility.equals(otherAgility)) {
            return false;
        }
        String thisBalance = getBalance();
        String otherBalance = other.getBalance();
        if (thisBalance == null ? otherBalance != null : !thisBalance.equals(otherBalance)) {
            return false;
        }
        String thisReactions = getReactions();
        String otherReactions = other.getReactions();
        if (thisReactions == null ? otherReactions != null : !thisReactions.equals(otherReactions)) {
            return false;
        }
        String thisBallControl = getBallControl();
        String otherBallControl = other.getBallControl();
        if (thisBallControl == null ? otherBallControl != null : !thisBallControl.equals(otherBallControl)) {
            return false;
        }
        String thisDribbling = getDribbling();
        String otherDribbling = other.getDribbling();
        if (thisDribbling == null ? otherDribbling != null : !thisDribbling.equals(otherDribbling)) {
            return false;
        }
        String thisComposure = getComposure();
        String otherComposure = other.getComposure();
        if (thisComposure == null ? otherComposure != null : !thisComposure.equals(otherComposure)) {
            return false;
        }
        String thisPlayerDefending = getPlayerDefending();
        String otherPlayerDefending = other.getPlayerDefending();
        if (thisPlayerDefending == null ? otherPlayerDefending != null : !thisPlayerDefending.equals(otherPlayerDefending)) {
            return false;
        }
        String thisInterceptions = getInterceptions();
        String otherInterceptions = other.getInterceptions();
        if (thisInterceptions == null ? otherInterceptions != null : !thisInterceptions.equals(otherInterceptions)) {
            return false;
        }
        String thisHeadingAccuracy = getHeadingAccuracy();
        String otherHeadingAccuracy = other.getHeadingAccuracy();
        if (thisHeadingAccuracy == null ? otherHeadingAccuracy != null : !thisHeadingAccuracy.equals(otherHeadingAccuracy)) {
            return false;
        }
        String thisMarking = getMarking();
        String otherMarking = other.getMarking();
        if (thisMarking == null ? otherMarking != null : !thisMarking.equals(otherMarking)) {
            return false;
        }
        String thisStandingTackle = getStandingTackle();
        String otherStandingTackle = other.getStandingTackle();
        if (thisStandingTackle == null ? otherStandingTackle != null : !thisStandingTackle.equals(otherStandingTackle)) {
            return false;
        }
        String thisSlidingTackle = getSlidingTackle();
        String otherSlidingTackle = other.getSlidingTackle();
        if (thisSlidingTackle == null ? otherSlidingTackle != null : !thisSlidingTackle.equals(otherSlidingTackle)) {
            return false;
        }
        String thisPlayerHeading = getPlayerHeading();
        String otherPlayerHeading = other.getPlayerHeading();
        if (thisPlayerHeading == null ? otherPlayerHeading != null : !thisPlayerHeading.equals(otherPlayerHeading)) {
            return false;
        }
        String thisJumping = getJumping();
        String otherJumping = other.getJumping();
        if (thisJumping == null ? otherJumping != null : !thisJumping.equals(otherJumping)) {
            return false;
        }
        String thisStamina = getStamina();
        String otherStamina = other.getStamina();
        if (thisStamina == null ? otherStamina != null : !thisStamina.equals(otherStamina)) {
            return false;
        }
        String thisStrength = getStrength();
        String otherStrength = other.getStrength();
        if (thisStrength == null ? otherStrength != null : !thisStrength.equals(otherStrength)) {
            return false;
        }
        String thisAggression = getAggression();
        String otherAggression = other.getAggression();
        if (thisAggression == null ? otherAggression != null : !thisAggression.equals(otherAggression)) {
            return false;
        }
        String thisPlayerPosition = getPlayerPosition();
        String otherPlayerPosition = other.getPlayerPosition();
        if (thisPlayerPosition == null ? otherPlayerPosition != null : !thisPlayerPosition.equals(otherPlayerPosition)) {
            return false;
        }
        String thisPlayerFoot = getPlayerFoot();
        String otherPlayerFoot = other.getPlayerFoot();
        if (thisPlayerFoot == null ? otherPlayerFoot != null : !thisPlayerFoot.equals(otherPlayerFoot)) {
            return false;
        }
        String thisPlayerHeight = getPlayerHeight();
        String otherPlayerHeight = other.getPlayerHeight();
        if (thisPlayerHeight == null ? otherPlayerHeight != null : !thisPlayerHeight.equals(otherPlayerHeight)) {
            return false;
        }
        String thisPlayerDob = getPlayerDob();
        String otherPlayerDob = other.getPlayerDob();
        if (thisPlayerDob == null ? otherPlayerDob != null : !thisPlayerDob.equals(otherPlayerDob)) {
            return false;
        }
        String thisPlayerRating = getPlayerRating();
        String otherPlayerRating = other.getPlayerRating();
        if (thisPlayerRating == null ? otherPlayerRating != null : !thisPlayerRating.equals(otherPlayerRating)) {
            return false;
        }
        String thisRare = getRare();
        String otherRare = other.getRare();
        if (thisRare == null ? otherRare != null : !thisRare.equals(otherRare)) {
            return false;
        }
        String thisRareType = getRareType();
        String otherRareType = other.getRareType();
        if (thisRareType == null ? otherRareType != null : !thisRareType.equals(otherRareType)) {
            return false;
        }
        String thisWeakFoot = getWeakFoot();
        String otherWeakFoot = other.getWeakFoot();
        if (thisWeakFoot == null ? otherWeakFoot != null : !thisWeakFoot.equals(otherWeakFoot)) {
            return false;
        }
        String thisSkills = getSkills();
        String otherSkills = other.getSkills();
        if (thisSkills == null ? otherSkills != null : !thisSkills.equals(otherSkills)) {
            return false;
        }
        String thisInternationalRep = getInternationalRep();
        String otherInternationalRep = other.getInternationalRep();
        if (thisInternationalRep == null ? otherInternationalRep != null : !thisInternationalRep.equals(otherInternationalRep)) {
            return false;
        }
        String thisDefWorkrate = getDefWorkrate();
        String otherDefWorkrate = other.getDefWorkrate();
        if (thisDefWorkrate == null ? otherDefWorkrate != null : !thisDefWorkrate.equals(otherDefWorkrate)) {
            return false;
        }
        String thisAttWorkrate = getAttWorkrate();
        String otherAttWorkrate = other.getAttWorkrate();
        if (thisAttWorkrate == null ? otherAttWorkrate != null : !thisAttWorkrate.equals(otherAttWorkrate)) {
            return false;
        }
        String thisSquadId = getSquadId();
        String otherSquadId = other.getSquadId();
        if (thisSquadId == null ? otherSquadId != null : !thisSquadId.equals(otherSquadId)) {
            return false;
        }
        String thisRevision = getRevision();
        String otherRevision = other.getRevision();
        if (thisRevision == null ? otherRevision != null : !thisRevision.equals(otherRevision)) {
            return false;
        }
        String thisSpecialities = getSpecialities();
        String otherSpecialities = other.getSpecialities();
        if (thisSpecialities == null ? otherSpecialities != null : !thisSpecialities.equals(otherSpecialities)) {
            return false;
        }
        String thisTraits = getTraits();
        String otherTraits = other.getTraits();
        if (thisTraits == null ? otherTraits != null : !thisTraits.equals(otherTraits)) {
            return false;
        }
        String thisResourceIdKey = getResourceIdKey();
        String otherResourceIdKey = other.getResourceIdKey();
        if (thisResourceIdKey == null ? otherResourceIdKey != null : !thisResourceIdKey.equals(otherResourceIdKey)) {
            return false;
        }
        String thisLcPrice = getLcPrice();
        String otherLcPrice = other.getLcPrice();
        if (thisLcPrice == null ? otherLcPrice != null : !thisLcPrice.equals(otherLcPrice)) {
            return false;
        }
        String thisLcPrice2 = getLcPrice2();
        String otherLcPrice2 = other.getLcPrice2();
        if (thisLcPrice2 == null ? otherLcPrice2 != null : !thisLcPrice2.equals(otherLcPrice2)) {
            return false;
        }
        String thisLcPrice3 = getLcPrice3();
        String otherLcPrice3 = other.getLcPrice3();
        if (thisLcPrice3 == null ? otherLcPrice3 != null : !thisLcPrice3.equals(otherLcPrice3)) {
            return false;
        }
        String thisLcPrice4 = getLcPrice4();
        String otherLcPrice4 = other.getLcPrice4();
        if (thisLcPrice4 == null ? otherLcPrice4 != null : !thisLcPrice4.equals(otherLcPrice4)) {
            return false;
        }
        String thisLcPrice5 = getLcPrice5();
        String otherLcPrice5 = other.getLcPrice5();
        if (thisLcPrice5 == null ? otherLcPrice5 != null : !thisLcPrice5.equals(otherLcPrice5)) {
            return false;
        }
        String thisLastChecked = getLastChecked();
        String otherLastChecked = other.getLastChecked();
        if (thisLastChecked == null ? otherLastChecked != null : !thisLastChecked.equals(otherLastChecked)) {
            return false;
        }
        String thisUpdatedOn = getUpdatedOn();
        String otherUpdatedOn = other.getUpdatedOn();
        if (thisUpdatedOn == null ? otherUpdatedOn != null : !thisUpdatedOn.equals(otherUpdatedOn)) {
            return false;
        }
        String thisStartDate = getStartDate();
        String otherStartDate = other.getStartDate();
        if (thisStartDate == null ? otherStartDate != null : !thisStartDate.equals(otherStartDate)) {
            return false;
        }
        String thisMaxPrice = getMaxPrice();
        String otherMaxPrice = other.getMaxPrice();
        if (thisMaxPrice == null ? otherMaxPrice != null : !thisMaxPrice.equals(otherMaxPrice)) {
            return false;
        }
        String thisMinPrice = getMinPrice();
        String otherMinPrice = other.getMinPrice();
        if (thisMinPrice == null ? otherMinPrice != null : !thisMinPrice.equals(otherMinPrice)) {
            return false;
        }
        String thisSpecialImage = getSpecialImage();
        String otherSpecialImage = other.getSpecialImage();
        if (thisSpecialImage == null ? otherSpecialImage != null : !thisSpecialImage.equals(otherSpecialImage)) {
            return false;
        }
        // getPlayerImage chooses between the special, normal and raw images, so this compares the
        // image each record would show.
        String thisPlayerImage = getPlayerImage();
        String otherPlayerImage = other.getPlayerImage();
        if (thisPlayerImage == null ? otherPlayerImage != null : !thisPlayerImage.equals(otherPlayerImage)) {
            return false;
        }
        String thisBotUpdate = getBotUpdate();
        String otherBotUpdate = other.getBotUpdate();
        if (thisBotUpdate == null ? otherBotUpdate != null : !thisBotUpdate.equals(otherBotUpdate)) {
            return false;
        }
        String thisPlayerWeight = getPlayerWeight();
        String otherPlayerWeight = other.getPlayerWeight();
        if (thisPlayerWeight == null ? otherPlayerWeight != null : !thisPlayerWeight.equals(otherPlayerWeight)) {
            return false;
        }
        String thisInPacks = getInPacks();
        String otherInPacks = other.getInPacks();
        if (thisInPacks == null ? otherInPacks != null : !thisInPacks.equals(otherInPacks)) {
            return false;
        }
        String thisActive = getActive();
        String otherActive = other.getActive();
        if (thisActive == null ? otherActive != null : !thisActive.equals(otherActive)) {
            return false;
        }
        String thisTotalUp = getTotalUp();
        String otherTotalUp = other.getTotalUp();
        if (thisTotalUp == null ? otherTotalUp != null : !thisTotalUp.equals(otherTotalUp)) {
            return false;
        }
        String thisTotalDown = getTotalDown();
        String otherTotalDown = other.getTotalDown();
        if (thisTotalDown == null ? otherTotalDown != null : !thisTotalDown.equals(otherTotalDown)) {
            return false;
        }
        String thisLikes = getLikes();
        String otherLikes = other.getLikes();
        if (thisLikes == null ? otherLikes != null : !thisLikes.equals(otherLikes)) {
            return false;
        }
        String thisConvertName = getConvertPlayerNameUtf8();
        String otherConvertName = other.getConvertPlayerNameUtf8();
        if (thisConvertName == null ? otherConvertName != null : !thisConvertName.equals(otherConvertName)) {
            return false;
        }
        String thisClubName = getClubName();
        String otherClubName = other.getClubName();
        if (thisClubName == null ? otherClubName != null : !thisClubName.equals(otherClubName)) {
            return false;
        }
        String thisCountryName = getCountryName();
        String otherCountryName = other.getCountryName();
        if (thisCountryName == null ? otherCountryName != null : !thisCountryName.equals(otherCountryName)) {
            return false;
        }
        String thisLeagueName = getLeagueName();
        String otherLeagueName = other.getLeagueName();
        if (thisLeagueName == null ? otherLeagueName != null : !thisLeagueName.equals(otherLeagueName)) {
            return false;
        }
        String thisPsLcPrice = getPsLcPrice();
        String otherPsLcPrice = other.getPsLcPrice();
        if (thisPsLcPrice == null ? otherPsLcPrice != null : !thisPsLcPrice.equals(otherPsLcPrice)) {
            return false;
        }
        String thisPsMin = getPsMin();
        String otherPsMin = other.getPsMin();
        if (thisPsMin == null ? otherPsMin != null : !thisPsMin.equals(otherPsMin)) {
            return false;
        }
        String thisPsMax = getPsMax();
        String otherPsMax = other.getPsMax();
        if (thisPsMax == null ? otherPsMax != null : !thisPsMax.equals(otherPsMax)) {
            return false;
        }
        String thisXboxLcPrice = getXboxLcPrice();
        String otherXboxLcPrice = other.getXboxLcPrice();
        if (thisXboxLcPrice == null ? otherXboxLcPrice != null : !thisXboxLcPrice.equals(otherXboxLcPrice)) {
            return false;
        }
        String thisXboxMin = getXboxMin();
        String otherXboxMin = other.getXboxMin();
        if (thisXboxMin == null ? otherXboxMin != null : !thisXboxMin.equals(otherXboxMin)) {
            return false;
        }
        String thisXboxMax = getXboxMax();
        String otherXboxMax = other.getXboxMax();
        if (thisXboxMax == null ? otherXboxMax != null : !thisXboxMax.equals(otherXboxMax)) {
            return false;
        }
        String thisGamesTotal = getGamesTotal();
        String otherGamesTotal = other.getGamesTotal();
        if (thisGamesTotal == null ? otherGamesTotal != null : !thisGamesTotal.equals(otherGamesTotal)) {
            return false;
        }
        String thisGoalRatio = getGoalRatio();
        String otherGoalRatio = other.getGoalRatio();
        if (thisGoalRatio == null ? otherGoalRatio != null : !thisGoalRatio.equals(otherGoalRatio)) {
            return false;
        }
        String thisAssistsRatio = getAssistsRatio();
        String otherAssistsRatio = other.getAssistsRatio();
        if (thisAssistsRatio == null ? otherAssistsRatio != null : !thisAssistsRatio.equals(otherAssistsRatio)) {
            return false;
        }
        String thisYellowCardRatio = getYellowCardRatio();
        String otherYellowCardRatio = other.getYellowCardRatio();
        if (thisYellowCardRatio == null ? otherYellowCardRatio != null : !thisYellowCardRatio.equals(otherYellowCardRatio)) {
            return false;
        }
        String thisPbp = getPbp();
        String otherPbp = other.getPbp();
        if (thisPbp == null ? otherPbp != null : !thisPbp.equals(otherPbp)) {
            return false;
        }
        String thisPcLcPrice = getPcLcPrice();
        String otherPcLcPrice = other.getPcLcPrice();
        if (thisPcLcPrice == null ? otherPcLcPrice != null : !thisPcLcPrice.equals(otherPcLcPrice)) {
            return false;
        }
        List<PlayerStatEntry> thisTopChemUsed = getTopChemUsed();
        List<PlayerStatEntry> otherTopChemUsed = other.getTopChemUsed();
        if (thisTopChemUsed == null ? otherTopChemUsed != null : !thisTopChemUsed.equals(otherTopChemUsed)) {
            return false;
        }
        String thisPriceType = getPriceType();
        String otherPriceType = other.getPriceType();
        if (thisPriceType == null ? otherPriceType != null : !thisPriceType.equals(otherPriceType)) {
            return false;
        }
        SetInfo thisSetInfo = getSetInfo();
        SetInfo otherSetInfo = other.getSetInfo();
        if (thisSetInfo == null ? otherSetInfo != null : !thisSetInfo.equals(otherSetInfo)) {
            return false;
        }
        String thisBodyType = getBodyType();
        String otherBodyType = other.getBodyType();
        if (thisBodyType == null ? otherBodyType != null : !thisBodyType.equals(otherBodyType)) {
            return false;
        }
        String thisTopChemId = getTopChemId();
        String otherTopChemId = other.getTopChemId();
        if (thisTopChemId == null ? otherTopChemId != null : !thisTopChemId.equals(otherTopChemId)) {
            return false;
        }
        String thisTopChemName = getTopChemName();
        String otherTopChemName = other.getTopChemName();
        if (thisTopChemName == null ? otherTopChemName != null : !thisTopChemName.equals(otherTopChemName)) {
            return false;
        }
        List<PriceHistoryEntry> thisGraphData = getGraphData();
        List<PriceHistoryEntry> otherGraphData = other.getGraphData();
        if (thisGraphData == null ? otherGraphData != null : !thisGraphData.equals(otherGraphData)) {
            return false;
        }
        HashMap<String, Integer> thisBestRppValues = getBestRppValues();
        HashMap<String, Integer> otherBestRppValues = other.getBestRppValues();
        if (thisBestRppValues == null ? otherBestRppValues != null : !thisBestRppValues.equals(otherBestRppValues)) {
            return false;
        }
        String thisChemStyleName = getSelectedChemStyleName();
        String otherChemStyleName = other.getSelectedChemStyleName();
        if (thisChemStyleName == null ? otherChemStyleName != null : !thisChemStyleName.equals(otherChemStyleName)) {
            return false;
        }
        String thisTotwSquadPosition = getTotwSquadPosition();
        String otherTotwSquadPosition = other.getTotwSquadPosition();
        if (thisTotwSquadPosition == null ? otherTotwSquadPosition != null : !thisTotwSquadPosition.equals(otherTotwSquadPosition)) {
            return false;
        }
        // Read through getGroupedStats, which builds nothing. A record whose groups have been
        // built and an otherwise identical one that has not built them yet therefore differ here.
        HashMap<String, LookupTable> thisGroupedStats = getGroupedStats();
        HashMap<String, LookupTable> otherGroupedStats = other.getGroupedStats();
        if (thisGroupedStats == null ? otherGroupedStats != null : !thisGroupedStats.equals(otherGroupedStats)) {
            return false;
        }
        HashMap<String, LookupTable> thisStyledStats = getStyledStats();
        HashMap<String, LookupTable> otherStyledStats = other.getStyledStats();
        if (thisStyledStats == null ? otherStyledStats != null : !thisStyledStats.equals(otherStyledStats)) {
            return false;
        }
        return true;
    }

    @Nullable
    public AchievementToken getAchievementToken() {
        return achievementToken;
    }

    @Nullable
    public List<PathStat> getRenvevanRatings() {
        return renvevanRatings;
    }

    @Nullable
    public String getPlayStyle2() {
        String playStyle2 = this.playStyle2;
        if (playStyle2 != null) {
            return playStyle2;
        }
        // Second entry of playstylesPlus, so at least two entries are needed.
        String[] plusStyles = PlayerStatsUtil.splitList(playstylesPlus);
        if (plusStyles != null && plusStyles.length > 1) {
            return plusStyles[1];
        }
        return null;
    }

    public int getSelectedSquadChem() {
        return selectedSquadChem;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Fills in what a record loaded for a squad slot lacks: the year it was asked for, and the id
     * the slot holds (the custom card id for a custom card, otherwise the player id), so
     * getComputedId matches the slot. Values the record has are kept. Returns this record.
     */
    public PlayerInformationData buildRecord(String year, String playerId, String cardId) {
        // Only a null year is replaced, so an empty year already set stays.
        if (this.year == null) {
            this.year = year;
        }
        // Example: cardId "c9" and playerId "p1" set pid to "c9" if it was null. With both
        // arguments null, pid is left as it is.
        String slotId = cardId != null ? cardId : playerId;
        if (this.pid == null && slotId != null) {
            this.pid = slotId;
        }
        return this;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Not written by Gson, since the field is transient; each new or parsed record starts at 0
     * until the list sets it.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * The card's details as the lists show them: its card image, null when the record has none.
     */
    public String getCardInfo() {
        return cardImage;
    }

    public boolean isLoyalty() {
        return loyalty;
    }

    public void setLoyalty(boolean loyalty) {
        this.loyalty = loyalty;
    }

    public boolean isChampion() {
        return champion;
    }

    public void setChampion(boolean champion) {
        this.champion = champion;
    }

    public void setHasSpecialImage(boolean hasSpecialImage) {
        this.hasSpecialImage = hasSpecialImage;
    }

    public void setPlayerPosition4(@Nullable String playerPosition4) {
        this.playerPosition4 = playerPosition4;
    }

    @Nullable
    public String getAchievementTokenPlacement() {
        return achievementTokenPlacement;
    }

    @Nullable
    public String getGamesTotal() {
        return gamesTotal;
    }

    @Nullable
    public String getPlayStyle3() {
        String playStyle3 = this.playStyle3;
        if (playStyle3 != null) {
            return playStyle3;
        }
        String[] plusStyles = PlayerStatsUtil.splitList(playstylesPlus);
        // Third entry of playstylesPlus; fewer than three entries give null.
        if (plusStyles != null && plusStyles.length > 2) {
            return plusStyles[2];
        }
        return null;
    }

    public SetInfo getSetInfo() {
        return setInfo;
    }

    /**
     * True when either explicit image is set, which is the same condition under which
     * useSpecialImage stops consulting hasSpecialImage and playerImage.
     */
    public boolean hasPlayerImages() {
        return specialPlayerImage != null || normalPlayerImage != null;
    }

    public void setHeadingAccuracy(@Nullable String headingAccuracy) {
        this.headingAccuracy = headingAccuracy;
    }

    public void setPlayerRating(@Nullable String playerRating) {
        this.playerRating = playerRating;
    }

    @Nullable
    public String getActive() {
        return active;
    }

    @Nullable
    public String getGender() {
        return gender;
    }

    @Nullable
    public String getPlayStyle4() {
        String playStyle4 = this.playStyle4;
        if (playStyle4 != null) {
            return playStyle4;
        }
        String[] plusStyles = PlayerStatsUtil.splitList(playstylesPlus);
        // Fourth entry of playstylesPlus; fewer than four entries give null.
        if (plusStyles != null && plusStyles.length > 3) {
            return plusStyles[3];
        }
        return null;
    }

    @Nullable
    public String getShortPassing() {
        return shortPassing;
    }

    @Nullable
    public Boolean getSignature() {
        return signature;
    }

    public void setId(@Nullable String id) {
        this.id = id;
    }

    public void setResourceId(@Nullable String resourceId) {
        this.resourceId = resourceId;
    }

    /**
     * Folds the same values as equals, in the same order, as result * 59 + hash, with 43 standing
     * for null; a field added to one method must go into the other. With the defaults (graph range
     * 7, the other ints 0) the first statement gives (7 + 59) * 59^4 = 66 * 12117361 = 799745826;
     * later steps overflow and wrap, as int arithmetic allows.
     */
    @Override
    public int hashCode() {
        int result = ((((getCurrentGraphRange() + 59) * 59 + getBestTotalStats()) * 59 + getBestTotalInGameStats()) * 59
                + getSelectedSquadChem()) * 59 + getSelectedPlayerChem();
        Integer untradeable = getUntradeable();
        result = result * 59 + (untradeable == null ? 43 : untradeable.hashCode());
        Integer rankId = getRankId();
        result = result * 59 + (rankId == null ? 43 : rankId.hashCode());
        Integer totwSquadPositionInt = getTotwSquadPositionInt();
        result = result * 59 + (totwSquadPositionInt == null ? 43 : totwSquadPositionInt.hashCode());
        String chemistryScore = getChemistryScore();
        result = result * 59 + (chemistryScore == null ? 43 : chemistryScore.hashCode());
        String linkScore = getLinkScore();
        result = result * 59 + (linkScore == null ? 43 : linkScore.hashCode());
        // Derived from buildKey, pid and id, so setting eid, evoPathId or the year changes the
        // hash.
        String computedId = getComputedId();
        result = result * 59 + (computedId == null ? 43 : computedId.hashCode());
        String playerId = getPlayerId();
        result = result * 59 + (playerId == null ? 43 : playerId.hashCode());
        String resourceId = getResourceId();
        result = result * 59 + (resourceId == null ? 43 : resourceId.hashCode());
        String playerName = getPlayerName();
        result = result * 59 + (playerName == null ? 43 : playerName.hashCode());
        String commonName = getCommonName();
        result = result * 59 + (commonName == null ? 43 : commonName.hashCode());
        String playerFullName = getPlayerFullName();
        result = result * 59 + (playerFullName == null ? 43 : playerFullName.hashCode());
        String allNames = getAllNames();
        result = result * 59 + (allNames == null ? 43 : allNames.hashCode());
        String club = getClub();
        result = result * 59 + (club == null ? 43 : club.hashCode());
        String nation = getNation();
        result = result * 59 + (nation == null ? 43 : nation.hashCode());
        String league = getLeague();
        result = result * 59 + (league == null ? 43 : league.hashCode());
        String pace = getPlayerPace();
        result = result * 59 + (pace == null ? 43 : pace.hashCode());
        String acceleration = getAcceleration();
        result = result * 59 + (acceleration == null ? 43 : acceleration.hashCode());
        String sprintSpeed = getSprintSpeed();
        result = result * 59 + (sprintSpeed == null ? 43 : sprintSpeed.hashCode());
        String shooting = getPlayerShooting();
        result = result * 59 + (shooting == null ? 43 : shooting.hashCode());
        String positioning = getPositioning();
        result = result * 59 + (positioning == null ? 43 : positioning.hashCode());
        String finishing = getFinishing();
        result = result * 59 + (finishing == null ? 43 : finishing.hashCode());
        String shotPower = getShotPower();
        result = result * 59 + (shotPower == null ? 43 : shotPower.hashCode());
        String longShots = getLongShots();
        result = result * 59 + (longShots == null ? 43 : longShots.hashCode());
        String volleys = getVolleys();
        result = result * 59 + (volleys == null ? 43 : volleys.hashCode());
        String penalties = getPenalties();
        result = result * 59 + (penalties == null ? 43 : penalties.hashCode());
        String passing = getPlayerPassing();
        result = result * 59 + (passing == null ? 43 : passing.hashCode());
        String vision = getVision();
        result = result * 59 + (vision == null ? 43 : vision.hashCode());
        String crossing = getCrossing();
        result = result * 59 + (crossing == null ? 43 : crossing.hashCode());
        String freeKickAccuracy = getFreeKickAccuracy();
        result = result * 59 + (freeKickAccuracy == null ? 43 : freeKickAccuracy.hashCode());
        String shortPassing = getShortPassing();
        result = result * 59 + (shortPassing == null ? 43 : shortPassing.hashCode());
        String longPassing = getLongPassing();
        result = result * 59 + (longPassing == null ? 43 : longPassing.hashCode());
        String curve = getCurve();
        result = result * 59 + (curve == null ? 43 : curve.hashCode());
        String playerDribbling = getPlayerDribbling();
        result = result * 59 + (playerDribbling == null ? 43 : playerDribbling.hashCode());
        String agility = getAgility();
        result = result * 59 + (agility == null ? 43 : agility.hashCode());
        String balance = getBalance();
        result = result * 59 + (balance == null ? 43 : balance.hashCode());
        String reactions = getReactions();
        result = result * 59 + (reactions == null ? 43 : reactions.hashCode());
        String ballControl = getBallControl();
        result = result * 59 + (ballControl == null ? 43 : ballControl.hashCode());
        String dribbling = getDribbling();
        result = result * 59 + (dribbling == null ? 43 : dribbling.hashCode());
        String composure = getComposure();
        result = result * 59 + (composure == null ? 43 : composure.hashCode());
        String playerDefending = getPlayerDefending();
        result = result * 59 + (playerDefending == null ? 43 : playerDefending.hashCode());
        String interceptions = getInterceptions();
        result = result * 59 + (interceptions == null ? 43 : interceptions.hashCode());
        String headingAccuracy = getHeadingAccuracy();
        result = result * 59 + (headingAccuracy == null ? 43 : headingAccuracy.hashCode());
        String marking = getMarking();
        result = result * 59 + (marking == null ? 43 : marking.hashCode());
        String standingTackle = getStandingTackle();
        result = result * 59 + (standingTackle == null ? 43 : standingTackle.hashCode());
        String slidingTackle = getSlidingTackle();
        result = result * 59 + (slidingTackle == null ? 43 : slidingTackle.hashCode());
        String playerHeading = getPlayerHeading();
        result = result * 59 + (playerHeading == null ? 43 : playerHeading.hashCode());
        String jumping = getJumping();
        result = result * 59 + (jumping == null ? 43 : jumping.hashCode());
        String stamina = getStamina();
        result = result * 59 + (stamina == null ? 43 : stamina.hashCode());
        String strength = getStrength();
        result = result * 59 + (strength == null ? 43 : strength.hashCode());
        String aggression = getAggression();
        result = result * 59 + (aggression == null ? 43 : aggression.hashCode());
        String playerPosition = getPlayerPosition();
        result = result * 59 + (playerPosition == null ? 43 : playerPosition.hashCode());
        String playerFoot = getPlayerFoot();
        result = result * 59 + (playerFoot == null ? 43 : playerFoot.hashCode());
        String playerHeight = getPlayerHeight();
        result = result * 59 + (playerHeight == null ? 43 : playerHeight.hashCode());
        String playerDob = getPlayerDob();
        result = result * 59 + (playerDob == null ? 43 : playerDob.hashCode());
        String playerRating = getPlayerRating();
        result = result * 59 + (playerRating == null ? 43 : playerRating.hashCode());
        String rare = getRare();
        result = result * 59 + (rare == null ? 43 : rare.hashCode());
        String rareType = getRareType();
        result = result * 59 + (rareType == null ? 43 : rareType.hashCode());
        String weakFoot = getWeakFoot();
        result = result * 59 + (weakFoot == null ? 43 : weakFoot.hashCode());
        String skills = getSkills();
        result = result * 59 + (skills == null ? 43 : skills.hashCode());
        String internationalRep = getInternationalRep();
        result = result * 59 + (internationalRep == null ? 43 : internationalRep.hashCode());
        String defWorkrate = getDefWorkrate();
        result = result * 59 + (defWorkrate == null ? 43 : defWorkrate.hashCode());
        String attWorkrate = getAttWorkrate();
        result = result * 59 + (attWorkrate == null ? 43 : attWorkrate.hashCode());
        String squadId = getSquadId();
        result = result * 59 + (squadId == null ? 43 : squadId.hashCode());
        String revision = getRevision();
        result = result * 59 + (revision == null ? 43 : revision.hashCode());
        String specialities = getSpecialities();
        result = result * 59 + (specialities == null ? 43 : specialities.hashCode());
        String traits = getTraits();
        result = result * 59 + (traits == null ? 43 : traits.hashCode());
        String resourceIdKey = getResourceIdKey();
        result = result * 59 + (resourceIdKey == null ? 43 : resourceIdKey.hashCode());
        String lcPrice = getLcPrice();
        result = result * 59 + (lcPrice == null ? 43 : lcPrice.hashCode());
        String lcPrice2 = getLcPrice2();
        result = result * 59 + (lcPrice2 == null ? 43 : lcPrice2.hashCode());
        String lcPrice3 = getLcPrice3();
        result = result * 59 + (lcPrice3 == null ? 43 : lcPrice3.hashCode());
        String lcPrice4 = getLcPrice4();
        result = result * 59 + (lcPrice4 == null ? 43 : lcPrice4.hashCode());
        String lcPrice5 = getLcPrice5();
        result = result * 59 + (lcPrice5 == null ? 43 : lcPrice5.hashCode());
        String lastChecked = getLastChecked();
        result = result * 59 + (lastChecked == null ? 43 : lastChecked.hashCode());
        String updatedOn = getUpdatedOn();
        result = result * 59 + (updatedOn == null ? 43 : updatedOn.hashCode());
        String startDate = getStartDate();
        result = result * 59 + (startDate == null ? 43 : startDate.hashCode());
        String maxPrice = getMaxPrice();
        result = result * 59 + (maxPrice == null ? 43 : maxPrice.hashCode());
        String minPrice = getMinPrice();
        result = result * 59 + (minPrice == null ? 43 : minPrice.hashCode());
        String specialImage = getSpecialImage();
        result = result * 59 + (specialImage == null ? 43 : specialImage.hashCode());
        String playerImage = getPlayerImage();
        result = result * 59 + (playerImage == null ? 43 : playerImage.hashCode());
        String botUpdate = getBotUpdate();
        result = result * 59 + (botUpdate == null ? 43 : botUpdate.hashCode());
        String playerWeight = getPlayerWeight();
        result = result * 59 + (playerWeight == null ? 43 : playerWeight.hashCode());
        String inPacks = getInPacks();
        result = result * 59 + (inPacks == null ? 43 : inPacks.hashCode());
        String active = getActive();
        result = result * 59 + (active == null ? 43 : active.hashCode());
        String totalUp = getTotalUp();
        result = result * 59 + (totalUp == null ? 43 : totalUp.hashCode());
        String totalDown = getTotalDown();
        result = result * 59 + (totalDown == null ? 43 : totalDown.hashCode());
        String likes = getLikes();
        result = result * 59 + (likes == null ? 43 : likes.hashCode());
        String convertName = getConvertPlayerNameUtf8();
        result = result * 59 + (convertName == null ? 43 : convertName.hashCode());
        String clubName = getClubName();
        result = result * 59 + (clubName == null ? 43 : clubName.hashCode());
        String countryName = getCountryName();
        result = result * 59 + (countryName == null ? 43 : countryName.hashCode());
        String leagueName = getLeagueName();
        result = result * 59 + (leagueName == null ? 43 : leagueName.hashCode());
        String psLcPrice = getPsLcPrice();
        result = result * 59 + (psLcPrice == null ? 43 : psLcPrice.hashCode());
        String psMin = getPsMin();
        result = result * 59 + (psMin == null ? 43 : psMin.hashCode());
        String psMax = getPsMax();
        result = result * 59 + (psMax == null ? 43 : psMax.hashCode());
        String xboxLcPrice = getXboxLcPrice();
        result = result * 59 + (xboxLcPrice == null ? 43 : xboxLcPrice.hashCode());
        String xboxMin = getXboxMin();
        result = result * 59 + (xboxMin == null ? 43 : xboxMin.hashCode());
        String xboxMax = getXboxMax();
        result = result * 59 + (xboxMax == null ? 43 : xboxMax.hashCode());
        String gamesTotal = getGamesTotal();
        result = result * 59 + (gamesTotal == null ? 43 : gamesTotal.hashCode());
        String goalRatio = getGoalRatio();
        result = result * 59 + (goalRatio == null ? 43 : goalRatio.hashCode());
        String assistsRatio = getAssistsRatio();
        result = result * 59 + (assistsRatio == null ? 43 : assistsRatio.hashCode());
        String yellowCardRatio = getYellowCardRatio();
        result = result * 59 + (yellowCardRatio == null ? 43 : yellowCardRatio.hashCode());
        String pbp = getPbp();
        result = result * 59 + (pbp == null ? 43 : pbp.hashCode());
        String pcLcPrice = getPcLcPrice();
        result = result * 59 + (pcLcPrice == null ? 43 : pcLcPrice.hashCode());
        List<PlayerStatEntry> topChemUsed = getTopChemUsed();
        result = result * 59 + (topChemUsed == null ? 43 : topChemUsed.hashCode());
        String priceType = getPriceType();
        result = result * 59 + (priceType == null ? 43 : priceType.hashCode());
        SetInfo setInfo = getSetInfo();
        result = result * 59 + (setInfo == null ? 43 : setInfo.hashCode());
        String bodyType = getBodyType();
        result = result * 59 + (bodyType == null ? 43 : bodyType.hashCode());
        String topChemId = getTopChemId();
        result = result * 59 + (topChemId == null ? 43 : topChemId.hashCode());
        String topChemName = getTopChemName();
        result = result * 59 + (topChemName == null ? 43 : topChemName.hashCode());
        List<PriceHistoryEntry> graphData = getGraphData();
        result = result * 59 + (graphData == null ? 43 : graphData.hashCode());
        HashMap<String, Integer> bestRppValues = getBestRppValues();
        result = result * 59 + (bestRppValues == null ? 43 : bestRppValues.hashCode());
        String selectedChemStyleName = getSelectedChemStyleName();
        result = result * 59 + (selectedChemStyleName == null ? 43 : selectedChemStyleName.hashCode());
        String totwSquadPosition = getTotwSquadPosition();
        result = result * 59 + (totwSquadPosition == null ? 43 : totwSquadPosition.hashCode());
        // The field as it stands, so building the groups later changes the hash of the same
        // record.
        HashMap<String, LookupTable> groupedStats = getGroupedStats();
        result = result * 59 + (groupedStats == null ? 43 : groupedStats.hashCode());
        HashMap<String, LookupTable> styledStats = getStyledStats();
        return result * 59 + (styledStats == null ? 43 : styledStats.hashCode());
    }

    @Nullable
    public String getStartDate() {
        return startDate;
    }

    // Goalkeepers only get sub-stats under the defending group.
    public HashMap<String, LookupTable> getOrBuildGoalkeeperStats() {
        // Goalkeeper layout. The defending group's sub-stats are acceleration and sprint speed,
        // and the other five groups get a null values map. Unlike the outfield path, statsCache is
        // not consulted, and an existing groupedStats, whichever layout built it, is returned
        // unchanged.
        if (this.groupedStats == null) {
            this.groupedStats = new HashMap<>();
            LookupTable table = new LookupTable(null, parseIntOrZero(this.pace));
            this.groupedStats.put("Player_Pace".toLowerCase(Locale.ENGLISH), table);
            table = new LookupTable(null, parseIntOrZero(this.shooting));
            this.groupedStats.put("Player_Shooting".toLowerCase(Locale.ENGLISH), table);
            table = new LookupTable(null, parseIntOrZero(this.passing));
            this.groupedStats.put("Player_Passing".toLowerCase(Locale.ENGLISH), table);
            table = new LookupTable(null, parseIntOrZero(this.playerDribbling));
            this.groupedStats.put("Player_Dribbling".toLowerCase(Locale.ENGLISH), table);
            HashMap<String, Integer> values = new HashMap<>();
            values.put("Acceleration".toLowerCase(Locale.ENGLISH), parseIntOrZero(this.acceleration));
            values.put("Sprintspeed".toLowerCase(Locale.ENGLISH), parseIntOrZero(this.sprintSpeed));
            table = new LookupTable(values, parseIntOrZero(this.playerDefending));
            this.groupedStats.put("Player_Defending".toLowerCase(Locale.ENGLISH), table);
            table = new LookupTable(null, parseIntOrZero(this.playerHeading));
            this.groupedStats.put("Player_Heading".toLowerCase(Locale.ENGLISH), table);
        }
        return this.groupedStats;
    }

    @Nullable
    public String getPlayStyle5() {
        String playStyle5 = this.playStyle5;
        if (playStyle5 != null) {
            return playStyle5;
        }
        String[] plusStyles = PlayerStatsUtil.splitList(playstylesPlus);
        // Fifth entry of playstylesPlus; fewer than five entries give null.
        if (plusStyles != null && plusStyles.length > 4) {
            return plusStyles[4];
        }
        return null;
    }

    @Nullable
    public String getShotPower() {
        return shotPower;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setInterceptions(@Nullable String interceptions) {
        this.interceptions = interceptions;
    }

    public void setPlayerShooting(@Nullable String shooting) {
        this.shooting = shooting;
    }

    @Nullable
    public String getAggression() {
        return aggression;
    }

    @Nullable
    public String getGoalRatio() {
        return goalRatio;
    }

    @Nullable
    public String getClub() {
        return club;
    }

    @Nullable
    public String getSkills() {
        return skills;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setShowEvoIndicator(@Nullable Boolean showEvoIndicator) {
        this.showEvoIndicator = showEvoIndicator;
    }

    public void setPlayerWeight(@Nullable String playerWeight) {
        this.playerWeight = playerWeight;
    }

    @Nullable
    public String getAgility() {
        return agility;
    }

    public List<PriceHistoryEntry> getGraphData() {
        return graphData;
    }

    @Nullable
    public String getCommonName() {
        return commonName;
    }

    @Nullable
    public String getSlidingTackle() {
        return slidingTackle;
    }

    public void setJumping(@Nullable String jumping) {
        this.jumping = jumping;
    }

    public void setPlaystyles(@Nullable String playstyles) {
        this.playstyles = playstyles;
    }

    @Nullable
    public String getAllNames() {
        return allNames;
    }

    @Nullable
    public String getHeadingAccuracy() {
        return headingAccuracy;
    }

    @Nullable
    public String getPlayerDob() {
        return playerDob;
    }

    @Nullable
    public String getSpecialImage() {
        return specialImage;
    }

    /**
     * Affects isTradeable, getPrice's fallback and the prices toSearchPlayerWithLcPrice sets.
     */
    public void setLcPrice(@Nullable String lcPrice) {
        this.lcPrice = lcPrice;
    }

    /**
     * The source the getPlayStyle getters fall back to when their own field is null.
     */
    public void setPlaystylesPlus(@Nullable String playstylesPlus) {
        this.playstylesPlus = playstylesPlus;
    }

    // Comma-separated alternative positions, built from positions 2-4 when pos_alt is missing.
    @Nullable
    public String getAlternativePositionsText() {
        // Example: positions 2 to 4 of "CM", "" and "CAM" give "CM,CAM". Three null positions give
        // null, but three empty strings give "", because an empty result is returned before any
        // trim.
        String altPositions = this.altPositions;
        if (altPositions != null) {
            return altPositions;
        }
        String position2 = this.playerPosition2;
        if (position2 == null && this.playerPosition3 == null && this.playerPosition4 == null) {
            return null;
        }
        String result = "";
        if (position2 != null && position2.length() > 0) {
            result = this.playerPosition2 + ",";
        }
        String position3 = this.playerPosition3;
        if (position3 != null && position3.length() > 0) {
            result = result + this.playerPosition3 + ",";
        }
        String position4 = this.playerPosition4;
        if (position4 != null && position4.length() > 0) {
            result = result + this.playerPosition4 + ",";
        }
        if (result.length() == 0) {
            return result;
        }
        // Drops the trailing comma that each added position leaves.
        return result.substring(0, result.length() - 1);
    }

    /**
     * Null gives 0. Text containing "cm" is read from its first three characters, so "183cm" gives
     * 183; other text goes to ViewUtils3.toIntOrZero whole.
     */
    public int getPlayerHeightValue() {
        String height = this.playerHeight;
        if (height == null) {
            return 0;
        }
        if (!height.contains("cm")) {
            return ViewUtils3.toIntOrZero(this.playerHeight);
        }
        return ViewUtils3.toIntOrZero(this.playerHeight.substring(0, 3));
    }

    @Nullable
    public String getPlayerDefending() {
        return playerDefending;
    }

    @Nullable
    public String getSpecialities() {
        return specialities;
    }

    /**
     * The layout follows isGoalkeeper at the first build. Afterwards both paths return whatever
     * groupedStats holds, although the outfield path first returns a set statsCache.
     */
    public HashMap<String, LookupTable> getStatsArray() {
        if (isGoalkeeper()) {
            return getOrBuildGoalkeeperStats();
        }
        return getOrBuildGroupedStats();
    }

    public void setLcPrice2(@Nullable String lcPrice2) {
        this.lcPrice2 = lcPrice2;
    }

    public void setPositioning(@Nullable String positioning) {
        this.positioning = positioning;
    }

    @Nullable
    public List<String> getAlternativePositions() {
        return alternativePositions;
    }

    @Nullable
    public String getHolographicAnimation() {
        return holographicAnimation;
    }

    @Nullable
    public String getPlayerDribbling() {
        return playerDribbling;
    }

    @Nullable
    public String getSprintSpeed() {
        return sprintSpeed;
    }

    /**
     * Clears both caches so that the next getStatsArray call rebuilds from the current strings and
     * position; styledStats is left as it is.
     */
    public void clearStats() {
        groupedStats = null;
        statsCache = null;
    }

    public void setLcPrice3(@Nullable String lcPrice3) {
        this.lcPrice3 = lcPrice3;
    }

    public void setPsPriceTrend(@Nullable String psPriceTrend) {
        this.psPriceTrend = psPriceTrend;
    }

    @Nullable
    public String getAssistsRatio() {
        return assistsRatio;
    }

    /**
     * Evolution key first, then pid, then id. Example: no key, pid "123" and id "9" give "123"; no
     * key and no pid give id, which may be null.
     */
    @Nullable
    public String getComputedId() {
        String key = buildKey();
        if (key != null) {
            return key;
        }
        String pid = this.pid;
        if (pid != null) {
            return pid;
        }
        return id;
    }

    @Nullable
    public String getPlayerFoot() {
        return playerFoot;
    }

    @Nullable
    public String getSquadId() {
        return squadId;
    }

    public void setChemStyleId(String chemStyleId) {
        this.chemStyleId = chemStyleId;
    }

    public void setLargeCardImage(String largeCardImage) {
        this.largeCardImage = largeCardImage;
    }

    public void setRare(@Nullable String rare) {
        this.rare = rare;
    }

    @Nullable
    public String getAttWorkrate() {
        return attWorkrate;
    }

    @Nullable
    public String getInPacks() {
        return inPacks;
    }

    @Nullable
    public String getPlayerFullName() {
        return playerFullName;
    }

    @Nullable
    public String getStamina() {
        return stamina;
    }

    public void setAcceleration(@Nullable String acceleration) {
        this.acceleration = acceleration;
    }

    public void setLastChecked(@Nullable String lastChecked) {
        this.lastChecked = lastChecked;
    }

    public void setRareType(@Nullable String rareType) {
        this.rareType = rareType;
    }

    @Nullable
    public String getAverageBuyNowSalePrice() {
        return averageBuyNowSalePrice;
    }

    @Nullable
    public String getInternationalRep() {
        return internationalRep;
    }

    @Nullable
    public String getPlayerHeading() {
        return playerHeading;
    }

    @Nullable
    public String getStandingTackle() {
        return standingTackle;
    }

    public void setAggression(@Nullable String aggression) {
        this.aggression = aggression;
    }

    public void setLeagueImage(String leagueImage) {
        this.leagueImage = leagueImage;
    }

    public void setReactions(@Nullable String reactions) {
        this.reactions = reactions;
    }

    @Nullable
    public String getBalance() {
        return balance;
    }

    @Nullable
    public String getInterceptions() {
        return interceptions;
    }

    @Nullable
    public String getPlayerHeight() {
        return playerHeight;
    }

    public HashMap<String, LookupTable> getGroupedStats() {
        return groupedStats;
    }

    public void setAgility(@Nullable String agility) {
        this.agility = agility;
    }

    public void setTotwSquadIndex(int totwSquadIndex) {
        this.totwSquadIndex = totwSquadIndex;
    }

    public void setRolesPerPosition(@Nullable List<PositionRole> rolesPerPosition) {
        this.rolesPerPosition = rolesPerPosition;
    }

    @Nullable
    public String getBallControl() {
        return ballControl;
    }

    @Nullable
    public String getItemScore() {
        return itemScore;
    }

    @Nullable
    public String getPlayerId() {
        return playerId;
    }

    @Nullable
    public String getStrength() {
        return strength;
    }

    /**
     * Any non-null value, even empty text, stops getAlternativePositionsText from building text
     * out of positions 2 to 4.
     */
    public void setAlternativePositionsText(@Nullable String altPositions) {
        this.altPositions = altPositions;
    }

    public void setLongPassing(@Nullable String longPassing) {
        this.longPassing = longPassing;
    }

    public void setRppInt(Integer rppInt) {
        this.rppInt = rppInt;
    }

    public HashMap<String, Integer> getBestRppValues() {
        return bestRppValues;
    }

    @Nullable
    public String getJumping() {
        return jumping;
    }

    @Nullable
    public String getPlayerImage() {
        // Prefers the image useSpecialImage selects. If that image is null, for example when
        // hasSpecialImage alone made the choice, the raw playerImage is returned.
        if (useSpecialImage()) {
            String image = specialPlayerImage;
            if (image != null) {
                return image;
            }
        } else {
            String image = normalPlayerImage;
            if (image != null) {
                return image;
            }
        }
        return playerImage;
    }

    public Integer getStyledRpp() {
        return styledRpp;
    }

    public void setAlternativePositions(@Nullable List<String> alternativePositions) {
        this.alternativePositions = alternativePositions;
    }

    public void setLongShots(@Nullable String longShots) {
        this.longShots = longShots;
    }

    public void setSelectedChemStyleName(String selectedChemStyleName) {
        this.selectedChemStyleName = selectedChemStyleName;
    }

    @Override
    public String toString() {
        // Built from getters, so "id" shows getComputedId and "playerImage" shows the chosen
        // image. statsArray reads the groupedStats field without building it.
        return new StringBuilder().append("PlayerInformationData(chemistryScore=").append(getChemistryScore()).append(", linkScore=")
                .append(getLinkScore()).append(", id=").append(getComputedId()).append(", playerID=").append(getPlayerId())
                .append(", playerResource=").append(getResourceId()).append(", playerName=").append(getPlayerName()).append(", playerCommon=")
                .append(getCommonName()).append(", playerFullName=").append(getPlayerFullName()).append(", allNames=").append(getAllNames())
                .append(", playerClub=").append(getClub()).append(", playerNation=").append(getNation()).append(", playerLeague=")
                .append(getLeague()).append(", playerPace=").append(getPlayerPace()).append(", acceleration=").append(getAcceleration())
                .append(", sprintSpeed=").append(getSprintSpeed()).append(", playerShooting=").append(getPlayerShooting()).append(", positioning=")
                .append(getPositioning()).append(", finishing=").append(getFinishing()).append(", shotPower=").append(getShotPower())
                .append(", longShots=").append(getLongShots()).append(", volleys=").append(getVolleys()).append(", penalties=")
                .append(getPenalties()).append(", playerPassing=").append(getPlayerPassing()).append(", vision=").append(getVision())
                .append(", crossing=").append(getCrossing()).append(", freeKickAccurancy=").append(getFreeKickAccuracy()).append(", shortPassing=")
                .append(getShortPassing()).append(", longPassing=").append(getLongPassing()).append(", curve=").append(getCurve())
                .append(", playerDribbling=").append(getPlayerDribbling()).append(", agility=").append(getAgility()).append(", balance=")
                .append(getBalance()).append(", reactions=").append(getReactions()).append(", ballControl=").append(getBallControl())
                .append(", dribbling=").append(getDribbling()).append(", composure=").append(getComposure()).append(", playerDefending=")
                .append(getPlayerDefending()).append(", interceptions=").append(getInterceptions()).append(", headingAccurancy=").append(getHeadingAccuracy())
                .append(", marking=").append(getMarking()).append(", standingTackle=").append(getStandingTackle()).append(", slidingTackle=")
                .append(getSlidingTackle()).append(", playerHeading=").append(getPlayerHeading()).append(", jumping=").append(getJumping())
                .append(", stamina=").append(getStamina()).append(", strength=").append(getStrength()).append(", aggression=")
                .append(getAggression()).append(", playerPosition=").append(getPlayerPosition()).append(", playerFoot=").append(getPlayerFoot())
                .append(", playerHeight=").append(getPlayerHeight()).append(", playerDOB=").append(getPlayerDob()).append(", playerRating=")
                .append(getPlayerRating()).append(", rare=").append(getRare()).append(", rareType=").append(getRareType()).append(", weakFoot=")
                .append(getWeakFoot()).append(", skills=").append(getSkills()).append(", intRep=").append(getInternationalRep())
                .append(", defensiveWorkrate=").append(getDefWorkrate()).append(", attackWorkrate=").append(getAttWorkrate()).append(", squadID=")
                .append(getSquadId()).append(", revision=").append(getRevision()).append(", specialities=").append(getSpecialities())
                .append(", traits=").append(getTraits()).append(", resourceID=").append(getResourceIdKey()).append(", LCPrice=").append(getLcPrice())
                .append(", LCPrice2=").append(getLcPrice2()).append(", LCPrice3=").append(getLcPrice3()).append(", LCPrice4=")
                .append(getLcPrice4()).append(", LCPrice5=").append(getLcPrice5()).append(", lastChecked=").append(getLastChecked())
                .append(", updatedOn=").append(getUpdatedOn()).append(", addedOn=").append(getStartDate()).append(", maxPrice=").append(getMaxPrice())
                .append(", minPrice=").append(getMinPrice()).append(", specialImage=").append(getSpecialImage()).append(", playerImage=")
                .append(getPlayerImage()).append(", botUpdate=").append(getBotUpdate()).append(", playerWeight=").append(getPlayerWeight())
                .append(", inPacks=").append(getInPacks()).append(", active=").append(getActive()).append(", totalUp=").append(getTotalUp())
                .append(", totalDown=").append(getTotalDown()).append(", likes=").append(getLikes())
                .append(", convertPlayerNameUsingUTF8=").append(getConvertPlayerNameUtf8()).append(", clubName=").append(getClubName())
                .append(", countryName=").append(getCountryName()).append(", leagueName=").append(getLeagueName()).append(", psLCPrice=")
                .append(getPsLcPrice()).append(", psMin=").append(getPsMin()).append(", psMax=").append(getPsMax()).append(", xboxLCPrice=")
                .append(getXboxLcPrice()).append(", xboxMin=").append(getXboxMin()).append(", xboxMax=").append(getXboxMax())
                .append(", gamesTotal=").append(getGamesTotal()).append(", goalsRatio=").append(getGoalRatio()).append(", assistsRatio=")
                .append(getAssistsRatio()).append(", yellowCardRatio=").append(getYellowCardRatio()).append(", prp=").append(getPbp())
                .append(", pcLCPrice=").append(getPcLcPrice()).append(", topChemUsed=").append(getTopChemUsed()).append(", priceType=")
                .append(getPriceType()).append(", setInfo=").append(getSetInfo()).append(", bodyType=").append(getBodyType())
                .append(", untradeable=").append(getUntradeable()).append(", rankID=").append(getRankId()).append(", topChemId=")
                .append(getTopChemId()).append(", topChemName=").append(getTopChemName()).append(", graphData=").append(getGraphData())
                .append(", currentGraphRange=").append(getCurrentGraphRange()).append(", bestTotalStats=").append(getBestTotalStats())
                .append(", bestTotalInGameStats=").append(getBestTotalInGameStats()).append(", bestRppValues=").append(getBestRppValues())
                .append(", selectedChemStyleName=").append(getSelectedChemStyleName()).append(", selectedSquadChem=").append(getSelectedSquadChem())
                .append(", selectedPlayerChem=").append(getSelectedPlayerChem()).append(", totwSquadPosition=").append(getTotwSquadPosition())
                .append(", totwSquadPositionInt=").append(getTotwSquadPositionInt()).append(", statsArray=").append(getGroupedStats())
                .append(", styledStatsArray=").append(getStyledStats()).append(")").toString();
    }

    public int getBestTotalInGameStats() {
        return bestTotalInGameStats;
    }

    @Nullable
    public String getLcPrice() {
        return lcPrice;
    }

    @Nullable
    public EvolutionInfo getEvo() {
        return evo;
    }

    public HashMap<String, LookupTable> getStyledStats() {
        return styledStats;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSelectedPlayerChem(int selectedPlayerChem) {
        this.selectedPlayerChem = selectedPlayerChem;
    }

    public int getBestTotalStats() {
        return bestTotalStats;
    }

    @Nullable
    public String getLcPrice2() {
        return lcPrice2;
    }

    @Nullable
    public String getLeague() {
        return league;
    }

    public List<String> getStringList() {
        return stringList;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setMarking(@Nullable String marking) {
        this.marking = marking;
    }

    public void setSelectedSquadChem(int selectedSquadChem) {
        this.selectedSquadChem = selectedSquadChem;
    }

    public String getBodyType() {
        return bodyType;
    }

    @Nullable
    public String getLcPrice3() {
        return lcPrice3;
    }

    @Nullable
    public String getPlayerName() {
        return playerName;
    }

    public String getTopChemId() {
        return topChemId;
    }

    public void setAttWorkrate(@Nullable String attWorkrate) {
        this.attWorkrate = attWorkrate;
    }

    public void setNationImage(String nationImage) {
        this.nationImage = nationImage;
    }

    public void setShortPassing(@Nullable String shortPassing) {
        this.shortPassing = shortPassing;
    }

    @Nullable
    public String getBotUpdate() {
        return botUpdate;
    }

    @Nullable
    public String getLcPrice4() {
        return lcPrice4;
    }

    @Nullable
    public String getNation() {
        return nation;
    }

    public String getTopChemName() {
        return topChemName;
    }

    public void setBalance(@Nullable String balance) {
        this.balance = balance;
    }

    public void setNormalPlayerImage(@Nullable String normalPlayerImage) {
        this.normalPlayerImage = normalPlayerImage;
    }

    public void setShotPower(@Nullable String shotPower) {
        this.shotPower = shotPower;
    }

    public String buildSummary() {
        // Joins twenty-two values without separators under Locale.ENGLISH: the face stats, play
        // styles, positions, rating, club, league, nation, roles, foot, weak foot, skills, the
        // evolution indicator and the rating text. Each null renders as "null".
        return String.format(Locale.ENGLISH, "%s%s%s%s%s%s%s%s%s%s%s%s%s%s%s%s%s%s%s%s%s%s",
                pace, shooting, passing, playerDribbling, playerDefending, playerHeading,
                playstyles, playstylesPlus, playerPosition2, playerPosition3, playerPosition4,
                playerRating, playerPosition, club, league, nation, rolesText(), playerFoot,
                weakFoot, skills, ViewUtils3.booleanToString(showEvoIndicator), renvevanRatingText());
    }

    @Nullable
    public String getLcPrice5() {
        return lcPrice5;
    }

    @Nullable
    public String getPlayerPace() {
        return pace;
    }

    public List<PlayerStatEntry> getTopChemUsed() {
        return topChemUsed;
    }

    public void setBallControl(@Nullable String ballControl) {
        this.ballControl = ballControl;
    }

    public void setCardSize(int cardSize) {
        this.cardSize = cardSize;
    }

    public void setSignature(@Nullable Boolean signature) {
        this.signature = signature;
    }

    @Nullable
    public String getCheapestSalePrice() {
        return cheapestSalePrice;
    }

    @Nullable
    public String getLastChecked() {
        return lastChecked;
    }

    @Nullable
    public String getPlayerPassing() {
        return passing;
    }

    @Nullable
    public String getTotalDown() {
        return totalDown;
    }

    public void setBestRppValues(HashMap<String, Integer> bestRppValues) {
        this.bestRppValues = bestRppValues;
    }

    public void setGraphIndex(int graphIndex) {
        this.graphIndex = graphIndex;
    }

    public void setSkills(@Nullable String skills) {
        this.skills = skills;
    }

    @Nullable
    public String getId() {
        return id;
    }

    /** The card's own name (e.g. of an evolution step), else the player's name. */
    public String getName() {
        return name != null ? name : getPlayerName();
    }

    /** The player behind every card of his (the same across versions and years). */
    public String getBaseId() {
        // When playerId is null, getComputedId answers instead, which may be an evolution key, pid
        // or id.
        return playerId != null ? playerId : getComputedId();
    }

    public String getClubId() {
        // The same field getClub returns.
        return club;
    }

    public boolean hasTrackerData() {
        return trackerData != null;
    }

    public boolean hasComments() {
        return hasComments;
    }

    public void setHasComments(boolean hasComments) {
        this.hasComments = hasComments;
    }

    /** Whether the user voted the card up (or down) on this page. */
    public boolean isVotedUp() {
        return votedUp;
    }

    public void setVotedUp(boolean votedUp) {
        this.votedUp = votedUp;
    }

    public boolean isVotedDown() {
        return votedDown;
    }

    public void setVotedDown(boolean votedDown) {
        this.votedDown = votedDown;
    }

    /**
     * How the card is obtained, as the header row lays out its price box: 24 from objective
     * challenges, 484 from season objectives, 584 ranked by popularity; 0 for market cards.
     */
    public int getTotwBaseIndex() {
        String type = getPriceType();
        if (type == null) {
            return 0;
        }
        // Exact, case-sensitive match on the text, so for example "Objective" falls to the default
        // case.
        switch (type) {
            case "objective":
                return 24;
            case "season_objective":
                return 484;
            case "popularity":
                return 584;
            default:
                return 0;
        }
    }

    /** The stat groups of the card's position (goalkeeper or outfield). */
    public HashMap<String, LookupTable> getActiveStatGroups() {
        return getStatsArray();
    }

    public String getEvolutionName() {
        return evoName;
    }

    /** The lowest price on the user's platform; a record that holds the platform's price alone (an alert's) gives that. */
    public String getPrice() {
        // PriceFormatter.pickPlatformPrice chooses among the three platform prices; only when it
        // returns null is the single lcPrice used.
        String price = PriceFormatter.pickPlatformPrice(getPsLcPrice(), getXboxLcPrice(), getPcLcPrice());
        return price != null ? price : getLcPrice();
    }

    public boolean hasPrice() {
        // Example: "0" and "" give false, and "1200" gives true; "0.0" counts as a price, since
        // only the exact text "0" is excluded.
        String price = getPrice();
        return price != null && !price.isEmpty() && !"0".equals(price);
    }

    /** The game year whose play styles the card's play styles are read from. */
    public String getRarityClass() {
        // Same value as getYear, including its fallback to the app's current year.
        return getYear();
    }

    public List<PositionRole> getRoles() {
        return getRolesPerPosition();
    }

    public void setStatChanges(PlayerStatChanges statChanges) {
        // Another name for setEvolutionStats; both write the same field.
        setEvolutionStats(statChanges);
    }

    /** The card type (rarity) a base card is shown with. */
    public String getCardType() {
        // getCardType and getCategory both return the raw rareType, with no use of customRareType.
        return getRareType();
    }

    public String getCategory() {
        return getRareType();
    }
}
