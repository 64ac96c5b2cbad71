/*
 * Filter parameter keyed "order" whose id is the given representative string. Its display name is
 * a localized pattern filled with that representative, and Lombok generates the constructor.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class OrderRepresentativeTracker extends FilterParam {

    private final String representative;

    @Override
    public String getKey() {
        return "order";
    }

    @Override
    public String getLeagueId() {
        return representative;
    }

    @Override
    public String getLeagueName() {
        // The localized resource serves as a format pattern whose placeholder receives the
        // representative.
        return String.format(FbApplication.getDataController().getLocalizedString(R.string.tracker_players_order_representative), representative);
    }
}
