/*
 * Orders scanned packs by their PackValues total, largest first.
 */
package core;

import java.util.Comparator;

import app.core.ScannerPack;

/**
 * Pack sort 659: highest total value first.
 */
public class PackTotalValueComparator implements Comparator<ScannerPack> {

    @Override
    public int compare(ScannerPack a, ScannerPack b) {
        // The arguments are swapped (b before a), so Float.compare gives descending order.
        return Float.compare(PackValues.total(b), PackValues.total(a));
    }
}
