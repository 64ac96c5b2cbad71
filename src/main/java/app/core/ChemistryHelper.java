/*
 * Static helpers for a squad builder's pitch: card sizes, converting position and stat labels
 * between their localized and neutral forms, joining player fields into quoted or comma lists, and
 * the chemistry and rating calculations. getChemistryLink classifies a pair of players by nation,
 * club and league into a ChemistryLink, which linkTypeLevel, getLinkColor and getLinkBackColor
 * turn into a strength and colours. calculateChemistry combines getPositionLinkType with the
 * ratio, loyalty and manager bonuses and keeps the result in 0 to 10. updateChemistry feeds the
 * eligible cards' players to a ChemistryCalculator before it reads any value back. rareEnabled and
 * rareTypes are loaded lazily from PreferencesManager on the first rare-link check and are shared
 * static state for every caller.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.Card;
import com.renvevan.model.not_obfuscated.Formation;
import com.renvevan.model.not_obfuscated.Manager;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.model.not_obfuscated.Squad;
import com.renvevan.model.not_obfuscated.SquadType;
import com.renvevan.mvp.activity.GlobalActivity;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Has only static members, so the three static fields are shared by every caller in the process.
 */
public class ChemistryHelper {

    /**
     * Null means not loaded yet: isRareLinked then reads it from preferences, and
     * setRareEnabled(null) forces that reload on the next check.
     */
    private static Boolean rareEnabled;
    /**
     * Read from preferences only on the first rare check made while rareEnabled is true, then
     * cached; nothing in this class resets it.
     */
    private static List<String> rareTypes;
    /**
     * Only written by setLastSourceName and read by getLastSourceName; nothing here uses it
     * otherwise.
     */
    private static String lastSourceName;

    /**
     * toNtPosition scans these keys in order: the first whose localized text equals the input
     * decides, and its "_nt" variant gives the result.
     */
    private static String[] positionKeys = new String[]{"position_GK", "position_RB", "position_CB", "position_LB", "position_CDM", "position_RM", "position_CM", "position_LM", "position_CAM", "position_RF", "position_LF", "position_RW", "position_ST", "position_LW", "position_ATTACKERS", "position_MIDFIELDERS", "position_DEFENDERS"};
    /**
     * Every key ends in "_nt"; toBasePositionIf matches a label against these and answers with the
     * text of the same key with "_nt" removed.
     */
    private static String[] baseStatKeys = new String[]{"base_pos_GK_pac_nt", "base_pos_GK_dri_nt", "base_pos_GK_sho_nt", "base_pos_GK_def_nt", "base_pos_GK_pas_nt", "base_pos_GK_phy_nt", "position_field_player_pac_nt", "position_field_player_dri_nt", "position_field_player_sho_nt", "position_field_player_def_nt", "position_field_player_pas_nt", "position_field_player_phy_nt"};

    /**
     * On tablets the width is derived from the player card width, which itself comes from screen
     * height: a 1000 px screen gives height 150, player width round(111.0) = 111 and manager width
     * round(88.8) = 89.
     */
    public static int getManagerCardWidth() {
        if (ViewUtils3.isTabletMode(GlobalActivity.getInstance())) {
            return Math.round(getPlayerCardWidth() * 0.8f);
        }
        return FbApplication.getDataController().getDimenPx(R.dimen.manager_pitch_card_layout_width);
    }

    /**
     * separator is a regular expression, as String.split takes it, so characters such as "." or
     * "|" need escaping. Each part goes through toNtPosition, and newSeparator is placed only
     * between parts: "A/B" with "/" and ", " becomes toNtPosition("A") + ", " + toNtPosition("B").
     */
    public static String replaceLocalizedPositions(String positions, String separator, String newSeparator) {
        String[] parts = positions.split(separator);
        // With no split there is nothing to rejoin, so the whole input string is converted as one
        // position.
        if (parts.length <= 1) {
            return toNtPosition(positions);
        }
        String result = "";
        // Stops before the last part so that newSeparator is not left trailing after it.
        for (int i = 0; i < parts.length - 1; i++) {
            result = result + toNtPosition(parts[i]) + newSeparator;
        }
        return result + toNtPosition(parts[parts.length - 1]);
    }

    /**
     * Reverse lookup from displayed text to the neutral label: the input is compared to the
     * localized text of each positionKeys entry and answered with the text of that key plus "_nt".
     * Null comes back as null and unmatched text unchanged. Strings are fetched again on each
     * call, so the cost grows with the key count.
     */
    public static String toNtPosition(String position) {
        if (position == null) return position;
        for (String key : positionKeys) {
            if (position.equals(FbApplication.getDataController().getLocalizedString(key))) {
                return FbApplication.getDataController().getLocalizedString(key + "_nt");
            }
        }
        return position;
    }

    /**
     * Tablet height is 15% of screen height (1280 px gives 192); the dimension resource is used on
     * phones and whenever rounding yields 0 or less.
     */
    public static int getPlayerCardHeight() {
        if (ViewUtils3.isTabletMode(GlobalActivity.getInstance())) {
            int height = Math.round(ViewUtils3.getScreenHeight() * 0.15f);
            if (height > 0) {
                return height;
            }
        }
        return FbApplication.getDataController().getDimenPx(R.dimen.player_pitch_card_layout_height);
    }

