/*
 * Filter parameter for sorting: its key is "sort", its id is the raw value, and its label is the
 * sorting string resource followed by the value.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public class SortFilterItem
        extends FilterParam {

    private final String value;

    @Override
    public String getKey() {
        return "sort";
    }

    @Override
    public String getLeagueId() {
        return value;
    }

    @Override
    public String getLeagueName() {
        // Uppercases only the first character, in the default locale, so "newest" shows as
        // "Newest". A null or empty value passes through unchanged, so the label then ends in
        // "null" or in nothing.
        String capitalized =
                value != null && value.length() > 0
                        ? value.substring(0, 1).toUpperCase() + value.substring(1)
                        : value;
        String label =
                FbApplication.getFacade().getString(R.string.filter_item_sorting) + ": " + capitalized;

        return label;
    }
}
