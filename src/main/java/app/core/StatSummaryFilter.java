/*
 * Filter parameter built from a list of stat models. It sends a comma-separated list of lowercase
 * stat keys under "statsum" and shows a localized label that lists the stat names. A null list
 * becomes an empty one, so both strings come out empty. Both strings are rebuilt from the list on
 * each call.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import lombok.Getter;

public class StatSummaryFilter extends FilterParam {

    @Getter
    private final List<FilterStatModel> entries;

    public StatSummaryFilter(List<FilterStatModel> statNames) {
        if (statNames == null) {
            entries = new ArrayList<>();
        } else {
            entries = statNames;
        }
    }

    private String buildValueString() {
        String result = "";
        for (FilterStatModel entry : entries) {
            // Entries without a getter add nothing to the sent value but still appear in the
            // summary text.
            if (entry.getGetter() == null) {
                continue;
            }
            String toAdd;
            if (entry.isBaseStat()) {
                // Base stats get a "player_" prefix, so the getter "Pace" becomes "player_pace,".
                toAdd = String.format(Locale.ENGLISH, "player_%s,", entry.getGetter().toLowerCase());
                // The physicality key is sent as heading instead.
                if (toAdd.contains("physicality")) {
                    toAdd = toAdd.replace("physicality", "heading");
                }
            } else {
                toAdd = entry.getGetter().toLowerCase() + ",";
            }
            result += toAdd;
        }
        // Drops the trailing comma, so "a,b," becomes "a,b".
        if (result.length() > 1) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }

    private String buildSummaryText() {
        String result = "";
        for (FilterStatModel entry : entries) {
            result += entry.getName() + ", ";
        }
        // Removes the final ", " separator; with no entries the result stays empty.
        if (result.length() > 2) {
            result = result.substring(0, result.length() - 2);
        }
        return result;
    }

    @Override
    public String getKey() {
        return "statsum";
    }

    @Override
    public String getLeagueId() {
        return buildValueString();
    }

    @Override
    public String getLeagueName() {
        return String.format(FbApplication.getDataController().getLocalizedString(R.string.filter_stats_summary_representative), buildSummaryText());
    }
}
