package x;

import java.util.Comparator;

import app.core.SbcGroup;

/**
 * Objective groups by their set name, A to Z, ignoring case. Groups without a name go last.
 */
public class SetNameComparator implements Comparator<SbcGroup> {

    @Override
    public int compare(SbcGroup first, SbcGroup second) {
        String a = first == null || first.getSetInfo() == null ? null : first.getSetInfo().getName();
        String b = second == null || second.getSetInfo() == null ? null : second.getSetInfo().getName();
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : 1) : -1;
        }
        return a.compareToIgnoreCase(b);
    }
}
