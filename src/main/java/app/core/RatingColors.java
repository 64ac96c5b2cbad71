/*
 * Maps a rating to colour and drawable resources for display. Every method uses the same inclusive
 * bands: up to 50, 51 to 70, 71 to 80, and above 80. Each int method returns a resource id, or -1
 * for a null rating, so callers must test for -1 before using the result. The Drawable method
 * returns null instead, and it loads the drawable through the application's data controller.
 */
package app.core;

import android.graphics.drawable.Drawable;

import com.renvevan.FbApplication;
import com.renvevan.R;

public class RatingColors {

    /**
     * Example: 75 fails the first two tests and passes rating <= 80, giving the light-green
     * background. Ratings of 81 and above get dark green.
     */
    public static int comparisonBackground(Integer rating) {
        // This null check must come first, because unboxing a null Integer in the comparisons
        // below would throw NullPointerException.
        if (rating == null) {
            return -1;
        } else if (rating <= 50) {
            return R.drawable.background_comparison_item_dark_red;
        } else if (rating <= 70) {
            return R.drawable.background_comparison_item_orange;
        } else if (rating <= 80) {
            return R.drawable.bg_rpp_light_green;
        } else {
            return R.drawable.background_comparison_item_dark_green;
        }
    }

    /**
     * Returns the same colour for every rating as ratingTextColor.
     */
    public static int fifaRangeColor(Integer rating) {
        if (rating == null) {
            return -1;
        } else if (rating <= 50) {
            return R.color.fifa_22_range_red;
        } else if (rating <= 70) {
            return R.color.fifa_22_range_orange;
        } else if (rating <= 80) {
            return R.color.fifa_22_range_light_green;
        } else {
            return R.color.fifa_22_range_dark_green;
        }
    }

    /**
     * Example: 50 still lands in the dark-red band because each bound is inclusive, and 51 moves
     * to orange.
     */
    public static int ratingBackground(Integer rating) {
        if (rating == null) {
            return -1;
        } else if (rating <= 50) {
            return R.drawable.bg_rpp_dark_red;
        } else if (rating <= 70) {
            return R.drawable.bg_rpp_orange;
        } else if (rating <= 80) {
            return R.drawable.bg_rpp_light_green;
        } else {
            return R.drawable.bg_rpp_dark_green;
        }
    }

    public static int ratingTextColor(Integer rating) {
        if (rating == null) {
            return -1;
        } else if (rating <= 50) {
            return R.color.fifa_22_range_red;
        } else if (rating <= 70) {
            return R.color.fifa_22_range_orange;
        } else if (rating <= 80) {
            return R.color.fifa_22_range_light_green;
        } else {
            return R.color.fifa_22_range_dark_green;
        }
    }

    /**
     * Loads the drawable on each call through FbApplication's data controller. Ratings above 70
     * share the green icon, and a null rating yields null rather than -1.
     */
    public static Drawable ratingIconDrawable(Integer rating) {
        if (rating == null) {
            return null;
        } else if (rating <= 50) {
            return FbApplication.getDataController().getDrawable(R.drawable.ic_meta_rating_red);
        } else if (rating <= 70) {
            return FbApplication.getDataController().getDrawable(R.drawable.ic_meta_rating_orange);
        } else if (rating <= 80) {
            return FbApplication.getDataController().getDrawable(R.drawable.ic_meta_rating_green);
        } else {
            return FbApplication.getDataController().getDrawable(R.drawable.ic_meta_rating_green);
        }
    }

    /**
     * Progress-bar background for a value, banded like the other methods: 80 gives light green and
     * 81 gives dark green.
     */
    public static int statsProgressBackground(Integer rating) {
        if (rating == null) {
            return -1;
        } else if (rating <= 50) {
            return R.drawable.stats_progress_dark_red;
        } else if (rating <= 70) {
            return R.drawable.stats_progress_orange;
        } else if (rating <= 80) {
            return R.drawable.stats_progress_light_green;
        } else {
            return R.drawable.stats_progress_dark_green;
        }
    }
}
