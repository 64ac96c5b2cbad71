package x;

import app.core.RatingColors;
import app.core.TextUtils2;

/**
 * The background of a stat value shown alone in its row, by the value's band (RatingColors).
 */
public class ValueBackgrounds {

    public static int getBackgroundId(String value) {
        return RatingColors.comparisonBackground(TextUtils2.toInt(value));
    }
}
