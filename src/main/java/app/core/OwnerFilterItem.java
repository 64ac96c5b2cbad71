/*
 * Filter parameter for an owner: its key is "ownerId", its id is the raw value, and its display
 * name is that value formatted into a string resource.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public class OwnerFilterItem extends FilterParam {

    private final String value;

    @Override
    public String getKey() {
        return "ownerId";
    }

    @Override
    public String getLeagueId() {
        return value;
    }

    @Override
    public String getLeagueName() {
        return String.format(FbApplication.getFacade().getString(R.string.community_tactics_filter_user_id_representative), value);
    }
}
