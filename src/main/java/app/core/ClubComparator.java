package app.core;

import java.util.Comparator;

/**
 * Orders clubs by name; clubs without a name go first.
 */
public class ClubComparator implements Comparator<Club> {

    @Override
    public int compare(Club o1, Club o2) {
        if (o1.getClubName() == null || o2.getClubName() == null) {
            return o1.getClubName() == null ? (o2.getClubName() == null ? 0 : -1) : 1;
        }
        return o1.getClubName().compareToIgnoreCase(o2.getClubName());
    }
}
