/*
 * Holds one player card as it comes from the app's JSON responses, filled by Gson through the
 * exposed fields, and carries a smaller subset of it between Android components as a Parcelable.
 * Several JSON keys name the same value, so many getters try one field and fall back to another,
 * and some (league, club and nation names, alternative positions, the full position list, the
 * hero-club test) work out a value on first use and store it in a field so later calls reuse it.
 * The positions flow from the raw position fields through getAlternativePositions into
 * getFullPositionsList, where the card's wide and midfield twin may be added. Parcelling writes
 * and reads the fields in one fixed order that both ends must share. equals, hashCode and toString
 * go through getters, so calling them can run the lazy name lookups and fill those cached fields.
 */
package com.renvevan.model.not_obfuscated;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import com.google.gson.annotations.Expose;
import app.core.Club;
import app.core.CountryFilterModel;
import app.core.FilterLeague;
import com.google.gson.annotations.SerializedName;
import app.core.EvolutionInfo;
import app.core.LookupTable;
import app.core.PathStat;
import app.core.PlayerPrice;
import app.core.PlayerStatChanges;
import app.core.Stats;
import com.renvevan.model.ChemStats;
import app.core.PlayerStatsUtil;
import app.core.PositionRole;
import app.core.PreferencesManager;
import app.core.ResourceLoader2;
import app.core.ViewUtils3;

/**
 * Fields marked with Expose and SerializedName are filled by Gson from the listed JSON keys; the
 * remaining fields are set only through setters or by the lazy getters below. Some keys differ
 * only in letter case ("Skills" and "skills", "Playstyles" and "playstyles"), and Gson matches
 * keys case-sensitively, so each spelling lands in its own field.
 */
public class SearchPlayer implements Parcelable {
    /**
     * Raw "ID" value. getId prefers the resolved evolution id and then pid over it, while
     * getBaseId returns it unchanged.
     */
    @Expose
    @SerializedName("ID")
    @Nullable String id;
    /**
     * Second position from the "position2" key. getPlayerPosition2 can also write into it when it
     * falls back to the comma-separated alternative positions.
     */
    @Expose
    @SerializedName("position2")
    @Nullable private String playerPosition2;
    private Integer rppInt;
    /**
     * A non-null value is what isFeaturedTotw tests for; its number is never read here.
     */
    @SerializedName("rankID")
    @Nullable
    @Expose
    private Integer rankID = null;
    /**
     * A null year is read differently by different members: getYear falls back to the
     * application's current screen year, but getAltPosition and getMetaRatingString read this
     * field directly and treat null as no year.
     */
    private String year = null;
    private String customRating = null;
    private String customRareType = null;
    private String customYear = null;
    private String customPlayerUrl = null;
    private boolean hidePrice = false;
    /**
     * Starts as true, so a card counts as full unless setFullCard(false) is called.
     */
    private boolean isFullCard = true;
    private int nationChemistry = 0;
    private int leagueChemistry = 0;
    private int clubChemistry = 0;
    private boolean hasOffPositions = false;
    private Integer styledRpp;

