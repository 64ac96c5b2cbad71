package core;

import android.widget.ImageView;

import com.renvevan.model.not_obfuscated.SearchPlayer;

import java.util.ArrayList;
import java.util.List;

import app.core.RenvevanUrls;
import app.core.ViewUtils3;

/**
 * ViewUtils3's helpers under the names these screens use, plus the few they add.
 */
public class CommonUtils extends ViewUtils3 {

    protected CommonUtils() {
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static String getVersion() {
        return RenvevanUrls.getVersion();
    }

    public static String getPreviousVersion() {
        return RenvevanUrls.getPreviousVersion();
    }

    /** A boxed whole number, null when there is none. */
    public static Integer toInteger(Object value) {
        return value == null ? null : toInt(value);
    }

    /** The number in the first text that has one, else in the second; 0 when neither has. */
    public static int getNumericId(String first, String second) {
        int id = parseLeadingInt(first);
        return id != 0 ? id : parseLeadingInt(second);
    }

    /** True when the player's position is the given one, ignoring case. */
    public static boolean matchesPosition(String position, String other) {
        return equalsIgnoreCase(position, other);
    }

    public static String formatLevels(Object levels) {
        return formatNumber(levels);
    }

    /** The player's positions other than the main one. */
    public static List<String> getAlternativePositions(SearchPlayer player) {
        List<String> positions = new ArrayList<>();
        if (player == null || player.getFullPositionsList() == null) {
            return positions;
        }
        for (String position : player.getFullPositionsList()) {
            if (position != null && !position.equals(player.getPosition())) {
                positions.add(position);
            }
        }
        return positions;
    }

    public static void applyBackgroundImage(ImageView view, int colorRes) {
        setBackgroundImage(view, colorRes);
    }

    /** The social tab is shown for players of the current year. */
    public static boolean isSocialEnabled(String year) {
        return isCurrentYear(year);
    }
}
