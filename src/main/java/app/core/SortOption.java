/*
 * Filter parameter for sort order: its key is "sort", its id is the raw sort value, and its name
 * is a localized label built from a string resource.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class SortOption extends FilterParam {

    private final String sortValue;

    @Override
    public String getKey() {
        return "sort";
    }

    @Override
    public String getLeagueId() {
        return sortValue;
    }

    @Override
    public String getLeagueName() {
        return String.format(FbApplication.getDataController().getString(R.string.evo_builder_filter_sorting_representative), getSortLabel(sortValue));
    }

    /**
     * Only "created" and "upVotes" have labels; null or any other value gives an empty string,
     * which still fills the format.
     */
    private String getSortLabel(String sortValue) {
        if (sortValue == null) return "";
        else if (sortValue.equals("created")) return FbApplication.getDataController().getString(R.string.community_tactics_filter_sorting_creation);
        else if (sortValue.equals("upVotes")) return FbApplication.getDataController().getString(R.string.community_tactics_filter_sorting_popularity);
        else return "";
    }

}