    /**
     * Raw evolution id. getEid runs it through ViewUtils3.resolveEid together with evoPathId and
     * the year, and a non-null result marks the player as an evolution and as untradable.
     */
    @Expose
    @SerializedName("EID")
    @Nullable
    private String eid;
    @Expose
    @SerializedName("ps_MinPrice")
    @Nullable
    private Float psMinPrice;
    /**
     * Read first by getPlaystyles; when absent, the value parsed from the capitalised "Playstyles"
     * key is used instead.
     */
    @Expose
    @SerializedName("playstyles")
    @Nullable
    private String playstyles;
    /**
     * Kept in lower case by setChemStyle, so comparisons in equals see "ABC" and "abc" as the same
     * style.
     */
    private String chemStyle;
    /**
     * Set only through setChemStats, which converts any Stats into ChemStats first.
     */
    private ChemStats chemStats;
    private ChemStats baseChemStats;
    @Expose
    @SerializedName("TotalIGS")
    @Nullable
    private String TotalIGS;
    /**
     * Fallback for getPlaystylesPlus when the "playstylesPlus" key was absent.
     */
    @SerializedName("PlaystylesPlus")
    @Nullable
    @Expose
    private String playstylesPlus_alt;
    /**
     * Filled from the capitalised "Skills" key and returned by getSkills, while the lower-case
     * "skills" key fills skillsHome.
     */
    @SerializedName("Skills")
    @Nullable
    @Expose
    private String skills;
    private String LCPrice;
    @SerializedName("Player_Weight")
    @Nullable
    @Expose
    private String Player_Weight;
    /**
     * Only stored and handed back here; nothing in this class reads its entries.
     */
    private HashMap<String, LookupTable> originalStatsArray = null;
    /**
     * Cache for getFullPositionsList. It is built once and not cleared when setPosition,
     * updateWithBestPosition or the alternative position setters change the inputs later.
     */
    private List<String> fullPositionsList = null;
    /**
     * When this or specialPlayerImage is set, the image is treated as a complete URL and
     * getPlayerImageUrl returns it without building one.
     */
    @Expose
    @SerializedName("normalPlayerImage")
    @Nullable
    private String normalPlayerImage;
    /**
     * Head of the full positions list. setPosition fills it only while it is still null, so the
     * first non-null position assigned stays here while later calls move only position.
     */
    @Expose
    @SerializedName("org_pos")
    @Nullable
    private String originalPosition;
    @Expose
    @SerializedName("accelerate")
    @Nullable
    private String accelerate;
    @SerializedName("evolutionPathLength")
    @Nullable
    @Expose
    private String evolutionPathLength;
    /**
     * Tri-state flag from the JSON; it goes into getCharacteristicsSet through
     * ViewUtils3.booleanToString, so null is passed on as null rather than treated as false.
     */
    @Expose
    @SerializedName("showPlayerCardEvolutionIndicator")
    @Nullable
    private Boolean isShowEvoIcon;
    private String clubImage;
    @Expose
    @SerializedName("ps_PriceTrend")
    @Nullable
    private String ps_PriceTrend;
    /**
     * Used by getPlayerImageUrl to build an image name when no plain image is set, either as "p"
     * plus this id or as the last fallback after playerId.
     */
    @Expose
    @SerializedName("resource_id")
    @Nullable
    String resourceId;
    @Expose
    @SerializedName("PlayStyle1")
    @Nullable
    private String playStyle1;
    @Expose
    @SerializedName("PlayStyle2")
    @Nullable
    private String playStyle2;
    @Expose
    @SerializedName("signature")
    @Nullable
    private Boolean signature;
    @Expose
    @SerializedName("PlayStyle3")
    @Nullable
    private String playStyle3;
    /**
     * Filled from the "likes" key.
     */
    @Expose
    @SerializedName("likes")
    @Nullable
    private Integer popularity;
    @Expose
    @SerializedName("xbox_PriceTrend")
    @Nullable
    private String xbox_PriceTrend;
    @Expose
    @SerializedName("club_name")
    @Nullable
    String clubName;
    @Expose
    @SerializedName("bodytypecode")
    @Nullable
    private String bodyType;
    @Expose
    @SerializedName("PlayStyle4")
    @Nullable
    private String playStyle4;
    /**
     * Lower-case "skills" key; getCopy and getCharacteristicsSet use this field, not skills.
     */
    @SerializedName("skills")
    @Nullable
    @Expose
    private String skillsHome;
    /**
     * Maps a lookup key to a position; updateWithBestPosition replaces position with the value for
     * a matching key.
     */
    private HashMap<String, String> bestPositions;
    @Expose
    @SerializedName("nation_name")
    @Nullable
    String nationNameAlt;
    @Expose
    @SerializedName("position3")
    @Nullable
    private String playerPosition3;
    @Expose
    @SerializedName("PlayStyle5")
    @Nullable
    private String playStyle5;
    /**
     * Kept as text; getRareTypeInt parses it through ViewUtils3.parseInt when a number is needed.
     */
    @Expose
    @SerializedName("raretype")
    @Nullable
    String rareType;
    /**
     * One of two sources for isUntradable; a resolved evolution id also makes the player
     * untradable even while this stays false.
     */
    private boolean isUntradable = false;
    private boolean isChampion = false;
    /**
     * Capitalised "Playstyles" key, used only when playstyles is null.
     */
    @Expose
    @SerializedName("Playstyles")
    @Nullable
    private String playstyles_alt;
    @Expose
    @SerializedName("rolesPerPosition")
    @Nullable
    private List<PositionRole> roles;
    @Expose
    @SerializedName("position4")
    @Nullable
    private String playerPosition4;
    /**
     * Second fallback for getPlayerPosition2, read after playerPosition2 and before the
     * alternative positions string; the same pattern holds for the position 3 and 4 fields below.
     */
    @Expose
    @SerializedName("Player_Position2")
    @Nullable
    private String playerPosition2_diffName;
    @Expose
    @SerializedName("Player_Position3")
    @Nullable
    private String playerPosition3_diffName;
    @Expose
    @SerializedName("Player_Position4")
    @Nullable
    private String playerPosition4_diffName;
    /**
     * Defaults to true; it takes part in equals and hashCode.
     */
    private boolean useChemStyle = true;
    /**
     * "Weak_Foot" key, returned by getWeakFoot; the lower-case "weak_foot" key fills weakFootHome.
     */
    @Expose
    @SerializedName("Weak_Foot")
    @Nullable
    private String weakFoot;
    /**
     * JSON key "sho"; pace, passing, dribbling, defending and heading come from "pac", "pas",
     * "dri", "def" and "phy".
     */
    @Expose
    @SerializedName("sho")
    @Nullable
    private String shooting;
    @Expose
    @SerializedName("weak_foot")
    @Nullable
    private String weakFootHome;
    /**
     * Passed to ViewUtils3.resolveEid with eid and the year whenever getEid runs.
     */
    @Expose
    @SerializedName("evoPathId")
    @Nullable
    private String evoPathId;
    @Expose
    @SerializedName("Defensive_Workrate")
    @Nullable
    private String defensiveWorkrate;
    @Expose
    @SerializedName("Attack_Workrate")
    @Nullable
    private String attackWorkrate;
    private boolean isFOwner = false;
    private boolean showHomeAdditionalInfo = false;
    @Expose
    @SerializedName("Player_Foot")
    @Nullable
    private String playerFoot;
    @Expose
    @SerializedName("evolutionPathPrice")
    @Nullable
    private EvolutionPathPrice evolutionPathPrice;
    private PlayerStatChanges evolutionStatsUpgrade;
    @Expose
    @SerializedName("pas")
    @Nullable
    private String passing;
    @Expose
    @SerializedName("pc_LCPrice")
    @Nullable
    private Float pcPrice;
    /**
     * getPlayerImageUrl looks for the text "1" here to build a "p"-prefixed image name from
     * resourceId.
     */
    @Expose
    @SerializedName("Special_Image")
    @Nullable
    private String specialImage;
    @Expose
    @SerializedName("ps_LCPrice")
    @Nullable
    private Float psPrice;
    @Expose
    @SerializedName("rareTypeName")
    @Nullable
    private String rareTypeName;
    @Expose
    @SerializedName("def")
    @Nullable
    private String defending;
    @Expose
    @SerializedName("def_wr")
    @Nullable
    private String defWr;
    @Expose
    @SerializedName("att_wr")
    @Nullable
    private String attWr;
    @Expose
    @SerializedName("playername")
    @Nullable
    String playerName;
    @Expose
    @SerializedName("pc_PriceTrend")
    @Nullable
    private String pc_PriceTrend;
    /**
     * Written and read as a nested Parcelable, so it survives parcelling together with the basic
     * card fields.
     */
    private PlayerPrice price;
    /**
     * Preferred over largeCardImage in getFullCardImage, and over smallCardImage in
     * getSmallCardImage for the years ViewUtils3.isCardImageYear accepts.
     */
    @Expose
    @SerializedName("cardImage")
    @Nullable
    private String cardImage;
    @Expose
    @SerializedName("itemScore")
    @Nullable
    private String itemScore;
    /**
     * Filled from the "renvevanRating" key; only its first entry is formatted into
     * getCharacteristicsSet, and only for years accepted by ViewUtils3.isMetaRatingYear.
     */
    @Expose
    @SerializedName("renvevanRating")
    @Nullable
    private List<PathStat> metaRatings;
    @Expose
    @SerializedName("rare")
    @Nullable
    String rare;
    @Expose
    @SerializedName("pc_MinPrice")
    @Nullable
    private Float pcMinPrice;
    /**
     * Null and zero are read the same way: getChemistry and writeToParcel turn null into 0, so a
     * parcel round trip stores 0 here. getStringCode concatenates the raw field, which prints
     * "null" instead.
     */
    private Integer chemistry;
    /**
     * "foot" key; copied by getCopy and used in getCharacteristicsSet, while getPlayerFoot returns
     * the separate "Player_Foot" value.
     */
    @Expose
    @SerializedName("foot")
    @Nullable
    private String playerFootHome;
    @Expose
    @SerializedName("Player_Height")
    @Nullable
    private String playerHeight;
    @Expose
    @SerializedName("playstylesPlus")
    @Nullable
    private String playstylesPlus;
    /**
     * Cache for hasHeroClub(String): null means not yet worked out. After the first call it holds
     * that answer until setHasHeroClub replaces it.
     */
    private Boolean hasHeroClub;
    /**
     * Filled from the "phy" key although the field and its getter say heading.
     */
    @Expose
    @SerializedName("phy")
    @Nullable
    private String heading;
    private Integer managerChemistry;
    private boolean isLoyalty;
    @Expose
    @SerializedName("pac")
    @Nullable
    private String pace;
    /**
     * An Android color resource id, starting with the empty builder position colour; it joins
     * getStringCode, equals and hashCode.
     */
    private int positionColor = R.color.builder_position_color_empty;
    private String initialPosition = null;
    @Expose
    @SerializedName("club")
    @Nullable
    String club;
    @Expose
    @SerializedName("xbox_MinPrice")
    @Nullable
    private Float xboxMinPrice;
    private boolean isWatchedPlayer = false;
    private String smallCardImage;
    private String largeCardImage;
    private boolean showDeleteButton = false;
    private boolean isHasSpecialImage = false;
    /**
     * "playerimage" key, the last fallback for getPlayerImage; writeToParcel also sends it in the
     * image slot when playerImage is null.
     */
    @SerializedName("playerimage")
    @Nullable
    @Expose
    String playerImageSbc;
    /**
     * Current position. setPosition and updateWithBestPosition change it, and it is the head of
     * the full positions list only when originalPosition is null.
     */
    @SerializedName("position")
    @Nullable
    @Expose
    String position;
    @SerializedName("dri")
    @Nullable
    @Expose
    private String dribbling;
    @SerializedName("Chemistry_Score")
    @Nullable
    @Expose
    private String chemistryScore;
    private String nationImage;
    @SerializedName("Link_Score")
    @Nullable
    @Expose
    private String linkScore;
    private String leagueImage;
    @SerializedName("league_name")
    @Nullable
    @Expose
    String leagueName;
    @SerializedName("pos_all")
    @Nullable
    @Expose
    private String posAll;
    /**
     * Comma-separated alternative positions, either from the "pos_alt" key, from
     * setAlternativePositions, or built once by createAlternativePositions. getPlayerPosition2 to
     * 4 split this field directly.
     */
    @SerializedName("pos_alt")
    @Nullable
    @Expose
    private String alternativePositions;
    @SerializedName("lc_price")
    @Nullable
    @Expose
    private String priceFromSquadRequest;
    /**
     * Text rating; getRatingInt parses it with ViewUtils3.parseInt.
     */
    @SerializedName("rating")
    @Nullable
    @Expose
    String rating;
    @SerializedName("playerid")
    @Nullable
    @Expose
    String playerId;
    @SerializedName("common_name")
    @Nullable
    @Expose
    String commonName;
    @SerializedName("player_image")
    @Nullable
    @Expose
    String playerImage;
    @SerializedName("league")
    @Nullable
    @Expose
    String league;
    @SerializedName("country_name")
    @Nullable
    @Expose
    String nationName;
    @SerializedName("nation")
    @Nullable
    @Expose
    String nation;
    private EvolutionInfo evolution;
    @SerializedName("xbox_LCPrice")
    @Nullable
    @Expose
    private Float xboxPrice;
    /**
     * Part of equals and hashCode even though it only controls a button.
     */
    public boolean isShowDeleteButton() {
        return showDeleteButton;
    }
    public SearchPlayer() {
    }
    /**
     * Reads the values back in exactly the order writeToParcel writes them; any change to one
     * method must be mirrored in the other or every later field is read into the wrong slot.
     * Fields not in the parcel keep their declared defaults, so year, images, prices and positions
     * other than position come back unset.
     */
    protected SearchPlayer(Parcel in) {
        chemistryScore = in.readString();
        linkScore = in.readString();
        // Holds pid when the sender's id was null, because writeToParcel writes id or else pid
        // into this slot.
        id = in.readString();
        commonName = in.readString();
        playerId = in.readString();
        resourceId = in.readString();
        playerName = in.readString();
        // Holds playerImageSbc when the sender's playerImage was null, for the same reason as the
        // id slot.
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
        price = in.readParcelable(PlayerPrice.class.getClassLoader());
        // Read as a primitive int, so a null chemistry on the sending side arrives as 0; the same
        // holds for managerChemistry.
        chemistry = in.readInt();
        managerChemistry = in.readInt();
        // The flag travels as 1 or 0; any non-zero int reads back as true.
        isLoyalty = in.readInt() != 0;
    }

    /**
     * Android uses this creator to rebuild instances and arrays from a Parcel; it must stay
     * public, static and named CREATOR for the framework to find it.
     */
    public static final Creator<SearchPlayer> CREATOR = new Creator<SearchPlayer>() {
        @Override
        public SearchPlayer createFromParcel(Parcel in) {
            return new SearchPlayer(in);
        }

        @Override
        public SearchPlayer[] newArray(int size) {
            return new SearchPlayer[size];
        }
    };

