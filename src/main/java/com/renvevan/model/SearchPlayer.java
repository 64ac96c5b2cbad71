/*
 * Holds one player record that Gson fills from JSON, where each @SerializedName key feeds the
 * field below it. It also holds app-side state that callers set later through setters: price,
 * chemistry, chemistry style and stats, rpp values and display flags. Android components pass
 * instances as a Parcelable: writeToParcel flattens a fixed subset of fields and the Parcel
 * constructor reads them back in the same order, so the two lists must change together. equals,
 * hashCode and toString read every field through the getters, so the null-to-zero mapping in
 * getChemistry and getManagerChemistry shapes equality and hashing too. Some setters normalise
 * input: null names become empty strings and the chemistry style is lower-cased. Gson assigns
 * fields directly and skips those setters.
 */
package com.renvevan.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Android rebuilds instances through the public static CREATOR field declared further down. The
 * no-argument constructor is the starting point for Gson and for callers that build a player by
 * hand.
 */
public class SearchPlayer implements Parcelable {
    /**
     * JSON keys match case-sensitively and are independent of each other. "ID" fills id, while
     * "playerid" fills playerId and "resource_id" fills resourceId; all three are kept and
     * compared separately.
     */
    @Expose
    @SerializedName("ID")
    String id;
    /**
     * The name setters further down turn null into an empty string, but a value Gson reads from
     * JSON is assigned directly and can still be null here.
     */
    @Expose
    @SerializedName("common_name")
    String commonName;
    @Expose
    @SerializedName("playerid")
    String playerId;
    @Expose
    @SerializedName("resource_id")
    String resourceId;
    @Expose
    @SerializedName("playername")
    String playerName;
    @Expose
    @SerializedName("player_image")
    String playerImage;
    /**
     * league, club and nation each have a paired name field; the code and the name are parsed,
     * parcelled and compared as separate strings.
     */
    @Expose
    @SerializedName("league")
    String league;
    @Expose
    @SerializedName("league_name")
    String leagueName;
    @Expose
    @SerializedName("club")
    String club;
    @Expose
    @SerializedName("club_name")
    String clubName;
    @Expose
    @SerializedName("nation")
    String nation;
    /**
     * Filled from the country_name key, while the nation_name key goes to nationNameAlt just
     * below. Both take part in equals and hashCode, but only this one is written to the Parcel.
     */
    @Expose
    @SerializedName("country_name")
    String nationName;
    /**
     * Set only by Gson, since no setter is declared here, and left out of writeToParcel, so a copy
     * rebuilt from a Parcel has it null.
     */
    @Expose
    @SerializedName("nation_name")
    String nationNameAlt;
    @Expose
    @SerializedName("raretype")
    String rareType;
    /**
     * The rating is a String, as are the face stats below, so any numeric use needs parsing by the
     * caller.
     */
    @Expose
    @SerializedName("rating")
    String rating;
    /**
     * isGoalkeeper reads this field and matches "GK" without regard to case.
     */
    @Expose
    @SerializedName("position")
    String position;
    /**
     * The six face stats come from the keys pac, sho, pas, dri, def and phy. They are private,
     * unlike the package-private identity fields above, and all six travel through the Parcel.
     */
    @Expose
    @SerializedName("pac")
    private String pace;
    @Expose
    @SerializedName("sho")
    private String shooting;
    @Expose
    @SerializedName("pas")
    private String passing;
    @Expose
    @SerializedName("dri")
    private String dribbling;
    @Expose
    @SerializedName("def")
    private String defending;
    /**
     * This field holds the value of the phy key, whatever its name suggests.
     */
    @Expose
    @SerializedName("phy")
    private String heading;
    /**
     * Capitalised keys fill weakFoot and skills, while the lower-case weak_foot and skills keys
     * further down fill weakFootHome and skillsHome. Each spelling lands in its own field, and
     * neither pair is written to the Parcel.
     */
    @Expose
    @SerializedName("Weak_Foot")
    private String weakFoot;
    @Expose
    @SerializedName("Skills")
    private String skills;
    /**
     * The long workrate keys fill defensiveWorkrate and attackWorkrate, while the short def_wr and
     * att_wr keys fill defWr and attWr. None of the four is parcelled.
     */
    @Expose
    @SerializedName("Defensive_Workrate")
    private String defensiveWorkrate;
    @Expose
    @SerializedName("Attack_Workrate")
    private String attackWorkrate;
    /**
     * Prices come in pairs per platform, an LCPrice and a MinPrice. They are boxed Float, so a
     * missing key stays null rather than 0. None of the six is written to the Parcel.
     */
    @Expose
    @SerializedName("xbox_LCPrice")
    private Float xboxPrice;
    @Expose
    @SerializedName("xbox_MinPrice")
    private Float xboxMinPrice;
    @Expose
    @SerializedName("ps_LCPrice")
    private Float psPrice;
    @Expose
    @SerializedName("ps_MinPrice")
    private Float psMinPrice;
    @Expose
    @SerializedName("pc_LCPrice")
    private Float pcPrice;
    @Expose
    @SerializedName("pc_MinPrice")
    private Float pcMinPrice;
    /**
     * toString labels this value "popularity", and equals and hashCode name their locals after
     * that label.
     */
    @Expose
    @SerializedName("likes")
    private Integer likes;