    /**
     * Tablet width keeps a 0.74 aspect to the height: 192 gives round(142.08) = 142, with the same
     * fallback when that is not positive.
     */
    public static int getPlayerCardWidth() {
        if (ViewUtils3.isTabletMode(GlobalActivity.getInstance())) {
            int width = Math.round(getPlayerCardHeight() * 0.74f);
            if (width > 0) {
                return width;
            }
        }
        return FbApplication.getDataController().getDimenPx(R.dimen.player_pitch_card_layout_width);
    }

    /**
     * Parts are joined with a quote-comma-quote sequence, so a caller that adds outer quotes gets
     * "a","b","c"; an empty list gives "" and one player gives just his club.
     */
    public static String joinClubs(List<SearchPlayer> players) {
        if (players.isEmpty()) return "";
        String result = players.get(0).getClub();
        if (players.size() > 1) {
            for (int i = 1; i < players.size(); i++) {
                result = result + "\",\"" + players.get(i).getClub();
            }
        }
        return result;
    }

    /**
     * Unlike joinClubs, null players and null ids are skipped, and the first usable id opens the
     * string without a separator: [null, id 7, id 9] gives 7","9.
     */
    public static String joinPlayerIds(List<SearchPlayer> players) {
        if (players.isEmpty()) return "";
        String result = (players.get(0) == null || players.get(0).getPlayerId() == null) ? "" : players.get(0).getPlayerId();
        if (players.size() > 1) {
            for (int i = 1; i < players.size(); i++) {
                if (players.get(i) != null && players.get(i).getPlayerId() != null) {
                    // result is still empty when every earlier entry was skipped, so the id starts
                    // the string rather than following a separator.
                    if (result != null && result.length() > 0) {
                        result = result + "\",\"" + players.get(i).getPlayerId();
                    } else {
                        result = players.get(i).getPlayerId();
                    }
                }
            }
        }
        return result;
    }

    /**
     * Same joining as joinClubs, applied to leagues.
     */
    public static String joinLeagues(List<SearchPlayer> players) {
        if (players.isEmpty()) return "";
        String result = players.get(0).getLeague();
        if (players.size() > 1) {
            for (int i = 1; i < players.size(); i++) {
                result = result + "\",\"" + players.get(i).getLeague();
            }
        }
        return result;
    }

    /**
     * Same joining as joinClubs, applied to nations.
     */
    public static String joinNations(List<SearchPlayer> players) {
        if (players.isEmpty()) return "";
        String result = players.get(0).getNation();
        if (players.size() > 1) {
            for (int i = 1; i < players.size(); i++) {
                result = result + "\",\"" + players.get(i).getNation();
            }
        }
        return result;
    }

    /**
     * Averages the ratings of each line (attack, midfield, defence) with integer division, so 85,
     * 86 and 88 give 259 / 3 = 86, and a line with nobody in it gives 0. Each card is tested
     * against attack, then midfield, then defence; a position in none of them adds nothing.
     * Ratings go through Integer.parseInt, so a non-numeric rating throws NumberFormatException.
     */
    public static RatingSums computeLineRatings(List<Card> cards, Map<String, SearchPlayer> playersById) {
        RatingSums sums = new RatingSums();
        int attackCount = 0;
        int midCount = 0;
        int defCount = 0;
        for (Card card : cards) {
            // Only cards whose slot index is below 12 count towards the averages.
            if (SlotIndexes.getSlotIndex(card.getId()) >= 12) continue;
            SearchPlayer player = playersById.get(card.getId());
            if (player == null) continue;
            if (SlotIndexes.attackPositions.contains(card.getPosition())) {
                sums.attackSum += Integer.parseInt(player.getRating());
                attackCount++;
            } else if (SlotIndexes.midPositions.contains(card.getPosition())) {
                sums.midSum += Integer.parseInt(player.getRating());
                midCount++;
            } else if (SlotIndexes.defPositions.contains(card.getPosition())) {
                sums.defSum += Integer.parseInt(player.getRating());
                defCount++;
            }
        }
        // The same fields first hold sums and are then overwritten with the averages.
        sums.attackSum = attackCount == 0 ? 0 : sums.attackSum / attackCount;
        sums.midSum = midCount == 0 ? 0 : sums.midSum / midCount;
        sums.defSum = defCount == 0 ? 0 : sums.defSum / defCount;
        return sums;
    }

    public static String getRppKey() {
        return "RPP";
    }

    /**
     * Null when the squad, its player map or the slot entry is missing; otherwise the id of the
     * player stored under key.
     */
    public static String getPlayerIdForSlot(Squad squad, String key) {
        SearchPlayer player;
        if (squad == null || squad.getPlayerToCardsMap() == null || (player = squad.getPlayerToCardsMap().get(key)) == null) {
            return null;
        }
        return player.getId();
    }

    /**
     * Comma-joins the ids of the squad's non-null players in the order the map's key set gives,
     * trimming the final comma; a null squad or one with no players gives "". The keys are copied
     * to an array before the loop.
     */
    public static String joinSquadPlayerIds(Squad squad) {
        String result = "";
        if (squad == null) return "";
        for (Object key : squad.getPlayerToCardsMap().keySet().toArray()) {
            SearchPlayer player = squad.getPlayerToCardsMap().get(key);
            if (player != null) {
                result = result + player.getId() + ",";
            }
        }
        if (result.length() > 0) {
            return result.substring(0, result.length() - 1);
        }
        return result;
    }

