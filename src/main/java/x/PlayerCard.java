package x;

import android.os.Parcel;
import app.core.LookupTable;
import app.core.PlayerPrice;
import app.core.PositionRole;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import lombok.Getter;
import lombok.Setter;

/**
 * A player card as the card renderers in Utils read it: the search player's fields plus the card's
 * own ids, images, stat groups and evolution state.
 */
@Getter
@Setter
public class PlayerCard extends SearchPlayer {

    private String cardYear;
    private String cardKey;
    private String imageName;
    private String specialImageFlag;
    private String faceImage;
    private String totalLevel;
    private Long startValue;
    private Long endValue;
    private String upgradeType;
    private String upgradeValue;
    private Boolean evoExpired;
    private Boolean evoExpiredPath;
    private boolean maxStats;
    /** Stats after the chem style is applied, by stat group. */
    private HashMap<String, LookupTable> chemStyleStats;
    /** Evolution upgrades of the face stats, by stat group name. */
    private HashMap<String, Integer> faceStatUpgrades;

    public PlayerCard() {
    }

    /** Reads a card written by SearchPlayer.writeToParcel. */
    public PlayerCard(Parcel in) {
        super(in);
    }

    public String getName() {
        return getPlayerName();
    }

    public String getClubId() {
        return getClub();
    }

    public String getNationId() {
        return getNation();
    }

    public String getLeagueId() {
        return getLeague();
    }

    public String getCardId() {
        return getId();
    }

    public int getRareTypeId() {
        return getRareTypeInt();
    }

    /** The card's rare type id. */
    public String getRarity() {
        return getRareType();
    }

    public String getAltPosition1() {
        return getPlayerPosition2();
    }

    public String getAltPosition2() {
        return getPlayerPosition3();
    }

    public String getAltPosition3() {
        return getPlayerPosition4();
    }

    public String getAltPositions() {
        return getAlternativePositions();
    }

    public List<String> getAltPositionsList() {
        return getAlternativePositionsList();
    }

    public List<String> getPositions() {
        return getFullPositionsList();
    }

    public List<PositionRole> getPlayerNames() {
        return getRoles();
    }

    public String getPreferredFoot() {
        return getPlayerFoot();
    }

    public String getSkillMoves() {
        return getSkills();
    }

    public String getPhysical() {
        return getHeading();
    }

    public Integer getRpp() {
        return getRppInt();
    }

    public Integer getChemRpp() {
        return getStyledRpp();
    }

    public boolean isGoalkeeper() {
        return isGoalKeeper();
    }

    public boolean hasMaxStats() {
        return maxStats;
    }

    public Boolean isEvoExpired() {
        return evoExpired;
    }

    public Boolean isEvoExpiredPath() {
        return evoExpiredPath;
    }

    public PlayerPrice getPrices() {
        return getPrice();
    }

    public HashMap<String, LookupTable> getBaseStats() {
        return getOriginalStatsArray();
    }

    public SearchPlayer toSearchPlayer() {
        return this;
    }

    public SearchPlayer getSearchPlayer() {
        return this;
    }

    /** The base stat group of that name, e.g. "Player_Pace"; null when the card has none. */
    public LookupTable getStats(String group) {
        return getOriginalStatsArray() == null ? null : getOriginalStatsArray().get(group);
    }

    public LookupTable getBaseStat(String group) {
        return getStats(group);
    }

    /** The stat group of that name after the chem style; null without chem-style stats. */
    public LookupTable getAltStats(String group) {
        return chemStyleStats == null ? null : chemStyleStats.get(group);
    }

    public LookupTable getCurrentStat(String group) {
        return getAltStats(group);
    }

    /** The first base stat called key in any group. */
    public StatEntry findStat(String key) {
        return findIn(getOriginalStatsArray(), key);
    }

    /** The first chem-style stat called key in any group. */
    public StatEntry findStatFallback(String key) {
        return findIn(chemStyleStats, key);
    }

    public StatEntry getMainStat(String key) {
        return findStat(key);
    }

    public StatEntry getSubStat(String key) {
        return findStatFallback(key);
    }

    /** The group value the card face shows for the group, e.g. the pace for "Player_Pace". */
    public StatEntry getFaceStat(String group) {
        LookupTable table = getStats(group);
        if (table == null || table.getDefaultValue() == null) {
            return null;
        }
        return new StatEntry(table.getDefaultValue());
    }

    public StatEntry getFaceStatUpgrade(String group) {
        if (faceStatUpgrades == null || faceStatUpgrades.get(group) == null) {
            return null;
        }
        return new StatEntry(faceStatUpgrades.get(group));
    }

    private static StatEntry findIn(Map<String, LookupTable> groups, String key) {
        if (groups == null || key == null) {
            return null;
        }
        for (LookupTable table : groups.values()) {
            if (table != null && table.getValues() != null && table.getValues().get(key) != null) {
                return new StatEntry(table.getValues().get(key));
            }
        }
        return null;
    }
}
