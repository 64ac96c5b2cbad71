/*
 * A filter parameter under the fixed key activeEvos. Its display name comes from a localized
 * string resource, and its id is the value passed at construction.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public class ActiveEvosFilterItem extends FilterParam {
    private final String filterValue;

    @Override
    public String getKey() {
        return "activeEvos";
    }

    @Override
    public String getLeagueName() {
        return FbApplication.getDataController().getString(R.string.filter_evolution_selected_only);
    }

    @Override
    public String getLeagueId() {
        return filterValue;
    }
}