    /**
     * Always six labels in the order pace, dribbling, shooting, defending, passing, physical;
     * getBaseChemStats and getChemStats pair values by these indexes. Only a position equal to
     * "GK" in any case takes the goalkeeper set; null takes the field-player set.
     */
    public static String[] getBaseStatKeys(String position) {
        String[] keys = new String[6];
        if (isGoalkeeper(position)) {
            keys[0] = FbApplication.getDataController().getLocalizedString("base_pos_GK_pac_nt");
            keys[1] = FbApplication.getDataController().getLocalizedString("base_pos_GK_dri_nt");
            keys[2] = FbApplication.getDataController().getLocalizedString("base_pos_GK_sho_nt");
            keys[3] = FbApplication.getDataController().getLocalizedString("base_pos_GK_def_nt");
            keys[4] = FbApplication.getDataController().getLocalizedString("base_pos_GK_pas_nt");
            keys[5] = FbApplication.getDataController().getLocalizedString("base_pos_GK_phy_nt");
        } else {
            keys[0] = FbApplication.getDataController().getLocalizedString("position_field_player_pac_nt");
            keys[1] = FbApplication.getDataController().getLocalizedString("position_field_player_dri_nt");
            keys[2] = FbApplication.getDataController().getLocalizedString("position_field_player_sho_nt");
            keys[3] = FbApplication.getDataController().getLocalizedString("position_field_player_def_nt");
            keys[4] = FbApplication.getDataController().getLocalizedString("position_field_player_pas_nt");
            keys[5] = FbApplication.getDataController().getLocalizedString("position_field_player_phy_nt");
        }
        return keys;
    }

    /**
     * Counts players per club, skipping null values; a null club is counted under a null key. The
     * -1 sentinel lets any real count win, and ">=" hands ties to whichever club the HashMap
     * yields last. {A, A, B} gives A; a map with no players gives the sentinel's "", a null map
     * null.
     */
    public static String getMostCommonClub(Map<String, SearchPlayer> playersById) {
        if (playersById == null) return null;
        Map<String, Integer> counts = new HashMap<>();
        for (Map.Entry<String, SearchPlayer> entry : playersById.entrySet()) {
            if (entry.getValue() == null) continue;
            Integer count = counts.get(entry.getValue().getClub());
            String club = entry.getValue().getClub();
            int value = 1;
            if (count != null) {
                value = 1 + count;
            }
            counts.put(club, value);
        }
        Map.Entry<String, Integer> max = new AbstractMap.SimpleEntry<>("", -1);
        for (Map.Entry<String, Integer> entry : counts.entrySet()) {
            if (entry.getValue() >= max.getValue()) {
                max = entry;
            }
        }
        return max.getKey();
    }

    /**
     * Same counting and tie rule as getMostCommonClub, keyed by league.
     */
    public static String getMostCommonLeague(Map<String, SearchPlayer> playersById) {
        if (playersById == null) return null;
        Map<String, Integer> counts = new HashMap<>();
        for (Map.Entry<String, SearchPlayer> entry : playersById.entrySet()) {
            if (entry.getValue() == null) continue;
            Integer count = counts.get(entry.getValue().getLeague());
            String league = entry.getValue().getLeague();
            int value = 1;
            if (count != null) {
                value = 1 + count;
            }
            counts.put(league, value);
        }
        Map.Entry<String, Integer> max = new AbstractMap.SimpleEntry<>("", -1);
        for (Map.Entry<String, Integer> entry : counts.entrySet()) {
            if (entry.getValue() >= max.getValue()) {
                max = entry;
            }
        }
        return max.getKey();
    }

    /**
     * Same counting and tie rule as getMostCommonClub, keyed by nation.
     */
    public static String getMostCommonNation(Map<String, SearchPlayer> playersById) {
        if (playersById == null) return null;
        Map<String, Integer> counts = new HashMap<>();
        for (Map.Entry<String, SearchPlayer> entry : playersById.entrySet()) {
            if (entry.getValue() == null) continue;
            Integer count = counts.get(entry.getValue().getNation());
            String nation = entry.getValue().getNation();
            int value = 1;
            if (count != null) {
                value = 1 + count;
            }
            counts.put(nation, value);
        }
        Map.Entry<String, Integer> max = new AbstractMap.SimpleEntry<>("", -1);
        for (Map.Entry<String, Integer> entry : counts.entrySet()) {
            if (entry.getValue() >= max.getValue()) {
                max = entry;
            }
        }
        return max.getKey();
    }

    /**
     * Whether to translate comes from the user's position-translation preference.
     */
    public static String localizePosition(String position) {
        return localizePositionIf(position, PreferencesManager.isTranslatePositionMode());
    }

    /**
     * Returns a new list in the same order; a null list gives null and null entries stay null.
     */
    public static List<String> localizePositions(List<String> positions) {
        if (positions == null) return null;
        List<String> result = new ArrayList<>();
        for (String position : positions) {
            result.add(localizePosition(position));
        }
        return result;
    }

    /**
     * Same splitting and rejoining as replaceLocalizedPositions, but each part goes forward
     * through localizePosition instead of back to the neutral label.
     */
    public static String localizeJoinedPositions(String positions, String separator, String newSeparator) {
        String[] parts = positions.split(separator);
        if (parts.length <= 1) {
            return localizePosition(positions);
        }
        String result = "";
        for (int i = 0; i < parts.length - 1; i++) {
            result = result + localizePosition(parts[i]) + newSeparator;
        }
        return result + localizePosition(parts[parts.length - 1]);
    }

    /**
     * Looks up "position_" plus the upper-cased position, so "st" reads "position_ST"; a null
     * lookup result falls back to the input, and with translate false the input is returned as is.
     */
    public static String localizePositionIf(String position, boolean translate) {
        if (position == null) return position;
        if (translate) {
            String localized = FbApplication.getDataController().getLocalizedString("position_" + position.toUpperCase());
            return localized != null ? localized : position;
        }
        return position;
    }

