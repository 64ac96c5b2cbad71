/*
 * A filter parameter keyed "intlrep" whose id is the reputation number as a string. Its display
 * name is produced by formatting that number into a string resource from the data controller.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class IntlReputationFilter extends FilterParam {
    private final int reputation;

    @Override
    public String getKey() {
        return "intlrep";
    }

    @Override
    public String getLeagueId() {
        return String.valueOf(reputation);
    }

    @Override
    public String getLeagueName() {
        return String.format(FbApplication.getDataController().getString(R.string.filter_intl_reputation_representative), reputation);
    }
}
