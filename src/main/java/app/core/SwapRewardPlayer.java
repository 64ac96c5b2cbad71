package app.core;

public class SwapRewardPlayer {

  @ApiField
  @JsonName("Acceleration")
  private String acceleration;

  @ApiField
  @JsonName("Aggression")
  private String aggression;

  @ApiField
  @JsonName("Agility")
  private String agility;

  @ApiField
  @JsonName("Balance")
  private String balance;

  @ApiField
  @JsonName("Ballcontrol")
  private String ballControl;

  @ApiField
  @JsonName("AllNames")
  private String allNames;

  @ApiField
  @JsonName("Crossing")
  private String crossing;

  @ApiField
  @JsonName("Curve")
  private String curve;

  @ApiField
  @JsonName("Dribbling")
  private String dribbling;

  @ApiField
  @JsonName("Finishing")
  private String finishing;

  @ApiField
  @JsonName("Freekickaccuracy")
  private String freeKickAccuracy;

  @ApiField
  @JsonName("Headingaccuracy")
  private String headingAccuracy;

  @ApiField
  @JsonName("Interceptions")
  private String interceptions;

  @ApiField
  @JsonName("Jumping")
  private String jumping;

  @ApiField
  @JsonName("Longpassing")
  private String longPassing;

  @ApiField
  @JsonName("Longshots")
  private String longShots;

  @ApiField
  @JsonName("Composure")
  private String composure;

  @ApiField
  @JsonName("InternationalRep")
  private String internationalRep;

  /**
   * "ID" maps to itemId, and this is separate from playerId, which maps to "Player_ID".
   */
  @ApiField
  @JsonName("ID")
  private String itemId;

  @ApiField
  @JsonName("Marking")
  private String marking;

  @ApiField
  @JsonName("Penalties")
  private String penalties;

  @ApiField
  @JsonName("Revision")
  private String revision;

  @ApiField
  @JsonName("active")
  private String active;

  @ApiField
  @JsonName("Start_Date")
  private String startDate;

  @ApiField
  @JsonName("wc")
  private String wc;

  @ApiField
  @JsonName("Traits")
  private String traits;

  @ApiField
  @JsonName("Specialities")
  private String specialities;

  @ApiField
  @JsonName("Standingtackle")
  private String standingTackle;

  @ApiField
  @JsonName("Slidingtackle")
  private String slidingTackle;

  @ApiField
  @JsonName("Sprintspeed")
  private String sprintSpeed;

  @ApiField
  @JsonName("Stamina")
  private String stamina;

  @ApiField
  @JsonName("Strength")
  private String strength;

  @ApiField
  @JsonName("Vision")
  private String vision;

  @ApiField
  @JsonName("Volleys")
  private String volleys;

  @ApiField
  @JsonName("Shotpower")
  private String shotPower;

  @ApiField
  @JsonName("Shortpassing")
  private String shortPassing;

  @ApiField
  @JsonName("Reactions")
  private String reactions;

  @ApiField
  @JsonName("Positioning")
  private String positioning;

  @ApiField
  @JsonName("Player_League")
  private String playerLeague;

  @ApiField
  @JsonName("Player_ID")
  private String playerId;

  @ApiField
  @JsonName("Player_Fullname")
  private String playerFullName;

  @ApiField
  @JsonName("Player_Club")
  private String playerClub;

  @ApiField
  @JsonName("Player_Common")
  private String playerCommon;

  @ApiField
  @JsonName("Player_Dribbling")
  private String playerDribbling;

  @ApiField
  @JsonName("Player_Position")
  private String playerPosition;

  @ApiField
  @JsonName("Player_Pace")
  private String playerPace;

  @ApiField
  @JsonName("Player_Defending")
  private String playerDefending;


  @ApiField
  @JsonName("Player_Passing")
  private String playerPassing;

  @ApiField
  @JsonName("Player_Name")
  private String playerName;


  @ApiField
  @JsonName("Player_Nation")
  private String playerNation;


  @ApiField
  @JsonName("Skills")
  private String skills;

  /**
   * Typed Object rather than String, so callers must check the runtime type before casting.
   */
  @ApiField
  @JsonName("Old_Skills")
  private Object oldSkills;

