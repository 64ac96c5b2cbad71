/*
 * Describes a chemistry filter as a min and max pair of strings. It reports them as the key
 * "chemistry", a "min-max" value and a localized label, and the league id and name reuse that
 * value and label.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class ChemistryFilterItem extends FilterParam {
    @Getter
    private final String min;
    @Getter
    private final String max;

    @Override
    public String getKey() {
        return "chemistry";
    }

    @Override
    public String getValue() {
        // Neither bound is parsed or checked, so for example min "20" and max "33" give "20-33",
        // and any strings are joined the same way.
        return min + "-" + max;
    }

    @Override
    public String getDisplayText() {
        return FbApplication.getDataController().getString(R.string.community_squads_filter_chemistry) + ": " + min + "-" + max;
    }

    @Override
    public String getLeagueId() {
        return getValue();
    }

    @Override
    public String getLeagueName() {
        return getDisplayText();
    }
}
