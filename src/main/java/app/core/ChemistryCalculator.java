/*
 * Tallies the club, league and nation ids of a squad's players and manager, and turns those
 * tallies into chemistry levels and colour counts; it also searches every known formation for the
 * squad arrangement with the highest total chemistry. addPlayer and addManager append ids to
 * in-position or out-of-position lists, several times per id depending on the card's rare type,
 * and the remove methods undo the same appends. Every change rebuilds the derived combinedLeagues
 * list, which the league getters read. The optimiser fills a fresh instance per formation and
 * reports progress and sorted results on the main thread.
 */
package app.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.renvevan.FbApplication;
import com.renvevan.model.not_obfuscated.Card;
import com.renvevan.model.not_obfuscated.Formation;
import com.renvevan.model.not_obfuscated.Manager;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.model.not_obfuscated.Squad;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import x.ChemistryOption;
import x.FormationChemistryResult;

public class ChemistryCalculator {
    /**
     * Minimum in-position tallies for chemistry levels 1, 2 and 3, at indexes 0 to 2; for example,
     * a club tally of 5 reaches CLUB_THRESHOLDS[1] = 4 but not 7, which gives level 2.
     */
    public static final int[] CLUB_THRESHOLDS = {2, 4, 7};
    public static final int[] LEAGUE_THRESHOLDS = {3, 5, 8};
    public static final int[] NATION_THRESHOLDS = {2, 5, 8};
    /**
     * Ids of players placed on their own position, and of the manager, with one entry per counted
     * point, so an id may appear several times; these lists feed the chemistry levels and the blue
     * counts.
     */
    private ArrayList<String> clubsInPosition = new ArrayList<>();
    private ArrayList<String> leaguesInPosition = new ArrayList<>();
    private ArrayList<String> nationsInPosition = new ArrayList<>();
    /**
     * The same tallies for players placed away from their own position; they feed the yellow
     * counts, and the out-of-position leagues also reach combinedLeagues as distinct leagues.
     */
    private ArrayList<String> clubsOutOfPosition = new ArrayList<>();
    private ArrayList<String> leaguesOutOfPosition = new ArrayList<>();
    private ArrayList<String> nationsOutOfPosition = new ArrayList<>();
    /**
     * Ids of strong-link players, each kept once; the size of each list sets how many times every
     * league is repeated in combinedLeagues and expandedLeagues.
     */
    private ArrayList<String> idsInPosition = new ArrayList<>();
    private ArrayList<String> idsOutOfPosition = new ArrayList<>();
    /**
     * A derived cache holding leaguesInPosition followed by each distinct league repeated
     * idsInPosition.size() times; only rebuildCombinedLeagues writes it.
     */
    private ArrayList<String> combinedLeagues = new ArrayList<>();
    /**
     * Chemistry bonuses of cards that have PointsRareType info; their club, league and nation
     * parts are summed and added to every id of that group, not only to the card's own ids.
     */
    private ArrayList<ChemistryBonus> inPositionBonuses = new ArrayList<>();
    private ArrayList<ChemistryBonus> outOfPositionBonuses = new ArrayList<>();
    /**
     * The players that getSquadChemistry2 sums; this list is filled only through addSquadPlayer,
     * separately from the tally lists.
     */
    private ArrayList<SearchPlayer> squadPlayers = new ArrayList<>();

    /**
     * Cards for which getPlayerBonus returns info are never strong, medium or partial links, so
     * they always take the bonus branch of addPlayer and removePlayer.
     */
    private boolean isStrongLink(SearchPlayer player) {
        if (hasBonus(player)) {
            return false;
        }
        return PlayerStatsUtil.isIconRareType(player);
    }

    private boolean isMediumLink(SearchPlayer player) {
        if (hasBonus(player)) {
            return false;
        }
        return PlayerStatsUtil.isPremiumRareType(player);
    }

    /**
     * Unlike the other link checks, this one does not exclude bonus cards; addPlayer and
     * removePlayer reach it only after the bonus branch has been ruled out.
     */
    private boolean isWeakLink(SearchPlayer player) {
        return PlayerStatsUtil.isTwoPointsRareType(player);
    }

    /**
     * ArrayList.remove(Object) drops only the first equal entry, so each call undoes exactly one
     * addValue; an absent value or null leaves the list unchanged.
     */
    private void removeValue(ArrayList<String> values, String value) {
        if (value == null) {
            return;
        }
        values.remove(value);
    }

    /**
     * Example: leaguesInPosition [A, A, B], leaguesOutOfPosition [C] and two idsInPosition give
     * [A, A, B, A, A, B, B, C, C], so getLeagueChemistry counts A 4 times, B 3 times and C 2
     * times. With no idsInPosition the list equals leaguesInPosition.
     */
    private void rebuildCombinedLeagues() {
        combinedLeagues.clear();
        combinedLeagues.addAll(leaguesInPosition);
        for (String league : uniqueLeaguesAndNations()) {
            for (int copy = 0; copy < idsInPosition.size(); copy++) {
                combinedLeagues.add(league);
            }
        }
    }

    private void addValue(ArrayList<String> values, String value) {
        if (value == null) {
            return;
        }
        values.add(value);
    }

    /**
     * Keeps an id at most once, so adding the same strong-link player twice still adds only one
     * repeat of every league.
     */
    private void addUniqueValue(ArrayList<String> values, String value) {
        if (value == null) {
            return;
        }
        if (values.contains(value)) {
            return;
        }
        values.add(value);
    }