  /**
   * Typed Object like oldSkills, so check the runtime type before use.
   */
  @ApiField
  @JsonName("Old_Weak_Foot")
  private Object oldWeakFoot;

  @ApiField
  @JsonName("SQUAD_ID")
  private String squadId;
  @ApiField
  @JsonName("Player_Weight")
  private String playerWeight;
  @ApiField
  @JsonName("Player_Shooting")
  private String playerShooting;
  @ApiField
  @JsonName("Rare_Type")
  private String rareType;
  @ApiField
  @JsonName("Player_Rating")
  private String playerRating;
  @ApiField
  @JsonName("SetID")
  private String setId;
  @ApiField
  @JsonName("Special_Image")
  private String specialImage;
  @ApiField
  @JsonName("Player_Heading")
  private String playerHeading;
  @ApiField
  @JsonName("BotUpdate")
  private String botUpdate;
  @ApiField
  @JsonName("ps_price")
  private String psPrice;
  /**
   * This is the only boxed numeric field. It stays null unless assigned, and unboxing null to int
   * throws NullPointerException.
   */
  @ApiField
  @JsonName("no_swap_players")
  private Integer noSwapPlayers;
  @ApiField
  @JsonName("TotalStats")
  private String totalStats;
  @ApiField
  @JsonName("Player_DOB")
  private String playerDob;
  @ApiField
  @JsonName("Player_Height")
  private String playerHeight;
  @ApiField
  @JsonName("challenge_count")
  private String challengeCount;
  @ApiField
  @JsonName("Player_Resource")
  private String playerResource;
  @ApiField
  @JsonName("endtime")
  private String endTime;
  @ApiField
  @JsonName("Weak_Foot")
  private String weakFoot;
  @ApiField
  @JsonName("TotalIGS")
  private String totalIgs;
  @ApiField
  @JsonName("imageID")
  private String imageId;
  @ApiField
  @JsonName("Player_Foot")
  private String playerFoot;
  @ApiField
  @JsonName("xbox_price")
  private String xboxPrice;
  @ApiField
  @JsonName("totalDown")
  private String totalDown;
  @ApiField
  @JsonName("realface")
  private String realFace;
  @ApiField
  @JsonName("month")
  private String month;
  @ApiField
  @JsonName("estimated_price_ps4")
  private String estimatedPricePs4;
  @ApiField
  @JsonName("type")
  private String type;
  @ApiField
  @JsonName("quantity")
  private String quantity;
  @ApiField
  @JsonName("halId")
  private String halId;
  @ApiField
  @JsonName("untradeable")
  private String untradeable;
  @ApiField
  @JsonName("CategoryID")
  private String categoryId;
  @ApiField
  @JsonName("trophyID")
  private String trophyId;
  @ApiField
  @JsonName("expiringflag")
  private String expiringFlag;
  @ApiField
  @JsonName("in_packs")
  private String inPacks;
  @ApiField
  @JsonName("json")
  private String json;
  @ApiField
  @JsonName("inserted")
  private String inserted;
  @ApiField
  @JsonName("updated")
  private String updated;
  @ApiField
  @JsonName("likes")
  private String likes;
  @ApiField
  @JsonName("estimated_price_xbox")
  private String estimatedPriceXbox;
  @ApiField
  @JsonName("Rare")
  private String rare;
  @ApiField
  @JsonName("value")
  private String value;
  @ApiField
  @JsonName("pc_price")
  private String pcPrice;
  @ApiField
  @JsonName("Defensive_Workrate")
  private String defensiveWorkrate;
  @ApiField
  @JsonName("boost")
  private String boost;
  @ApiField
  @JsonName("newflag")
  private String newFlag;
  @ApiField
  @JsonName("totalUp")
  private String totalUp;
  @ApiField
  @JsonName("Attack_Workrate")
  private String attackWorkrate;
  @ApiField
  @JsonName("estimated_price_pc")
  private String estimatedPricePc;
  @ApiField
  @JsonName("name")
  private String name;
  @ApiField
  @JsonName("reward_imageID")
  private String rewardImageId;

  /**
   * Only the fields below have getters; the remaining fields have no accessor in this class.
   */
  public String getItemId() {
    return itemId;
  }

  public Integer getNoSwapPlayers() {
    return noSwapPlayers;
  }

  /**
   * The price is returned as the raw string; parse it before comparing or summing.
   */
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