    /**
     * Whether to convert comes from the user's stats-translation preference.
     */
    public static String toBasePosition(String position) {
        return toBasePositionIf(position, PreferencesManager.isTranslateStatsMode());
    }

    /**
     * Matches the localized text of each "_nt" stat key and answers with the text of the key
     * without it: a match on "base_pos_GK_pac_nt" returns the text of "base_pos_GK_pac". Unmatched
     * or untranslated input comes back unchanged.
     */
    public static String toBasePositionIf(String position, boolean translate) {
        if (position == null) return position;
        if (translate) {
            for (String key : baseStatKeys) {
                if (position.equals(FbApplication.getDataController().getLocalizedString(key))) {
                    return FbApplication.getDataController().getLocalizedString(key.replace("_nt", ""));
                }
            }
        }
        return position;
    }

    public static void setLastSourceName(String name) {
        lastSourceName = name;
    }

    /**
     * Passing null makes the next rare check reload the flag from preferences; rareTypes stays as
     * cached.
     */
    public static void setRareEnabled(Boolean enabled) {
        rareEnabled = enabled;
    }

    /**
     * Either player's rare type being in the list is enough. Both players must be non-null;
     * getChemistryLink checks that before any call.
     */
    private static boolean isRareLinked(SearchPlayer a, SearchPlayer b) {
        if (rareEnabled == null) {
            rareEnabled = PreferencesManager.isHeroEnabled();
        }
        if (!rareEnabled) return false;
        if (rareTypes == null) {
            rareTypes = PreferencesManager.getHeroRareTypesList();
        }
        return rareTypes.contains(a.getRareType()) || rareTypes.contains(b.getRareType());
    }

    /**
     * The fixed league value on either player links the pair whatever the other's league;
     * otherwise the leagues must be equal ignoring case, and a null league on a gives false.
     */
    private static boolean isLeagueLinked(SearchPlayer a, SearchPlayer b) {
        if (a == null || b == null) return false;
        if (a.getLeague() != null && a.getLeague().equalsIgnoreCase("2118")) return true;
        if (b.getLeague() != null && b.getLeague().equalsIgnoreCase("2118")) return true;
        return a.getLeague() != null && a.getLeague().equalsIgnoreCase(b.getLeague());
    }

    /**
     * Case-insensitive; null is not a goalkeeper.
     */
    private static boolean isGoalkeeper(String position) {
        return "GK".equalsIgnoreCase(position);
    }

    /**
     * Keeps chemistry within 0 to 10: -4 becomes 0 and 13 becomes 10.
     */
    private static int clampChemistry(int chemistry) {
        if (chemistry < 0) return 0;
        return chemistry > 10 ? 10 : chemistry;
    }

    /**
     * Null-safe and case-insensitive; a null club on b gives false because equalsIgnoreCase(null)
     * is false.
     */
    private static boolean sameClub(SearchPlayer a, SearchPlayer b) {
        return a != null && b != null && a.getClub() != null && a.getClub().equalsIgnoreCase(b.getClub());
    }

    /**
     * Same null and case rules as sameClub, on league, without the fixed-league rule of
     * isLeagueLinked.
     */
    private static boolean sameLeague(SearchPlayer a, SearchPlayer b) {
        return a != null && b != null && a.getLeague() != null && a.getLeague().equalsIgnoreCase(b.getLeague());
    }

    /**
     * Same null and case rules as sameClub, on nation.
     */
    private static boolean sameNation(SearchPlayer a, SearchPlayer b) {
        return a != null && b != null && a.getNation() != null && a.getNation().equalsIgnoreCase(b.getNation());
    }

    /**
     * With a null player or pid the player is returned untouched. Styled stats are set on pid
     * first, because the styled position score below reads them back through getStyledStats; with
     * no chem style they are set to null. When the styled score comes out null it falls back to
     * the plain score, so a player without a style shows the same value for both.
     */
    private static SearchPlayer applyChemistryStats(SearchPlayer player, PlayerInformationData pid, ChemStyle chemStyle, int teamChemistry, int playerChemistry) {
        if (player == null || pid == null) return player;
        pid.setStyledStats(chemStyle != null ? PlayerStatsUtil.computeStatBoosts(chemStyle.getStyleId(), teamChemistry, playerChemistry, pid.getActiveStatGroups(), pid.isGoalkeeper(), player.getYear()) : null);
        player.setChemStats(getChemStats(pid));
        player.setBaseChemStats(getBaseChemStats(pid));
        player.setRppInt(PlayerStatsUtil.computePositionScore(player.getPosition(), pid.getActiveStatGroups(), pid.getYear()));
        player.setStyledRpp(PlayerStatsUtil.computePositionScore(player.getPosition(), pid.getStyledStats(), pid.getYear()));
        player.setOriginalStatsArray(pid.getOrBuildGroupedStats());
        if (player.getStyledRpp() == null) {
            player.setStyledRpp(player.getRppInt());
        }
        return player;
    }

