/*
 * Filter parameter keyed "cat_id" whose league id is the category id and whose display name
 * formats that id into a localized string resource; Lombok generates the constructor and the
 * getter.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;

import lombok.AllArgsConstructor;
import lombok.Getter;

@AllArgsConstructor
public class FilterCategoryParam extends FilterParam {
    @Getter
    private final String categoryId;

    @Override
    public String getKey() {
        return "cat_id";
    }

    @Override
    public String getLeagueId() {
        return categoryId;
    }

    @Override
    public String getLeagueName() {
        return String.format(FbApplication.getDataController().getString(R.string.sbc_filter_sort_representative), categoryId);
    }
}
