/*
 * Filter parameter for sorting direction under the key "sortingDirection". It reuses the league id
 * and name slots for the direction value and its localized label.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public class SortingDirectionFilter extends FilterParam {

    private final String value;

    @Override
    public String getKey() {
        return "sortingDirection";
    }

    @Override
    public String getLeagueId() {
        return value;
    }

    @Override
    public String getLeagueName() {
        // Inserts the direction value into the localized format string fetched from the
        // application's data controller.
        return String.format(FbApplication.getDataController().getStringResource(R.string.evo_builder_filter_sorting_direction_representative), value);
    }
}