    /**
     * Bonus from the ratio of team to player chemistry: above 1.6 gives 7, 1.0 to 1.6 gives 6,
     * above 0.32 gives 3, else 0; a player chemistry of 0 gives 0. Team 8 and player 5 give
     * exactly 1.6, so 6; team 2 and player 10 give 0.2, so 0.
     */
    public static int getRatioBonus(int linkType, int teamChemistry, int playerChemistry) {
        int bonus = 0;
        if (playerChemistry != 0) {
            float ratio = (float) teamChemistry / playerChemistry;
            if (ratio > 1.6f) {
                bonus = 7;
            } else if (ratio >= 1.0f) {
                bonus = 6;
            } else if (ratio > 0.32f) {
                bonus = 3;
            }
        }
        // Secondary positions (link type 1) turn 6 or 7 into 4 and 3 into 2; unrelated ones (-4)
        // turn 3 into 5 and 7 into 6. A value changed by one line matches no later line, so each
        // bonus changes at most once.
        if (linkType == 1 && bonus >= 6) bonus = 4;
        if (linkType == -4 && bonus == 3) bonus = 5;
        if (linkType == 1 && bonus == 3) bonus = 2;
        if (linkType == -4 && bonus == 7) bonus = 6;
        return bonus;
    }

    /**
     * player must be non-null; a loyal player adds 1.
     */
    public static int getLoyaltyBonus(SearchPlayer player) {
        return player.isLoyalty() ? 1 : 0;
    }

    /**
     * Adds at most 1: for a matching country, or else for a matching league when the manager's
     * league id is non-empty and not the text "null". A null player, manager or player nation
     * gives 0.
     */
    public static int getManagerNationBonus(SearchPlayer player, Manager manager) {
        if (player == null || manager == null || player.getNation() == null) return 0;
        if (player.getNation().equalsIgnoreCase(manager.getCountryId())) return 1;
        if (manager.getLeagueId() != null && !manager.getLeagueId().isEmpty() && !manager.getLeagueId().equalsIgnoreCase("null") && player.getLeague() != null && player.getLeague().equalsIgnoreCase(manager.getLeagueId())) {
            return 1;
        }
        return 0;
    }

    /**
     * The inner clamp stops a negative link type from eating the loyalty and manager bonuses. In
     * position (3) with ratio 1.2 gives 3 + 6 = 9, plus 1 + 1 = 11, clamped to 10. Unrelated (-4)
     * with ratio 0.5 gives -4 + 5 = 1; with ratio 0 it gives 0, then 2 with both extras, not -2.
     */
    public static int calculateChemistry(String position, SearchPlayer player, int teamChemistry, int playerChemistry, Manager manager) {
        int linkType = getPositionLinkType(position, player.getPosition());
        return clampChemistry(clampChemistry(linkType + getRatioBonus(linkType, teamChemistry, playerChemistry)) + getLoyaltyBonus(player) + getManagerNationBonus(player, manager));
    }

    /**
     * Only a player standing on his own position gets the calculator's value; otherwise, or
     * without a calculator, 0. With a non-null position, player must be non-null.
     */
    public static int getTacticBonus(String position, SearchPlayer player, ChemistryCalculator calculator) {
        if (position == null || !position.equals(player.getPosition())) return 0;
        return calculator == null ? 0 : calculator.getPlayerChemistry(player);
    }

    /**
     * Every squad player whose id equals pid's computed id, ignoring case, gets pid's details
     * copied in and his stats rebuilt with his current chemistry. squad and its player map must be
     * non-null. The keys are copied to an array before the loop. One LoyaltyChangedEvent goes to
     * AppServices.register after the loop, whether or not any player matched.
     */
    public static void refreshSquadPlayer(PlayerInformationData pid, Squad squad, int teamChemistry) {
        if (pid == null) return;
        for (Object key : squad.getPlayerToCardsMap().keySet().toArray()) {
            SearchPlayer player = squad.getPlayerToCardsMap().get(key);
            if (player != null && player.getId() != null && player.getId().equalsIgnoreCase(pid.getComputedId())) {
                player.setOriginalPosition(pid.getPlayerPosition());
                player.setSkills(pid.getSkills());
                player.setWeakFoot(pid.getWeakFoot());
                player.setPlayerFoot(pid.getPlayerFoot());
                player.setPlayerHeight(pid.getPlayerHeight());
                player.setPlayStyle1(pid.getPlayStyle1());
                player.setPlayStyle2(pid.getPlayStyle2());
                player.setPlayStyle3(pid.getPlayStyle3());
                player.setPlayStyle4(pid.getPlayStyle4());
                player.setPlayStyle5(pid.getPlayStyle5());
                player.setRoles(pid.getRolesPerPosition());
                player.setIsShowEvoIcon(pid.getShowEvoIndicator());
                // The player's stored chem style name is looked up; a null result leaves no stat
                // boosts, because applyChemistryStats then sets the styled stats to null.
                ChemStyle chemStyle = ViewUtils3.findChemStyle(player.getChemStyle());
                applyChemistryStats(player, pid, chemStyle, teamChemistry, player.getChemistry());
                player.setAlternativePositionsList(pid.getAlternativePositions());
                player.setSignature(pid.getSignature());
                Logger.log("squad -> updated player " + player.getId());
            }
        }
        AppServices.register(new LoyaltyChangedEvent());
    }

    /**
     * Returns 3 for an exact match ignoring case, 2 when the pitch position is in the primary list
     * of the link entry for position, 1 when it is in the secondary list, and -4 otherwise, also
     * for a null position or missing link data. The list checks use contains, so they are
     * case-sensitive.
     */
    public static int getPositionLinkType(String position, String pitchPosition) {
        if (position == null) return -4;
        if (position.equalsIgnoreCase(pitchPosition)) return 3;
        List<SquadEntry> links = FbApplication.getDataController().getPositionLinks();
        if (links == null) return -4;
        for (SquadEntry link : links) {
            if (link.getLinkKey() == null || !link.getLinkKey().equalsIgnoreCase(position)) continue;
            if (link.getPrimaryPositions() != null && link.getPrimaryPositions().contains(pitchPosition)) return 2;
            if (link.getSecondaryPositions() != null && link.getSecondaryPositions().contains(pitchPosition)) return 1;
            // Only the first entry keyed by position is consulted; later entries with the same key
            // are ignored.
            break;
        }
        return -4;
    }

