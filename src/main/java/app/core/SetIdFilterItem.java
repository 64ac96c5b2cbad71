/*
 * Filter parameter for one set, under the key "set_id". It reports the set's id and a labelled
 * name through the league-named accessors that FilterParam defines.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public class SetIdFilterItem extends FilterParam {
    private final SetItem representative;

    @Override
    public String getKey() {
        return "set_id";
    }

    @Override
    public String getLeagueId() {
        return representative.getId();
    }

    /**
     * A null set name gives the label followed by ": " and nothing else.
     */
    @Override
    public String getLeagueName() {
        String repName = representative.getName() != null ? representative.getName() : "";
        return FbApplication.getDataController().getString(R.string.import_analyzer_set_filter_representative) + ": " + repName;
    }
}
