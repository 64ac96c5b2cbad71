/*
 * Filter parameter under the key min_ps; its id is the given value, and its label is the localized
 * filter title, a colon and that value.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class MinPsFilter extends FilterParam {
    private final String value;

    @Override
    public String getKey() {
        return "min_ps";
    }

    @Override
    public String getLeagueId() {
        return value;
    }

    @Override
    public String getLeagueName() {
        return FbApplication.getDataController().getString(R.string.filter_min_ps) + ": " + value;
    }
}