    // 376 marks club entries, 253 league entries and 127 nation entries
    private ArrayList<ColorCounts> applyBonuses(ArrayList<ColorCounts> counts) {
        // Each entry of a group gets the same summed bonus, whatever its name; entries are changed
        // in place and the given list is returned.
        if (counts == null) {
            return counts;
        }
        int size = counts.size();
        int index = 0;
        while (index < size) {
            ColorCounts count = counts.get(index);
            index++;
            if (count.getId() == 376) {
                count.setBlue(count.getBlue() + sumInPositionClubBonus());
                count.setYellow(count.getYellow() + sumOutOfPositionClubBonus());
            }
            if (count.getId() == 253) {
                count.setBlue(count.getBlue() + sumInPositionLeagueBonus());
                count.setYellow(count.getYellow() + sumOutOfPositionLeagueBonus());
            }
            if (count.getId() == 127) {
                count.setBlue(count.getBlue() + sumInPositionNationBonus());
                count.setYellow(count.getYellow() + sumOutOfPositionNationBonus());
            }
        }
        return counts;
    }

    /**
     * Collects league ids from the in-position list and then from the out-of-position list, each
     * id once and in first-seen order; the nation lists are not read.
     */
    private List<String> uniqueLeaguesAndNations() {
        ArrayList<String> uniqueLeagues = new ArrayList<>();
        ArrayList<String> leaguesInPositionList = this.leaguesInPosition;
        int size = leaguesInPositionList.size();
        int index = 0;
        while (index < size) {
            String league = leaguesInPositionList.get(index);
            index++;
            if (!uniqueLeagues.contains(league)) {
                uniqueLeagues.add(league);
            }
        }
        ArrayList<String> leaguesOutOfPositionList = this.leaguesOutOfPosition;
        int size2 = leaguesOutOfPositionList.size();
        int index2 = 0;
        while (index2 < size2) {
            String league2 = leaguesOutOfPositionList.get(index2);
            index2++;
            if (!uniqueLeagues.contains(league2)) {
                uniqueLeagues.add(league2);
            }
        }
        return uniqueLeagues;
    }

    /**
     * The yellow-side counterpart of combinedLeagues: leaguesOutOfPosition plus each distinct
     * league repeated idsOutOfPosition.size() times. With [C] out of position, distinct leagues
     * [A, C] and one out-of-position id, it returns [C, A, C].
     */
    private ArrayList<String> expandedLeagues() {
        ArrayList<String> expanded = new ArrayList<>(this.leaguesOutOfPosition);
        for (String league : uniqueLeaguesAndNations()) {
            for (int copy = 0; copy < this.idsOutOfPosition.size(); copy++) {
                expanded.add(league);
            }
        }
        return expanded;
    }

    /**
     * Matches on both the group id and the name, so a club and a league with the same id string
     * get separate entries; a new entry is appended when nothing matches.
     */
    private ColorCounts findOrCreateEntry(ArrayList<ColorCounts> list, int id, String name) {
        int size = list.size();
        int index = 0;
        ColorCounts counts = null;
        while (true) {
            if (index >= size) {
                counts = null;
                break;
            }
            ColorCounts items = list.get(index);
            index++;
            counts = items;
            if (items.getId() == id && counts.getName().equals(name)) {
                break;
            }
        }
        if (counts == null) {
            ColorCounts created = new ColorCounts(id, name);
            list.add(created);
            return created;
        }
        return counts;
    }

    private PointsRareType getPlayerBonus(SearchPlayer player) {
        return PlayerStatsUtil.getRareTypeInfo(player);
    }

    /**
     * Sums the club parts of all in-position bonuses and skips null parts, so an empty list gives
     * 0; the five sum methods below differ only in the list and the part they read.
     */
    private int sumInPositionClubBonus() {
        ArrayList<ChemistryBonus> bonuses = this.inPositionBonuses;
        int size = bonuses.size();
        int sum = 0;
        int index = 0;
        while (index < size) {
            ChemistryBonus bonus = bonuses.get(index);
            index++;
            ChemistryBonus item = bonus;
            if (item.getClubBonus() != null) {
                sum += item.getClubBonus().intValue();
            }
        }
        return sum;
    }

    private int sumOutOfPositionClubBonus() {
        ArrayList<ChemistryBonus> bonuses = this.outOfPositionBonuses;
        int size = bonuses.size();
        int sum = 0;
        int index = 0;
        while (index < size) {
            ChemistryBonus bonus = bonuses.get(index);
            index++;
            ChemistryBonus item = bonus;
            if (item.getClubBonus() != null) {
                sum += item.getClubBonus().intValue();
            }
        }
        return sum;
    }

    private int sumInPositionLeagueBonus() {
        ArrayList<ChemistryBonus> bonuses = this.inPositionBonuses;
        int size = bonuses.size();
        int sum = 0;
        int index = 0;
        while (index < size) {
            ChemistryBonus bonus = bonuses.get(index);
            index++;
            ChemistryBonus item = bonus;
            if (item.getLeagueBonus() != null) {
                sum += item.getLeagueBonus().intValue();
            }
        }
        return sum;
    }

    private int sumOutOfPositionLeagueBonus() {
        ArrayList<ChemistryBonus> bonuses = this.outOfPositionBonuses;
        int size = bonuses.size();
        int sum = 0;
        int index = 0;
        while (index < size) {
            ChemistryBonus bonus = bonuses.get(index);
            index++;
            ChemistryBonus item = bonus;
            if (item.getLeagueBonus() != null) {
                sum += item.getLeagueBonus().intValue();
            }
        }
        return sum;
    }