    /**
     * Builds the comma-joined alternative positions from the "alternativePositions" JSON list when
     * present, otherwise from positions 2 to 4. It is only reached while alternativePositions is
     * null, so the position getters it calls cannot fall back to splitting that string and return
     * only their stored or "Player_Position" values.
     */
    private String createAlternativePositions() {
        List<String> list = new ArrayList<>();
        if (alternativePositionsList != null) {
            list.addAll(alternativePositionsList);
        } else {
            // Empty strings are skipped as well as nulls, so a payload with position2 "" and
            // position3 "CM" yields "CM" alone.
            if (getPlayerPosition2() != null && getPlayerPosition2().length() > 0) {
                list.add(getPlayerPosition2());
            }
            if (getPlayerPosition3() != null && getPlayerPosition3().length() > 0) {
                list.add(getPlayerPosition3());
            }
            if (getPlayerPosition4() != null && getPlayerPosition4().length() > 0) {
                list.add(getPlayerPosition4());
            }
        }
        // An empty list gives null rather than "", which leaves the cache field null, so
        // getAlternativePositions tries to build it again on the next call.
        if (list.size() > 0) {
            return ViewUtils3.joinList(list);
        } else {
            return null;
        }
    }

    /**
     * Puts the card's main position first, then the alternatives, then the wide or midfield twin
     * from getAltPosition. For position "RM" with alternatives "CM" the list is [RM, CM, RW]; for
     * "LM" with alternatives "LW,CM" the twin LW is already present and the result is [LM, LW,
     * CM].
     */
    private List<String> createFullPositionsList() {
        List<String> list = new ArrayList<>();

        // originalPosition wins over position, so moving the player with setPosition or
        // updateWithBestPosition does not change the head of this list.
        String pos = originalPosition != null ? originalPosition : position;
        // Going through getAlternativePositions may build and cache the alternative string on the
        // way.
        if (getAlternativePositions() != null && getAlternativePositions().length() > 0) {
            String[] positions = getAlternativePositions().split(",");
            for (String position : positions) {
                if (position != null && position.length() > 0) {
                    list.add(position);
                }
            }
        }
        // Removes the main position if the alternatives also list it, so that adding it at index 0
        // does not duplicate it; List.remove(Object) drops only the first match.
        if (list.contains(pos)) {
            list.remove(pos);
        }
        list.add(0, pos);

        // Passes the raw year field, so a card with no year of its own skips both preference
        // checks in getAltPosition.
        String altPos = getAltPosition(pos, year);
        if (altPos != null && !list.contains(altPos)) {
            list.add(altPos);
        }
        return list;
    }

    // Wide and midfield positions on the same side count as alternatives, if enabled for the year
    private String getAltPosition(String position, String year) {
        // Year "23" has its own preference switch; when it is off, no twin is added for that year.
        if (year != null && year.equals("23") && !PreferencesManager.isBuilderAltPositions23Enabled())
            return null;
        // For any other year accepted by ViewUtils3.isSupportedYear, the per-year preference
        // decides; a year the helper rejects goes on to the switch with no preference check.
        if (year != null && ViewUtils3.isSupportedYear(year) && !PreferencesManager.isBuilderAltPositionsEnabled(year))
            return null;
        // A null position would make the switch below throw, so it is turned away here.
        if (position == null) return null;
        switch (position) {
            case "LM":
                return "LW";
            case "LW":
                return "LM";

            case "RM":
                return "RW";
            case "RW":
                return "RM";
        }
        return null;
    }

    /**
     * Returns the stored league name, or looks the league code up through ResourceLoader2 and
     * stores the found name so later calls skip the lookup. A miss returns null and stores
     * nothing, so the lookup runs again next time; setLeagueName(null) stores "", which counts as
     * found and stops lookups.
     */
    @Nullable
    public String getLeagueName() {
        String result = leagueName;
        if (result != null) {
            return result;
        }
        FilterLeague l = ResourceLoader2.getInstance(FbApplication.getInstance()).findLeagueByName(league);
        if (l == null) {
            return null;
        }
        result = l.getLeagueName();
        leagueName = result;
        return result;
    }

    /**
     * Same lazy pattern as getLeagueName, keyed by the nation code; the name is read from the
     * matched entry through its getLeagueName getter.
     */
    @Nullable
    public String getNationName() {
        String result = nationName;
        if (result != null) {
            return result;
        }
        CountryFilterModel l = ResourceLoader2.getInstance(FbApplication.getInstance()).findNationByName(nation);
        if (l == null) {
            return null;
        }
        result = l.getLeagueName();
        nationName = result;
        return result;
    }

    /**
     * Same lazy pattern, but the club is found by both the league code and the club code, so a
     * card with a null or different league may find no club.
     */
    @Nullable
    public String getClubName() {
        String result = clubName;
        if (result != null) {
            return result;
        }
        Club l = ResourceLoader2.getInstance(FbApplication.getInstance()).findClub(league, club);
        if (l == null) {
            return null;
        }
        result = l.getClubName();
        clubName = result;
        return result;
    }

    /**
     * The fallback is not stored, so a card without its own year follows whatever screen year the
     * application reports at each call.
     */
    public String getYear() {
        if (year != null) {
            return year;
        } else {
            return FbApplication.getInstance().getCurrentScreenYear();
        }
    }


    public boolean isFullCard() {
        return isFullCard;
    }

    public boolean isHasOffPositions() {
        return hasOffPositions;
    }

    public HashMap<String, LookupTable> getOriginalStatsArray() {
        return originalStatsArray;
    }

    /**
     * Builds a key by plain concatenation with no separators. With position "ST", colour 7,
     * chemistry 3, manager chemistry 1, rare type "1", id "100" and no evolution id it gives
     * "ST7311100null", because null parts print as "null".
     */
    public String getStringCode() {
        return position + String.valueOf(positionColor) + chemistry + managerChemistry + rareType + id + getEid();
    }

    /**
     * Case-insensitive, so "gk" also counts; a null position is not a goalkeeper.
     */
    public boolean isGoalKeeper() {
        return position != null && position.equalsIgnoreCase("GK");
    }

    @Nullable
    public List<PathStat> getRenvevanRatings() {
        return metaRatings;
    }

    /**
     * The first call's answer is cached in hasHeroClub, so later calls return it even when passed
     * a different teamClubId; setHasHeroClub(null) makes it compute again. The comparison ignores
     * case, and a null club never matches.
     */
    public boolean hasHeroClub(String teamClubId) {
        if (hasHeroClub != null) {
            return hasHeroClub;
        }
        hasHeroClub = club != null && club.equalsIgnoreCase(teamClubId);
        return hasHeroClub;
    }

    public boolean isFeaturedTotw() {
        return rankID != null;
    }

    /**
     * True when either kind of full image URL is present, matching the first branch of
     * isHasSpecialImage.
     */
    public boolean isPlayerImageIsFullUrl() {
        return specialPlayerImage != null || normalPlayerImage != null;
    }

    /**
     * Returns the stored URL when one exists; otherwise it picks an image name and builds a URL
     * for the card's year.
     */
    public String getPlayerImageUrl() {
        if (isPlayerImageIsFullUrl()) {
            return getPlayerImage();
        } else {
            // The "p"+resourceId name is used only when there is no plain image, a resource id
            // exists and the special image flag is exactly "1"; for resource id "123" that gives
            // "p123", which hasSpecialImage also recognises by its "p" prefix.
            String resource =
                    (getPlayerImage() == null &&
                            getResourceId() != null &&
                            getSpecialImage() != null &&
                            getSpecialImage().equals("1")) ?
                            "p" + getResourceId() :
                            getPlayerImage();

            // An empty or missing name falls back to playerId, and to resourceId only when
            // playerId is null.
            if(resource == null || resource.isEmpty())
                resource = getPlayerId() == null ? getResourceId() : getPlayerId();
            // getYear already falls back to the screen year, so the default URL is used only when
            // both the card year and the screen year are null.
            if(this.getYear() != null)
                return PlayerStatsUtil.buildImageUrl(resource, this.getYear());
            else
                return PlayerStatsUtil.buildDefaultImageUrl(resource);
        }
    }

    /**
     * Resolves in the order evolution id, then pid, then the raw id. equals and hashCode use this
     * value, so two evolution cards with the same resolved evolution id match on it even when
     * their base ids differ.
     */
    @Nullable
    public String getId() {
        if (getEid() != null) {
            return getEid();
        }
        if (pid != null) return pid;
        return id;
    }

    /**
     * cardImage is used only for the years ViewUtils3.isCardImageYear accepts; other years use the
     * small image, even when cardImage is set.
     */
    public String getSmallCardImage() {
        if (ViewUtils3.isCardImageYear(getYear())) {
            if (cardImage != null) return cardImage;
        }
        return smallCardImage;
    }

    /**
     * Unlike the small image, this prefers cardImage for every year.
     */
    public String getFullCardImage() {
        if (cardImage != null) return cardImage;
        return largeCardImage;
    }

    public boolean isLoyalty() {
        return isLoyalty;
    }

    /**
     * Either the explicit flag or any resolved evolution id makes the card untradable, so
     * setUntradable(false) cannot clear it for an evolution card.
     */
    public boolean isUntradable() {
        if (isUntradable) {
            return true;
        }
        if (getEid() != null) return true;

        return false;

    }

    public boolean isChampion() {
        return isChampion;
    }

