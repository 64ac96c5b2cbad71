/*
 * Sums and averages the parsed values of the players found in a scanned pack, for the pack
 * comparators. A null pack, a null player list or a null player adds nothing.
 */
package core;

import java.util.List;

import app.core.ScannedPlayer;
import app.core.ScannerPack;
import app.core.ViewUtils3;

/**
 * The value sums the pack sorts use, counted as the pack rows show them: only players found
 * ("success") count.
 */
final class PackValues {

    private PackValues() {
    }

    static float total(ScannerPack pack) {
        float value = 0;
        List<ScannedPlayer> players = pack == null ? null : pack.getPlayers();
        if (players != null) {
            for (ScannedPlayer player : players) {
                if (player != null && ViewUtils3.matchesStatusNullSafe(player.getRetrievalStatus(), "success")) {
                    // Only players whose retrieval status matches "success" add their parsed
                    // rating value to the sum.
                    value += ViewUtils3.parseValue(player.getRatingValue());
                }
            }
        }
        return value;
    }

    static float average(ScannerPack pack) {
        int count = 0;
        List<ScannedPlayer> players = pack == null ? null : pack.getPlayers();
        if (players != null) {
            for (ScannedPlayer player : players) {
                if (player != null && ViewUtils3.matchesStatusNullSafe(player.getRetrievalStatus(), "success")) {
                    count++;
                }
            }
        }
        // The same total is divided by the count of found players, so a total of 3000 over 2 found
        // players gives 1500. With none found it returns 0 instead of dividing by zero.
        return count > 0 ? total(pack) / count : 0;
    }
}
