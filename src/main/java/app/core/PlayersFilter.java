/*
 * Turns a list of picked players into one filter entry: getLeagueId joins their ids with commas
 * for the request, and getLeagueName joins their names with a comma and a space for display.
 */
package app.core;

import com.renvevan.model.not_obfuscated.SearchPlayer;

import java.util.ArrayList;

import lombok.Getter;

/**
 * Squads holding the picked players (at most two), sent under "players" as their ids joined by
 * commas.
 */
@Getter
public class PlayersFilter extends FilterParam {
    /**
     * Kept by reference as passed in, so later changes to that list show up in both joined
     * strings.
     */
    private ArrayList<SearchPlayer> list;

    public PlayersFilter(ArrayList<SearchPlayer> list) {
        this.list = list;
    }

    @Override
    public String getKey() {
        return "players";
    }

    @Override
    public String getLeagueId() {
        StringBuilder ids = new StringBuilder();
        for (SearchPlayer player : list) {
            // The separator is added only after something is written, so ids 7 and 9 give "7,9"
            // and an empty list gives an empty string.
            if (ids.length() > 0) {
                ids.append(',');
            }
            ids.append(player.getId());
        }
        return ids.toString();
    }

    @Override
    public String getLeagueName() {
        StringBuilder names = new StringBuilder();
        for (SearchPlayer player : list) {
            if (names.length() > 0) {
                names.append(", ");
            }
            names.append(player.getPlayerName());
        }
        return names.toString();
    }
}