    /**
     * Maps null to 0, so equals and hashCode treat an unset chemistry the same as 0.
     */
    public Integer getChemistry() {
        return chemistry == null ? 0 : chemistry;
    }

    public Integer getManagerChemistry() {
        return managerChemistry == null ? 0 : managerChemistry;
    }

    @Nullable
    public String getItemScore() {
        return itemScore;
    }

    @Nullable
    public String getCommonName() {
        return commonName;
    }

    @Nullable
    public String getPlayerName() {
        return playerName;
    }

    public String getNationImage() {
        return nationImage;
    }

    @Nullable
    public String getLeague() {
        return league;
    }

    public String getLeagueImage() {
        return leagueImage;
    }

    @Nullable
    public String getClub() {
        return club;
    }

    public String getClubImage() {
        return clubImage;
    }

    @Nullable
    public String getPosition() {
        return position;
    }

    public int getPositionColor() {
        return positionColor;
    }

    // Prefers the full image URL matching the card kind, then the plain image names
    @Nullable
    public String getPlayerImage() {
        // The kind is picked first; if that kind's URL is null, the method moves to the plain
        // names below instead of trying the other kind's URL.
        if (isHasSpecialImage()) {
            String r = specialPlayerImage;
            if (r != null) {
                return r;
            }
        } else {
            String r = normalPlayerImage;
            if (r != null) {
                return r;
            }
        }
        // playerImage wins over the "playerimage" value kept in playerImageSbc.
        return playerImage != null ? playerImage : playerImageSbc;
    }

    @Nullable
    public String getBodyType() {
        return bodyType;
    }

    @Nullable
    public String getWeakFoot() {
        return weakFoot;
    }

    public String getInitialPosition() {
        return initialPosition;
    }

    @Nullable
    public String getNation() {
        return nation;
    }

    @Nullable
    public String getRating() {
        return rating;
    }

    @Nullable
    public String getPassing() {
        return passing;
    }

    @Nullable
    public String getPace() {
        return pace;
    }

    @Nullable
    public String getShooting() {
        return shooting;
    }

    @Nullable
    public String getRareType() {
        return rareType;
    }

    /**
     * Any fallback for null or non-numeric text is whatever ViewUtils3.parseInt returns.
     */
    public int getRareTypeInt() {
        return ViewUtils3.parseInt(rareType);
    }

    @Nullable
    public String getRare() {
        return rare;
    }

    @Nullable
    public List<PositionRole> getRoles() {
        return roles;

    }

    @Nullable
    public String getPlaystylesPlus() {
        // The camel-case key wins over the capitalised one.
        return playstylesPlus != null ? playstylesPlus : playstylesPlus_alt;
    }

    /**
     * Concatenates twenty values with no separators into one fingerprint of what the card shows,
     * with nulls printed as "null" by String.format. It reads the raw fields, so values that only
     * arrived through the alternative JSON keys do not change it, and Locale.ENGLISH keeps the
     * output the same on every device locale.
     */
    public String getCharacteristicsSet() {
        return String.format(Locale.ENGLISH, "%s%s%s%s%s%s%s%s%s%s%s%s%s%s%s%s%s%s%s%s",
                pace,
                shooting,
                passing,
                dribbling,
                defending,
                heading,
                playstyles,
                playstylesPlus,
                playerPosition2,
                playerPosition3,
                playerPosition4,
                playerFootHome,
                weakFootHome,
                skillsHome,
                playerImage,
                club,
                league,
                nation,
                ViewUtils3.booleanToString(isShowEvoIcon),
                getMetaRatingString()
        );
    }

    @Nullable
    public String getChemistryScore() {
        return chemistryScore;
    }

    @Nullable
    public String getLinkScore() {
        return linkScore;
    }

    public int getClubChemistry() {
        return clubChemistry;
    }

    public int getNationChemistry() {
        return nationChemistry;
    }

    public int getLeagueChemistry() {
        return leagueChemistry;
    }

    public PlayerPrice getPrice() {
        return price;
    }

    public String getChemStyle() {
        return chemStyle;
    }

    /**
     * The evolution the player is on, as the evolution player lists show it; not parcelled.
     */
    public EvolutionInfo getEvolution() {
        return evolution;
    }

    public void setEvolution(EvolutionInfo evolution) {
        this.evolution = evolution;
    }

    /**
     * Builds a fresh card through PlayerStatsUtil.buildPlayerRecord(this).toSearchPlayer(), then
     * copies over the home-screen values, names and evolution icon flag directly. The name setters
     * turn a null into "", so a copy whose source had no resolved name stops looking it up lazily.
     */
    public SearchPlayer getCopy() {
        SearchPlayer result = PlayerStatsUtil.buildPlayerRecord(this).toSearchPlayer();
        result.setPlayerFootHome(playerFootHome);
        result.setWeakFootHome(weakFootHome);
        result.setSkillsHome(skillsHome);
        result.setClubName(clubName);
        result.setLeagueName(leagueName);
        result.setNationName(nationName);
        result.setIsShowEvoIcon(isShowEvoIcon);
        return result;
    }

    // The six stats as the card draws them; stats built elsewhere are taken over value by value.
    private static ChemStats toChemStats(Stats stats) {
        // A null argument returns null, and a value that already is a ChemStats is stored as the
        // same object.
        if (stats == null || stats instanceof ChemStats) {
            return (ChemStats) stats;
        }
        // The ChemStats constructor here takes value and label pairs in the order pace, dribbling,
        // shooting, defending, passing, heading.
        return new ChemStats(stats.getPaceValue(), stats.getPaceLabel(), stats.getDribblingValue(), stats.getDribblingLabel(),
                stats.getShootingValue(), stats.getShootingLabel(), stats.getDefendingValue(), stats.getDefendingLabel(),
                stats.getPassingValue(), stats.getPassingLabel(), stats.getHeadingValue(), stats.getHeadingLabel());
    }

    public ChemStats getChemStats() {
        return chemStats;
    }

    public boolean isUseChemStyle() {
        return useChemStyle;
    }

    @Nullable
    public String getSkills() {
        return skills;
    }

    /**
     * Stores "" for null, so getCommonName never returns null after this setter has run.
     */
    public void setCommonName(String commonName) {
        this.commonName = commonName == null ? "" : commonName;
    }

    public void setPlayerName(@Nullable String playerName) {
        this.playerName = playerName;
    }

    /**
     * Storing "" for null matters beyond display: getClubName treats any non-null value as already
     * found and no longer looks the club up.
     */
    public void setClubName(String clubName) {
        this.clubName = clubName == null ? "" : clubName;
    }

