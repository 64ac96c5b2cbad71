/*
 * Rating range filter whose id and label both use a min-max pair, with defaults 40 and 99 for
 * missing bounds.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public class RatingFilter extends FilterParam {
    private final String key;
    private final String maxRating;

    @Override
    public String getKey() {
        return "rating";
    }

    @Override
    public String getLeagueName() {
        return FbApplication.getDataController().getString(R.string.community_squads_filter_rating) + ": " + getMinRating() + "-" + getMaxRating();
    }

    @Override
    public String getLeagueId() {
        return getMinRating() + "-" + getMaxRating();
    }

    public String getMaxRating() {
        return maxRating == null || maxRating.isEmpty() ? "99" : maxRating;
    }

    public String getMinRating() {
        // The field named key holds the minimum; null or empty falls back to "40", so new
        // RatingFilter(null, "85") gives the id "40-85".
        return key == null || key.isEmpty() ? "40" : key;
    }
}
