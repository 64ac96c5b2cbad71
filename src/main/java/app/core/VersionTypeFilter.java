/*
 * Filter parameter under the key "version_type". Its id is the label, and its display name is
 * built from a localized template.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class VersionTypeFilter extends FilterParam {
    /**
     * Lombok's generated constructor takes representative first, then label, in declaration order.
     */
    private final String representative;
    private final String label;

    @Override
    public String getKey() {
        return "version_type";
    }

    @Override
    public String getLeagueId() {
        // The label, not the representative, is returned as the id.
        return label;
    }

    @Override
    public String getLeagueName() {
        // The representative is substituted into the localized format string.
        return String.format(FbApplication.getDataController().getLocalizedString(R.string.filter_version_type_representative), representative);
    }
}