    private int sumInPositionNationBonus() {
        ArrayList<ChemistryBonus> bonuses = this.inPositionBonuses;
        int size = bonuses.size();
        int sum = 0;
        int index = 0;
        while (index < size) {
            ChemistryBonus bonus = bonuses.get(index);
            index++;
            ChemistryBonus item = bonus;
            if (item.getNationBonus() != null) {
                sum += item.getNationBonus().intValue();
            }
        }
        return sum;
    }

    private int sumOutOfPositionNationBonus() {
        ArrayList<ChemistryBonus> bonuses = this.outOfPositionBonuses;
        int size = bonuses.size();
        int sum = 0;
        int index = 0;
        while (index < size) {
            ChemistryBonus bonus = bonuses.get(index);
            index++;
            ChemistryBonus item = bonus;
            if (item.getNationBonus() != null) {
                sum += item.getNationBonus().intValue();
            }
        }
        return sum;
    }

    private boolean isSpecialCard(SearchPlayer player) {
        return PlayerStatsUtil.isFullChemistryRareType(player);
    }

    private boolean hasBonus(SearchPlayer player) {
        return getPlayerBonus(player) != null;
    }

    /**
     * In the plain branch of addPlayer, a partial link adds its league twice and adds no club.
     */
    private boolean isPartialLink(SearchPlayer player) {
        if (hasBonus(player)) {
            return false;
        }
        return PlayerStatsUtil.isHeroRareType(player);
    }

    /**
     * Mirrors addManager, including the skip of a league id of "0", so that adding and removing
     * the same manager cancel out.
     */
    public void removeManager(Manager manager) {
        if (manager == null) {
            return;
        }
        if (!ViewUtils3.isEqual(manager.getLeagueId(), "0")) {
            removeValue(this.leaguesInPosition, manager.getLeagueId());
        }
        removeValue(this.nationsInPosition, manager.getCountryId());
        rebuildCombinedLeagues();
    }

    /**
     * Must receive the same positionInSquad as the matching addPlayer call, because that decides
     * whether entries come off the in-position or the out-of-position lists; the branches mirror
     * addPlayer so that each added entry is removed once.
     */
    public void removePlayer(SearchPlayer player, String positionInSquad) {
        if (player == null) {
            return;
        }
        // The id comes off without the card-year check that addPlayer applies; removing an id that
        // was never added changes nothing.
        if (isStrongLink(player)) {
            if (ViewUtils3.isEqual(player.getPosition(), positionInSquad)) {
                removeValue(this.idsInPosition, player.getId());
            } else {
                removeValue(this.idsOutOfPosition, player.getId());
            }
        }
        PointsRareType playerBonusInfo = getPlayerBonus(player);
        if (playerBonusInfo != null) {
            boolean samePosition = ViewUtils3.isEqual(player.getPosition(), positionInSquad);
            int i = 0;
            if (samePosition) {
                // Removes one entry per counted copy, using the same PointsRareType counts that
                // addPlayer used.
                for (int copy = 0; copy < playerBonusInfo.getClubCount().intValue(); copy++) {
                    removeValue(this.clubsInPosition, player.getClub());
                }
                for (int copy = 0; copy < playerBonusInfo.getLeagueCount().intValue(); copy++) {
                    removeValue(this.leaguesInPosition, player.getLeague());
                }
                while (i < playerBonusInfo.getNationCount().intValue()) {
                    removeValue(this.nationsInPosition, player.getNation());
                    i++;
                }
                if (playerBonusInfo.getChemistryBonus() != null) {
                    // Removes the first equal bonus, so when two players carry equal bonuses, each
                    // call takes away only one of them.
                    this.inPositionBonuses.remove(playerBonusInfo.getChemistryBonus());
                }
            } else {
                for (int copy = 0; copy < playerBonusInfo.getClubCount().intValue(); copy++) {
                    removeValue(this.clubsOutOfPosition, player.getClub());
                }
                for (int copy = 0; copy < playerBonusInfo.getLeagueCount().intValue(); copy++) {
                    removeValue(this.leaguesOutOfPosition, player.getLeague());
                }
                while (i < playerBonusInfo.getNationCount().intValue()) {
                    removeValue(this.nationsOutOfPosition, player.getNation());
                    i++;
                }
                if (playerBonusInfo.getChemistryBonus() != null) {
                    this.outOfPositionBonuses.remove(playerBonusInfo.getChemistryBonus());
                }
            }
            rebuildCombinedLeagues();
        } else if (isWeakLink(player)) {
            // Weak links were added twice per club, league and nation, so each is removed twice.
            if (ViewUtils3.isEqual(player.getPosition(), positionInSquad)) {
                removeValue(this.leaguesInPosition, player.getLeague());
                removeValue(this.leaguesInPosition, player.getLeague());
                removeValue(this.clubsInPosition, player.getClub());
                removeValue(this.clubsInPosition, player.getClub());
                removeValue(this.nationsInPosition, player.getNation());
                removeValue(this.nationsInPosition, player.getNation());
            } else {
                removeValue(this.leaguesOutOfPosition, player.getLeague());
                removeValue(this.leaguesOutOfPosition, player.getLeague());
                removeValue(this.clubsOutOfPosition, player.getClub());
                removeValue(this.clubsOutOfPosition, player.getClub());
                removeValue(this.nationsOutOfPosition, player.getNation());
                removeValue(this.nationsOutOfPosition, player.getNation());
            }
            rebuildCombinedLeagues();
        } else if (isMediumLink(player)) {
            // Medium links take off two league entries, one club entry and one nation entry.
            if (ViewUtils3.isEqual(player.getPosition(), positionInSquad)) {
                removeValue(this.leaguesInPosition, player.getLeague());
                removeValue(this.leaguesInPosition, player.getLeague());
                removeValue(this.clubsInPosition, player.getClub());
                removeValue(this.nationsInPosition, player.getNation());
            } else {
                removeValue(this.leaguesOutOfPosition, player.getLeague());
                removeValue(this.leaguesOutOfPosition, player.getLeague());
                removeValue(this.clubsOutOfPosition, player.getClub());
                removeValue(this.nationsOutOfPosition, player.getNation());
            }
            rebuildCombinedLeagues();
        } else {
            // Plain branch: a club is removed only for cards that are neither partial nor strong
            // links, a league for all but strong links (twice for partial links), and a nation
            // once, or twice for strong links.
            if (!isPartialLink(player) && !isStrongLink(player) && player.getClub() != null) {
                if (ViewUtils3.isEqual(player.getPosition(), positionInSquad)) {
                    removeValue(this.clubsInPosition, player.getClub());
                } else {
                    removeValue(this.clubsOutOfPosition, player.getClub());
                }
            }
            if (!isStrongLink(player)) {
                if (ViewUtils3.isEqual(player.getPosition(), positionInSquad)) {
                    removeValue(this.leaguesInPosition, player.getLeague());
                    if (isPartialLink(player)) {
                        removeValue(this.leaguesInPosition, player.getLeague());
                    }
                } else {
                    removeValue(this.leaguesOutOfPosition, player.getLeague());
                    if (isPartialLink(player)) {
                        removeValue(this.leaguesOutOfPosition, player.getLeague());
                    }
                }
            }
            if (ViewUtils3.isEqual(player.getPosition(), positionInSquad)) {
                removeValue(this.nationsInPosition, player.getNation());
                if (isStrongLink(player)) {
                    removeValue(this.nationsInPosition, player.getNation());
                }
            } else {
                removeValue(this.nationsOutOfPosition, player.getNation());
                if (isStrongLink(player)) {
                    removeValue(this.nationsOutOfPosition, player.getNation());
                }
            }
            rebuildCombinedLeagues();
        }
    }