    /**
     * Primary and secondary links share one colour, exact matches get their own and everything
     * else the "wrong" colour.
     */
    public static int getPositionColor(String position, String pitchPosition) {
        int type = getPositionLinkType(position, pitchPosition);
        if (type == 1 || type == 2) return R.color.builder_position_color_related_unrelated;
        if (type == 3) return R.color.builder_position_color_equal;
        return R.color.builder_position_color_wrong;
    }

    /**
     * Sums the ratings of field players and subs and divides by 11 plus the number of subs found.
     * Every player above that average then adds his excess to the sum (subs only half of it), and
     * the sum is divided again and rounded. Ten players at 80 and one at 91 give 891 / 11 = 81,
     * then 891 + 10 = 901 and 901 / 11 = 81.9, so 82. A null rating counts as 0; other ratings use
     * Integer.parseInt.
     */
    public static int calculateSquadRating(Squad squad) {
        if (squad == null || squad.getPlayerToCardsMap() == null) return 0;
        Map<String, SearchPlayer> map = squad.getPlayerToCardsMap();
        List<String> statKeys = Arrays.asList(FbApplication.getDataController().getStringArray(R.array.field_player_keys));
        List<String> subKeys = new ArrayList<>();
        // If the sub key array cannot be read the exception is dropped and subKeys stays empty,
        // which selects the fallback loop below.
        try {
            subKeys = Arrays.asList(FbApplication.getDataController().getStringArray(R.array.sub_player_keys));
        } catch (Exception e) {
            // subs are then taken from all entries that are not field players
        }
        List<SearchPlayer> fieldPlayers = new ArrayList<>();
        List<SearchPlayer> subs = new ArrayList();
        int count = 0;
        double total = 0;

        for (String k : statKeys) {
            SearchPlayer player = map.get(k);
            if (player != null) {
                fieldPlayers.add(player);
                total = total + (player.getRating() == null ? 0 : Integer.parseInt(player.getRating()));
            }
        }
        if (!subKeys.isEmpty()) {
            for (String k : subKeys) {
                SearchPlayer player = map.get(k);
                if (player != null) {
                    subs.add(player);
                    total = total + (player.getRating() == null ? 0 : Integer.parseInt(player.getRating()));
                    count ++;
                }
            }
        } else {
            // Every key that is not a field key and holds a player counts as a sub.
            for (Map.Entry<String, SearchPlayer> entry : map.entrySet()) {
                if (!statKeys.contains(entry.getKey()) && entry.getValue() != null) {
                    subs.add(entry.getValue());
                    total = total + (entry.getValue().getRating() == null ? 0 : Integer.parseInt(entry.getValue().getRating()));
                    count ++;
                }
            }
        }
        // The field part of the divisor is fixed at 11, whatever the number of field players
        // found.
        double divisor = count + 11d;
        double avgRating = total / divisor;

        // The excess is added onto the same total already used for the average, so the second
        // division works on the raised sum.
        for (SearchPlayer player : fieldPlayers) {
            double rating = (player.getRating() == null ? 0 : Integer.parseInt(player.getRating()));
            if (rating > avgRating) {
                total = total + (rating - avgRating);
            }
        }

        for (SearchPlayer player : subs) {
            double rating = (player.getRating() == null ? 0 : Integer.parseInt(player.getRating()));
            if (rating > avgRating) {
                total = total + ((rating - avgRating) / 2d);
            }
        }
        return (int) Math.round(total / divisor);
    }

    /**
     * Maps each of the 23 slot keys to the card's player for the given platform, taking the card
     * id as player id and clearing the evo path id; empty slots are left out, and null cards give
     * null. The formation is looked up again by name in the data controller. The squad is copied,
     * tactics are set on the copy, and a second copy of that is returned.
     */
    public static Squad buildProfileSquad(String squadId, String squadName, String formationName, SquadCards cards, String platform, SquadSaveOptions options, Manager manager) {
        if (cards == null) return null;
        Map<String, SearchPlayer> map = new HashMap<>();
        Map<String, PlayerItem2> slots = new HashMap<>();
        slots.put("cardlid1", cards.getSlot1());
        slots.put("cardlid2", cards.getSlot2());
        slots.put("cardlid3", cards.getSlot3());
        slots.put("cardlid4", cards.getSlot4());
        slots.put("cardlid5", cards.getSlot5());
        slots.put("cardlid6", cards.getSlot6());
        slots.put("cardlid7", cards.getSlot7());
        slots.put("cardlid8", cards.getSlot8());
        slots.put("cardlid9", cards.getSlot9());
        slots.put("cardlid10", cards.getSlot10());
        slots.put("cardlid11", cards.getSlot11());
        slots.put("cardlid12", cards.getSlot12());
        slots.put("cardlid13", cards.getSlot13());
        slots.put("cardlid14", cards.getSlot14());
        slots.put("cardlid15", cards.getSlot15());
        slots.put("cardlid16", cards.getSlot16());
        slots.put("cardlid17", cards.getSlot17());
        slots.put("cardlid18", cards.getSlot18());
        slots.put("cardlid19", cards.getSlot19());
        slots.put("cardlid20", cards.getSlot20());
        slots.put("cardlid21", cards.getSlot21());
        slots.put("cardlid22", cards.getSlot22());
        slots.put("cardlid23", cards.getSlot23());

        // HashMap order is irrelevant here, since each slot key is filled on its own.
        for (Map.Entry<String, PlayerItem2> entry : slots.entrySet()) {
            PlayerItem2 item = entry.getValue();
            if (item == null || item.getCard() == null) continue;
            SearchPlayer player = item.getCard().findPlayer(platform);
            if (player != null) {
                player.setId(item.getCardId());
                player.setEvoPathId(null);
                map.put(entry.getKey(), player);
            }
        }
        Squad squad = new Squad(squadId, squadName, new Formation(formationName), map, manager, SquadType.PROFILE_SQUAD, true);
        squad.setFormation(FbApplication.getDataController().getFormationByName(squad.getFormation().getName()));
        Squad copy = ViewUtils3.copySquad(squad);
        copy.setTactics(options);
        return ViewUtils3.copySquad(copy);
    }

