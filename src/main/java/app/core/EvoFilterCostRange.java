package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;

import lombok.AllArgsConstructor;

/**
 * The evolution builder's free filter: true keeps only the evolutions that cost nothing.
 */
@AllArgsConstructor
public class EvoFilterCostRange extends FilterParam {

    private final Boolean freeOnly;

    @Override
    public String getKey() {
        return "freeOnly";
    }

    @Override
    public String getLeagueId() {
        return freeOnly == null ? null : String.valueOf(freeOnly);
    }

    @Override
    public String getLeagueName() {
        return FbApplication.getDataController().getLocalizedString(R.string.evolutions_price_free);
    }
}