    /**
     * Tries object equality first, then falls back to the first player with the same id, so a copy
     * of a listed player also removes it; null, an empty list or no match change nothing.
     */
    public void removeSquadPlayer(SearchPlayer player) {
        int index;
        if (player == null || this.squadPlayers.isEmpty()) {
            return;
        }
        if (this.squadPlayers.contains(player)) {
            this.squadPlayers.remove(player);
            return;
        }
        int i = 0;
        while (true) {
            if (i >= this.squadPlayers.size()) {
                index = -1;
                break;
            } else if (ViewUtils3.isEqual(this.squadPlayers.get(i).getId(), player.getId())) {
                index = i;
                break;
            } else {
                i++;
            }
        }
        if (index != -1) {
            this.squadPlayers.remove(index);
        }
    }

    public void clearSquad() {
        this.squadPlayers.clear();
    }

    /**
     * The manager counts as an in-position league and nation, so he raises those tallies like a
     * player on his own position; a league id of "0" is left out.
     */
    public void addManager(Manager manager) {
        if (manager == null) {
            return;
        }
        if (!ViewUtils3.isEqual(manager.getLeagueId(), "0")) {
            addValue(this.leaguesInPosition, manager.getLeagueId());
        }
        addValue(this.nationsInPosition, manager.getCountryId());
        rebuildCombinedLeagues();
    }

