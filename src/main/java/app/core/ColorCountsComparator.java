package app.core;

import java.util.Comparator;

/**
 * Orders the chemistry counts of a squad for display: the most in-position (blue) players first,
 * then the most out-of-position (yellow) ones.
 */
public class ColorCountsComparator implements Comparator<ColorCounts> {
    @Override
    public int compare(ColorCounts first, ColorCounts second) {
        if (first.getBlue() != second.getBlue()) {
            return Integer.compare(second.getBlue(), first.getBlue());
        }
        return Integer.compare(second.getYellow(), first.getYellow());
    }
}
