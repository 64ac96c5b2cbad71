/*
 * Filter parameter capping weak foot. It is sent under key "max_wf" with the number as its string
 * value, so 3 gives "3", and its label formats that number into a string resource.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public class MaxWeakFootFilter extends FilterParam {
    private final int maxWeakFoot;

    @Override
    public String getKey() {
        return "max_wf";
    }

    @Override
    public String getLeagueId() {
        return String.valueOf(maxWeakFoot);
    }

    @Override
    public String getLeagueName() {
        return String.format(FbApplication.getDataController().getString(R.string.filter_max_weak_foot_representative), maxWeakFoot);
    }
}