    /**
     * Gives every pitch player (slots 1 to 11) his chemistry in the formation: the links of the
     * whole eleven counted by the chemistry calculator, with players out of their card's position
     * counted apart.
     */
    public static void updateChemistry(List<Card> cards, Map<String, SearchPlayer> playersById) {
        // All eligible players go into the calculator before the second loop reads anything back;
        // reading inside this first loop would see only part of the eleven. A card counts only
        // when its player exists and SlotIndexes.indexOf finds its id.
        if (cards == null || playersById == null) return;
        ChemistryCalculator calculator = new ChemistryCalculator();
        for (Card card : cards) {
            SearchPlayer player = playersById.get(card.getId());
            if (player != null && SlotIndexes.indexOf(card.getId()) != -1) {
                calculator.addPlayer(player, card.getPosition());
            }
        }
        for (Card card : cards) {
            SearchPlayer player = playersById.get(card.getId());
            if (player != null && SlotIndexes.indexOf(card.getId()) != -1) {
                // A player whose position differs from the card's position, or is null, gets 0
                // instead of the calculator's value.
                player.setChemistry(player.getPosition() != null && player.getPosition().equals(card.getPosition())
                        ? calculator.getPlayerChemistry(player) : 0);
            }
        }
    }

    /**
     * Number of distinct clubs among non-null players; a null club counts as one more value, and a
     * null or empty map gives 0.
     */
    public static int countClubs(Map<String, SearchPlayer> playersById) {
        if (playersById == null) return 0;
        Set<String> clubs = new HashSet<>();
        for (Map.Entry<String, SearchPlayer> entry : playersById.entrySet()) {
            if (entry.getValue() == null) continue;
            clubs.add(entry.getValue().getClub());
        }
        return clubs.size();
    }

    /**
     * Distinct leagues, with the same null rules as countClubs.
     */
    public static int countLeagues(Map<String, SearchPlayer> playersById) {
        if (playersById == null) return 0;
        Set<String> leagues = new HashSet<>();
        for (Map.Entry<String, SearchPlayer> entry : playersById.entrySet()) {
            if (entry.getValue() == null) continue;
            leagues.add(entry.getValue().getLeague());
        }
        return leagues.size();
    }

    /**
     * Distinct nations, with the same null rules as countClubs.
     */
    public static int countNations(Map<String, SearchPlayer> playersById) {
        if (playersById == null) return 0;
        Set<String> nations = new HashSet<>();
        for (Map.Entry<String, SearchPlayer> entry : playersById.entrySet()) {
            if (entry.getValue() == null) continue;
            nations.add(entry.getValue().getNation());
        }
        return nations.size();
    }

    /**
     * Strips hyphens from the part before the first "(" and turns the bracketed tail into a dash
     * suffix by replacing "(" with "-" and dropping the last character: "A-B-C(2)" becomes
     * "ABC-2". Names without "(" only lose their hyphens.
     */
    public static String normalizeName(String name) {
        if (name == null) return null;
        int idx = name.indexOf("(");
        String base = name.substring(0, idx == -1 ? name.length() : idx);
        String suffix = name.substring(idx == -1 ? name.length() : idx, name.length());
        String normalizedBase = base.replace("-", "");
        if (suffix.contains("(")) {
            suffix = suffix.replace("(", "-");
            suffix = suffix.substring(0, suffix.length() - 1);
        }
        return normalizedBase + suffix;
    }

    /**
     * Reverses normalizeName: a hyphen goes between each character before the first "-", and the
     * tail's dashes become "(" with ")" appended, so "ABC-2" becomes "A-B-C(2)". Null or empty
     * input gives null.
     */
    public static String insertHyphens(String name) {
        if (name == null || name.isEmpty()) return null;
        int idx = name.indexOf("-");
        String base = name.substring(0, idx == -1 ? name.length() : idx);
        String suffix = name.substring(idx == -1 ? name.length() : idx, name.length());
        String hyphenated = base.substring(0, 1);
        for (int i = 1; i < base.length(); i++) {
            hyphenated = hyphenated + "-" + base.charAt(i);
        }
        if (suffix.contains("-")) {
            suffix = suffix.replace("-", "(") + ")";
        }
        return hyphenated + suffix;
    }

