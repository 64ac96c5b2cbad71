/*
 * List item that pairs a player stats entry with a year. getCount returns the item's layout
 * resource id, not a number of elements.
 */
package app.core;

import com.renvevan.R;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;

@AllArgsConstructor
@Getter
@EqualsAndHashCode
public class ClubImportSpotlightItem implements Countable {

    private PlayerStatsEntry responseData;
    private String year;

    @Override
    public int getCount() {
        return R.layout.item_club_import_spotlight_info;
    }

    @Override
    public String toString() {
        // The printed label differs from the class name, so search logs for that label rather than
        // this class name.
        return "GenericListItemClubImportSpotlightInfo(responseData=" + getResponseData() + ", year=" + getYear() + ")";
    }
}
