/*
 * Wraps a single player count as a filter: the count is sent as its decimal text and shown through
 * a localized format string.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;

/**
 * The number of club players a challenge may take, sent under "players".
 */
public class PlayersFilterParam extends FilterParam {
    private int count;

    public PlayersFilterParam(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    @Override
    public String getKey() {
        return "players";
    }

    @Override
    public String getLeagueId() {
        return String.valueOf(count);
    }

    @Override
    public String getLeagueName() {
        // The count fills the format's one argument, so a count of 3 shows the localized text with
        // 3 in it.
        return String.format(FbApplication.getDataController().getString(R.string.import_analise_results_players), count);
    }
}