    // HOME PAGE
    @Expose
    @SerializedName("skills")
    private String skillsHome;
    @Expose
    @SerializedName("weak_foot")
    private String weakFootHome;
    @Expose
    @SerializedName("def_wr")
    private String defWr;
    @Expose
    @SerializedName("att_wr")
    private String attWr;

    // CHEMISTRY
    @Expose
    @SerializedName("Chemistry_Score")
    private String chemistryScore;
    /**
     * chemistryScore and linkScore are the first two values written to and read from the Parcel,
     * ahead of the identity strings.
     */
    @Expose
    @SerializedName("Link_Score")
    private String linkScore;

    // DETAILS
    private Price price;
    private Integer chemistry;
    private Integer managerChemistry;
    /**
     * Loyalty is the only flag that travels through the Parcel, encoded as 1 or 0. The other flags
     * below are rebuilt at their declared initial values.
     */
    private boolean loyalty;
    private boolean untradable = false;
    private boolean champion = false;
    /**
     * setChemStyle stores this lower-cased, so equals and hashCode see the lower-case form.
     */
    private String chemStyle;
    /**
     * chemStats and baseChemStats hold two ChemStats references that only their setters assign.
     * Both are compared in equals and neither is parcelled.
     */
    private ChemStats chemStats;
    private ChemStats baseChemStats;
    /**
     * Starts true. Field initialisers also run in the Parcel constructor, so a rebuilt copy has it
     * true as well, whatever the sender held.
     */
    private boolean useChemStyle = true;
    /**
     * rpp and styledRpp are plain holders with no computation here. Unlike the chemistry values,
     * their getters return null when unset.
     */
    private Integer rpp;
    private Integer styledRpp;
    /**
     * These view-state flags count in equals and hashCode. Flipping one on an object already
     * stored in a HashSet, or used as a HashMap key, changes its hash and the collection no longer
     * finds it.
     */
    private boolean showHomeAdditionalInfo = false;
    private boolean watchedPlayer = false;
    private boolean showDeleteButton = false;

    /**
     * Gson can use this constructor. Every field keeps its initialiser or Java default until it is
     * assigned.
     */
    public SearchPlayer() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: 23 strings, the Price, two ints for
     * chemistry and manager chemistry, then the loyalty int. A change to one method must be
     * mirrored in the other, or every later value shifts into the wrong field.
     */
    protected SearchPlayer(Parcel in) {
        chemistryScore = in.readString();
        linkScore = in.readString();
        id = in.readString();
        commonName = in.readString();
        playerId = in.readString();
        resourceId = in.readString();
        playerName = in.readString();
        playerImage = in.readString();
        league = in.readString();
        leagueName = in.readString();
        club = in.readString();
        clubName = in.readString();
        nation = in.readString();
        nationName = in.readString();
        rareType = in.readString();
        rating = in.readString();
        position = in.readString();
        pace = in.readString();
        shooting = in.readString();
        passing = in.readString();
        dribbling = in.readString();
        defending = in.readString();
        heading = in.readString();
        // Passing Price's class loader lets the nested Parcelable be found. A null Price written
        // by writeParcelable reads back as null.
        price = in.readParcelable(Price.class.getClassLoader());
        // Both chemistry values come back as non-null Integers, because writeToParcel wrote null
        // as 0. For example, null is written as 0, read back as 0, and getChemistry reports 0
        // either way.
        chemistry = in.readInt();
        managerChemistry = in.readInt();
        // Any nonzero int counts as true; writeToParcel only ever writes 1 or 0.
        loyalty = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the format shared with the Parcel constructor.
        dest.writeString(chemistryScore);
        dest.writeString(linkScore);
        dest.writeString(id);
        dest.writeString(commonName);
        dest.writeString(playerId);
        dest.writeString(resourceId);
        dest.writeString(playerName);
        dest.writeString(playerImage);
        dest.writeString(league);
        dest.writeString(leagueName);
        dest.writeString(club);
        dest.writeString(clubName);
        dest.writeString(nation);
        dest.writeString(nationName);
        dest.writeString(rareType);
        dest.writeString(rating);
        dest.writeString(position);
        dest.writeString(pace);
        dest.writeString(shooting);
        dest.writeString(passing);
        dest.writeString(dribbling);
        dest.writeString(defending);
        dest.writeString(heading);
        dest.writeParcelable(price, flags);
        // writeInt takes a primitive, and unboxing a null Integer would throw
        // NullPointerException, so null is written as 0.
        dest.writeInt(chemistry == null ? 0 : chemistry);
        dest.writeInt(managerChemistry == null ? 0 : managerChemistry);
        dest.writeInt(loyalty ? 1 : 0);
    }

    /**
     * Returning 0 declares that the flattened form holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field by name when it unparcels a SearchPlayer.
     */
    public static final Creator<SearchPlayer> CREATOR = new SearchPlayerCreator();

