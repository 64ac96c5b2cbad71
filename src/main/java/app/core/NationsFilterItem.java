/*
 * Turns a list of nation filter models into filter values under the key "eNations". The ids,
 * joined with commas, serve as getLeagueId, and the names, joined with ", ", fill a localized
 * label through String.format.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.List;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public class NationsFilterItem extends FilterParam {
    private final List<CountryFilterModel> nations;

    /**
     * Skips models with a null id and drops the final comma: ids 3, null, 7 build "3,7," and
     * return "3,7", and an empty list gives "".
     */
    private String joinNames() {
        String result = "";
        for(CountryFilterModel model: nations) {
            if(model.getId() != null) {
                result += model.getId() + ",";
            }
        }
        if(result.length() > 1) {
            result = result.substring(0, result.length()-1);
        }
        return result;
    }

    /**
     * Same pattern with names and a two-character separator, so "A, B, " becomes "A, B".
     */
    private String joinCodes() {
        String result = "";
        for(CountryFilterModel model: nations) {
            if(model.getName() != null) {
                result += model.getName() + ", ";
            }
        }
        if(result.length() > 1) {
            result = result.substring(0, result.length()-2);
        }
        return result;
    }

    @Override
    public String getKey() {
        return "eNations";
    }

    @Override
    public String getLeagueId() {
        return joinNames();
    }

    @Override
    public String getLeagueName() {
        return String.format(FbApplication.getDataController().getLocalizedString(R.string.filter_exclude_nations_representative), joinCodes());
    }
}
