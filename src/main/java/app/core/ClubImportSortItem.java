/*
 * Filter parameter that turns a localized sort label into a fixed sort key. getKey is always
 * "sort", getLeagueId maps the label to its key, and getLeagueName wraps the label in a localized
 * display template. The label comes in through the Lombok-made constructor and never changes.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class ClubImportSortItem extends FilterParam {

    @Getter
    private final String label;

    @Override
    public String getKey() {
        return "sort";
    }

    @Override
    public String getLeagueId() {
        if (label == null) return null;
        // Each branch fetches a string resource and compares case-insensitively in this order; the
        // first match wins, so if two resources resolve to the same text only the earlier key is
        // returned. A null or unmatched label yields null.
        if (label.equalsIgnoreCase(FbApplication.getDataController().getString(R.string.club_import_players_sort_rating)))
            return "rating";
        if (label.equalsIgnoreCase(FbApplication.getDataController().getString(R.string.club_import_players_sort_name)))
            return "name";
        if (label.equalsIgnoreCase(FbApplication.getDataController().getString(R.string.club_import_players_sort_position)))
            return "position";
        if (label.equalsIgnoreCase(FbApplication.getDataController().getString(R.string.club_import_players_sort_price)))
            return "price";
        if (label.equalsIgnoreCase(FbApplication.getDataController().getString(R.string.club_import_players_sort_itemscore)))
            return "itemscore";
        if (label.equalsIgnoreCase(FbApplication.getDataController().getString(R.string.club_import_players_sort_skills)))
            return "skills";
        if (label.equalsIgnoreCase(FbApplication.getDataController().getString(R.string.club_import_players_sort_weakfoot)))
            return "weakfoot";
        if (label.equalsIgnoreCase(FbApplication.getDataController().getString(R.string.club_import_players_sort_games)))
            return "games";
        if (label.equalsIgnoreCase(FbApplication.getDataController().getString(R.string.club_import_players_sort_goals)))
            return "goals";
        if (label.equalsIgnoreCase(FbApplication.getDataController().getString(R.string.club_import_players_sort_assists)))
            return "assists";
        if (label.equalsIgnoreCase(FbApplication.getDataController().getString(R.string.club_import_players_sort_obtained)))
            return "obtained";
        if (label.equalsIgnoreCase(FbApplication.getDataController().getString(R.string.club_import_players_sort_bought)))
            return "bought";
        if (label.equalsIgnoreCase(FbApplication.getDataController().getString(R.string.club_import_players_sort_profit)))
            return "profit";
        return null;
    }

    @Override
    public String getLeagueName() {
        // String.format substitutes the label into the localized template; a null label is printed
        // as "null".
        return String.format(FbApplication.getDataController().getString(R.string.club_import_players_sort_representative), label);
    }
}
