package app.core;

import java.util.Comparator;

/**
 * Orders role links by rating, highest first; links without a rating go last.
 */
public class LinkComparator implements Comparator<PathStat> {

    @Override
    public int compare(PathStat first, PathStat second) {
        Float a = first.getRating();
        Float b = second.getRating();
        if (a == null) {
            return b == null ? 0 : 1;
        }
        if (b == null) {
            return -1;
        }
        return Float.compare(b, a);
    }
}