    /**
     * Appends the player's ids by card type, checking bonus info, then weak, then medium, then the
     * plain branch; these branches exclude each other, and the strong-link id record runs on its
     * own before them. A null player, which arrange passes for empty cards, is ignored.
     */
    public void addPlayer(SearchPlayer player, String positionInSquad) {
        if (player == null) {
            return;
        }
        // Only cards whose year parses to 24 or more are recorded as strong-link ids, and so only
        // those cards multiply leagues in combinedLeagues and expandedLeagues.
        if (ViewUtils3.parseInt(player.getYear()) >= 24 && isStrongLink(player)) {
            if (ViewUtils3.isEqual(player.getPosition(), positionInSquad)) {
                addUniqueValue(this.idsInPosition, player.getId());
            } else {
                addUniqueValue(this.idsOutOfPosition, player.getId());
            }
        }
        PointsRareType playerBonusInfo = getPlayerBonus(player);
        // Bonus cards add their club, league and nation as many times as their PointsRareType
        // counts say; for example, counts of 1, 2 and 0 add one club, two leagues and no nation.
        // The early return keeps these cards out of the other branches.
        if (playerBonusInfo != null) {
            boolean samePosition = ViewUtils3.isEqual(player.getPosition(), positionInSquad);
            int i = 0;
            if (samePosition) {
                for (int copy = 0; copy < playerBonusInfo.getClubCount().intValue(); copy++) {
                    addValue(this.clubsInPosition, player.getClub());
                }
                for (int copy = 0; copy < playerBonusInfo.getLeagueCount().intValue(); copy++) {
                    addValue(this.leaguesInPosition, player.getLeague());
                }
                while (i < playerBonusInfo.getNationCount().intValue()) {
                    addValue(this.nationsInPosition, player.getNation());
                    i++;
                }
                if (playerBonusInfo.getChemistryBonus() != null) {
                    this.inPositionBonuses.add(playerBonusInfo.getChemistryBonus());
                }
            } else {
                for (int copy = 0; copy < playerBonusInfo.getClubCount().intValue(); copy++) {
                    addValue(this.clubsOutOfPosition, player.getClub());
                }
                for (int copy = 0; copy < playerBonusInfo.getLeagueCount().intValue(); copy++) {
                    addValue(this.leaguesOutOfPosition, player.getLeague());
                }
                while (i < playerBonusInfo.getNationCount().intValue()) {
                    addValue(this.nationsOutOfPosition, player.getNation());
                    i++;
                }
                if (playerBonusInfo.getChemistryBonus() != null) {
                    this.outOfPositionBonuses.add(playerBonusInfo.getChemistryBonus());
                }
            }
            rebuildCombinedLeagues();
            return;
        }
        // Weak links add every id twice.
        if (isWeakLink(player)) {
            if (ViewUtils3.isEqual(player.getPosition(), positionInSquad)) {
                addValue(this.leaguesInPosition, player.getLeague());
                addValue(this.leaguesInPosition, player.getLeague());
                addValue(this.clubsInPosition, player.getClub());
                addValue(this.clubsInPosition, player.getClub());
                addValue(this.nationsInPosition, player.getNation());
                addValue(this.nationsInPosition, player.getNation());
            } else {
                addValue(this.leaguesOutOfPosition, player.getLeague());
                addValue(this.leaguesOutOfPosition, player.getLeague());
                addValue(this.clubsOutOfPosition, player.getClub());
                addValue(this.clubsOutOfPosition, player.getClub());
                addValue(this.nationsOutOfPosition, player.getNation());
                addValue(this.nationsOutOfPosition, player.getNation());
            }
            rebuildCombinedLeagues();
        } else if (isMediumLink(player)) {
            if (ViewUtils3.isEqual(player.getPosition(), positionInSquad)) {
                addValue(this.leaguesInPosition, player.getLeague());
                addValue(this.leaguesInPosition, player.getLeague());
                addValue(this.clubsInPosition, player.getClub());
                addValue(this.nationsInPosition, player.getNation());
            } else {
                addValue(this.leaguesOutOfPosition, player.getLeague());
                addValue(this.leaguesOutOfPosition, player.getLeague());
                addValue(this.clubsOutOfPosition, player.getClub());
                addValue(this.nationsOutOfPosition, player.getNation());
            }
            rebuildCombinedLeagues();
        } else {
            // Plain branch by card type: a normal card adds its club, league and nation once each;
            // a partial link adds no club and adds its league twice; a strong link adds no club or
            // league and adds its nation twice.
            if (!isPartialLink(player) && !isStrongLink(player) && player.getClub() != null) {
                if (ViewUtils3.isEqual(player.getPosition(), positionInSquad)) {
                    addValue(this.clubsInPosition, player.getClub());
                } else {
                    addValue(this.clubsOutOfPosition, player.getClub());
                }
            }
            if (!isStrongLink(player)) {
                if (ViewUtils3.isEqual(player.getPosition(), positionInSquad)) {
                    addValue(this.leaguesInPosition, player.getLeague());
                    if (isPartialLink(player)) {
                        addValue(this.leaguesInPosition, player.getLeague());
                    }
                } else {
                    addValue(this.leaguesOutOfPosition, player.getLeague());
                    if (isPartialLink(player)) {
                        addValue(this.leaguesOutOfPosition, player.getLeague());
                    }
                }
            }
            if (ViewUtils3.isEqual(player.getPosition(), positionInSquad)) {
                addValue(this.nationsInPosition, player.getNation());
                if (isStrongLink(player)) {
                    addValue(this.nationsInPosition, player.getNation());
                }
            } else {
                addValue(this.nationsOutOfPosition, player.getNation());
                if (isStrongLink(player)) {
                    addValue(this.nationsOutOfPosition, player.getNation());
                }
            }
            rebuildCombinedLeagues();
        }
    }

    /**
     * Affects only getSquadChemistry2; the tallies have to be filled separately through addPlayer.
     */
    public void addSquadPlayer(SearchPlayer player) {
        this.squadPlayers.add(player);
    }

    /**
     * Builds an object with club, league and nation members, each holding the joined toJson output
     * of that group's entries, or {} when the group has none; returns null when there are no stats
     * at all. Entries with other group ids or a null toJson are skipped.
     */
    public String buildChemistryJson() {
        List<ColorCounts> stats = getChemistryStats();
        if (stats == null || stats.size() == 0) {
            return null;
        }
        ArrayList<String> clubJsons = new ArrayList<>();
        ArrayList<String> leagueJsons = new ArrayList<>();
        ArrayList<String> nationJsons = new ArrayList<>();
        for (ColorCounts stat : stats) {
            int group = stat.getId();
            if (group != 127) {
                if (group != 253) {
                    if (group != 376) {
                        continue;
                    } else {
                        if (stat.toJson() != null) {
                            clubJsons.add(stat.toJson());
                        }
                    }
                } else if (stat.toJson() != null) {
                    leagueJsons.add(stat.toJson());
                }
            } else if (stat.toJson() != null) {
                nationJsons.add(stat.toJson());
            }
        }
        ArrayList<String> jsonFields = new ArrayList<>();
        if (clubJsons.size() > 0) {
            jsonFields.add(String.format(Locale.ENGLISH, "\"club\":{%s}", ViewUtils3.join(clubJsons)));
        } else {
            jsonFields.add("\"club\":{}");
        }
        if (leagueJsons.size() > 0) {
            jsonFields.add(String.format(Locale.ENGLISH, "\"league\":{%s}", ViewUtils3.join(leagueJsons)));
        } else {
            jsonFields.add("\"league\":{}");
        }
        if (nationJsons.size() > 0) {
            jsonFields.add(String.format(Locale.ENGLISH, "\"nation\":{%s}", ViewUtils3.join(nationJsons)));
        } else {
            jsonFields.add("\"nation\":{}");
        }
        return String.format(Locale.ENGLISH, "{%s}", ViewUtils3.join(jsonFields));
    }

