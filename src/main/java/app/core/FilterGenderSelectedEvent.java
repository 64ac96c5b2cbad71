package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;

import lombok.Getter;
import lombok.AllArgsConstructor;

/**
 * The gender filter picked in the filter drawer: "all", "men" or "women", sent as "gender".
 */
@Getter
@AllArgsConstructor
public class FilterGenderSelectedEvent extends FilterParam {
    private String gender;

    @Override
    public String getKey() {
        return "gender";
    }

    @Override
    public String getLeagueId() {
        return gender;
    }

    @Override
    public String getLeagueName() {
        return FbApplication.getDataController().getString(R.string.filter_gender_title) + ": " + gender;
    }
}