    /**
     * Pairs pid's six base values with the labels from getBaseStatKeys by index; unlike
     * getChemStats, pid must be non-null here.
     */
    public static Stats getBaseChemStats(PlayerInformationData pid) {
        String[] keys = getBaseStatKeys(pid.getPlayerPosition());
        return new Stats(pid.getPlayerPace(), keys[0], pid.getPlayerDribbling(), keys[1], pid.getPlayerShooting(), keys[2], pid.getPlayerDefending(), keys[3], pid.getPlayerPassing(), keys[4], pid.getPlayerHeading(), keys[5]);
    }

    /**
     * For each of the six stats gives the current value as text, its label and pid's difference
     * text; a null pid gives null.
     */
    public static Stats getChemStats(PlayerInformationData pid) {
        if (pid == null) return null;
        String[] keys = getBaseStatKeys(pid.getPlayerPosition());
        return new Stats(
                String.valueOf(pid.getStatValue("Player_Pace")), keys[0], pid.getStatDifferenceText("Player_Pace"),
                String.valueOf(pid.getStatValue("Player_Dribbling")), keys[1], pid.getStatDifferenceText("Player_Dribbling"),
                String.valueOf(pid.getStatValue("Player_Shooting")), keys[2], pid.getStatDifferenceText("Player_Shooting"),
                String.valueOf(pid.getStatValue("Player_Defending")), keys[3], pid.getStatDifferenceText("Player_Defending"),
                String.valueOf(pid.getStatValue("Player_Passing")), keys[4], pid.getStatDifferenceText("Player_Passing"),
                String.valueOf(pid.getStatValue("Player_Heading")), keys[5], pid.getStatDifferenceText("Player_Heading")
        );
    }

    /**
     * Strength is the number of shared attributes: one of nation, club or league gives 1, two give
     * 2, all three give 3, and DEAD or anything else 0.
     */
    public static int linkTypeLevel(ChemistryLink link) {
        switch (link) {
            case LEAGUE:
            case CLUB:
            case NATION:
                return 1;
            case CLUB_LEAGUE:
            case NATION_CLUB:
            case NATION_LEAGUE:
                return 2;
            case NATION_CLUB_LEAGUE:
                return 3;
            default:
                return 0;
        }
    }

    public static String getLastSourceName() {
        return lastSourceName;
    }

    /**
     * Comma-joins card ids, skipping null players and null ids with no leading comma: [id 4, null,
     * id 6] gives "4,6". A null or empty list gives "".
     */
    public static String joinCardIds(List<SearchPlayer> players) {
        if (players == null || players.size() == 0) return "";
        String result = (players.get(0) == null || players.get(0).getId() == null) ? "" : players.get(0).getId();
        if (players.size() > 1) {
            for (int i = 1; i < players.size(); i++) {
                // sep is worked out for each entry but only used when that entry's id is appended.
                String sep = result.length() > 0 ? "," : "";
                if (players.get(i) != null && players.get(i).getId() != null) {
                    result = result + sep + players.get(i).getId();
                }
            }
        }
        return result;
    }

    /**
     * Null until the first rare check or a call to setRareEnabled.
     */
    public static Boolean getRareEnabled() {
        return rareEnabled;
    }

    /**
     * Nation is checked first, then club, then league. A rare player in the same league stands in
     * for a club link, so same nation plus a rare player in the same league gives
     * NATION_CLUB_LEAGUE rather than NATION_LEAGUE. Preferences for rare types are only read when
     * a branch reaches isRareLinked. A null player gives DEAD.
     */
    public static ChemistryLink getChemistryLink(SearchPlayer a, SearchPlayer b) {
        if (a == null || b == null) return ChemistryLink.DEAD;
        if (sameNation(a, b)) {
            if (sameClub(a, b)) {
                return isLeagueLinked(a, b) ? ChemistryLink.NATION_CLUB_LEAGUE : ChemistryLink.NATION_CLUB;
            } else if (isRareLinked(a, b) && sameLeague(a, b)) {
                return ChemistryLink.NATION_CLUB_LEAGUE;
            } else {
                return isLeagueLinked(a, b) ? ChemistryLink.NATION_LEAGUE : ChemistryLink.NATION;
            }
        } else if (sameClub(a, b)) {
            return isLeagueLinked(a, b) ? ChemistryLink.CLUB_LEAGUE : ChemistryLink.CLUB;
        } else if (isRareLinked(a, b) && sameLeague(a, b)) {
            return ChemistryLink.CLUB_LEAGUE;
        } else {
            return isLeagueLinked(a, b) ? ChemistryLink.LEAGUE : ChemistryLink.DEAD;
        }
    }

    /**
     * One-attribute links are orange, links with two or three attributes green, and DEAD red.
     */
    public static int getLinkColor(ChemistryLink link) {
        switch (link) {
            case LEAGUE:
            case CLUB:
            case NATION:
                return R.color.pitch_line_orange;
            case CLUB_LEAGUE:
            case NATION_CLUB:
            case NATION_LEAGUE:
            case NATION_CLUB_LEAGUE:
                return R.color.pitch_line_green;
            default:
                return R.color.pitch_line_red;
        }
    }

    /**
     * Background colours, grouped in the same way as getLinkColor.
     */
    public static int getLinkBackColor(ChemistryLink link) {
        switch (link) {
            case LEAGUE:
            case CLUB:
            case NATION:
                return R.color.pitch_line_orange_back;
            case CLUB_LEAGUE:
            case NATION_CLUB:
            case NATION_LEAGUE:
            case NATION_CLUB_LEAGUE:
                return R.color.pitch_line_green_back;
            default:
                return R.color.pitch_line_red_back;
        }
    }
}
