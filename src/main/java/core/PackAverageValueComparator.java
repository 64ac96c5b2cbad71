package core;

import java.util.Comparator;

import app.core.ScannerPack;

/**
 * Pack sort 144: highest average player value first.
 */
public class PackAverageValueComparator implements Comparator<ScannerPack> {

    @Override
    public int compare(ScannerPack a, ScannerPack b) {
        return Float.compare(PackValues.average(b), PackValues.average(a));
    }
}
