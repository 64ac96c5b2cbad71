/*
 * Builds the row lists for the tabs of a three-player comparison, taking up to three players in
 * column order with null for an empty slot. Every builder returns an empty list when all three are
 * null. Shared facts such as stat labels, the position list and whether work rates apply come from
 * the first non-null player. Small helpers turn three column values into one row item, and the
 * price tab reads the class-wide number of days set by setDays.
 */
package x;

import android.graphics.Bitmap;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import app.core.ChemistryHelper;
import app.core.Countable;
import app.core.FormatUtils;
import app.core.LookupTable;
import app.core.PathStat;
import app.core.PlayerInformationData;
import app.core.PlayerStatsUtil;
import app.core.ResourceLoader2;
import app.core.ViewUtils3;
import common.ComparisonThreePriceData;
import common.ComparisonThreePriceItem;
import common.RppData;
import common.RppItem;

/**
 * The rows of the three-player comparison's tabs, one column a player (null for an empty slot):
 * stats with the chemistry style's changes, ratings per position and per role, per-game figures,
 * info and prices.
 */
public class ComparisonLists {

    /**
     * Stat groups in the order the stats tab lists them; STAT_KEYS and STAT_NAMES follow the same
     * order row by row. ChemStatsCalculator orders getBaseStatKeys as pace, dribbling, shooting,
     * defending, passing, heading, so Player_Shooting (index 1 here) takes label 2.
     */
    private static final String[] GROUPS = {"Player_Pace", "Player_Shooting", "Player_Passing", "Player_Dribbling",
            "Player_Defending", "Player_Heading"};
    // The index of each group's label in ChemistryHelper.getBaseStatKeys.
    private static final int[] GROUP_LABELS = {0, 2, 4, 1, 3, 5};
    /**
     * Stat keys per group, matched by index to STAT_NAMES; statValue lowercases them before
     * lookup. The row lengths 2, 6, 6, 6, 5, 4 must stay equal in both arrays, or the stat loop
     * reads past a STAT_NAMES row.
     */
    private static final String[][] STAT_KEYS = {
            {"Acceleration", "Sprintspeed"},
            {"Positioning", "Finishing", "Shotpower", "Longshotsaccuracy", "Volleys", "Penalties"},
            {"Vision", "Crossing", "Freekickaccuracy", "Shortpassing", "Longpassing", "Curve"},
            {"Agility", "Balance", "Reactions", "Ballcontrol", "Dribbling", "Composure"},
            {"Interceptions", "Headingaccuracy", "Marking", "Standingtackle", "Slidingtackle"},
            {"Jumping", "Stamina", "Strength", "Aggression"}};
    /**
     * String resources naming each stat row, in the same positions as STAT_KEYS.
     */
    private static final int[][] STAT_NAMES = {
            {R.string.stat_acceleration, R.string.stat_sprint_speed},
            {R.string.stat_positioning, R.string.stat_finishing, R.string.stat_shot_power, R.string.stat_long_shots,
                    R.string.stat_volleys, R.string.stat_penalties},
            {R.string.stat_vision, R.string.stat_crossing, R.string.stat_fk_accuracy, R.string.stat_short_passing,
                    R.string.stat_long_passing, R.string.stat_curve},
            {R.string.stat_agility, R.string.stat_balance, R.string.stat_reactions, R.string.stat_ball_control,
                    R.string.stat_dribbling, R.string.stat_composure},
            {R.string.stat_interceptions, R.string.stat_heading_accuracy, R.string.stat_marking,
                    R.string.stat_standing_tackle, R.string.stat_sliding_tackle},
            {R.string.stat_jumping, R.string.stat_stamina, R.string.stat_strength, R.string.stat_aggression}};

    /** The days of price history the price tab's charts show (its range buttons pick 7, 14 or 30). */
    private static int days = 7;

    /**
     * Shared by every comparison: the value set here is read by the next buildPriceItems call,
     * both in the price rows and in the history graph.
     */
    public static void setDays(int days) {
        ComparisonLists.days = days;
    }