    public void setDefending(String defending) {
        this.defending = defending;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public void setShooting(String shooting) {
        this.shooting = shooting;
    }

    public void setSkills(String skills) {
        this.skills = skills;
    }

    public void setSkillsHome(String skillsHome) {
        this.skillsHome = skillsHome;
    }

    public void setWeakFoot(String weakFoot) {
        this.weakFoot = weakFoot;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setRareType(String rareType) {
        this.rareType = rareType;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    /**
     * Null until setPrice is called or a non-null Price is read from a Parcel; Gson does not fill
     * it from any key.
     */
    public Price getPrice() {
        return price;
    }

    /**
     * Null when the ps_MinPrice key was missing, so a caller that unboxes to float must check
     * first.
     */
    public Float getPsMinPrice() {
        return psMinPrice;
    }

    public Float getPsPrice() {
        return psPrice;
    }

    public String getRareType() {
        return rareType;
    }

    public String getRating() {
        return rating;
    }

    public String getResourceId() {
        return resourceId;
    }

    /**
     * Returns null when unset, unlike getChemistry, which substitutes 0.
     */
    public Integer getRpp() {
        return rpp;
    }

    public String getShooting() {
        return shooting;
    }

    /**
     * Returns the value of the "Skills" key. getSkillsHome returns the lower-case "skills" key,
     * and the two are never merged.
     */
    public String getSkills() {
        return skills;
    }

    public String getSkillsHome() {
        return skillsHome;
    }

    public Integer getStyledRpp() {
        return styledRpp;
    }

    /**
     * Returns the "Weak_Foot" value; getWeakFootHome returns the separate "weak_foot" value.
     */
    public String getWeakFoot() {
        return weakFoot;
    }

    public String getWeakFootHome() {
        return weakFootHome;
    }

    public Float getXboxMinPrice() {
        return xboxMinPrice;
    }

    public Float getXboxPrice() {
        return xboxPrice;
    }

    public boolean isChampion() {
        return this.champion;
    }

    /**
     * Returns false for a null position and true for "GK", "gk" or "Gk".
     */
    public boolean isGoalkeeper() {
        return position != null && position.equalsIgnoreCase("GK");
    }

    /**
     * Survives parcelling, unlike the other boolean flags.
     */
    public boolean isLoyalty() {
        return this.loyalty;
    }

    public boolean isShowDeleteButton() {
        return this.showDeleteButton;
    }

    public boolean isShowHomeAdditionalInfo() {
        return this.showHomeAdditionalInfo;
    }

    /**
     * equals calls this on the other object with this one as argument. A subclass that overrides
     * it to require its own type therefore refuses equality with a plain SearchPlayer from either
     * side, which keeps equals symmetric.
     */
    protected boolean canEqual(Object other) {
        return other instanceof SearchPlayer;
    }

    public boolean isUntradable() {
        return this.untradable;
    }

    public void setAttackWorkrate(String attackWorkrate) {
        this.attackWorkrate = attackWorkrate;
    }

    public boolean isUseChemStyle() {
        return this.useChemStyle;
    }

    public void setRpp(Integer rpp) {
        this.rpp = rpp;
    }

    public boolean isWatchedPlayer() {
        return this.watchedPlayer;
    }

    public void setChemistryScore(String chemistryScore) {
        this.chemistryScore = chemistryScore;
    }

    public void setClub(String club) {
        this.club = club;
    }

    /**
     * Compares every field through its getter and returns false at the first difference. Two nulls
     * count as equal, and a null against a value as unequal. Because getChemistry and
     * getManagerChemistry turn null into 0, a player with null chemistry equals one with chemistry
     * 0, which matches how the Parcel round trip rewrites null as 0.
     */
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SearchPlayer)) return false;
        final SearchPlayer other = (SearchPlayer) o;
        // Asking other.canEqual(this) after the instanceof test lets a subclass refuse equality
        // from its own side.
        if (!other.canEqual(this)) return false;
        final Object this$chemistryScore = this.getChemistryScore();
        final Object other$chemistryScore = other.getChemistryScore();
        if (this$chemistryScore == null ? other$chemistryScore != null : !this$chemistryScore.equals(other$chemistryScore))
            return false;
        final Object this$linkScore = this.getLinkScore();
        final Object other$linkScore = other.getLinkScore();
        if (this$linkScore == null ? other$linkScore != null : !this$linkScore.equals(other$linkScore))
            return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$commonName = this.getCommonName();
        final Object other$commonName = other.getCommonName();
        if (this$commonName == null ? other$commonName != null : !this$commonName.equals(other$commonName))
            return false;
        final Object this$playerId = this.getPlayerId();
        final Object other$playerId = other.getPlayerId();
        if (this$playerId == null ? other$playerId != null : !this$playerId.equals(other$playerId))
            return false;
        final Object this$resourceId = this.getResourceId();
        final Object other$resourceId = other.getResourceId();
        if (this$resourceId == null ? other$resourceId != null : !this$resourceId.equals(other$resourceId))
            return false;
        final Object this$playerName = this.getPlayerName();
        final Object other$playerName = other.getPlayerName();
        if (this$playerName == null ? other$playerName != null : !this$playerName.equals(other$playerName))
            return false;
        final Object this$playerImage = this.getPlayerImage();
        final Object other$playerImage = other.getPlayerImage();
        if (this$playerImage == null ? other$playerImage != null : !this$playerImage.equals(other$playerImage))
            return false;
        final Object this$league = this.getLeague();
        final Object other$league = other.getLeague();
        if (this$league == null ? other$league != null : !this$league.equals(other$league))
            return false;
        final Object this$leagueName = this.getLeagueName();
        final Object other$leagueName = other.getLeagueName();
        if (this$leagueName == null ? other$leagueName != null : !this$leagueName.equals(other$leagueName))
            return false;
        final Object this$club = this.getClub();
        final Object other$club = other.getClub();
        if (this$club == null ? other$club != null : !this$club.equals(other$club))
            return false;
        final Object this$clubName = this.getClubName();
        final Object other$clubName = other.getClubName();
        if (this$clubName == null ? other$clubName != null : !this$clubName.equals(other$clubName))
            return false;
        final Object this$nation = this.getNation();
        final Object other$nation = other.getNation();
        if (this$nation == null ? other$nation != null : !this$nation.equals(other$nation))
            return false;
        final Object this$nationName = this.getNationName();
        final Object other$nationName = other.getNationName();
        if (this$nationName == null ? other$nationName != null : !this$nationName.equals(other$nationName))
            return false;
        final Object this$nationNameAlt = this.getNationNameAlt();
        final Object other$nationNameAlt = other.getNationNameAlt();
        if (this$nationNameAlt == null ? other$nationNameAlt != null : !this$nationNameAlt.equals(other$nationNameAlt))
            return false;
        final Object this$rareType = this.getRareType();
        final Object other$rareType = other.getRareType();
        if (this$rareType == null ? other$rareType != null : !this$rareType.equals(other$rareType))
            return false;
        final Object this$rating = this.getRating();
        final Object other$rating = other.getRating();
        if (this$rating == null ? other$rating != null : !this$rating.equals(other$rating))
            return false;
        final Object this$position = this.getPosition();
        final Object other$position = other.getPosition();
        if (this$position == null ? other$position != null : !this$position.equals(other$position))
            return false;
        final Object this$pace = this.getPace();
        final Object other$pace = other.getPace();
        if (this$pace == null ? other$pace != null : !this$pace.equals(other$pace))
            return false;
        final Object this$shooting = this.getShooting();
        final Object other$shooting = other.getShooting();
        if (this$shooting == null ? other$shooting != null : !this$shooting.equals(other$shooting))
            return false;
        final Object this$passing = this.getPassing();
        final Object other$passing = other.getPassing();
        if (this$passing == null ? other$passing != null : !this$passing.equals(other$passing))
            return false;
        final Object this$dribbling = this.getDribbling();
        final Object other$dribbling = other.getDribbling();
        if (this$dribbling == null ? other$dribbling != null : !this$dribbling.equals(other$dribbling))
            return false;
        final Object this$defending = this.getDefending();
        final Object other$defending = other.getDefending();
        if (this$defending == null ? other$defending != null : !this$defending.equals(other$defending))
            return false;
        final Object this$heading = this.getHeading();
        final Object other$heading = other.getHeading();
        if (this$heading == null ? other$heading != null : !this$heading.equals(other$heading))
            return false;
        final Object this$weakFoot = this.getWeakFoot();
        final Object other$weakFoot = other.getWeakFoot();
        if (this$weakFoot == null ? other$weakFoot != null : !this$weakFoot.equals(other$weakFoot))
            return false;
        final Object this$skills = this.getSkills();
        final Object other$skills = other.getSkills();
        if (this$skills == null ? other$skills != null : !this$skills.equals(other$skills))
            return false;
        final Object this$defensiveWorkrate = this.getDefensiveWorkrate();
        final Object other$defensiveWorkrate = other.getDefensiveWorkrate();
        if (this$defensiveWorkrate == null ? other$defensiveWorkrate != null : !this$defensiveWorkrate.equals(other$defensiveWorkrate))
            return false;
        final Object this$attackWorkrate = this.getAttackWorkrate();
        final Object other$attackWorkrate = other.getAttackWorkrate();
        if (this$attackWorkrate == null ? other$attackWorkrate != null : !this$attackWorkrate.equals(other$attackWorkrate))
            return false;
        final Object this$xboxPrice = this.getXboxPrice();
        final Object other$xboxPrice = other.getXboxPrice();
        if (this$xboxPrice == null ? other$xboxPrice != null : !this$xboxPrice.equals(other$xboxPrice))
            return false;
        final Object this$xboxMinPrice = this.getXboxMinPrice();
        final Object other$xboxMinPrice = other.getXboxMinPrice();
        if (this$xboxMinPrice == null ? other$xboxMinPrice != null : !this$xboxMinPrice.equals(other$xboxMinPrice))
            return false;
        final Object this$psPrice = this.getPsPrice();
        final Object other$psPrice = other.getPsPrice();
        if (this$psPrice == null ? other$psPrice != null : !this$psPrice.equals(other$psPrice))
            return false;
        final Object this$psMinPrice = this.getPsMinPrice();
        final Object other$psMinPrice = other.getPsMinPrice();
        if (this$psMinPrice == null ? other$psMinPrice != null : !this$psMinPrice.equals(other$psMinPrice))
            return false;
        final Object this$pcPrice = this.getPcPrice();
        final Object other$pcPrice = other.getPcPrice();
        if (this$pcPrice == null ? other$pcPrice != null : !this$pcPrice.equals(other$pcPrice))
            return false;
        final Object this$pcMinPrice = this.getPcMinPrice();
        final Object other$pcMinPrice = other.getPcMinPrice();
        if (this$pcMinPrice == null ? other$pcMinPrice != null : !this$pcMinPrice.equals(other$pcMinPrice))
            return false;
        final Object this$popularity = this.getLikes();
        final Object other$popularity = other.getLikes();
        if (this$popularity == null ? other$popularity != null : !this$popularity.equals(other$popularity))
            return false;
        final Object this$skillsHome = this.getSkillsHome();
        final Object other$skillsHome = other.getSkillsHome();
        if (this$skillsHome == null ? other$skillsHome != null : !this$skillsHome.equals(other$skillsHome))
            return false;
        final Object this$weakFootHome = this.getWeakFootHome();
        final Object other$weakFootHome = other.getWeakFootHome();
        if (this$weakFootHome == null ? other$weakFootHome != null : !this$weakFootHome.equals(other$weakFootHome))
            return false;
        final Object this$defWr = this.getDefWr();
        final Object other$defWr = other.getDefWr();
        if (this$defWr == null ? other$defWr != null : !this$defWr.equals(other$defWr))
            return false;
        final Object this$attWr = this.getAttWr();
        final Object other$attWr = other.getAttWr();
        if (this$attWr == null ? other$attWr != null : !this$attWr.equals(other$attWr))
            return false;
        // Price and ChemStats values are compared with their own equals methods.
        final Object this$price = this.getPrice();
        final Object other$price = other.getPrice();
        if (this$price == null ? other$price != null : !this$price.equals(other$price))
            return false;
        final Object this$chemistry = this.getChemistry();
        final Object other$chemistry = other.getChemistry();
        if (this$chemistry == null ? other$chemistry != null : !this$chemistry.equals(other$chemistry))
            return false;
        final Object this$managerChemistry = this.getManagerChemistry();
        final Object other$managerChemistry = other.getManagerChemistry();
        if (this$managerChemistry == null ? other$managerChemistry != null : !this$managerChemistry.equals(other$managerChemistry))
            return false;
        // Primitive booleans are compared directly with != and need no null check.
        if (this.isLoyalty() != other.isLoyalty())
            return false;
        if (this.isUntradable() != other.isUntradable())
            return false;
        if (this.isChampion() != other.isChampion())
            return false;
        final Object this$chemStyle = this.getChemStyle();
        final Object other$chemStyle = other.getChemStyle();
        if (this$chemStyle == null ? other$chemStyle != null : !this$chemStyle.equals(other$chemStyle))
            return false;
        final Object this$chemStats = this.getChemStats();
        final Object other$chemStats = other.getChemStats();
        if (this$chemStats == null ? other$chemStats != null : !this$chemStats.equals(other$chemStats))
            return false;
        final Object this$baseChemStats = this.getBaseChemStats();
        final Object other$baseChemStats = other.getBaseChemStats();
        if (this$baseChemStats == null ? other$baseChemStats != null : !this$baseChemStats.equals(other$baseChemStats))
            return false;
        if (this.isUseChemStyle() != other.isUseChemStyle())
            return false;
        final Object this$rpp = this.getRpp();
        final Object other$rpp = other.getRpp();
        if (this$rpp == null ? other$rpp != null : !this$rpp.equals(other$rpp))
            return false;
        final Object this$styledRpp = this.getStyledRpp();
        final Object other$styledRpp = other.getStyledRpp();
        if (this$styledRpp == null ? other$styledRpp != null : !this$styledRpp.equals(other$styledRpp))
            return false;
        // Display flags count as well, so two objects for the same player with different flags are
        // unequal.
        if (this.isShowHomeAdditionalInfo() != other.isShowHomeAdditionalInfo())
            return false;
        if (this.isWatchedPlayer() != other.isWatchedPlayer())
            return false;
        if (this.isShowDeleteButton() != other.isShowDeleteButton())
            return false;
        return true;
    }