    /**
     * Counts clubId in clubsInPosition and adds every in-position club bonus. Example: three
     * entries plus a bonus of 1 make 4, which reaches CLUB_THRESHOLDS[1] but not [2] and gives
     * level 2. A null id gives 0.
     */
    public int getClubChemistry(String clubId) {
        int count;
        if (clubId == null) {
            return 0;
        }
        ArrayList<String> arrayList = this.clubsInPosition;
        int size = arrayList.size();
        int count2 = 0;
        int index = 0;
        while (index < size) {
            String cid = arrayList.get(index);
            index++;
            if (cid.equals(clubId)) {
                count2++;
            }
        }
        int total = count2 + sumInPositionClubBonus();
        if (total >= CLUB_THRESHOLDS[2]) {
            count = 3;
        } else if (total >= CLUB_THRESHOLDS[1]) {
            count = 2;
        } else if (total >= CLUB_THRESHOLDS[0]) {
            count = 1;
        } else {
            count = 0;
        }
        return count;
    }

    /**
     * Reads combinedLeagues rather than leaguesInPosition, so strong-link ids add repeats of every
     * distinct league. Example: a count of 4 plus a league bonus of 1 makes 5, which reaches
     * LEAGUE_THRESHOLDS[1] and gives level 2.
     */
    public int getLeagueChemistry(String leagueId) {
        int count;
        if (leagueId == null) {
            return 0;
        }
        ArrayList<String> arrayList = this.combinedLeagues;
        int size = arrayList.size();
        int count2 = 0;
        int index = 0;
        while (index < size) {
            String lid = arrayList.get(index);
            index++;
            if (lid.equals(leagueId)) {
                count2++;
            }
        }
        int total = count2 + sumInPositionLeagueBonus();
        if (total >= LEAGUE_THRESHOLDS[2]) {
            count = 3;
        } else if (total >= LEAGUE_THRESHOLDS[1]) {
            count = 2;
        } else if (total >= LEAGUE_THRESHOLDS[0]) {
            count = 1;
        } else {
            count = 0;
        }
        return count;
    }

    /**
     * Uses the same scheme on nationsInPosition with NATION_THRESHOLDS; for example, 4 entries and
     * no bonus give level 1, since 4 is below 5.
     */
    public int getNationChemistry(String nationId) {
        int count;
        if (nationId == null) {
            return 0;
        }
        ArrayList<String> arrayList = this.nationsInPosition;
        int size = arrayList.size();
        int count2 = 0;
        int index = 0;
        while (index < size) {
            String nid = arrayList.get(index);
            index++;
            if (nid.equals(nationId)) {
                count2++;
            }
        }
        int total = count2 + sumInPositionNationBonus();
        if (total >= NATION_THRESHOLDS[2]) {
            count = 3;
        } else if (total >= NATION_THRESHOLDS[1]) {
            count = 2;
        } else if (total >= NATION_THRESHOLDS[0]) {
            count = 1;
        } else {
            count = 0;
        }
        return count;
    }

    /**
     * Builds one entry per group and id, with each list entry adding 1: blue comes from the
     * in-position lists and combinedLeagues, yellow from the out-of-position lists and
     * expandedLeagues. combinedLeagues is read as it stands, so the result depends on its last
     * rebuild.
     */
    public List<ColorCounts> getChemistryStats() {
        ArrayList<ColorCounts> stats = new ArrayList<>();
        ArrayList<String> arrayList = this.clubsInPosition;
        int size = arrayList.size();
        int index = 0;
        while (index < size) {
            String club = arrayList.get(index);
            index++;
            ColorCounts entry = findOrCreateEntry(stats, 376, club);
            entry.setBlue(entry.getBlue() + 1);
        }
        ArrayList<String> arrayList2 = this.clubsOutOfPosition;
        int size2 = arrayList2.size();
        int index2 = 0;
        while (index2 < size2) {
            String club2 = arrayList2.get(index2);
            index2++;
            ColorCounts entry = findOrCreateEntry(stats, 376, club2);
            entry.setYellow(entry.getYellow() + 1);
        }
        ArrayList<String> arrayList3 = this.combinedLeagues;
        int size3 = arrayList3.size();
        int index3 = 0;
        while (index3 < size3) {
            String league = arrayList3.get(index3);
            index3++;
            ColorCounts entry = findOrCreateEntry(stats, 253, league);
            entry.setBlue(entry.getBlue() + 1);
        }
        ArrayList<String> expandedLeagues = expandedLeagues();
        int size4 = expandedLeagues.size();
        int index4 = 0;
        while (index4 < size4) {
            String league2 = expandedLeagues.get(index4);
            index4++;
            ColorCounts entry = findOrCreateEntry(stats, 253, league2);
            entry.setYellow(entry.getYellow() + 1);
        }
        ArrayList<String> arrayList4 = this.nationsInPosition;
        int size5 = arrayList4.size();
        int index5 = 0;
        while (index5 < size5) {
            String nation = arrayList4.get(index5);
            index5++;
            ColorCounts entry = findOrCreateEntry(stats, 127, nation);
            entry.setBlue(entry.getBlue() + 1);
        }
        ArrayList<String> arrayList5 = this.nationsOutOfPosition;
        int size6 = arrayList5.size();
        int index6 = 0;
        while (index6 < size6) {
            String nation2 = arrayList5.get(index6);
            index6++;
            ColorCounts entry = findOrCreateEntry(stats, 127, nation2);
            entry.setYellow(entry.getYellow() + 1);
        }
        // Bonuses are added after counting and before sorting, so the sort sees the final blue and
        // yellow values.
        ArrayList<ColorCounts> sorted = applyBonuses(stats);
        Collections.sort(sorted, new ColorCountsComparator());
        return sorted;
    }