    /**
     * Each stat group's row, then its stats. A column shows the player's value; with a chemistry
     * style it shows the change and the value with the style. The best value of a row is good.
     */
    public static List<Countable> buildStatsItems(PlayerInformationData p1, PlayerInformationData p2, PlayerInformationData p3) {
        PlayerInformationData[] players = {p1, p2, p3};
        List<Countable> items = new ArrayList<>();
        // All rows take their group labels from this player's position, so the other columns share
        // its labels even when their positions differ.
        PlayerInformationData first = firstPlayer(players);
        if (first == null) {
            return items;
        }
        String[] groupLabels = ChemistryHelper.getBaseStatKeys(first.getPlayerPosition());
        for (int g = 0; g < GROUPS.length; g++) {
            // New arrays for each group, so an empty slot stays null in the group row; the stat
            // rows below then reuse them.
            Integer[] base = new Integer[3];
            Integer[] styled = new Integer[3];
            for (int i = 0; i < 3; i++) {
                if (players[i] != null) {
                    base[i] = groupValue(players[i].getStatGroupByName(GROUPS[g]));
                    styled[i] = groupValue(players[i].getStyledStatGroup(GROUPS[g]));
                }
            }
            // The group row carries type 328 and each stat row 232. The group's label is picked
            // from groupLabels through GROUP_LABELS.
            items.add(new ComparisonThreeItem(statRow(groupLabels[GROUP_LABELS[g]], base, styled, 328)));
            for (int s = 0; s < STAT_KEYS[g].length; s++) {
                for (int i = 0; i < 3; i++) {
                    if (players[i] != null) {
                        // Each stat is read from the same group table as its row, by the key at
                        // this position in STAT_KEYS.
                        base[i] = statValue(players[i].getStatGroupByName(GROUPS[g]), STAT_KEYS[g][s]);
                        styled[i] = statValue(players[i].getStyledStatGroup(GROUPS[g]), STAT_KEYS[g][s]);
                    } else {
                        base[i] = null;
                        styled[i] = null;
                    }
                }
                items.add(new ComparisonThreeItem(statRow(ViewUtils3.getResString(STAT_NAMES[g][s]), base, styled, 232)));
            }
        }
        return items;
    }

    /**
     * The rating at each position (goalkeepers at GK alone, outfield players everywhere else),
     * with the chemistry style when one is set, then the ratings per position and role.
     */
    public static List<Countable> buildRppItems(PlayerInformationData p1, PlayerInformationData p2, PlayerInformationData p3) {
        PlayerInformationData[] players = {p1, p2, p3};
        List<Countable> items = new ArrayList<>();
        PlayerInformationData first = firstPlayer(players);
        if (first == null) {
            return items;
        }
        List<HashMap<String, Integer>> scores = new ArrayList<>();
        for (PlayerInformationData player : players) {
            // Scores use the chemistry-styled stats when the player has them, otherwise the active
            // stat groups, together with the player's own year.
            scores.add(player == null ? null : PlayerStatsUtil.buildPositionScores(
                    player.getStyledStats() != null ? player.getStyledStats() : player.getActiveStatGroups(), player.getYear()));
        }
        // The position list follows the first player's year, so every column is scored against the
        // same positions.
        List<String> positions = ResourceLoader2.getInstance(FbApplication.getInstance()).getPositionNames(first.getYear());
        for (String position : positions) {
            Integer[] values = new Integer[3];
            boolean any = false;
            for (int i = 0; i < 3; i++) {
                // A goalkeeper fills only the GK row, and an outfield player only the other rows.
                // With p1 a goalkeeper and p2 an outfield player, the GK row shows only p1 and
                // every other row only p2.
                if (players[i] != null && isGoalkeeper(players[i]) == "GK".equalsIgnoreCase(position)) {
                    values[i] = scores.get(i).get(position);
                    any |= values[i] != null;
                }
            }
            // A position that no column has a score for is left out.
            if (any) {
                items.add(new RppItem(new RppData(ChemistryHelper.localizePosition(position), values[0], values[1], values[2])));
            }
        }
        // The loaded ratings per position and role, in the order the players list them.
        LinkedHashMap<String, Integer[]> roles = new LinkedHashMap<>();
        // Titles from different players merge into one row with a value per column. A title
        // repeated by one player keeps its last rating, and null ratings are skipped.
        for (int i = 0; i < 3; i++) {
            if (players[i] == null || players[i].getRenvevanRatings() == null) {
                continue;
            }
            for (PathStat stat : players[i].getRenvevanRatings()) {
                if (stat.getRating() == null) {
                    continue;
                }
                // The title is the localised position plus the role name when one is given. A
                // position with no role and the same position with a role therefore make separate
                // rows.
                String title = ChemistryHelper.localizePosition(stat.getPosition())
                        + (stat.getRoleName() != null ? " " + stat.getRoleName() : "");
                if (!roles.containsKey(title)) {
                    roles.put(title, new Integer[3]);
                }
                // Rounded to the nearest whole number, so 84.5 becomes 85.
                roles.get(title)[i] = Math.round(stat.getRating());
            }
        }
        for (String title : roles.keySet()) {
            Integer[] values = roles.get(title);
            items.add(new RppItem(new RppData(title, values[0], values[1], values[2])));
        }
        return items;
    }