    public void setUseChemStyle(boolean useChemStyle) {
        this.useChemStyle = useChemStyle;
    }

    public void setWatchedPlayer(boolean watchedPlayer) {
        this.watchedPlayer = watchedPlayer;
    }

    public void setDefWr(String defWr) {
        this.defWr = defWr;
    }

    /**
     * Folds each field into result as result * 59 plus that field's hash, using 43 for null and 79
     * or 97 for true or false. Fields go in the same order and through the same getters as equals,
     * so equal objects hash alike. For example, with chemistryScore null the first step gives 1 *
     * 59 + 43 = 102, and the next step multiplies 102 by 59 before adding linkScore's hash.
     * Overflow wraps silently in int arithmetic.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $chemistryScore = this.getChemistryScore();
        result = result * PRIME + ($chemistryScore == null ? 43 : $chemistryScore.hashCode());
        final Object $linkScore = this.getLinkScore();
        result = result * PRIME + ($linkScore == null ? 43 : $linkScore.hashCode());
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $commonName = this.getCommonName();
        result = result * PRIME + ($commonName == null ? 43 : $commonName.hashCode());
        final Object $playerId = this.getPlayerId();
        result = result * PRIME + ($playerId == null ? 43 : $playerId.hashCode());
        final Object $resourceId = this.getResourceId();
        result = result * PRIME + ($resourceId == null ? 43 : $resourceId.hashCode());
        final Object $playerName = this.getPlayerName();
        result = result * PRIME + ($playerName == null ? 43 : $playerName.hashCode());
        final Object $playerImage = this.getPlayerImage();
        result = result * PRIME + ($playerImage == null ? 43 : $playerImage.hashCode());
        final Object $league = this.getLeague();
        result = result * PRIME + ($league == null ? 43 : $league.hashCode());
        final Object $leagueName = this.getLeagueName();
        result = result * PRIME + ($leagueName == null ? 43 : $leagueName.hashCode());
        final Object $club = this.getClub();
        result = result * PRIME + ($club == null ? 43 : $club.hashCode());
        final Object $clubName = this.getClubName();
        result = result * PRIME + ($clubName == null ? 43 : $clubName.hashCode());
        final Object $nation = this.getNation();
        result = result * PRIME + ($nation == null ? 43 : $nation.hashCode());
        final Object $nationName = this.getNationName();
        result = result * PRIME + ($nationName == null ? 43 : $nationName.hashCode());
        final Object $nationNameAlt = this.getNationNameAlt();
        result = result * PRIME + ($nationNameAlt == null ? 43 : $nationNameAlt.hashCode());
        final Object $rareType = this.getRareType();
        result = result * PRIME + ($rareType == null ? 43 : $rareType.hashCode());
        final Object $rating = this.getRating();
        result = result * PRIME + ($rating == null ? 43 : $rating.hashCode());
        final Object $position = this.getPosition();
        result = result * PRIME + ($position == null ? 43 : $position.hashCode());
        final Object $pace = this.getPace();
        result = result * PRIME + ($pace == null ? 43 : $pace.hashCode());
        final Object $shooting = this.getShooting();
        result = result * PRIME + ($shooting == null ? 43 : $shooting.hashCode());
        final Object $passing = this.getPassing();
        result = result * PRIME + ($passing == null ? 43 : $passing.hashCode());
        final Object $dribbling = this.getDribbling();
        result = result * PRIME + ($dribbling == null ? 43 : $dribbling.hashCode());
        final Object $defending = this.getDefending();
        result = result * PRIME + ($defending == null ? 43 : $defending.hashCode());
        final Object $heading = this.getHeading();
        result = result * PRIME + ($heading == null ? 43 : $heading.hashCode());
        final Object $weakFoot = this.getWeakFoot();
        result = result * PRIME + ($weakFoot == null ? 43 : $weakFoot.hashCode());
        final Object $skills = this.getSkills();
        result = result * PRIME + ($skills == null ? 43 : $skills.hashCode());
        final Object $defensiveWorkrate = this.getDefensiveWorkrate();
        result = result * PRIME + ($defensiveWorkrate == null ? 43 : $defensiveWorkrate.hashCode());
        final Object $attackWorkrate = this.getAttackWorkrate();
        result = result * PRIME + ($attackWorkrate == null ? 43 : $attackWorkrate.hashCode());
        final Object $xboxPrice = this.getXboxPrice();
        result = result * PRIME + ($xboxPrice == null ? 43 : $xboxPrice.hashCode());
        final Object $xboxMinPrice = this.getXboxMinPrice();
        result = result * PRIME + ($xboxMinPrice == null ? 43 : $xboxMinPrice.hashCode());
        final Object $psPrice = this.getPsPrice();
        result = result * PRIME + ($psPrice == null ? 43 : $psPrice.hashCode());
        final Object $psMinPrice = this.getPsMinPrice();
        result = result * PRIME + ($psMinPrice == null ? 43 : $psMinPrice.hashCode());
        final Object $pcPrice = this.getPcPrice();
        result = result * PRIME + ($pcPrice == null ? 43 : $pcPrice.hashCode());
        final Object $pcMinPrice = this.getPcMinPrice();
        result = result * PRIME + ($pcMinPrice == null ? 43 : $pcMinPrice.hashCode());
        final Object $popularity = this.getLikes();
        result = result * PRIME + ($popularity == null ? 43 : $popularity.hashCode());
        final Object $skillsHome = this.getSkillsHome();
        result = result * PRIME + ($skillsHome == null ? 43 : $skillsHome.hashCode());
        final Object $weakFootHome = this.getWeakFootHome();
        result = result * PRIME + ($weakFootHome == null ? 43 : $weakFootHome.hashCode());
        final Object $defWr = this.getDefWr();
        result = result * PRIME + ($defWr == null ? 43 : $defWr.hashCode());
        final Object $attWr = this.getAttWr();
        result = result * PRIME + ($attWr == null ? 43 : $attWr.hashCode());
        final Object $price = this.getPrice();
        result = result * PRIME + ($price == null ? 43 : $price.hashCode());
        // Read through getChemistry, so null and 0 both contribute Integer 0's hash, which is 0,
        // never 43. This keeps hashCode consistent with equals for those two cases.
        final Object $chemistry = this.getChemistry();
        result = result * PRIME + ($chemistry == null ? 43 : $chemistry.hashCode());
        final Object $managerChemistry = this.getManagerChemistry();
        result = result * PRIME + ($managerChemistry == null ? 43 : $managerChemistry.hashCode());
        // Booleans add 79 for true and 97 for false.
        result = result * PRIME + (this.isLoyalty() ? 79 : 97);
        result = result * PRIME + (this.isUntradable() ? 79 : 97);
        result = result * PRIME + (this.isChampion() ? 79 : 97);
        final Object $chemStyle = this.getChemStyle();
        result = result * PRIME + ($chemStyle == null ? 43 : $chemStyle.hashCode());
        final Object $chemStats = this.getChemStats();
        result = result * PRIME + ($chemStats == null ? 43 : $chemStats.hashCode());
        final Object $baseChemStats = this.getBaseChemStats();
        result = result * PRIME + ($baseChemStats == null ? 43 : $baseChemStats.hashCode());
        result = result * PRIME + (this.isUseChemStyle() ? 79 : 97);
        final Object $rpp = this.getRpp();
        result = result * PRIME + ($rpp == null ? 43 : $rpp.hashCode());
        final Object $styledRpp = this.getStyledRpp();
        result = result * PRIME + ($styledRpp == null ? 43 : $styledRpp.hashCode());
        result = result * PRIME + (this.isShowHomeAdditionalInfo() ? 79 : 97);
        result = result * PRIME + (this.isWatchedPlayer() ? 79 : 97);
        result = result * PRIME + (this.isShowDeleteButton() ? 79 : 97);
        return result;
    }

    public void setWeakFootHome(String weakFootHome) {
        this.weakFootHome = weakFootHome;
    }

    public void setDefensiveWorkrate(String defensiveWorkrate) {
        this.defensiveWorkrate = defensiveWorkrate;
    }

    public void setDribbling(String dribbling) {
        this.dribbling = dribbling;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    /**
     * Unlike the name setters, this stores null as is.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setLeague(String league) {
        this.league = league;
    }

    /**
     * Returns the value of the phy key.
     */
    public String getHeading() {
        return heading;
    }

