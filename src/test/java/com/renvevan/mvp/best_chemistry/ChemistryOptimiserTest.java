/*
 * Compares two results of ChemistryCalculator on one made-up squad. The squad has eleven players
 * of one club, league and nation, each with a natural position from POSITIONS, placed in the
 * 3-4-1-2 formation. First the chemistry of the squad as saved is summed by adding each player at
 * his card's position. Then a calculator built on the Squad tries formations and reports its best
 * list through onFinished, which the test reads after idling the main looper. The best result must
 * beat the saved value, reach 33, and lead with 4-4-2 with no position changes.
 */
package com.renvevan.mvp.best_chemistry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.renvevan.FbApplication;
import com.renvevan.model.not_obfuscated.Card;
import com.renvevan.model.not_obfuscated.Formation;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.model.not_obfuscated.Squad;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.core.ChemistryCalculator;
import com.renvevan.model.not_obfuscated.SquadType;
import x.FormationChemistryResult;

/**
 * Job 14, the chemistry optimiser: a back-four squad saved in a 3-4-1-2 has players off their
 * positions; trying the app's formations with its own chemistry rules finds the 4-4-2 that puts
 * all eleven on their positions and so beats the squad as saved.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ChemistryOptimiserTest {

    /**
     * Natural positions of a back-four 4-4-2, matched by index to the card ids cardlid1 to
     * cardlid11.
     */
    private static final String[] POSITIONS = {"GK", "LB", "CB", "CB", "RB", "LM", "CM", "CM", "RM", "ST", "ST"};

    @Test
    public void findsAFormationWithBetterChemistryThanTheSquads() {
        Formation saved = FbApplication.getDataController().getFormationByName("3-4-1-2");
        Map<String, SearchPlayer> players = new HashMap<>();
        for (int i = 0; i < 11; i++) {
            // Every player shares club 10, league 13 and nation 14, so the links are the same in
            // any formation and only the positions differ.
            players.put("cardlid" + (i + 1), new Gson().fromJson("{\"ID\":\"p" + i + "\",\"club\":\"10\",\"league\":\"13\",\"nation\":\"14\",\"position\":\""
                    + POSITIONS[i] + "\",\"year\":\"26\",\"raretype\":\"1\"}", SearchPlayer.class));
        }
        Squad squad = new Squad("s1", "Mine", saved, players, null, SquadType.PROFILE_SQUAD, false);

        ChemistryCalculator asSaved = new ChemistryCalculator();
        for (Card card : saved.getCards()) {
            asSaved.addPlayer(players.get(card.getId()), card.getPosition());
        }
        for (Card card : saved.getCards()) {
            SearchPlayer player = players.get(card.getId());
            // A player is marked off position when his slot in the saved formation differs from
            // his own position; this is set before he is added as a squad player.
            player.setHasOffPositions(!card.getPosition().equals(player.getPosition()));
            asSaved.addSquadPlayer(player);
        }
        int savedChemistry = asSaved.getSquadChemistry2();

        final ArrayList<FormationChemistryResult> found = new ArrayList<>();
        final int[] best = {-1};
        new ChemistryCalculator(squad, true, new ChemistryCalculator.ProgressListener() {
            @Override
            public void onMaxProgress(int maxProgress) {
            }

            @Override
            public void onProgress(int progress, String formation) {
            }

            @Override
            public void onFinished(ArrayList<FormationChemistryResult> bestPlayers, int bestChemistry) {
                found.addAll(bestPlayers);
                best[0] = bestChemistry;
            }
        }).start(false);
        // The assertions read found and best only after the main looper has run its queued work;
        // before that, best would still be -1.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue("saved " + savedChemistry + ", best " + best[0], best[0] > savedChemistry);
        // 33 is 11 players times 3, the per-player cap that ChemistryRulesTest shows.
        assertEquals(33, best[0]);
        assertEquals("4-4-2", found.get(0).getFormation());
        assertEquals(0, found.get(0).getOptions().get(0).getPositionChanges());
    }
}
