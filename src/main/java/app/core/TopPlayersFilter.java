/*
 * Filter parameter built from a TopPlayersSource. Its key is fixed, its id is the source's id, and
 * its label is a localized prefix followed by the source's name.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public class TopPlayersFilter extends FilterParam {

    private final TopPlayersSource data;

    @Override
    public String getKey() {
        return "top_players";
    }

    @Override
    public String getLeagueId() {
        return data.getId();
    }

    @Override
    public String getLeagueName() {
        return FbApplication.getDataController().getString(R.string.import_trading_top) + ": " + data.getName();
    }
}