    /**
     * As with the club name, "" here stops getLeagueName from looking the league up again.
     */
    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName == null ? "" : leagueName;
    }

    /**
     * Uses the resolved evolution id, so a card with only evoPathId set can count as an evolution,
     * depending on ViewUtils3.resolveEid.
     */
    public boolean isEvolution() {
        return getEid() != null;
    }

    @Nullable
    public String getDefensiveWorkrate() {
        return defensiveWorkrate;
    }

    @Nullable
    public String getAttackWorkrate() {
        return attackWorkrate;
    }

    public int getRatingInt() {
        return ViewUtils3.parseInt(rating);
    }

    public void setXboxPrice(@Nullable Float xboxPrice) {
        this.xboxPrice = xboxPrice;
    }

    public void setPsPrice(@Nullable Float psPrice) {
        this.psPrice = psPrice;
    }

    public void setPcPrice(@Nullable Float pcPrice) {
        this.pcPrice = pcPrice;
    }

    public HashMap<String, String> getBestPositions() {
        return bestPositions;
    }

    /**
     * Does nothing when the key is null, the map is missing or the key is absent. It changes only
     * position, leaving originalPosition and any cached full positions list as they were.
     */
    public void updateWithBestPosition(String bestPositionString) {
        if (bestPositionString != null && bestPositions != null && bestPositions.containsKey(bestPositionString)) {
            this.position = bestPositions.get(bestPositionString);
        }
    }

    /**
     * Built on first call and reused afterwards; inputs changed later are not reflected until a
     * new instance is made.
     */
    public List<String> getFullPositionsList() {
        if (fullPositionsList == null) {
            fullPositionsList = createFullPositionsList();
        }
        return fullPositionsList;
    }

    public boolean isWatchedPlayer() {
        return isWatchedPlayer;
    }

    /**
     * When either full URL is present, the kind is decided by which one is set, and the flag and
     * the "p" prefix test are ignored. With neither present, the explicit flag or a plain image
     * starting with "p" makes it special.
     */
    public boolean isHasSpecialImage() {
        if (normalPlayerImage != null || specialPlayerImage != null) {
            return specialPlayerImage != null;
        }
        return isHasSpecialImage || hasSpecialImage();
    }

    public boolean hasSpecialImage() {
        // "p123" counts as special and "123" does not; a null image is never special.
        return playerImage != null && playerImage.startsWith("p");
    }

    @Nullable
    public String getPid() {
        return pid;
    }

    @Nullable
    public String getEid() {
        // Resolved again on every call, with the year from getYear, so the answer can change when
        // the screen year changes for cards without their own year.
        return ViewUtils3.resolveEid(eid, evoPathId, getYear());
    }

    @Nullable
    public String getEvolutionPathLength() {
        return evolutionPathLength;
    }

    /**
     * Builds and stores the value only when the field is null; a built value of null is not
     * stored, so the build runs again on the next call.
     */
    @Nullable
    public String getAlternativePositions() {
        if (alternativePositions == null) {
            alternativePositions = createAlternativePositions();
        }
        return alternativePositions;
    }

    @Nullable
    public String getPlayerFoot() {
        return playerFoot;
    }

    @Nullable
    public String getAccelerate() {
        return accelerate;
    }

    @Nullable
    public String getPlayerFootHome() {
        return playerFootHome;
    }

    @Nullable
    public String getSkillsHome() {
        return skillsHome;
    }

    @Nullable
    public String getWeakFootHome() {
        return weakFootHome;
    }

    public String getCustomYear() {
        return customYear;
    }

    public String getCustomRating() {
        return customRating;
    }

    @Nullable
    public String getPosAll() {
        return posAll;
    }

    @Nullable
    public List<String> getAlternativePositionsList() {
        return alternativePositionsList;
    }

    @Nullable
    public Float getPsMinPrice() {
        return psMinPrice;
    }

    @Nullable
    public String getPlaystyles() {
        return playstyles != null ? playstyles : playstyles_alt;
    }

    @Nullable
    public String getPlayer_Weight() {
        return Player_Weight;
    }

    public String getLCPrice() {
        return LCPrice;
    }

    @Nullable
    public String getResourceId() {
        return resourceId;
    }

    /**
     * Tries the stored value, then the "Player_Position2" value, then the first entry of the
     * comma-separated alternatives, which it also stores in playerPosition2. With alternatives
     * "CM,CDM" the three getters return CM, CDM and null.
     */
    @Nullable
    public String getPlayerPosition2() {
        return playerPosition2 != null ? playerPosition2 : playerPosition2_diffName != null ? playerPosition2_diffName : alternativePositions != null && !alternativePositions.isEmpty() && alternativePositions.split(",").length > 0 ? playerPosition2 = alternativePositions.split(",")[0] : null;
    }

    @Nullable
    public String getPlayerPosition3() {
        // Same order as getPlayerPosition2 using the second comma-separated entry; the split runs
        // twice here, once to check the length and once to read.
        return playerPosition3 != null ? playerPosition3 : playerPosition3_diffName != null ? playerPosition3_diffName : alternativePositions != null && !alternativePositions.isEmpty() && alternativePositions.split(",").length > 1 ? playerPosition3 = alternativePositions.split(",")[1] : null;
    }

    @Nullable
    public String getPlayerPosition4() {
        // Same order using the third comma-separated entry.
        return playerPosition4 != null ? playerPosition4 : playerPosition4_diffName != null ? playerPosition4_diffName : alternativePositions != null && !alternativePositions.isEmpty() && alternativePositions.split(",").length > 2 ? playerPosition4 = alternativePositions.split(",")[2] : null;
    }

    /**
     * Falls back to the first entry of the playstylesPlus list split by PlayerStatsUtil.splitList;
     * the split result is not stored, so each call splits again. The getters for styles 2 to 5 use
     * entries 2 to 5 of the same list.
     */
    @Nullable
    public String getPlayStyle1() {
        if (playStyle1 != null) return playStyle1;
        String[] styles = PlayerStatsUtil.splitList(getPlaystylesPlus());
        return styles != null && styles.length > 0 ? styles[0] : null;
    }

    @Nullable
    public String getPlayStyle2() {
        if (playStyle2 != null) return playStyle2;
        String[] styles = PlayerStatsUtil.splitList(getPlaystylesPlus());
        return styles != null && styles.length > 1 ? styles[1] : null;
    }

    @Nullable
    public String getPlayStyle3() {
        if (playStyle3 != null) return playStyle3;
        String[] styles = PlayerStatsUtil.splitList(getPlaystylesPlus());
        return styles != null && styles.length > 2 ? styles[2] : null;
    }

    @Nullable
    public String getPlayStyle4() {
        if (playStyle4 != null) return playStyle4;
        String[] styles = PlayerStatsUtil.splitList(getPlaystylesPlus());
        return styles != null && styles.length > 3 ? styles[3] : null;
    }

    @Nullable
    public String getPlayStyle5() {
        if (playStyle5 != null) return playStyle5;
        String[] styles = PlayerStatsUtil.splitList(getPlaystylesPlus());
        return styles != null && styles.length > 4 ? styles[4] : null;
    }

    @Nullable
    public String getPlayerHeight() {
        return playerHeight;
    }

    public String getCustomRareType() {
        return customRareType;
    }

    /**
     * The argument becomes the current position, and also becomes originalPosition while that is
     * still null. A null argument leaves originalPosition null, so a later non-null value still
     * fills it.
     */
    public void setPosition(@Nullable String originalPosition) {
        if (this.originalPosition == null) {
            this.originalPosition = originalPosition;
        }
        position = originalPosition;

    }

    /**
     * Returns the literal text "null" so a missing rating prints the same way as the null fields
     * in getCharacteristicsSet. It reads the raw year field, so a card with no year of its own
     * never adds its rating.
     */
    private String getMetaRatingString() {
        if (ViewUtils3.isMetaRatingYear(year) && metaRatings != null && !metaRatings.isEmpty()) {
            return ViewUtils3.formatNumber(metaRatings.get(0).getValue(), "%.1f");
        }
        return "null";
    }

    public String getCustomPlayerUrl() {
        return customPlayerUrl;
    }

    /**
     * Raw id with none of getId's evolution or pid fallbacks.
     */
    @Nullable
    public String getBaseId() {
        return id;
    }

    public boolean isHidePrice() {
        return hidePrice;
    }

    public Integer getRppInt() {
        return rppInt;
    }

    public void setLoyalty(boolean loyalty) {
        isLoyalty = loyalty;
    }

    public void setPlayerPosition2(@Nullable String playerPosition2) {
        this.playerPosition2 = playerPosition2;
    }

    public void setPlayerPosition3(@Nullable String playerPosition3) {
        this.playerPosition3 = playerPosition3;
    }

    public void setPlayerPosition4(@Nullable String playerPosition4) {
        this.playerPosition4 = playerPosition4;
    }

    @Nullable
    public Boolean isEvoIcon() {
        return isShowEvoIcon;
    }

    public Integer getStyledRpp() {
        return styledRpp;
    }

    public void setChemistryScore(@Nullable String chemistryScore) {
        this.chemistryScore = chemistryScore;
    }

    public void setLinkScore(@Nullable String linkScore) {
        this.linkScore = linkScore;
    }

    public void setInitialPosition(String position) {
        this.initialPosition = position;
    }

    public void setPositionColor(int positionColor) {
        this.positionColor = positionColor;
    }

    public void setChemistry(@Nullable Integer chemistry) {
        this.chemistry = chemistry;
    }

    public void setPlayerHeight(@Nullable String playerHeight) {
        this.playerHeight = playerHeight;
    }

    public void setPlayerFoot(@Nullable String playerFoot) {
        this.playerFoot = playerFoot;
    }

    public void setClubChemistry(int clubChemistry) {
        this.clubChemistry = clubChemistry;
    }

    public void setUntradable(boolean untradable) {
        isUntradable = untradable;
    }

    public void setLeagueChemistry(int leagueChemistry) {
        this.leagueChemistry = leagueChemistry;
    }

    public void setNationChemistry(int nationChemistry) {
        this.nationChemistry = nationChemistry;
    }

    public void setManagerChemistry(@Nullable Integer managerChemistry) {
        this.managerChemistry = managerChemistry;
    }

    public void setPrice(PlayerPrice price) {
        this.price = price;
    }

    public void setLeagueImage(String leagueImage) {
        this.leagueImage = leagueImage;
    }

    public void setClub(@Nullable String club) {
        this.club = club;
    }


    public void setClubImage(String clubImage) {
        this.clubImage = clubImage;
    }

    public void setPlayerImage(@Nullable String playerImage) {
        this.playerImage = playerImage;
    }

    public void setXboxMinPrice(@Nullable Float xboxMinPrice) {
        this.xboxMinPrice = xboxMinPrice;
    }

    public void setPcMinPrice(@Nullable Float pcMinPrice) {
        this.pcMinPrice = pcMinPrice;
    }

    public void setPsMinPrice(@Nullable Float psMinPrice) {
        this.psMinPrice = psMinPrice;
    }

    public void setChemStyle(String chemStyle) {
        // Lower-cases with the default locale, so "ABC" is stored as "abc".
        this.chemStyle = chemStyle == null  ? null : chemStyle.toLowerCase();
    }

    public void setLCPrice(String LCPrice) {
        this.LCPrice = LCPrice;
    }

    public void setBestPositions(HashMap<String, String> bestPositions) {
        this.bestPositions = bestPositions;
    }

    public void setOriginalStatsArray(HashMap<String, LookupTable> originalStatsArray) {
        this.originalStatsArray = originalStatsArray;
    }

    public void setUseChemStyle(boolean useChemStyle) {
        this.useChemStyle = useChemStyle;
    }

    public void setHasOffPositions(boolean hasOffPositions) {
        this.hasOffPositions = hasOffPositions;
    }

    /**
     * Any Stats implementation is accepted; values and labels are copied into a new ChemStats
     * unless it already is one.
     */
    public void setChemStats(Stats chemStats) {
        this.chemStats = toChemStats(chemStats);
    }

    public void setSkills(@Nullable String skills) {
        this.skills = skills;
    }

    public void setHasSpecialImage(boolean isHasSpecialImage) {
        this.isHasSpecialImage = isHasSpecialImage;
    }

    public void setWatchedPlayer(boolean isWatchedPlayer) {
        this.isWatchedPlayer = isWatchedPlayer;
    }

    public void setEid(@Nullable String eid) {
        this.eid = eid;
    }

    public void setPopularity(@Nullable Integer popularity) {
        this.popularity = popularity;
    }

    public void setPlayerId(@Nullable String playerId) {
        this.playerId = playerId;
    }

    public void setXbox_PriceTrend(@Nullable String xbox_PriceTrend) {
        this.xbox_PriceTrend = xbox_PriceTrend;
    }

    public void setPlaystylesPlus(@Nullable String playstylesPlus) {
        this.playstylesPlus = playstylesPlus;
    }

    public void setPs_PriceTrend(@Nullable String ps_PriceTrend) {
        this.ps_PriceTrend = ps_PriceTrend;
    }

    public void setPc_PriceTrend(@Nullable String pc_PriceTrend) {
        this.pc_PriceTrend = pc_PriceTrend;
    }

    public void setEvoPathId(@Nullable String evoPathId) {
        this.evoPathId = evoPathId;
    }

    public void setDribbling(@Nullable String dribbling) {
        this.dribbling = dribbling;
    }

    public void setShooting(@Nullable String shooting) {
        this.shooting = shooting;
    }

    public void setDefWr(@Nullable String defWr) {
        this.defWr = defWr;
    }

    public void setDefending(@Nullable String defending) {
        this.defending = defending;
    }

    public void setPace(@Nullable String pace) {
        this.pace = pace;
    }

    public void setPassing(@Nullable String passing) {
        this.passing = passing;
    }

    public void setHeading(@Nullable String heading) {
        this.heading = heading;
    }

    public void setWeakFoot(@Nullable String weakFoot) {
        this.weakFoot = weakFoot;
    }

    public void setWeakFootHome(@Nullable String weakFootHome) {
        this.weakFootHome = weakFootHome;
    }

    public void setPlaystyles(@Nullable String playstyles) {
        this.playstyles = playstyles;
    }

    public void setSignature(@Nullable Boolean signature) {
        this.signature = signature;
    }

    public void setItemScore(@Nullable String itemScore) {
        this.itemScore = itemScore;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setCustomRareType(String customRareType) {
        this.customRareType = customRareType;
    }

    public void setIsShowEvoIcon(@Nullable Boolean isShowEvoIcon) {
        this.isShowEvoIcon = isShowEvoIcon;
    }

    public void setRating(@Nullable String rating) {
        this.rating = rating;
    }


    public void setFullCard(boolean fullCard) {
        isFullCard = fullCard;
    }

    public void setDefensiveWorkrate(@Nullable String defensiveWorkrate) {
        this.defensiveWorkrate = defensiveWorkrate;
    }

    public void setShowDeleteButton(boolean showDeleteButton) {
        this.showDeleteButton = showDeleteButton;
    }

    public void setLeague(@Nullable String league) {
        this.league = league;
    }

    public void setNationNameAlt(@Nullable String nationNameAlt) {
        this.nationNameAlt = nationNameAlt;
    }

    public void setRareType(@Nullable String rareType) {
        this.rareType = rareType;
    }

    public void setCustomYear(String customYear) {
        this.customYear = customYear;
    }

    public void setEvolutionPathPrice(@Nullable EvolutionPathPrice evolutionPathPrice) {
        this.evolutionPathPrice = evolutionPathPrice;
    }

    public void setChampion(boolean champion) {
        this.isChampion = champion;
    }

    public void setCustomPlayerUrl(String customPlayerUrl) {
        this.customPlayerUrl = customPlayerUrl;
    }

    public void setCardImage(@Nullable String cardImage) {
        this.cardImage = cardImage;
    }

    public void setId(@Nullable String id) {
        this.id = id;
    }

    /**
     * Replaces the cached string that getPlayerPosition2 to 4 split, but an already built full
     * positions list keeps its old entries.
     */
    public void setAlternativePositions(@Nullable String alternativePositions) {
        this.alternativePositions = alternativePositions;
    }

    public void setBodyType(@Nullable String bodyType) {
        this.bodyType = bodyType;
    }

    public void setPriceFromSquadRequest(@Nullable String priceFromSquadRequest) {
        this.priceFromSquadRequest = priceFromSquadRequest;
    }

    public void setHidePrice(boolean hidePrice) {
        this.hidePrice = hidePrice;
    }

    public void setLargeCardImage(String largeCardImage) {
        this.largeCardImage = largeCardImage;
    }


    public void setSmallCardImage(String smallCardImage) {
        this.smallCardImage = smallCardImage;
    }

    public void setNationImage(String nationImage) {
        this.nationImage = nationImage;
    }

    public void setSpecialPlayerImage(@Nullable String specialPlayerImage) {
        this.specialPlayerImage = specialPlayerImage;
    }

    public void setPosAll(@Nullable String posAll) {
        this.posAll = posAll;
    }

    public void setTotalIGS(@Nullable String totalIGS) {
        TotalIGS = totalIGS;
    }

    @Nullable
    public String getTotalIGS() {
        return TotalIGS;
    }

    /**
     * Second choice in getId after the evolution id, and sent in the id slot by writeToParcel when
     * id is null.
     */
    @SerializedName("PID")
    @Nullable
    @Expose
    String pid;
    /**
     * "alternativePositions" JSON list; when present it is the only source
     * createAlternativePositions uses, and the separate position fields are ignored.
     */
    @SerializedName("alternativePositions")
    @Nullable
    @Expose
    private List<String> alternativePositionsList;
    /**
     * Full URL for the special image; its presence alone makes isHasSpecialImage true.
     */
    @SerializedName("specialPlayerImage")
    @Nullable
    @Expose
    private String specialPlayerImage;

    @Nullable
    public String getAttWr() {
        return attWr;
    }

    public ChemStats getBaseChemStats() {
        return baseChemStats;
    }

    @Nullable
    public String getCardImage() {
        return cardImage;
    }

    @Nullable
    public String getDefWr() {
        return defWr;
    }

    @Nullable
    public String getDefending() {
        return defending;
    }

    @Nullable
    public String getDribbling() {
        return dribbling;
    }

    @Nullable
    public String getEvoPathId() {
        return evoPathId;
    }

    @Nullable
    public EvolutionPathPrice getEvolutionPathPrice() {
        return evolutionPathPrice;
    }

    public PlayerStatChanges getEvolutionStatsUpgrade() {
        return evolutionStatsUpgrade;
    }

    public Boolean getHasHeroClub() {
        return hasHeroClub;
    }

    @Nullable
    public String getHeading() {
        return heading;
    }

    public String getLargeCardImage() {
        return largeCardImage;
    }

    @Nullable
    public String getNationNameAlt() {
        return nationNameAlt;
    }

    @Nullable
    public String getNormalPlayerImage() {
        return normalPlayerImage;
    }

    @Nullable
    public String getOriginalPosition() {
        return originalPosition;
    }

    @Nullable
    public Float getPcMinPrice() {
        return pcMinPrice;
    }

    @Nullable
    public Float getPcPrice() {
        return pcPrice;
    }

    @Nullable
    public String getPc_PriceTrend() {
        return pc_PriceTrend;
    }

    @Nullable
    public String getPlayerId() {
        return playerId;
    }

    @Nullable
    public String getPlayerImageSbc() {
        return playerImageSbc;
    }

    @Nullable
    public Integer getPopularity() {
        return popularity;
    }

    @Nullable
    public String getPriceFromSquadRequest() {
        return priceFromSquadRequest;
    }

    @Nullable
    public Float getPsPrice() {
        return psPrice;
    }

    @Nullable
    public String getPs_PriceTrend() {
        return ps_PriceTrend;
    }

    @Nullable
    public Integer getRankID() {
        return rankID;
    }

    @Nullable
    public String getRareTypeName() {
        return rareTypeName;
    }

    @Nullable
    public String getSpecialImage() {
        return specialImage;
    }

    @Nullable
    public String getSpecialPlayerImage() {
        return specialPlayerImage;
    }

    @Nullable
    public Float getXboxMinPrice() {
        return xboxMinPrice;
    }

    @Nullable
    public Float getXboxPrice() {
        return xboxPrice;
    }

    @Nullable
    public String getXbox_PriceTrend() {
        return xbox_PriceTrend;
    }

    public boolean isFOwner() {
        return isFOwner;
    }

    public boolean isShowHomeAdditionalInfo() {
        return showHomeAdditionalInfo;
    }

    @Nullable
    public Boolean isSignature() {
        return signature;
    }

    public void setAccelerate(@Nullable String accelerate) {
        this.accelerate = accelerate;
    }

    public void setAlternativePositionsList(@Nullable List<String> alternativePositionsList) {
        this.alternativePositionsList = alternativePositionsList;
    }

    public void setAttWr(@Nullable String attWr) {
        this.attWr = attWr;
    }

    public void setAttackWorkrate(@Nullable String attackWorkrate) {
        this.attackWorkrate = attackWorkrate;
    }

    /**
     * Converted the same way as in setChemStats.
     */
    public void setBaseChemStats(Stats baseChemStats) {
        this.baseChemStats = toChemStats(baseChemStats);
    }

    public void setCustomRating(String customRating) {
        this.customRating = customRating;
    }

    public void setEvolutionStatsUpgrade(PlayerStatChanges evolutionStatsUpgrade) {
        this.evolutionStatsUpgrade = evolutionStatsUpgrade;
    }

    public void setFOwner(boolean isFOwner) {
        this.isFOwner = isFOwner;
    }

    public void setRenvevanRatings(@Nullable List<PathStat> metaRatings) {
        this.metaRatings = metaRatings;
    }

    public void setHasHeroClub(Boolean hasHeroClub) {
        this.hasHeroClub = hasHeroClub;
    }

    public void setNation(@Nullable String nation) {
        this.nation = nation;
    }

    /**
     * Stores "" for null, which, as for league and club, stops getNationName from looking the
     * nation up.
     */
    public void setNationName(String nationName) {
        this.nationName = nationName == null ? "" : nationName;
    }

    public void setNormalPlayerImage(@Nullable String normalPlayerImage) {
        this.normalPlayerImage = normalPlayerImage;
    }

    public void setOriginalPosition(@Nullable String originalPosition) {
        this.originalPosition = originalPosition;
    }

    public void setPid(@Nullable String pid) {
        this.pid = pid;
    }

    public void setPlayStyle1(@Nullable String playStyle1) {
        this.playStyle1 = playStyle1;
    }

    public void setPlayStyle2(@Nullable String playStyle2) {
        this.playStyle2 = playStyle2;
    }

    public void setPlayStyle3(@Nullable String playStyle3) {
        this.playStyle3 = playStyle3;
    }

    public void setPlayStyle4(@Nullable String playStyle4) {
        this.playStyle4 = playStyle4;
    }

    public void setPlayStyle5(@Nullable String playStyle5) {
        this.playStyle5 = playStyle5;
    }

    public void setPlayerFootHome(@Nullable String playerFootHome) {
        this.playerFootHome = playerFootHome;
    }

    public void setPlayerImageSbc(@Nullable String playerImageSbc) {
        this.playerImageSbc = playerImageSbc;
    }

    public void setPlayer_Weight(@Nullable String playerWeight) {
        Player_Weight = playerWeight;
    }

    public void setRankID(@Nullable Integer rankID) {
        this.rankID = rankID;
    }

    public void setRare(@Nullable String rare) {
        this.rare = rare;
    }

    public void setRareTypeName(@Nullable String rareTypeName) {
        this.rareTypeName = rareTypeName;
    }

    public void setResourceId(@Nullable String resourceId) {
        this.resourceId = resourceId;
    }

    public void setRoles(@Nullable List<PositionRole> roles) {
        this.roles = roles;
    }

    public void setRppInt(Integer rppInt) {
        this.rppInt = rppInt;
    }

    public void setShowHomeAdditionalInfo(boolean showHomeAdditionalInfo) {
        this.showHomeAdditionalInfo = showHomeAdditionalInfo;
    }

    public void setSkillsHome(@Nullable String skillsHome) {
        this.skillsHome = skillsHome;
    }

    public void setSpecialImage(@Nullable String specialImage) {
        this.specialImage = specialImage;
    }

    public void setStyledRpp(Integer styledRpp) {
        this.styledRpp = styledRpp;
    }

    /**
     * No file descriptors are written, so 0 is the flag Parcelable expects here.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes a fixed subset of the card in the order the Parcel constructor reads it; new fields
     * must be added at the same position in both or the reader shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(chemistryScore);
        dest.writeString(linkScore);
        // Falls back to pid so the receiving side has some id even when the raw id was null.
        dest.writeString(id == null ? pid : id);
        dest.writeString(commonName);
        dest.writeString(playerId);
        dest.writeString(resourceId);
        dest.writeString(playerName);
        dest.writeString(playerImage == null? playerImageSbc : playerImage);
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
        // Nested Parcelable; the reader uses the PlayerPrice class loader, so the price type must
        // stay the same on both ends.
        dest.writeParcelable(price, flags);
        // Nullable Integer values are sent as primitive ints, so null becomes 0 and cannot be told
        // apart from 0 after the round trip.
        dest.writeInt(chemistry == null ? 0 : chemistry);
        dest.writeInt(managerChemistry == null ? 0 : managerChemistry);
        dest.writeInt(isLoyalty ? 1 : 0);
    }

    /**
     * Builds the text through the getters, so printing a card can run the lazy league, club and
     * nation lookups, store their results and resolve the evolution id.
     */
    @Override
    public String toString() {
        return "SearchPlayer(chemistryScore=" + getChemistryScore() +
                ", linkScore=" + getLinkScore() +
                ", id=" + getId() +
                ", commonName=" + getCommonName() +
                ", playerId=" + getPlayerId() +
                ", resourceId=" + getResourceId() +
                ", playerName=" + getPlayerName() +
                ", playerImage=" + getPlayerImage() +
                ", league=" + getLeague() +
                ", leagueName=" + getLeagueName() +
                ", club=" + getClub() +
                ", clubName=" + getClubName() +
                ", nation=" + getNation() +
                ", nationName=" + getNationName() +
                ", nationNameAlt=" + getNationNameAlt() +
                ", rareType=" + getRareType() +
                ", rare=" + getRare() +
                ", rating=" + getRating() +
                ", position=" + getPosition() +
                ", pace=" + getPace() +
                ", shooting=" + getShooting() +
                ", passing=" + getPassing() +
                ", dribbling=" + getDribbling() +
                ", defending=" + getDefending() +
                ", heading=" + getHeading() +
                ", weakFoot=" + getWeakFoot() +
                ", skills=" + getSkills() +
                ", defensiveWorkrate=" + getDefensiveWorkrate() +
                ", attackWorkrate=" + getAttackWorkrate() +
                ", xboxPrice=" + getXboxPrice() +
                ", xboxMinPrice=" + getXboxMinPrice() +
                ", psPrice=" + getPsPrice() +
                ", psMinPrice=" + getPsMinPrice() +
                ", pcPrice=" + getPcPrice() +
                ", pcMinPrice=" + getPcMinPrice() +
                ", popularity=" + getPopularity() +
                ", skillsHome=" + getSkillsHome() +
                ", weakFootHome=" + getWeakFootHome() +
                ", defWr=" + getDefWr() +
                ", attWr=" + getAttWr() +
                ", bodyType=" + getBodyType() +
                ", playerImageSbc=" + getPlayerImageSbc() +
                ", pid=" + getPid() +
                ", rankID=" + getRankID() +
                ", originalPosition=" + getOriginalPosition() +
                ", price=" + getPrice() +
                ", chemistry=" + getChemistry() +
                ", managerChemistry=" + getManagerChemistry() +
                ", isLoyalty=" + isLoyalty() +
                ", isUntradable=" + isUntradable() +
                ", isChampion=" + isChampion() +
                ", chemStyle=" + getChemStyle() +
                ", chemStats=" + getChemStats() +
                ", baseChemStats=" + getBaseChemStats() +
                ", useChemStyle=" + isUseChemStyle() +
                ", rppInt=" + getRppInt() +
                ", styledRpp=" + getStyledRpp() +
                ", showHomeAdditionalInfo=" + isShowHomeAdditionalInfo() +
                ", isWatchedPlayer=" + isWatchedPlayer() +
                ", showDeleteButton=" + isShowDeleteButton() +
                ", bestPositions=" + getBestPositions() +
                ", initialPosition=" + getInitialPosition() +
                ", LCPrice=" + getLCPrice() +
                ", positionColor=" + getPositionColor() +
                ", hasHeroClub=" + getHasHeroClub() +
                ")";
    }

    /**
     * Compares the flags, prices, ids, names, stats, positions and chem data listed below through
     * their getters. It therefore sees resolved values: chemistry null equals 0, the id compared
     * is getId's, and names missing on one side may be looked up during the call. canEqual lets a
     * subclass refuse to equal a plain SearchPlayer from either direction.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof SearchPlayer)) return false;
        final SearchPlayer other = (SearchPlayer) o;
        // Asking the other object whether it accepts this one keeps equals symmetric when a
        // subclass overrides canEqual.
        if (!other.canEqual((Object) this)) return false;
        if (this.isLoyalty() != other.isLoyalty()) return false;
        if (this.isUntradable() != other.isUntradable()) return false;
        if (this.isChampion() != other.isChampion()) return false;
        if (this.isUseChemStyle() != other.isUseChemStyle()) return false;
        if (this.isShowHomeAdditionalInfo() != other.isShowHomeAdditionalInfo()) return false;
        if (this.isWatchedPlayer() != other.isWatchedPlayer()) return false;
        if (this.isShowDeleteButton() != other.isShowDeleteButton()) return false;
        if (this.getPositionColor() != other.getPositionColor()) return false;
        // From here each reference field is compared with a null-aware check: both null counts as
        // equal, one null counts as different, and otherwise Object.equals decides.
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
        final Object this$popularity = this.getPopularity();
        final Object other$popularity = other.getPopularity();
        if (this$popularity == null ? other$popularity != null : !this$popularity.equals(other$popularity))
            return false;
        final Object this$rankID = this.getRankID();
        final Object other$rankID = other.getRankID();
        if (this$rankID == null ? other$rankID != null : !this$rankID.equals(other$rankID))
            return false;
        final Object this$chemistry = this.getChemistry();
        final Object other$chemistry = other.getChemistry();
        if (this$chemistry == null ? other$chemistry != null : !this$chemistry.equals(other$chemistry))
            return false;
        final Object this$managerChemistry = this.getManagerChemistry();
        final Object other$managerChemistry = other.getManagerChemistry();
        if (this$managerChemistry == null ? other$managerChemistry != null : !this$managerChemistry.equals(other$managerChemistry))
            return false;
        final Object this$rppInt = this.getRppInt();
        final Object other$rppInt = other.getRppInt();
        if (this$rppInt == null ? other$rppInt != null : !this$rppInt.equals(other$rppInt))
            return false;
        final Object this$styledRpp = this.getStyledRpp();
        final Object other$styledRpp = other.getStyledRpp();
        if (this$styledRpp == null ? other$styledRpp != null : !this$styledRpp.equals(other$styledRpp))
            return false;
        final Object this$hasHeroClub = this.getHasHeroClub();
        final Object other$hasHeroClub = other.getHasHeroClub();
        if (this$hasHeroClub == null ? other$hasHeroClub != null : !this$hasHeroClub.equals(other$hasHeroClub))
            return false;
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
        // getLeagueName can run a lookup here and store the result in either object before
        // comparing.
        final Object this$leagueName = this.getLeagueName();
        final Object other$leagueName = other.getLeagueName();
        if (this$leagueName == null ? other$leagueName != null : !this$leagueName.equals(other$leagueName))
            return false;

        final Object this$club = this.getClub();
        final Object other$club = other.getClub();
        if (this$club == null ? other$club != null : !this$club.equals(other$club)) return false;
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
        final Object this$rare = this.getRare();
        final Object other$rare = other.getRare();
        if (this$rare == null ? other$rare != null : !this$rare.equals(other$rare)) return false;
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
        if (this$pace == null ? other$pace != null : !this$pace.equals(other$pace)) return false;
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
        if (this$defWr == null ? other$defWr != null : !this$defWr.equals(other$defWr)) return false;
        final Object this$attWr = this.getAttWr();
        final Object other$attWr = other.getAttWr();
        if (this$attWr == null ? other$attWr != null : !this$attWr.equals(other$attWr)) return false;
        final Object this$bodyType = this.getBodyType();
        final Object other$bodyType = other.getBodyType();
        if (this$bodyType == null ? other$bodyType != null : !this$bodyType.equals(other$bodyType))
            return false;
        final Object this$playerImageSbc = this.getPlayerImageSbc();
        final Object other$playerImageSbc = other.getPlayerImageSbc();
        if (this$playerImageSbc == null ? other$playerImageSbc != null : !this$playerImageSbc.equals(other$playerImageSbc))
            return false;
        final Object this$pid = this.getPid();
        final Object other$pid = other.getPid();
        if (this$pid == null ? other$pid != null : !this$pid.equals(other$pid)) return false;
        final Object this$originalPosition = this.getOriginalPosition();
        final Object other$originalPosition = other.getOriginalPosition();
        if (this$originalPosition == null ? other$originalPosition != null : !this$originalPosition.equals(other$originalPosition))
            return false;
        final Object this$price = this.getPrice();
        final Object other$price = other.getPrice();
        if (this$price == null ? other$price != null : !this$price.equals(other$price))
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
        final Object this$bestPositions = this.getBestPositions();
        final Object other$bestPositions = other.getBestPositions();
        if (this$bestPositions == null ? other$bestPositions != null : !this$bestPositions.equals(other$bestPositions))
            return false;
        final Object this$initialPosition = this.getInitialPosition();
        final Object other$initialPosition = other.getInitialPosition();
        if (this$initialPosition == null ? other$initialPosition != null : !this$initialPosition.equals(other$initialPosition))
            return false;
        final Object this$LCPrice = this.getLCPrice();
        final Object other$LCPrice = other.getLCPrice();
        if (this$LCPrice == null ? other$LCPrice != null : !this$LCPrice.equals(other$LCPrice))
            return false;
        return true;
    }

    /**
     * Subclasses that add their own state can override this to return false for plain SearchPlayer
     * instances, so equals stays symmetric.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof SearchPlayer;
    }

    /**
     * Hashes the same values equals compares, through the same getters, so equal cards get equal
     * hashes. Many of them are mutable, so changing a card after putting it in a hashed collection
     * moves its hash.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        // Each step multiplies the running value by 59 and adds the next part: 79 for true, 97 for
        // false and 43 for a null reference. With loyalty true and untradable false the first two
        // steps give 1 times 59 plus 79, which is 138, then 138 times 59 plus 97, which is 8239;
        // later steps overflow and wrap around as int arithmetic does.
        result = result * PRIME + (this.isLoyalty() ? 79 : 97);
        result = result * PRIME + (this.isUntradable() ? 79 : 97);
        result = result * PRIME + (this.isChampion() ? 79 : 97);
        result = result * PRIME + (this.isUseChemStyle() ? 79 : 97);
        result = result * PRIME + (this.isShowHomeAdditionalInfo() ? 79 : 97);
        result = result * PRIME + (this.isWatchedPlayer() ? 79 : 97);
        result = result * PRIME + (this.isShowDeleteButton() ? 79 : 97);
        // The colour resource id is added as its own int value.
        result = result * PRIME + this.getPositionColor();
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
        final Object $popularity = this.getPopularity();
        result = result * PRIME + ($popularity == null ? 43 : $popularity.hashCode());
        final Object $rankID = this.getRankID();
        result = result * PRIME + ($rankID == null ? 43 : $rankID.hashCode());
        final Object $chemistry = this.getChemistry();
        result = result * PRIME + ($chemistry == null ? 43 : $chemistry.hashCode());
        final Object $managerChemistry = this.getManagerChemistry();
        result = result * PRIME + ($managerChemistry == null ? 43 : $managerChemistry.hashCode());
        final Object $rppInt = this.getRppInt();
        result = result * PRIME + ($rppInt == null ? 43 : $rppInt.hashCode());
        final Object $styledRpp = this.getStyledRpp();
        result = result * PRIME + ($styledRpp == null ? 43 : $styledRpp.hashCode());
        final Object $hasHeroClub = this.getHasHeroClub();
        result = result * PRIME + ($hasHeroClub == null ? 43 : $hasHeroClub.hashCode());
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
        // Like equals, this can trigger the lazy league name lookup and store its result.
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
        final Object $rare = this.getRare();
        result = result * PRIME + ($rare == null ? 43 : $rare.hashCode());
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
        final Object $skillsHome = this.getSkillsHome();
        result = result * PRIME + ($skillsHome == null ? 43 : $skillsHome.hashCode());
        final Object $weakFootHome = this.getWeakFootHome();
        result = result * PRIME + ($weakFootHome == null ? 43 : $weakFootHome.hashCode());
        final Object $defWr = this.getDefWr();
        result = result * PRIME + ($defWr == null ? 43 : $defWr.hashCode());
        final Object $attWr = this.getAttWr();
        result = result * PRIME + ($attWr == null ? 43 : $attWr.hashCode());
        final Object $bodyType = this.getBodyType();
        result = result * PRIME + ($bodyType == null ? 43 : $bodyType.hashCode());
        final Object $playerImageSbc = this.getPlayerImageSbc();
        result = result * PRIME + ($playerImageSbc == null ? 43 : $playerImageSbc.hashCode());
        final Object $pid = this.getPid();
        result = result * PRIME + ($pid == null ? 43 : $pid.hashCode());
        final Object $originalPosition = this.getOriginalPosition();
        result = result * PRIME + ($originalPosition == null ? 43 : $originalPosition.hashCode());
        final Object $price = this.getPrice();
        result = result * PRIME + ($price == null ? 43 : $price.hashCode());
        final Object $chemStyle = this.getChemStyle();
        result = result * PRIME + ($chemStyle == null ? 43 : $chemStyle.hashCode());
        final Object $chemStats = this.getChemStats();
        result = result * PRIME + ($chemStats == null ? 43 : $chemStats.hashCode());
        final Object $baseChemStats = this.getBaseChemStats();
        result = result * PRIME + ($baseChemStats == null ? 43 : $baseChemStats.hashCode());
        final Object $bestPositions = this.getBestPositions();
        result = result * PRIME + ($bestPositions == null ? 43 : $bestPositions.hashCode());
        final Object $initialPosition = this.getInitialPosition();
        result = result * PRIME + ($initialPosition == null ? 43 : $initialPosition.hashCode());
        final Object $LCPrice = this.getLCPrice();
        result = result * PRIME + ($LCPrice == null ? 43 : $LCPrice.hashCode());
        return result;
    }
}
