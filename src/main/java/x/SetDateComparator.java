package x;

import java.util.Comparator;

import app.core.SbcGroup;

/**
 * Objective groups newest first. Set ids grow as sets are added, so the larger id is the newer
 * set; ids that are not numbers go last.
 */
public class SetDateComparator implements Comparator<SbcGroup> {

    @Override
    public int compare(SbcGroup first, SbcGroup second) {
        return Long.compare(idOf(second), idOf(first));
    }

    private static long idOf(SbcGroup group) {
        if (group == null || group.getSetInfo() == null || group.getSetInfo().getId() == null) {
            return Long.MIN_VALUE;
        }
        try {
            return Long.parseLong(group.getSetInfo().getId().trim());
        } catch (NumberFormatException notNumber) {
            return Long.MIN_VALUE;
        }
    }
}
