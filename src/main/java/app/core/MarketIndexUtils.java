package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.Locale;

/**
 * Ids and shown titles of market indexes, from the index names the server uses.
 */
public final class MarketIndexUtils {

    private MarketIndexUtils() {
    }

    /** The id of an index: its name in lower case with non-alphanumerics as "_" ("Gold 100" gives "gold_100"). */
    public static String getIndexId(String name) {
        if (name == null) {
            return null;
        }
        String id = name.trim().toLowerCase(Locale.ENGLISH).replaceAll("[^a-z0-9]+", "_");
        return id.replaceAll("^_+|_+$", "");
    }

    /**
     * The shown title of an index: its translation from the market type lists when listed there,
     * otherwise the name with "_" as spaces and the first letter in upper case.
     */
    public static String getIndexTitle(String name) {
        if (name == null) {
            return null;
        }
        try {
            String[] keys = FbApplication.getInstance().getResources().getStringArray(R.array.notification_market_types);
            String[] titles = FbApplication.getInstance().getResources().getStringArray(R.array.notification_market_types_ml);
            for (int i = 0; i < keys.length && i < titles.length; i++) {
                if (keys[i].equalsIgnoreCase(name.trim())) {
                    return titles[i];
                }
            }
        } catch (RuntimeException ignored) {
            // resources not available (tests): fall back to the name
        }
        String title = name.trim().replace('_', ' ');
        if (title.isEmpty()) {
            return title;
        }
        return title.substring(0, 1).toUpperCase(Locale.ENGLISH) + title.substring(1);
    }
}
