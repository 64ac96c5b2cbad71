/*
 * Finds which comma-separated column of a subtitle Format: line holds the start time, end time,
 * style and text, and keeps the total column count. parse is the only way to build one, and it
 * returns null when a required column is missing.
 */
package app.core;

import android.text.TextUtils;

import androidx.annotation.Nullable;

/**
 * Column indices parsed from a "Format:" line.
 */
final class SsaFormat {

    public final int startIndex;
    public final int endIndex;
    public final int styleIndex;
    public final int textIndex;
    public final int fieldCount;

    private SsaFormat(int startIndex, int endIndex, int styleIndex, int textIndex, int fieldCount) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.styleIndex = styleIndex;
        this.textIndex = textIndex;
        this.fieldCount = fieldCount;
    }

    @Nullable
    public static SsaFormat parse(String formatLine) {
        // The input must begin with Format:, which is checked before any splitting.
        ArgumentChecks.checkArgument(formatLine.startsWith("Format:"));
        String[] values = TextUtils.split(formatLine.substring("Format:".length()), ",");
        int startIndex = -1;
        int endIndex = -1;
        int styleIndex = -1;
        int textIndex = -1;
        for (int i = 0; i < values.length; i++) {
            // Names are matched after trimming and lower-casing, so ' Start' and 'START' both
            // match. A repeated name keeps its last index.
            switch (StringUtils2.toLowerInvariant(values[i].trim())) {
                case "start":
                    startIndex = i;
                    break;
                case "end":
                    endIndex = i;
                    break;
                case "style":
                    styleIndex = i;
                    break;
                case "text":
                    textIndex = i;
                    break;
                default:
                    // Do nothing.
                    break;
            }
        }
        // Start, end and text are required; style may stay -1. For example, 'Format: Layer, Start,
        // End, Style, Text' gives start 1, end 2, style 3, text 4 and fieldCount 5, while dropping
        // Text gives null.
        return startIndex != -1
                && endIndex != -1
                && textIndex != -1
                ? new SsaFormat(startIndex, endIndex, styleIndex, textIndex, values.length)
                : null;
    }
}