    /**
     * Strong, partial, medium and special cards are fixed at 3 without counting; the others sum
     * their three levels, capped at 3, so club 1, league 2 and nation 1 give 3. The levels count
     * every entry, so the whole squad must already be added.
     */
    public int getPlayerChemistry(SearchPlayer player) {
        if (isStrongLink(player) || isPartialLink(player) || isMediumLink(player) || isSpecialCard(player)) {
            return 3;
        }
        return Math.min(3, getClubChemistry(player.getClub()) + getLeagueChemistry(player.getLeague()) + getNationChemistry(player.getNation()));
    }

    /**
     * Players flagged as off position add nothing and the rest add getPlayerChemistry, so n
     * players give at most 3n.
     */
    public int getSquadChemistry2() {
        Logger.log("chem 24 -> getSquadChemistry()");
        ArrayList<SearchPlayer> arrayList = this.squadPlayers;
        int size = arrayList.size();
        int total = 0;
        int index = 0;
        while (index < size) {
            SearchPlayer player = arrayList.get(index);
            index++;
            SearchPlayer player2 = player;
            if (!player2.isHasOffPositions()) {
                total += getPlayerChemistry(player2);
            }
        }
        return total;
    }

    /**
     * Set only by the three-argument constructor; the optimiser reads its formation map, players,
     * manager and identity from it.
     */
    private Squad optimizedSquad;
    /**
     * When false, pass 1 of arrange places nobody, so players go only to their own position or, in
     * pass 2, to any card still empty.
     */
    private boolean positionChanges;
    private ProgressListener progressListener;
    /**
     * Written by cancel on one thread and read by the worker loop and the posted callbacks;
     * volatile makes each write visible to those readers.
     */
    private volatile boolean cancelled;

    /**
     * A plain tally instance, the kind arrange creates for each formation; the optimiser fields
     * stay null here.
     */
    public ChemistryCalculator() {
    }

    /**
     * The best-chemistry optimiser of a squad: every formation the app knows is filled with the
     * squad's players (each first on his own position, then, when positionChanges is set, on one
     * he can also play, then anywhere left) and scored by this class's own squad chemistry.
     */
    public ChemistryCalculator(Squad squad, boolean positionChanges, ProgressListener progressListener) {
        this.optimizedSquad = squad;
        this.positionChanges = positionChanges;
        this.progressListener = progressListener;
    }

    /**
     * Requires a formation and at least one player.
     */
    public static boolean isSquadValid(Squad squad) {
        return squad.getFormation() != null && squad.hasAtLeastOnePlayer();
    }

    /**
     * Answers synchronously through the listener; it reads the squad given to the three-argument
     * constructor.
     */
    public void prepare(Activity activity, CompletionListener listener) {
        if (activity != null && isSquadValid(optimizedSquad)) {
            listener.onAvailable();
        } else {
            listener.onUnavailable();
        }
    }

    public void start(boolean inBackground) {
        run(inBackground);
    }

    /**
     * Clears positionChanges on this instance for good, so later start calls also skip position
     * switches.
     */
    public void startLegacy(boolean inBackground) {
        positionChanges = false;
        run(inBackground);
    }

    /**
     * The formation loop stops before its next formation, and every callback that has not yet run,
     * including onFinished, does nothing; the formation in progress is still scored.
     */
    public void cancel() {
        cancelled = true;
    }

