/*
 * Holds one player card record that Gson fills from the JSON keys named in the annotations, and
 * turns it into PlayerInformationData objects for display. buildCard copies a fixed subset of the
 * fields into a new card. getCard caches that base card. getCardForUpgrade builds and caches one
 * card per upgrade level by laying the non-null values of the matching PlayerUpgrade over a fresh
 * base card, and getLatestCard picks the last upgrade in the list. Both caches fill lazily and are
 * never cleared, so field changes made after a card is built do not reach it.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.List;

public class CardData {

    @SerializedName("ID")
    @Expose
    private String cardId;
    @SerializedName("rankID")
    @Expose
    private String rankId;
    /**
     * Has no Gson annotations; it is filled through setUpgradeKey and copied into the card's year
     * by buildCard and getCardForUpgrade. It must be set before the first card is built, or the
     * cached cards keep the earlier value.
     */
    private String upgradeKey;
    @SerializedName("Player_ID")
    @Expose
    private String playerId;
    @SerializedName("Player_Nation")
    @Expose
    private String nation;
    @SerializedName("Player_Club")
    @Expose
    private String club;
    @SerializedName("Player_League")
    @Expose
    private String league;
    @SerializedName("Player_Name")
    @Expose
    private String playerName;
    @SerializedName("Player_Common")
    @Expose
    private String playerCommon;
    @SerializedName("Player_Rating")
    @Expose
    private String rating;
    @SerializedName("Player_Position")
    @Expose
    private String position;
    @SerializedName("active")
    @Expose
    private String active;
    @SerializedName("normalPlayerImage")
    @Expose
    @Nullable
    private String normalPlayerImage;
    @SerializedName("specialPlayerImage")
    @Expose
    @Nullable
    private String specialPlayerImage;
    @SerializedName("cardImage")
    @Expose
    @Nullable
    private String cardImage;
    @SerializedName("showPlayerCardEvolutionIndicator")
    @Expose
    @Nullable
    private Boolean showEvolutionIndicator;
    @SerializedName("alternativePositions")
    @Expose
    @Nullable
    private List<String> alternativePositions;
    @SerializedName("evoPathId")
    @Expose
    @Nullable
    private String evoPathId;
    @SerializedName("signature")
    @Expose
    @Nullable
    private Boolean signature;
    @SerializedName("Player_Fullname")
    @Expose
    private String playerFullName;
    @SerializedName("AllNames")
    @Expose
    private String allNames;
    @SerializedName("Player_Foot")
    @Expose
    private String foot;
    @SerializedName("Player_Height")
    @Expose
    private String height;
    @SerializedName("Player_Weight")
    @Expose
    private String weight;
    @SerializedName("Player_Pace")
    @Expose
    private String pace;
    @SerializedName("Player_Shooting")
    @Expose
    private String shooting;
    @SerializedName("Player_Passing")
    @Expose
    private String passing;
    /**
     * Supplies the card's dribbling value in buildCard; the separate Dribbling field further down
     * is not copied to the card.
     */
    @SerializedName("Player_Dribbling")
    @Expose
    private String dribblingStat;
    @SerializedName("Player_Defending")
    @Expose
    private String defending;
    @SerializedName("Player_Heading")
    @Expose
    private String heading;
    @SerializedName("Sprintspeed")
    @Expose
    private String sprintSpeed;
    @SerializedName("Acceleration")
    @Expose
    private String acceleration;
    @SerializedName("Finishing")
    @Expose
    private String finishing;
    @SerializedName("Shortpassing")
    @Expose
    private String shortPassing;
    @SerializedName("Ballcontrol")
    @Expose
    private String ballControl;
    @SerializedName("Balance")
    @Expose
    private String balance;
    @SerializedName("Slidingtackle")
    @Expose
    private String slidingTackle;
    @SerializedName("Aggression")
    @Expose
    private String aggression;
    @SerializedName("Longpassing")
    @Expose
    private String longPassing;
    @SerializedName("Shotpower")
    @Expose
    private String shotPower;
    @SerializedName("Vision")
    @Expose
    private String vision;
    @SerializedName("Penalties")
    @Expose
    private String penalties;
    @SerializedName("Marking")
    @Expose
    private String marking;
    @SerializedName("Standingtackle")
    @Expose
    private String standingTackle;
    @SerializedName("Positioning")
    @Expose
    private String positioning;
    @SerializedName("Interceptions")
    @Expose
    private String interceptions;
    @SerializedName("Jumping")
    @Expose
    private String jumping;
    @SerializedName("Headingaccuracy")
    @Expose
    private String headingAccuracy;
    @SerializedName("Crossing")
    @Expose
    private String crossing;
    @SerializedName("Stamina")
    @Expose
    private String stamina;
    @SerializedName("Longshots")
    @Expose
    private String longShots;
    @SerializedName("Strength")
    @Expose
    private String strength;
    @SerializedName("Dribbling")
    @Expose
    private String dribbling;
    @SerializedName("Volleys")
    @Expose
    private String volleys;
    @SerializedName("Reactions")
    @Expose
    private String reactions;
    @SerializedName("Agility")
    @Expose
    private String agility;
    @SerializedName("Skills")
    @Expose
    private String skills;
    @SerializedName("Weak_Foot")
    @Expose
    private String weakFoot;
    @SerializedName("Attack_Workrate")
    @Expose
    private String attackWorkrate;
    @SerializedName("Defensive_Workrate")
    @Expose
    private String defensiveWorkrate;
    @SerializedName("Freekickaccuracy")
    @Expose
    private String freeKickAccuracy;
    @SerializedName("InternationalRep")
    @Expose
    private String internationalRep;
    @SerializedName("Player_DOB")
    @Expose
    private String dateOfBirth;
    @SerializedName("Rare")
    @Expose
    private String rare;
    @SerializedName("Revision")
    @Expose
    private String revision;
    @SerializedName("Player_Position2")
    @Expose
    private String playerPosition2;
    @SerializedName("Specialities")
    @Expose
    private String specialities;
    @SerializedName("Player_Position3")
    @Expose
    private String playerPosition3;
    @SerializedName("Traits")
    @Expose
    private String traits;
    @SerializedName("Player_Position4")
    @Expose
    private String playerPosition4;
    @SerializedName("AcceleRATE")
    @Expose
    private String accelerateRate;
    @SerializedName("bodytypecode")
    @Expose
    private String bodyTypeCode;
    @SerializedName("Curve")
    @Expose
    private String curve;
    @SerializedName("EID")
    @Expose
    private String eid;
    /**
     * Ordered upgrade entries. getCardForUpgrade searches this list by level and getLatestCard
     * uses its last element, so order matters. A null or empty list means only the base card is
     * ever returned.
     */
    @SerializedName("upgrades")
    @Expose
    private List<PlayerUpgrade> upgrades;
    @SerializedName("guidAssetID")
    @Expose
    private String guidAssetId;
    @SerializedName("Rare_Type")
    @Expose
    private String rareType;
    @SerializedName("Player_Resource")
    @Expose
    private String playerResource;
    @SerializedName("Special_Image")
    @Expose
    private String specialImage;
    @SerializedName("boost")
    @Expose
    private String boost;
    @SerializedName("untradeable")
    @Expose
    private String untradeable;
    @SerializedName("TotalStats")
    @Expose
    private String totalStats;
    @SerializedName("TotalIGS")
    @Expose
    private String totalIgs;
    @SerializedName("realface")
    @Expose
    private String realFace;
    @SerializedName("Start_Date")
    @Expose
    private String startDate;
    @SerializedName("likes")
    @Expose
    private String likes;
    @SerializedName("BotUpdate")
    @Expose
    private String botUpdate;
    @SerializedName("Groups")
    @Expose
    private String groups;
    @SerializedName("inserted")
    @Expose
    private String inserted;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("in_packs")
    @Expose
    private String inPacks;
    @SerializedName("SQUAD_ID")
    @Expose
    private String squadId;
    @SerializedName("totalDown")
    @Expose
    private String totalDown;
    @SerializedName("totalUp")
    @Expose
    private String totalUp;
    @SerializedName("Composure")
    @Expose
    private String composure;
    @SerializedName("Old_Skills")
    @Expose
    private String oldSkills;
    @SerializedName("Old_Weak_Foot")
    @Expose
    private String oldWeakFoot;
    @SerializedName("Playstyles")
    @Expose
    private String playstyles;
    @SerializedName("PlaystylesPlus")
    @Expose
    private String playstylesPlus;

    /**
     * Lazily built base card returned by getCard; one instance is shared by every caller and is
     * also returned when no upgrade matches a level.
     */
    private PlayerInformationData cachedCard = null;
    /**
     * Per-level cache of upgraded cards, created on the first getCardForUpgrade call that has
     * upgrades to search; levels without a matching upgrade are not stored.
     */
    private HashMap<Integer, PlayerInformationData> cardsByUpgrade = null;

    /**
     * Linear scan that returns the first upgrade whose level, converted by
     * TextUtils2.parseIntOrZero, equals the requested level. Later duplicates are ignored, and
     * null comes back when nothing matches or the list is null.
     */
    private PlayerUpgrade findUpgrade(Integer level) {
        if (upgrades == null) return null;
        for (PlayerUpgrade upgrade : upgrades) {
            if (TextUtils2.parseIntOrZero(upgrade.getLevel()) == level) {
                return upgrade;
            }
        }
        return null;
    }

    /**
     * Creates a new PlayerInformationData on every call and copies only the summary fields;
     * detailed attributes such as acceleration or stamina are not transferred. getCardForUpgrade
     * relies on this fresh instance so that its overrides never touch cachedCard.
     */
    public PlayerInformationData buildCard() {
        PlayerInformationData card = new PlayerInformationData();
        card.setId(this.cardId);
        card.setPlayerId(this.playerId);
        card.setNation(this.nation);
        card.setClub(this.club);
        card.setLeague(this.league);
        card.setPlayerRating(this.rating);
        card.setPlayerPosition(this.position);
        card.setPlayerName(this.playerName);
        card.setCommonName(this.playerCommon);
        card.setRare(this.rare);
        card.setRareType(this.rareType);
        card.setSpecialImage(this.specialImage);
        card.setSkills(this.skills);
        card.setWeakFoot(this.weakFoot);
        card.setAttWorkrate(this.attackWorkrate);
        card.setDefWorkrate(this.defensiveWorkrate);
        card.setResourceId(this.playerResource);
        card.setPlayerPace(this.pace);
        card.setPlayerShooting(this.shooting);
        card.setPassing(this.passing);
        card.setPlayerDribbling(this.dribblingStat);
        card.setPlayerDefending(this.defending);
        card.setPlayerHeading(this.heading);
        card.setPlayerPosition2(this.playerPosition2);
        card.setPlayerPosition3(this.playerPosition3);
        card.setPlayerPosition4(this.playerPosition4);
        card.setPlaystyles(this.playstyles);
        card.setPlaystylesPlus(this.playstylesPlus);
        card.setNormalPlayerImage(this.normalPlayerImage);
        card.setSpecialPlayerImage(this.specialPlayerImage);
        card.setCardImage(this.cardImage);
        card.setShowEvoIndicator(this.showEvolutionIndicator);
        card.setAlternativePositions(this.alternativePositions);
        card.setSignature(this.signature);
        card.setYear(getUpgradeKey());
        return card;
    }

    /**
     * Builds the base card once and returns the same instance afterwards, so a caller that
     * modifies it changes what later callers see.
     */
    public PlayerInformationData getCard() {
        if (cachedCard != null) return cachedCard;

        cachedCard = buildCard();
        return cachedCard;
    }

    public PlayerInformationData getCardForUpgrade(Integer level) {
        // Without upgrades no per-level map is created, and the shared base card is returned for
        // any level.
        if (upgrades == null || upgrades.size() == 0) return getCard();
        if (cardsByUpgrade == null) {
            cardsByUpgrade = new HashMap<>();
        }
        // A level that was already built is served from the map, so the overlay below runs once
        // per level.
        if (cardsByUpgrade.get(level) != null) return cardsByUpgrade.get(level);
        // Only the one matching upgrade is applied over the base values. With upgrades at levels 1
        // and 2, the level 2 card carries level 1's changes only where level 2 repeats them.
        PlayerUpgrade upgrade = findUpgrade(level);
        // An unknown level falls back to the base card without caching, so the search repeats on
        // every call for that level.
        if (upgrade == null) return getCard();

        // Starts from a fresh copy so the upgrade overrides stay out of cachedCard.
        PlayerInformationData card = buildCard();
        // A changed rarity or rarity type clears the card image copied from the base record. Each
        // override below applies only when the upgrade value is non-null.
        if (upgrade.getRare() != null) {
            card.setCardImage(null);
            card.setRare(TextUtils2.cleanValue(upgrade.getRare()));
        }
        if (upgrade.getRareType() != null) {
            card.setCardImage(null);
            card.setRareType(TextUtils2.cleanValue(upgrade.getRareType()));
        }
        // Rating and the six face stats pass through TextUtils2.cleanValue before being set, while
        // the later playstyle, skill, workrate and position values are copied unchanged.
        if (upgrade.getRating() != null) {
            card.setPlayerRating(TextUtils2.cleanValue(upgrade.getRating()));
        }
        if (upgrade.getPace() != null) {
            card.setPlayerPace(TextUtils2.cleanValue(upgrade.getPace()));
        }
        if (upgrade.getDribbling() != null) {
            card.setPlayerDribbling(TextUtils2.cleanValue(upgrade.getDribbling()));
        }
        if (upgrade.getPassing() != null) {
            card.setPassing(TextUtils2.cleanValue(upgrade.getPassing()));
        }
        if (upgrade.getHeading() != null) {
            card.setPlayerHeading(TextUtils2.cleanValue(upgrade.getHeading()));
        }
        if (upgrade.getShooting() != null) {
            card.setPlayerShooting(TextUtils2.cleanValue(upgrade.getShooting()));
        }
        if (upgrade.getDefending() != null) {
            card.setPlayerDefending(TextUtils2.cleanValue(upgrade.getDefending()));
        }
        if (upgrade.getPlaystylesPlus() != null) {
            card.setPlaystylesPlus(upgrade.getPlaystylesPlus());
        }
        if (upgrade.getWeakFoot() != null) {
            card.setWeakFoot(upgrade.getWeakFoot());
        }
        if (upgrade.getSkills() != null) {
            card.setSkills(upgrade.getSkills());
        }
        if (upgrade.getDefWorkrate() != null) {
            card.setDefWorkrate(upgrade.getDefWorkrate());
        }
        if (upgrade.getAttWorkrate() != null) {
            card.setAttWorkrate(upgrade.getAttWorkrate());
        }
        if (upgrade.getPosition2() != null) {
            card.setPlayerPosition2(upgrade.getPosition2());
        }
        if (upgrade.getPosition3() != null) {
            card.setPlayerPosition3(upgrade.getPosition3());
        }
        if (upgrade.getPosition4() != null) {
            card.setPlayerPosition4(upgrade.getPosition4());
        }
        if (upgrade.getPlaystyles() != null) {
            card.setPlaystyles(upgrade.getPlaystyles());
        }
        // Unlike the conditional overrides above, these are set in every case, so a null evolution
        // indicator in the upgrade replaces the value that came from the base record.
        card.setEid(upgrade.getEid());
        card.setYear(getUpgradeKey());
        card.setShowEvoIndicator(upgrade.getShowEvoIndicator());
        // Caches the card under the requested level, so getLatestCard later receives this same
        // object.
        cardsByUpgrade.put(level, card);
        return card;
    }

    /**
     * Returns the card for the last upgrade in list order, which need not be the highest level;
     * without upgrades it returns the shared base card.
     */
    public PlayerInformationData getLatestCard() {
        if (upgrades == null || upgrades.size() == 0) return getCard();
        PlayerInformationData card = getCardForUpgrade(upgrades.get(upgrades.size() - 1).getLevel());
        // These setters modify the cached instance from getCardForUpgrade, or the base card when
        // no upgrade matched. The record's own EID and evolution path then also appear on later
        // calls that return that same object.
        card.setEid(eid);
        card.setEvoPathId(evoPathId);
        return card;
    }

    public String getUpgradeKey() {
        return upgradeKey;
    }

    public void setUpgradeKey(String upgradeKey) {
        this.upgradeKey = upgradeKey;
    }
}
