package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;

import lombok.AllArgsConstructor;

/**
 * The evolution builder's cost filter: true keeps only the evolutions that cost coins or points.
 */
@AllArgsConstructor
public class EvoFilterCost extends FilterParam {

    private final Boolean paidOnly;

    @Override
    public String getKey() {
        return "paidOnly";
    }

    @Override
    public String getLeagueId() {
        return paidOnly == null ? null : String.valueOf(paidOnly);
    }

    /** Named after what it hides: the free evolutions. */
    @Override
    public String getLeagueName() {
        return FbApplication.getDataController().getLocalizedString(R.string.evolutions_price_free);
    }
}
