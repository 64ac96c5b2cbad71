/*
 * Holds one JSON record mapped by Gson. Every field is a String except two Object fields and one
 * Integer, and each is bound to a JSON key through @SerializedName. The class has no setters or
 * constructor logic, so values arrive only through Gson's reflective field filling. They are read
 * back through the getters at the end. Only some fields have getters; the rest are filled during
 * parsing but not exposed by this class.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The implicit no-argument constructor lets Gson create instances. Fields whose keys are absent
 * from the JSON stay null.
 */
public class SwapRewardPlayer {

  @Expose
  @SerializedName("Acceleration")
  private String acceleration;

  @Expose
  @SerializedName("Aggression")
  private String aggression;

  @Expose
  @SerializedName("Agility")
  private String agility;

  @Expose
  @SerializedName("Balance")
  private String balance;

  /**
   * The JSON key "Ballcontrol" fills ballControl. Field names are camel-cased while keys keep
   * their own spelling, so renaming a field leaves parsing intact, but changing a key string stops
   * that value from being read.
   */
  @Expose
  @SerializedName("Ballcontrol")
  private String ballControl;

  @Expose
  @SerializedName("AllNames")
  private String allNames;

  @Expose
  @SerializedName("Crossing")
  private String crossing;

  @Expose
  @SerializedName("Curve")
  private String curve;

  @Expose
  @SerializedName("Dribbling")
  private String dribbling;

  @Expose
  @SerializedName("Finishing")
  private String finishing;

  @Expose
  @SerializedName("Freekickaccuracy")
  private String freeKickAccuracy;

  @Expose
  @SerializedName("Headingaccuracy")
  private String headingAccuracy;

  @Expose
  @SerializedName("Interceptions")
  private String interceptions;

  @Expose
  @SerializedName("Jumping")
  private String jumping;

  @Expose
  @SerializedName("Longpassing")
  private String longPassing;

  @Expose
  @SerializedName("Longshots")
  private String longShots;

  @Expose
  @SerializedName("Composure")
  private String composure;

  @Expose
  @SerializedName("InternationalRep")
  private String internationalRep;

  /**
   * The key "ID" fills itemId, not playerId, and getItemId returns this value. "Player_ID" is a
   * separate key further down.
   */
  @Expose
  @SerializedName("ID")
  private String itemId;

  @Expose
  @SerializedName("Marking")
  private String marking;

  @Expose
  @SerializedName("Penalties")
  private String penalties;

  @Expose
  @SerializedName("Revision")
  private String revision;

  /**
   * Key matching is exact and case-sensitive, so lowercase "active" would not pick up a JSON key
   * spelled "Active".
   */
  @Expose
  @SerializedName("active")
  private String active;

  @Expose
  @SerializedName("Start_Date")
  private String startDate;

  @Expose
  @SerializedName("wc")
  private String wc;

  @Expose
  @SerializedName("Traits")
  private String traits;

  @Expose
  @SerializedName("Specialities")
  private String specialities;

  @Expose
  @SerializedName("Standingtackle")
  private String standingTackle;

  @Expose
  @SerializedName("Slidingtackle")
  private String slidingTackle;

  @Expose
  @SerializedName("Sprintspeed")
  private String sprintSpeed;

  @Expose
  @SerializedName("Stamina")
  private String stamina;

  @Expose
  @SerializedName("Strength")
  private String strength;

  @Expose
  @SerializedName("Vision")
  private String vision;

  @Expose
  @SerializedName("Volleys")
  private String volleys;

  @Expose
  @SerializedName("Shotpower")
  private String shotPower;

  @Expose
  @SerializedName("Shortpassing")
  private String shortPassing;

  @Expose
  @SerializedName("Reactions")
  private String reactions;

  @Expose
  @SerializedName("Positioning")
  private String positioning;

  /**
   * Some keys use underscores and capitals, such as "Player_League", while others, such as
   * "Sprintspeed", run words together. Each string must match the incoming JSON exactly.
   */
  @Expose
  @SerializedName("Player_League")
  private String playerLeague;

  @Expose
  @SerializedName("Player_ID")
  private String playerId;

  @Expose
  @SerializedName("Player_Fullname")
  private String playerFullName;

  @Expose
  @SerializedName("Player_Club")
  private String playerClub;

  @Expose
  @SerializedName("Player_Common")
  private String playerCommon;

  @Expose
  @SerializedName("Player_Dribbling")
  private String playerDribbling;

  @Expose
  @SerializedName("Player_Position")
  private String playerPosition;

  @Expose
  @SerializedName("Player_Pace")
  private String playerPace;

  @Expose
  @SerializedName("Player_Defending")
  private String playerDefending;


  @Expose
  @SerializedName("Player_Passing")
  private String playerPassing;

  @Expose
  @SerializedName("Player_Name")
  private String playerName;


  @Expose
  @SerializedName("Player_Nation")
  private String playerNation;


  @Expose
  @SerializedName("Skills")
  private String skills;

  /**
   * Declared as Object, so Gson stores whatever JSON value appears. That is a String, Double,
   * Boolean, list or map, or null. Code reading it must check the runtime type before casting.
   */
  @Expose
  @SerializedName("Old_Skills")
  private Object oldSkills;

  @Expose
  @SerializedName("Old_Weak_Foot")
  private Object oldWeakFoot;

