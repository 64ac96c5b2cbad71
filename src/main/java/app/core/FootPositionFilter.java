/*
 * Filter parameter with key "foot" whose id is the stored value and whose display name is the
 * localized foot label, a colon and the value.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public class FootPositionFilter extends FilterParam {
    private final String value;

    @Override
    public String getKey() {
        return "foot";
    }

    @Override
    public String getLeagueId() {
        return value;
    }

    @Override
    public String getLeagueName() {
        return FbApplication.getDataController().getLocalizedString(R.string.foot) + ": " + value;
    }
}
