/*
 * Feeds hand-made players into fresh ChemistryCalculator instances and checks the club, league,
 * nation and per-player values after each addition or removal. Each player is parsed from JSON by
 * the shared Gson, with year 26 and a rarity. The last test first saves builder settings that name
 * rarity 12 as icon and 72 as hero, then creates the calculator.
 */
package com.renvevan.mvp.builder;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.renvevan.model.not_obfuscated.Manager;
import com.renvevan.model.not_obfuscated.SearchPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import app.core.BuilderSettings;
import app.core.ChemistryCalculator;
import app.core.ColorCounts;
import app.core.PreferencesManager;

/**
 * Jobs 13 and 14, the builder's chemistry, computed on the device by the app's own calculator:
 * club, league and nation links with their thresholds, players out of position, the manager, and
 * the rarities the builder settings name as icons and heroes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ChemistryRulesTest {

    private static final Gson GSON = new Gson();

    private static SearchPlayer player(String id, String club, String league, String nation, String position, String rareType) {
        return GSON.fromJson("{\"ID\":\"" + id + "\",\"club\":\"" + club + "\",\"league\":\"" + league + "\",\"nation\":\"" + nation
                + "\",\"position\":\"" + position + "\",\"year\":\"26\",\"raretype\":\"" + rareType + "\"}", SearchPlayer.class);
    }

    /**
     * Every player added here is a CM placed at a CM slot, so all of them count toward links; each
     * id joins the three codes and the loop index.
     */
    private static void add(ChemistryCalculator calculator, int count, String club, String league, String nation) {
        for (int i = 0; i < count; i++) {
            calculator.addPlayer(player(club + league + nation + i, club, league, nation, "CM", "1"), "CM");
        }
    }

    @Test
    public void linksReachTheirThresholds() {
        ChemistryCalculator calculator = new ChemistryCalculator();
        add(calculator, 2, "10", "13", "14");
        // With two players, club and nation already give 1 but the league does not.
        assertEquals(1, calculator.getClubChemistry("10"));
        assertEquals(0, calculator.getLeagueChemistry("13"));
        assertEquals(1, calculator.getNationChemistry("14"));

        add(calculator, 2, "10", "13", "14");
        add(calculator, 1, "20", "13", "14");
        // The counts are now club 10 at 4, league 13 at 5 and nation 14 at 5, and each gives 2.
        assertEquals(2, calculator.getClubChemistry("10"));
        assertEquals(2, calculator.getLeagueChemistry("13"));
        assertEquals(2, calculator.getNationChemistry("14"));

        add(calculator, 3, "10", "13", "14");
        // Club 10 at 7, league and nation at 8 each, and each gives 3.
        assertEquals(3, calculator.getClubChemistry("10"));
        assertEquals(3, calculator.getLeagueChemistry("13"));
        assertEquals(3, calculator.getNationChemistry("14"));
        // Club 3 + league 3 + nation 3 is capped at 3 for the player.
        assertEquals(3, calculator.getPlayerChemistry(player("x", "10", "13", "14", "CM", "1")));
    }

    @Test
    public void playersOutOfPositionAddNoLinks() {
        ChemistryCalculator calculator = new ChemistryCalculator();
        // Player a is an ST placed at CB, so he is off position and only b links; one in-position
        // player of club 10 gives club 0.
        calculator.addPlayer(player("a", "10", "13", "14", "ST", "1"), "CB");
        calculator.addPlayer(player("b", "10", "13", "14", "ST", "1"), "ST");

        assertEquals(0, calculator.getClubChemistry("10"));
        List<ColorCounts> stats = calculator.getChemistryStats();
        // Keeps the last entry whose id is 376, or the first entry if none matches; that entry is
        // expected to be club 10, with one blue and one yellow count.
        ColorCounts club = stats.get(0);
        for (ColorCounts counts : stats) {
            if (counts.getId() == 376) {
                club = counts;
            }
        }
        assertEquals("10", club.getName());
        assertEquals(1, club.getBlue());
        assertEquals(1, club.getYellow());

        // Removing and re-adding b leaves the same state. Adding c makes two in-position players
        // of club 10, which reaches club 1.
        calculator.removePlayer(player("b", "10", "13", "14", "ST", "1"), "ST");
        calculator.addPlayer(player("b", "10", "13", "14", "ST", "1"), "ST");
        calculator.addPlayer(player("c", "10", "13", "14", "ST", "1"), "ST");
        assertEquals(1, calculator.getClubChemistry("10"));
    }

    @Test
    public void managerCountsForLeagueAndNation() {
        ChemistryCalculator calculator = new ChemistryCalculator();
        add(calculator, 2, "10", "13", "14");
        add(calculator, 1, "11", "30", "14");
        // The manager shares nation 14 and league 13 with the players.
        Manager manager = new Manager("m", "m", "Coach", "14", "13", null, null);

        calculator.addManager(manager);
        // League 13 has two players plus the manager, which gives 1, where two players alone gave
        // 0 in the first test. Nation 14 has three players plus the manager. Club 11 stays at 0
        // because the manager adds nothing to clubs.
        assertEquals(1, calculator.getLeagueChemistry("13"));
        assertEquals(1, calculator.getNationChemistry("14"));
        assertEquals(0, calculator.getClubChemistry("11"));

        add(calculator, 1, "12", "31", "14");
        // Nation 14 now has four players plus the manager, five in all, which gives 2. After the
        // manager is removed, league 13 falls back to two players (0) and nation 14 to four (1).
        assertEquals(2, calculator.getNationChemistry("14"));
        calculator.removeManager(manager);
        assertEquals(0, calculator.getLeagueChemistry("13"));
        assertEquals(1, calculator.getNationChemistry("14"));
    }

    @Test
    public void iconsAndHeroesFollowTheBuilderSettings() {
        // The settings are saved before the calculator is created, and they make rarity 12 an icon
        // and 72 a hero.
        PreferencesManager.saveBuilder26Settings(GSON.fromJson("{\"iconRareTypes\":[\"12\"],\"heroRareTypes\":[\"72\"]}", BuilderSettings.class));
        ChemistryCalculator calculator = new ChemistryCalculator();
        add(calculator, 2, "10", "13", "14");
        assertEquals(0, calculator.getLeagueChemistry("13"));

        // An icon counts twice for his nation, not for a club or league, and adds one to every
        // league of the squad.
        SearchPlayer icon = player("icon", "112658", "2118", "20", "CAM", "12");
        // The icon's club, league and nation are all new. League 13 reaches 1 with only two
        // players because the icon adds one to every league. Nation 20 reaches 1 from a single
        // player because he counts twice.
        calculator.addPlayer(icon, "CAM");
        assertEquals(1, calculator.getLeagueChemistry("13"));
        assertEquals(1, calculator.getNationChemistry("20"));
        assertEquals(3, calculator.getPlayerChemistry(icon));

        // A hero counts twice for his league and not for his club.
        SearchPlayer hero = player("hero", "10", "13", "21", "CM", "72");
        // League 13 now counts two CMs, the icon's one and the hero twice, five in all, which
        // gives 2. Club 10 still counts only its two CMs, which gives 1.
        calculator.addPlayer(hero, "CM");
        assertEquals(2, calculator.getLeagueChemistry("13"));
        assertEquals(1, calculator.getClubChemistry("10"));
        assertEquals(3, calculator.getPlayerChemistry(hero));
    }
}
