/*
 * A filter parameter with the key "evo" that turns its displayed label into a filter value. A
 * case-insensitive match with one localized string gives "true" and a match with the other gives
 * "false". A null label or any other label gives null, and getLeagueName returns the label
 * unchanged.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class EvoFilterItem extends FilterParam {

    private final String value;

    @Override
    public String getKey() {
        return "evo";
    }

    @Override
    public String getLeagueId() {
        if (value == null) {
            return null;
        }
        // The comparison uses the strings as resolved at call time, so the label has to match the
        // text in the current language.
        if (value.equalsIgnoreCase(FbApplication.getResourceHelper().getLocalizedString(R.string.club_import_players_evo_evo_only))) {
            return "true";
        } else if (value.equalsIgnoreCase(FbApplication.getResourceHelper().getLocalizedString(R.string.club_import_players_evo_non_evo))) {
            return "false";
        }
        return null;
    }

    @Override
    public String getLeagueName() {
        return value;
    }

}