    /**
     * The per-game figures and the chemistry style most used with the card (shown with its icon).
     */
    public static List<Countable> buildPgpItems(PlayerInformationData p1, PlayerInformationData p2, PlayerInformationData p3) {
        PlayerInformationData[] players = {p1, p2, p3};
        List<Countable> items = new ArrayList<>();
        // An empty list comes only when every slot is empty; the first player itself is not used
        // here.
        if (firstPlayer(players) == null) {
            return items;
        }
        // One array is reused for every row. Each row refills all three slots first, and the
        // helper reads them out as separate values, so a later row cannot alter an earlier one.
        String[] values = new String[3];
        for (int i = 0; i < 3; i++) {
            values[i] = players[i] == null ? null : players[i].getGamesTotal();
        }
        items.add(pgpRow(R.string.club_import_players_sort_games, values, 232));
        for (int i = 0; i < 3; i++) {
            values[i] = players[i] == null ? null : players[i].getGoalRatio();
        }
        items.add(pgpRow(R.string.club_import_players_sort_goals, values, 232));
        for (int i = 0; i < 3; i++) {
            values[i] = players[i] == null ? null : players[i].getAssistsRatio();
        }
        items.add(pgpRow(R.string.club_import_players_sort_assists, values, 232));
        for (int i = 0; i < 3; i++) {
            values[i] = players[i] == null ? null : players[i].getYellowCardRatio();
        }
        items.add(pgpRow(R.string.comparison_three_yellow_cards, values, 232));
        for (int i = 0; i < 3; i++) {
            values[i] = players[i] == null ? null : players[i].getTopChemName();
        }
        // The chemistry-style row uses type 67, while the figure rows above use 232.
        items.add(pgpRow(R.string.comparison_three_top_chem_style, values, 67));
        return items;
    }

