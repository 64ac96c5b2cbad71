/*
 * Orders players by rating, highest first. When ratings tie or either rating is null, price
 * decides, highest first.
 */
package app.core;

import java.util.Comparator;

public class PlayerSortComparator implements Comparator<PlayerInformationData> {

    @Override
    public int compare(PlayerInformationData o1, PlayerInformationData o2) {
        // A null rating on either side skips the rating comparison, so only price decides.
        if (o1.getPlayerRating() == null || o2.getPlayerRating() == null || o1.getPlayerRating().equals(o2.getPlayerRating())) {
            if (o1.getLcPrice() == null || o2.getLcPrice() == null) {
                // A missing price sorts after any present price; two missing prices are equal.
                if (o1.getLcPrice() == null) {
                    return o2.getLcPrice() == null ? 0 : 1;
                }
                return -1;
            }
            // The arguments are swapped to get descending order, so a price of 500 sorts before
            // 200.
            return o2.getLcPrice().compareTo(o1.getLcPrice());
        }
        return o2.getPlayerRating().compareTo(o1.getPlayerRating());
    }
}