    public void setLinkScore(String linkScore) {
        this.linkScore = linkScore;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public void setPace(String pace) {
        this.pace = pace;
    }

    public void setPassing(String passing) {
        this.passing = passing;
    }

    /**
     * Builds a one-line dump of every field through the getters. likes appears as popularity, and
     * chemistry and managerChemistry print 0 when null.
     */
    public String toString() {
        return "SearchPlayer(chemistryScore=" + this.getChemistryScore() + ", linkScore=" + this.getLinkScore() + ", id=" + this.getId() + ", commonName=" + this.getCommonName() + ", playerId=" + this.getPlayerId() + ", resourceId=" + this.getResourceId() + ", playerName=" + this.getPlayerName() + ", playerImage=" + this.getPlayerImage() + ", league=" + this.getLeague() + ", leagueName=" + this.getLeagueName() + ", club=" + this.getClub() + ", clubName=" + this.getClubName() + ", nation=" + this.getNation() + ", nationName=" + this.getNationName() + ", nationNameAlt=" + this.getNationNameAlt() + ", rareType=" + this.getRareType() + ", rating=" + this.getRating() + ", position=" + this.getPosition() + ", pace=" + this.getPace() + ", shooting=" + this.getShooting() + ", passing=" + this.getPassing() + ", dribbling=" + this.getDribbling() + ", defending=" + this.getDefending() + ", heading=" + this.getHeading() + ", weakFoot=" + this.getWeakFoot() + ", skills=" + this.getSkills() + ", defensiveWorkrate=" + this.getDefensiveWorkrate() + ", attackWorkrate=" + this.getAttackWorkrate() + ", xboxPrice=" + this.getXboxPrice() + ", xboxMinPrice=" + this.getXboxMinPrice() + ", psPrice=" + this.getPsPrice() + ", psMinPrice=" + this.getPsMinPrice() + ", pcPrice=" + this.getPcPrice() + ", pcMinPrice=" + this.getPcMinPrice() + ", popularity=" + this.getLikes() + ", skillsHome=" + this.getSkillsHome() + ", weakFootHome=" + this.getWeakFootHome() + ", defWr=" + this.getDefWr() + ", attWr=" + this.getAttWr() + ", price=" + this.getPrice() + ", chemistry=" + this.getChemistry() + ", managerChemistry=" + this.getManagerChemistry() + ", isLoyalty=" + this.isLoyalty() + ", isUntradable=" + this.isUntradable() + ", isChampion=" + this.isChampion() + ", chemStyle=" + this.getChemStyle() + ", chemStats=" + this.getChemStats() + ", baseChemStats=" + this.getBaseChemStats() + ", useChemStyle=" + this.isUseChemStyle() + ", rpp=" + this.getRpp() + ", styledRpp=" + this.getStyledRpp() + ", showHomeAdditionalInfo=" + this.isShowHomeAdditionalInfo() + ", isWatchedPlayer=" + this.isWatchedPlayer() + ", showDeleteButton=" + this.isShowDeleteButton() + ")";
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public void setPlayerImage(String playerImage) {
        this.playerImage = playerImage;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public Float getPcPrice() {
        return pcPrice;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getPlayerImage() {
        return playerImage;
    }

    public String getPlayerName() {
        return playerName;
    }

    /**
     * Null when the likes key was missing.
     */
    public Integer getLikes() {
        return likes;
    }

    public String getPosition() {
        return position;
    }

    public void setAttWr(String attWr) {
        this.attWr = attWr;
    }

    public void setChemStats(ChemStats chemStats) {
        this.chemStats = chemStats;
    }

    public void setShowDeleteButton(boolean showDeleteButton) {
        this.showDeleteButton = showDeleteButton;
    }

    public void setShowHomeAdditionalInfo(boolean showHomeAdditionalInfo) {
        this.showHomeAdditionalInfo = showHomeAdditionalInfo;
    }

    public void setUntradable(boolean untradable) {
        this.untradable = untradable;
    }

    /**
     * Stores null as an empty string, so a value set here never reads back as null. Values that
     * Gson parsed are not passed through this.
     */
    public void setClubName(String clubName) {
        this.clubName = clubName == null ? "" : clubName;
    }

    public String getChemistryScore() {
        return chemistryScore;
    }

    public String getClub() {
        return club;
    }

    public String getClubName() {
        return clubName;
    }

    public String getCommonName() {
        return commonName;
    }

    /**
     * Returns the value of the def_wr key, separate from getDefensiveWorkrate's Defensive_Workrate
     * value.
     */
    public String getDefWr() {
        return defWr;
    }

    public String getDefending() {
        return defending;
    }

    public String getDefensiveWorkrate() {
        return defensiveWorkrate;
    }

    public String getDribbling() {
        return dribbling;
    }

    /**
     * Same null-to-empty rule as setClubName.
     */
    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName == null ? "" : leagueName;
    }

    public String getId() {
        return id;
    }

    public String getLeague() {
        return league;
    }

    /**
     * Same null-to-empty rule. Only nationName is normalised, not nationNameAlt.
     */
    public void setNationName(String nationName) {
        this.nationName = nationName == null ? "" : nationName;
    }

    public String getLinkScore() {
        return linkScore;
    }

    /**
     * Returns 0 instead of null, and equals, hashCode and toString all inherit that mapping.
     */
    public Integer getManagerChemistry() {
        return managerChemistry == null ? 0 : managerChemistry;
    }

    public String getNation() {
        return nation;
    }

    /**
     * Returns the value of the country_name key, or an empty string after setNationName(null).
     */
    public String getNationName() {
        return nationName;
    }

    /**
     * Returns the value of the nation_name key, which only Gson can set.
     */
    public String getNationNameAlt() {
        return nationNameAlt;
    }

    public String getPace() {
        return pace;
    }

    public String getPassing() {
        return passing;
    }

    public Float getPcMinPrice() {
        return pcMinPrice;
    }

    public void setBaseChemStats(ChemStats baseChemStats) {
        this.baseChemStats = baseChemStats;
    }

    public void setChampion(boolean champion) {
        this.champion = champion;
    }

    public void setLoyalty(boolean loyalty) {
        this.loyalty = loyalty;
    }

    /**
     * Only the LCPrice values for xbox, ps and pc have setters here; the MinPrice values come from
     * JSON only.
     */
    public void setXboxPrice(Float xboxPrice) {
        this.xboxPrice = xboxPrice;
    }

    public void setStyledRpp(Integer styledRpp) {
        this.styledRpp = styledRpp;
    }

    public String getChemStyle() {
        return chemStyle;
    }

    /**
     * Returns 0 instead of null, so callers can unbox without a null check.
     */
    public Integer getChemistry() {
        return chemistry == null ? 0 : chemistry;
    }

    /**
     * Same null-to-empty rule as the other name setters.
     */
    public void setCommonName(String commonName) {
        this.commonName = commonName == null ? "" : commonName;
    }

    /**
     * Accepts null; the getter and the Parcel writer both treat it as 0.
     */
    public void setChemistry(Integer chemistry) {
        this.chemistry = chemistry;
    }

    public void setManagerChemistry(Integer managerChemistry) {
        this.managerChemistry = managerChemistry;
    }

    public ChemStats getBaseChemStats() {
        return baseChemStats;
    }

    public ChemStats getChemStats() {
        return chemStats;
    }

    public void setPcPrice(Float pcPrice) {
        this.pcPrice = pcPrice;
    }

    public void setPsPrice(Float psPrice) {
        this.psPrice = psPrice;
    }

    /**
     * Lower-cases with the default locale and keeps null as null, so a style set here never reads
     * back in mixed case.
     */
    public void setChemStyle(String chemStyle) {
        this.chemStyle = chemStyle == null ? null : chemStyle.toLowerCase();
    }

    public String getAttackWorkrate() {
        return attackWorkrate;
    }

    /**
     * Stores the given reference; writeToParcel writes it and the Parcel constructor reads it
     * back.
     */
    public void setPrice(Price price) {
        this.price = price;
    }

    /**
     * Returns the value of the att_wr key, separate from getAttackWorkrate's Attack_Workrate
     * value.
     */
    public String getAttWr() {
        return attWr;
    }

}