    /**
     * Foot, skill moves, weak foot, height, weight, the work rates (years without roles), and the
     * club, league and nation with their art.
     */
    public static List<Countable> buildInfoItems(PlayerInformationData p1, PlayerInformationData p2, PlayerInformationData p3) {
        PlayerInformationData[] players = {p1, p2, p3};
        List<Countable> items = new ArrayList<>();
        PlayerInformationData first = firstPlayer(players);
        if (first == null) {
            return items;
        }
        String[] values = new String[3];
        // Icons stay null for the first rows, so foot, skills, weak foot, height, weight and work
        // rates show no art per column. They are filled from the club row on.
        Bitmap[] icons = new Bitmap[3];
        for (int i = 0; i < 3; i++) {
            values[i] = players[i] == null ? null : players[i].getPlayerFoot();
        }
        items.add(infoRow(R.string.stat_24_info_foot, values, icons, 0, 232));
        for (int i = 0; i < 3; i++) {
            values[i] = players[i] == null ? null : players[i].getSkills();
        }
        // Skills and weak foot carry the same row icon; a drawable of 0 means none (see infoRow).
        items.add(infoRow(R.string.stat_24_info_skills, values, icons, R.drawable.ic_skills_24, 232));
        for (int i = 0; i < 3; i++) {
            values[i] = players[i] == null ? null : players[i].getWeakFoot();
        }
        items.add(infoRow(R.string.stat_info_week_foot, values, icons, R.drawable.ic_skills_24, 232));
        for (int i = 0; i < 3; i++) {
            values[i] = players[i] == null ? null : players[i].getPlayerHeight();
        }
        items.add(infoRow(R.string.word_height, values, icons, 0, 232));
        for (int i = 0; i < 3; i++) {
            // Weight is formatted through a string resource with the English locale, so the digits
            // stay the same whatever the device language. A null weight leaves the slot empty.
            values[i] = players[i] == null || players[i].getPlayerWeight() == null ? null
                    : String.format(Locale.ENGLISH, ViewUtils3.getResString(R.string.stat_24_info_weight), players[i].getPlayerWeight());
        }
        items.add(infoRow(R.string.word_weight, values, icons, 0, 232));
        // Work-rate rows appear only when the first player's year has no roles, and they carry
        // type 303.
        if (!ViewUtils3.hasRoles(first.getYear())) {
            for (int i = 0; i < 3; i++) {
                values[i] = players[i] == null ? null : players[i].getDefWorkrate();
            }
            items.add(infoRow(R.string.info_def_workrate, values, icons, 0, 303));
            for (int i = 0; i < 3; i++) {
                values[i] = players[i] == null ? null : players[i].getAttWorkrate();
            }
            items.add(infoRow(R.string.info_attack_workrate, values, icons, 0, 303));
        }
        for (int i = 0; i < 3; i++) {
            values[i] = players[i] == null ? null : players[i].getClubName();
            icons[i] = players[i] == null ? null : FbApplication.getInstance().getClubLogo(players[i].getClubId());
        }
        items.add(infoRow(R.string.comparison_three_club, values, icons, 0, 232));
        for (int i = 0; i < 3; i++) {
            values[i] = players[i] == null ? null : players[i].getLeagueName();
            icons[i] = players[i] == null ? null : FbApplication.getDataController().getLeagueBitmap(players[i].getLeague());
        }
        items.add(infoRow(R.string.cheapest_dialog_league_title, values, icons, 0, 232));
        for (int i = 0; i < 3; i++) {
            values[i] = players[i] == null ? null : players[i].getCountryName();
            icons[i] = players[i] == null ? null : FbApplication.getInstance().getNationBitmap(players[i].getNation());
        }
        items.add(infoRow(R.string.cheapest_dialog_nation_title, values, icons, 0, 232));
        return items;
    }

    /**
     * The lowest price, the price range, the price against the price range, and the price
     * history of the last days.
     */
    public static List<Countable> buildPriceItems(PlayerInformationData p1, PlayerInformationData p2, PlayerInformationData p3) {
        PlayerInformationData[] players = {p1, p2, p3};
        List<Countable> items = new ArrayList<>();
        if (firstPlayer(players) == null) {
            return items;
        }
        String[] values = new String[3];
        for (int i = 0; i < 3; i++) {
            values[i] = players[i] == null ? null : FormatUtils.formatCompactString(players[i].getPrice());
        }
        items.add(priceRow(R.string.stat_info_lowest_bin, values, 136));
        for (int i = 0; i < 3; i++) {
            values[i] = players[i] == null ? null : ViewUtils3.getPriceRange(players[i]);
        }
        items.add(priceRow(R.string.stat_info_price_range, values, 232));
        for (int i = 0; i < 3; i++) {
            // The price-against-range figure gets a percent sign, or stays empty when the player
            // has none.
            values[i] = players[i] == null || players[i].getPbp() == null ? null : players[i].getPbp() + "%";
        }
        items.add(priceRow(R.string.stat_24_price_prp, values, 232));
        // The last row is the history chart: it has no title or values, but it carries each
        // player's graph data, type 721 and the current days.
        items.add(new ComparisonThreePriceItem(new ComparisonThreePriceData(null, null, null, null,
                p1 == null ? null : p1.getGraphData(), p2 == null ? null : p2.getGraphData(), p3 == null ? null : p3.getGraphData(), 721, days)));
        return items;
    }