  @Expose
  @SerializedName("SQUAD_ID")
  private String squadId;
  @Expose
  @SerializedName("Player_Weight")
  private String playerWeight;
  @Expose
  @SerializedName("Player_Shooting")
  private String playerShooting;
  @Expose
  @SerializedName("Rare_Type")
  private String rareType;
  @Expose
  @SerializedName("Player_Rating")
  private String playerRating;
  @Expose
  @SerializedName("SetID")
  private String setId;
  @Expose
  @SerializedName("Special_Image")
  private String specialImage;
  @Expose
  @SerializedName("Player_Heading")
  private String playerHeading;
  @Expose
  @SerializedName("BotUpdate")
  private String botUpdate;
  /**
   * Gson's String adapter reads JSON numbers and booleans as their text, so numeric values under
   * keys like this one still arrive as strings.
   */
  @Expose
  @SerializedName("ps_price")
  private String psPrice;
  /**
   * Integer rather than int, so a missing key leaves null instead of 0. A value that cannot be
   * read as an int makes Gson throw a JsonSyntaxException during parsing.
   */
  @Expose
  @SerializedName("no_swap_players")
  private Integer noSwapPlayers;
  @Expose
  @SerializedName("TotalStats")
  private String totalStats;
  @Expose
  @SerializedName("Player_DOB")
  private String playerDob;
  @Expose
  @SerializedName("Player_Height")
  private String playerHeight;
  @Expose
  @SerializedName("challenge_count")
  private String challengeCount;
  @Expose
  @SerializedName("Player_Resource")
  private String playerResource;
  @Expose
  @SerializedName("endtime")
  private String endTime;
  @Expose
  @SerializedName("Weak_Foot")
  private String weakFoot;
  @Expose
  @SerializedName("TotalIGS")
  private String totalIgs;
  @Expose
  @SerializedName("imageID")
  private String imageId;
  @Expose
  @SerializedName("Player_Foot")
  private String playerFoot;
  @Expose
  @SerializedName("xbox_price")
  private String xboxPrice;
  @Expose
  @SerializedName("totalDown")
  private String totalDown;
  @Expose
  @SerializedName("realface")
  private String realFace;
  @Expose
  @SerializedName("month")
  private String month;
  @Expose
  @SerializedName("estimated_price_ps4")
  private String estimatedPricePs4;
  @Expose
  @SerializedName("type")
  private String type;
  @Expose
  @SerializedName("quantity")
  private String quantity;
  @Expose
  @SerializedName("halId")
  private String halId;
  @Expose
  @SerializedName("untradeable")
  private String untradeable;
  @Expose
  @SerializedName("CategoryID")
  private String categoryId;
  @Expose
  @SerializedName("trophyID")
  private String trophyId;
  @Expose
  @SerializedName("expiringflag")
  private String expiringFlag;
  @Expose
  @SerializedName("in_packs")
  private String inPacks;
  /**
   * Like every String field, this one throws during parsing if the JSON holds an object or array
   * under the key, because Gson's String adapter accepts only primitive values.
   */
  @Expose
  @SerializedName("json")
  private String json;
  @Expose
  @SerializedName("inserted")
  private String inserted;
  @Expose
  @SerializedName("updated")
  private String updated;
  @Expose
  @SerializedName("likes")
  private String likes;
  @Expose
  @SerializedName("estimated_price_xbox")
  private String estimatedPriceXbox;
  @Expose
  @SerializedName("Rare")
  private String rare;
  @Expose
  @SerializedName("value")
  private String value;
  @Expose
  @SerializedName("pc_price")
  private String pcPrice;
  @Expose
  @SerializedName("Defensive_Workrate")
  private String defensiveWorkrate;
  @Expose
  @SerializedName("boost")
  private String boost;
  @Expose
  @SerializedName("newflag")
  private String newFlag;
  @Expose
  @SerializedName("totalUp")
  private String totalUp;
  @Expose
  @SerializedName("Attack_Workrate")
  private String attackWorkrate;
  @Expose
  @SerializedName("estimated_price_pc")
  private String estimatedPricePc;
  @Expose
  @SerializedName("name")
  private String name;
  @Expose
  @SerializedName("reward_imageID")
  private String rewardImageId;

  /**
   * Each getter returns the parsed value unchanged, or null when the key was absent or null in the
   * JSON. No conversion or default is applied.
   */
  public String getItemId() {
    return itemId;
  }

  /**
   * Unboxing this result into an int throws NullPointerException when the key was missing.
   */
  public Integer getNoSwapPlayers() {
    return noSwapPlayers;
  }

  public String getPcPrice() {
    return pcPrice;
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

  public String getPlayerDefending() {
    return playerDefending;
  }

  public String getPlayerDribbling() {
    return playerDribbling;
  }

  public String getPlayerHeading() {
    return playerHeading;
  }

  public String getPlayerId() {
    return playerId;
  }

  public String getPlayerNation() {
    return playerNation;
  }

  public String getPlayerPace() {
    return playerPace;
  }

  public String getPlayerPassing() {
    return playerPassing;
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

  public String getPlayerShooting() {
    return playerShooting;
  }

  public String getPsPrice() {
    return psPrice;
  }

  public String getRareType() {
    return rareType;
  }

  public String getSpecialImage() {
    return specialImage;
  }

  public String getXboxPrice() {
    return xboxPrice;
  }
}
