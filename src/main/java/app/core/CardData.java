package app.core;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.List;

/**
 * Deserialized card record that turns into PlayerInformationData views: the base card, one per
 * upgrade level, and the latest upgrade. Built cards are cached and handed out as shared
 * instances, so a caller that modifies one changes what later calls return.
 */
public class CardData {

    /**
     * Stats, ratings and counts are all kept as strings and are copied into cards unparsed.
     */
    @jpb("ID")
    @r24
    private String cardId;
    @jpb("rankID")
    @r24
    private String rankId;
    /**
     * Has no annotation, unlike the fields around it. It is set through setUpgradeKey and copied
     * into each built card as the year. Set it before the first getCard or getCardForUpgrade call,
     * because cached cards keep the year they were built with.
     */
    private String upgradeKey;
    @jpb("Player_ID")
    @r24
    private String playerId;
    @jpb("Player_Nation")
    @r24
    private String nation;
    @jpb("Player_Club")
    @r24
    private String club;
    @jpb("Player_League")
    @r24
    private String league;
    @jpb("Player_Name")
    @r24
    private String playerName;
    @jpb("Player_Common")
    @r24
    private String playerCommon;
    @jpb("Player_Rating")
    @r24
    private String rating;
    @jpb("Player_Position")
    @r24
    private String position;
    @jpb("active")
    @r24
    private String active;
    @jpb("normalPlayerImage")
    @r24
    @Nullable
    private String normalPlayerImage;
    @jpb("specialPlayerImage")
    @r24
    @Nullable
    private String specialPlayerImage;
    @jpb("cardImage")
    @r24
    @Nullable
    private String cardImage;
    @jpb("showPlayerCardEvolutionIndicator")
    @r24
    @Nullable
    private Boolean showEvolutionIndicator;
    @jpb("alternativePositions")
    @r24
    @Nullable
    private List<String> alternativePositions;
    @jpb("evoPathId")
    @r24
    @Nullable
    private String evoPathId;
    @jpb("signature")
    @r24
    @Nullable
    private Boolean signature;
    @jpb("Player_Fullname")
    @r24
    private String playerFullName;
    @jpb("AllNames")
    @r24
    private String allNames;
    @jpb("Player_Foot")
    @r24
    private String foot;
    @jpb("Player_Height")
    @r24
    private String height;
    @jpb("Player_Weight")
    @r24
    private String weight;
    @jpb("Player_Pace")
    @r24
    private String pace;
    @jpb("Player_Shooting")
    @r24
    private String shooting;
    @jpb("Player_Passing")
    @r24
    private String passing;
    @jpb("Player_Dribbling")
    @r24
    private String dribblingStat;
    @jpb("Player_Defending")
    @r24
    private String defending;
    @jpb("Player_Heading")
    @r24
    private String heading;
    @jpb("Sprintspeed")
    @r24
    private String sprintSpeed;
    @jpb("Acceleration")
    @r24
    private String acceleration;
    @jpb("Finishing")
    @r24
    private String finishing;
    @jpb("Shortpassing")
    @r24
    private String shortPassing;
    @jpb("Ballcontrol")
    @r24
    private String ballControl;
    @jpb("Balance")
    @r24
    private String balance;
    @jpb("Slidingtackle")
    @r24
    private String slidingTackle;
    @jpb("Aggression")
    @r24
    private String aggression;
    @jpb("Longpassing")
    @r24
    private String longPassing;
    @jpb("Shotpower")
    @r24
    private String shotPower;
    @jpb("Vision")
    @r24
    private String vision;
    @jpb("Penalties")
    @r24
    private String penalties;
    @jpb("Marking")
    @r24
    private String marking;
    @jpb("Standingtackle")
    @r24
    private String standingTackle;
    @jpb("Positioning")
    @r24
    private String positioning;
    @jpb("Interceptions")
    @r24
    private String interceptions;
    @jpb("Jumping")
    @r24
    private String jumping;
    @jpb("Headingaccuracy")
    @r24
    private String headingAccuracy;
    @jpb("Crossing")
    @r24
    private String crossing;
    @jpb("Stamina")
    @r24
    private String stamina;
    @jpb("Longshots")
    @r24
    private String longShots;
    @jpb("Strength")
    @r24
    private String strength;
    @jpb("Dribbling")
    @r24
    private String dribbling;
    @jpb("Volleys")
    @r24
    private String volleys;
    @jpb("Reactions")
    @r24
    private String reactions;
    @jpb("Agility")
    @r24
    private String agility;
    @jpb("Skills")
    @r24
    private String skills;
    @jpb("Weak_Foot")
    @r24
    private String weakFoot;
    @jpb("Attack_Workrate")
    @r24
    private String attackWorkrate;
    @jpb("Defensive_Workrate")
    @r24
    private String defensiveWorkrate;
    @jpb("Freekickaccuracy")
    @r24
    private String freeKickAccuracy;
    @jpb("InternationalRep")
    @r24
    private String internationalRep;
    @jpb("Player_DOB")
    @r24
    private String dateOfBirth;
    @jpb("Rare")
    @r24
    private String rare;
    @jpb("Revision")
    @r24
    private String revision;
    @jpb("Player_Position2")
    @r24
    private String playerPosition2;
    @jpb("Specialities")
    @r24
    private String specialities;
    @jpb("Player_Position3")
    @r24
    private String playerPosition3;
    @jpb("Traits")
    @r24
    private String traits;
    @jpb("Player_Position4")
    @r24
    private String playerPosition4;
    @jpb("AcceleRATE")
    @r24
    private String accelerateRate;
    @jpb("bodytypecode")
    @r24
    private String bodyTypeCode;
    @jpb("Curve")
    @r24
    private String curve;
    @jpb("EID")
    @r24
    private String eid;
    @jpb("upgrades")
    @r24
    private List<PlayerUpgrade> upgrades;
    @jpb("guidAssetID")
    @r24
    private String guidAssetId;
    @jpb("Rare_Type")
    @r24
    private String rareType;
    @jpb("Player_Resource")
    @r24
    private String playerResource;
    @jpb("Special_Image")
    @r24
    private String specialImage;
    @jpb("boost")
    @r24
    private String boost;
    @jpb("untradeable")
    @r24
    private String untradeable;
    @jpb("TotalStats")
    @r24
    private String totalStats;
    @jpb("TotalIGS")
    @r24
    private String totalIgs;
    @jpb("realface")
    @r24
    private String realFace;
    @jpb("Start_Date")
    @r24
    private String startDate;
    @jpb("likes")
    @r24
    private String likes;
    @jpb("BotUpdate")
    @r24
    private String botUpdate;
    @jpb("Groups")
    @r24
    private String groups;
    @jpb("inserted")
    @r24
    private String inserted;
    @jpb("gender")
    @r24
    private String gender;
    @jpb("in_packs")
    @r24
    private String inPacks;
    @jpb("SQUAD_ID")
    @r24
    private String squadId;
    @jpb("totalDown")
    @r24
    private String totalDown;
    @jpb("totalUp")
    @r24
    private String totalUp;
    @jpb("Composure")
    @r24
    private String composure;
    @jpb("Old_Skills")
    @r24
    private String oldSkills;
    @jpb("Old_Weak_Foot")
    @r24
    private String oldWeakFoot;
    @jpb("Playstyles")
    @r24
    private String playstyles;
    @jpb("PlaystylesPlus")
    @r24
    private String playstylesPlus;