    /**
     * Returns the first non-null of p1, p2 and p3 in that order, or null when all three are empty;
     * every builder stops when it gets null.
     */
    private static PlayerInformationData firstPlayer(PlayerInformationData[] players) {
        for (PlayerInformationData player : players) {
            if (player != null) {
                return player;
            }
        }
        return null;
    }

    private static boolean isGoalkeeper(PlayerInformationData player) {
        // The check ignores case, so a position stored as gk also counts.
        return "GK".equalsIgnoreCase(player.getPlayerPosition());
    }

    private static Integer groupValue(LookupTable table) {
        // The group's own rating, or null when the player lacks that group.
        return table == null ? null : table.getDefaultValue();
    }

    private static Integer statValue(LookupTable table, String key) {
        // Lowercases with the English locale, so keys such as Interceptions match the same table
        // entry whatever the device language.
        return table == null ? null : table.get(key.toLowerCase(Locale.ENGLISH));
    }

    /**
     * A column's value is the player's own; with a style that changes it, diff and altValue show
     * the change and the styled value. The highest shown value is good.
     */
    private static ComparisonStats statRow(String title, Integer[] base, Integer[] styled, int type) {
        String[] values = new String[3];
        String[] diffs = new String[3];
        String[] alts = new String[3];
        Integer[] shown = new Integer[3];
        // best tracks the highest shown value among filled columns, using the styled value where
        // it differs.
        Integer best = null;
        for (int i = 0; i < 3; i++) {
            // A column without a base value stays empty, even when a styled value exists.
            if (base[i] == null) {
                continue;
            }
            values[i] = String.valueOf(base[i]);
            shown[i] = base[i];
            // Worked case: base 80, 85, empty and styled 84, 85, empty. Column one gets diff +4,
            // alt 84 and shown 84. Column two has no change and shows 85.
            if (styled[i] != null && !styled[i].equals(base[i])) {
                int diff = styled[i] - base[i];
                // Negative changes already carry their sign, so base 70 with styled 68 reads -2.
                diffs[i] = diff > 0 ? "+" + diff : String.valueOf(diff);
                alts[i] = String.valueOf(styled[i]);
                shown[i] = styled[i];
            }
            if (best == null || shown[i] > best) {
                best = shown[i];
            }
        }
        boolean[] good = new boolean[3];
        for (int i = 0; i < 3; i++) {
            // Every column equal to best is good, so ties mark several. In the example only column
            // two, at 85, is good, and an all-empty row marks none.
            good[i] = shown[i] != null && shown[i].equals(best);
        }
        return new ComparisonStats(title, values[0], values[1], values[2], diffs[0], diffs[1], diffs[2],
                alts[0], alts[1], alts[2], good[0], good[1], good[2], type);
    }

    private static ComparisonThreePgpItem pgpRow(int title, String[] values, int type) {
        return new ComparisonThreePgpItem(new ComparisonThreePgpData(ViewUtils3.getResString(title), values[0], values[1], values[2], type));
    }

    private static ComparisonThreeInfoItem infoRow(int title, String[] values, Bitmap[] icons, int drawable, int type) {
        // Passes the three icons through and turns a drawable id of 0 into no row icon.
        return new ComparisonThreeInfoItem(new ComparisonThreeInfoData(ViewUtils3.getResString(title), values[0], values[1], values[2],
                icons[0], icons[1], icons[2], drawable == 0 ? null : FbApplication.getInstance().getDrawableById(drawable), type, -1));
    }

    private static ComparisonThreePriceItem priceRow(int title, String[] values, int type) {
        return new ComparisonThreePriceItem(new ComparisonThreePriceData(ViewUtils3.getResString(title), values[0], values[1], values[2],
                null, null, null, type, days));
    }
}