    /**
     * Reports to the listener on the main thread; the formations are tried on a worker thread when
     * inBackground is set.
     */
    private void run(boolean inBackground) {
        // Reset here so that an instance cancelled earlier can run again.
        cancelled = false;
        // Callbacks always go through the main looper, so even when the search runs synchronously
        // on the main thread, they arrive only after run returns.
        Handler main = new Handler(Looper.getMainLooper());
        Runnable work = () -> {
            List<String> formations = FbApplication.getDataController().getDefenseFormations(null);
            // max counts every formation name, including those skipped below, so progress can
            // reach max with fewer results than that.
            final int max = formations.size();
            main.post(() -> { if (!cancelled) progressListener.onMaxProgress(max); });
            ArrayList<FormationChemistryResult> results = new ArrayList<>();
            int best = 0;
            for (int i = 0; i < max && !cancelled; i++) {
                final String name = formations.get(i);
                final int progress = i + 1;
                main.post(() -> { if (!cancelled) progressListener.onProgress(progress, name); });
                Formation formation = FbApplication.getDataController().getFormationByName(name);
                // A missing formation or card list still counts as progress but produces no
                // result.
                if (formation == null || formation.getCards() == null) {
                    continue;
                }
                ChemistryOption option = arrange(formation);
                FormationChemistryResult result = new FormationChemistryResult();
                result.setFormation(name);
                result.setChemistry(String.valueOf(option.getChemistry()));
                result.setOptions(new ArrayList<>(Collections.singletonList(option)));
                results.add(result);
                // best starts at 0, so onFinished reports 0 when no formation produced a result.
                best = Math.max(best, option.getChemistry());
            }
            // Chemistry is stored as a string, so it is parsed back for a descending sort; the
            // values are small, so the subtraction cannot overflow.
            Collections.sort(results, (a, b) -> Integer.parseInt(b.getChemistry()) - Integer.parseInt(a.getChemistry()));
            final int bestChemistry = best;
            main.post(() -> { if (!cancelled) progressListener.onFinished(results, bestChemistry); });
        };
        // Without inBackground, the whole search runs on the calling thread and blocks it until
        // every formation is scored.
        if (inBackground) {
            new Thread(work).start();
        } else {
            work.run();
        }
    }

    private ChemistryOption arrange(Formation formation) {
        // A working pool of the squad's players; a player is removed once placed, so each player
        // fills at most one card.
        List<SearchPlayer> left = new ArrayList<>(optimizedSquad.getFieldPlayerToCardsMap().values());
        Map<String, SearchPlayer> placed = new HashMap<>();
        int changes = 0;
        // Pass 0 puts players on their own position, pass 1 puts them on a position they can also
        // play when positionChanges is set, and pass 2 puts anyone on any card still empty. Each
        // pass covers all cards before the next pass starts, so a switch never takes a player that
        // an own-position card could have used.
        for (int pass = 0; pass < 3; pass++) {
            for (Card card : formation.getCards()) {
                // Stops as soon as this card is filled, so each card takes at most one player.
                for (int i = 0; i < left.size() && !placed.containsKey(card.getId()); i++) {
                    SearchPlayer player = left.get(i);
                    boolean own = ViewUtils3.isEqual(player.getPosition(), card.getPosition());
                    // Pass 2 has no filter. Example: with positionChanges set, a player whose full
                    // positions include this card's position passes in pass 1 and is moved onto
                    // the card.
                    if (pass == 0 && !own || pass == 1 && !(positionChanges && player.getFullPositionsList().contains(card.getPosition()))) {
                        continue;
                    }
                    // Placed players are copies, so the squad's own players keep their positions
                    // and flags.
                    SearchPlayer copy = player.getCopy();
                    // Only pass 1 rewrites the copy's position, so that player counts as in
                    // position and changes records the switch; a pass-2 player keeps his own
                    // position and is later flagged as off position.
                    if (pass == 1) {
                        String oldPosition = copy.getPosition();
                        copy.setPosition(card.getPosition());
                        PlayerStatsUtil.replacePosition(copy, oldPosition, card.getPosition());
                        changes++;
                    }
                    placed.put(card.getId(), copy);
                    left.remove(i);
                }
            }
        }
        // A fresh tally per formation keeps one formation's ids out of the next formation's count.
        ChemistryCalculator calculator = new ChemistryCalculator();
        calculator.addManager(optimizedSquad.getManager());
        for (Card card : formation.getCards()) {
            // Every card is tallied before any chemistry is read, because each player's levels
            // count everyone's entries; empty cards pass null, which addPlayer ignores.
            calculator.addPlayer(placed.get(card.getId()), card.getPosition());
        }
        int offChem = 0;
        for (Card card : formation.getCards()) {
            SearchPlayer player = placed.get(card.getId());
            if (player == null) {
                continue;
            }
            // True only for pass-2 placements, whose position differs from the card's.
            player.setHasOffPositions(!ViewUtils3.isEqual(player.getPosition(), card.getPosition()));
            calculator.addSquadPlayer(player);
            // offChem counts players who are off position or score 0 chemistry.
            if (player.isHasOffPositions() || calculator.getPlayerChemistry(player) == 0) {
                offChem++;
            }
        }
        ChemistryOption option = new ChemistryOption();
        option.setChemistry(calculator.getSquadChemistry2());
        option.setPositionChanges(changes);
        option.setOffChem(offChem);
        // The result squad keeps the original's id, name, type and manager, combined with this
        // formation and the placed copies.
        option.setSquad(new Squad(optimizedSquad.getId(), optimizedSquad.getName(), formation, placed, optimizedSquad.getManager(), optimizedSquad.getType(), false));
        return option;
    }

    /**
     * onMaxProgress comes once with the formation count, onProgress once per formation with a
     * 1-based index, and onFinished last with the results sorted highest chemistry first; all run
     * on the main thread, and any that run after cancel do nothing.
     */
    public interface ProgressListener {
        void onMaxProgress(int maxProgress);

        void onProgress(int progress, String formation);

        void onFinished(ArrayList<FormationChemistryResult> bestPlayers, int bestChemistry);
    }

    /**
     * The result of prepare: onAvailable when an activity is given and the squad is valid,
     * otherwise onUnavailable.
     */
    public interface CompletionListener {
        void onAvailable();

        void onUnavailable();
    }
}
