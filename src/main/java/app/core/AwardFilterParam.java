/*
 * Filter parameter built from one award type string. It sends that string lowercased under the key
 * award_type, and its display name is a localized label followed by the raw value.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public class AwardFilterParam extends FilterParam {

    private final String value;

    @Override
    public String getKey() {
        return "award_type";
    }

    @Override
    public String getLeagueId() {
        // For example, "Gold" is sent as "gold".
        return value.toLowerCase();
    }

    @Override
    public String getLeagueName() {
        return FbApplication.getDataController().getString(R.string.import_analyzer_rewards_filter_representative) + ": " + value;
    }
}
