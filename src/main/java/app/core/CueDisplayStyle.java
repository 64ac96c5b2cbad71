/*
 * Turns a whitespace-separated style string into three integer codes: mark, fill and position.
 * parse rejects null or blank input and splits the rest into tokens. fromTokens then checks the
 * tokens against fixed keyword sets. Position is always set. An "auto" or "none" token decides the
 * mark on its own, with fill 0; otherwise fill and shape keywords pick the mark and fill codes,
 * with defaults for whichever is missing.
 */
package app.core;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.Set;
import java.util.regex.Pattern;

final class CueDisplayStyle {
    private static final Pattern WHITESPACE = Pattern.compile("\\s+");

    public final int mark;
    public final int fill;
    public final int position;

    private static final ej6<String> AUTO_NONE_VALUES = ej6.y("auto", "none");

    private static final ej6<String> EMPHASIS_MARK_VALUES = ej6.z("dot", "sesame", "circle");

    private static final ej6<String> FILL_VALUES = ej6.y("filled", "open");

    private static final ej6<String> POSITION_VALUES = ej6.z("after", "before", "outside");

    private CueDisplayStyle(int mark, int fill, int position) {
        this.mark = mark;
        this.fill = fill;
        this.position = position;
    }

    @Nullable
    public static CueDisplayStyle parse(@Nullable String styleString) {
        if (styleString == null) {
            return null;
        }
        // Null input and input that is empty after trimming and zr.e both give null rather than a
        // style object.
        String normalizedString = zr.e(styleString.trim());
        if (normalizedString.isEmpty()) {
            return null;
        }
        String[] split = TextUtils.split(normalizedString, WHITESPACE);
        return fromTokens(ej6.t(split));
    }

    // The string comparisons below follow a switch on the string's hash code.
    private static CueDisplayStyle fromTokens(ej6<String> tokens) {
        // Position codes: "after" gives 2, "outside" (also the value passed as default to rw6.c)
        // gives -2, and every other string, "before" included, gives 1.
        String positionString = rw6.c(vrb.e(POSITION_VALUES, tokens), "outside");
        int positionHash = positionString.hashCode();
        int mark = 1;
        int position;
        if (positionHash != -1392885889) {
            if (positionHash != -1106037339) {
                if (positionHash == 92734940 && positionString.equals("after")) {
                    position = 2;
                } else {
                    position = 1;
                }
            } else if (positionString.equals("outside")) {
                position = -2;
            } else {
                position = 1;
            }
        } else {
            positionString.equals("before");
            position = 1;
        }
        Set<String> markValues = vrb.e(AUTO_NONE_VALUES, tokens);
        int autoMark = -1;
        // A mark token of "none" gives mark 0, and "auto" or any other value gives -1. Either way
        // fill is 0, and no fill or shape token is looked at.
        if (!markValues.isEmpty()) {
            String markString = markValues.iterator().next();
            int markHash = markString.hashCode();
            if (markHash != 3005871) {
                if (markHash == 3387192 && markString.equals("none")) {
                    autoMark = 0;
                }
            } else {
                markString.equals("auto");
            }
            return new CueDisplayStyle(autoMark, 0, position);
        }
        Set<String> fillValues = vrb.e(FILL_VALUES, tokens);
        Set<String> shapeValues = vrb.e(EMPHASIS_MARK_VALUES, tokens);
        // With no mark, fill or shape keyword present, the style keeps only its position and has
        // mark -1 and fill 0.
        if (fillValues.isEmpty() && shapeValues.isEmpty()) {
            return new CueDisplayStyle(-1, 0, position);
        }
        // Fill is 2 for "open" and 1 for "filled" or any other value.
        String fillStyle = rw6.c(fillValues, "filled");
        int fillHash = fillStyle.hashCode();
        int fill;
        if (fillHash != -1274499742) {
            if (fillHash == 3417674 && fillStyle.equals("open")) {
                fill = 2;
            } else {
                fill = 1;
            }
        } else {
            fillStyle.equals("filled");
            fill = 1;
        }
        // The shape starts at mark 1, which "circle" keeps; "dot" sets 2 and "sesame" sets 3. For
        // example, "open dot after" gives mark 2, fill 2 and position 2.
        String shapeStyle = rw6.c(shapeValues, "circle");
        int shapeHash = shapeStyle.hashCode();
        if (shapeHash != -1360216880) {
            if (shapeHash != -905816648) {
                if (shapeHash == 99657 && shapeStyle.equals("dot")) {
                    mark = 2;
                }
            } else if (shapeStyle.equals("sesame")) {
                mark = 3;
            }
        } else {
            shapeStyle.equals("circle");
        }
        return new CueDisplayStyle(mark, fill, position);
    }
}