    /**
     * Built on the first getCard call and never rebuilt, so later field changes don't show in it.
     */
    private PlayerInformationData cachedCard = null;
    /**
     * Keyed by upgrade level and created on first use by getCardForUpgrade.
     */
    private HashMap<Integer, PlayerInformationData> cardsByUpgrade = null;

    /**
     * Returns the first upgrade whose level parses to the given value. Levels that don't parse
     * count as 0, so level 0 can match them. level must be non-null because it is unboxed for the
     * comparison. Returns null when there are no upgrades or none match.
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
     * Builds a new card from the base fields on every call, with no caching. Upgrades play no part
     * here.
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
     * The first call builds and stores the card; later calls return that same instance.
     */
    public PlayerInformationData getCard() {
        if (cachedCard != null) return cachedCard;

        cachedCard = buildCard();
        return cachedCard;
    }

    /**
     * Returns the base card when there are no upgrades or none has this level, and that fallback
     * isn't stored in cardsByUpgrade. Otherwise the upgrade's non-null values are laid over a
     * fresh base card, and the result is cached per level.
     */
    public PlayerInformationData getCardForUpgrade(Integer level) {
        if (upgrades == null || upgrades.size() == 0) return getCard();
        if (cardsByUpgrade == null) {
            cardsByUpgrade = new HashMap<>();
        }
        if (cardsByUpgrade.get(level) != null) return cardsByUpgrade.get(level);
        PlayerUpgrade upgrade = findUpgrade(level);
        if (upgrade == null) return getCard();

        PlayerInformationData card = buildCard();
        // A rarity change from the upgrade drops the base card image, so that image isn't shown
        // with the new rarity.
        if (upgrade.getRare() != null) {
            card.setCardImage(null);
            card.setRare(TextUtils2.cleanValue(upgrade.getRare()));
        }
        if (upgrade.getRareType() != null) {
            card.setCardImage(null);
            card.setRareType(TextUtils2.cleanValue(upgrade.getRareType()));
        }
        // Numeric stats go through cleanValue; the text fields further down are copied unchanged.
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
        // Unlike the fields above, these three are copied even when null and replace the base
        // values.
        card.setEid(upgrade.getEid());
        card.setYear(getUpgradeKey());
        card.setShowEvoIndicator(upgrade.getShowEvoIndicator());
        cardsByUpgrade.put(level, card);
        return card;
    }

    /**
     * Picks the last upgrade in list order, not the highest level. The eid and evo path id set
     * here land on the cached instance, so later getCardForUpgrade calls for that level return
     * them too.
     */
    public PlayerInformationData getLatestCard() {
        if (upgrades == null || upgrades.size() == 0) return getCard();
        PlayerInformationData card = getCardForUpgrade(upgrades.get(upgrades.size() - 1).getLevel());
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
