/*
 * Filter parameter for sort order: its key is always order, getLeagueId returns the sort order
 * value, and getLeagueName formats that value into a localized template string.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public class SortingFilterItem extends FilterParam {
    private final String sortOrder;

    @Override
    public String getKey() {
        return "order";
    }

    @Override
    public String getLeagueId() {
        return sortOrder;
    }

    @Override
    public String getLeagueName() {
        return String.format(
                FbApplication.getDataController().getLocalizedString(R.string.evo_builder_filter_sorting_direction_representative), sortOrder);
    }
}
