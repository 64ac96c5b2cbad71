package core;

import java.util.Comparator;
import java.util.Date;

import app.core.ScannerPack;

/**
 * Pack sort 405: newest pack first, by its date; packs without a date go last.
 */
public class PackNewestFirstComparator implements Comparator<ScannerPack> {

    @Override
    public int compare(ScannerPack a, ScannerPack b) {
        Date first = a.getDate();
        Date second = b.getDate();
        if (first == null) {
            return second == null ? 0 : 1;
        }
        if (second == null) {
            return -1;
        }
        return second.compareTo(first);
    }
}
