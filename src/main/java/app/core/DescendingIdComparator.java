package app.core;

import java.util.Comparator;

/**
 * Orders market players by rating, lowest first; players without a rating go last.
 */
public class DescendingIdComparator implements Comparator<ImageSource2> {
    @Override
    public int compare(ImageSource2 o1, ImageSource2 o2) {
        return Float.compare(value(o1), value(o2));
    }

    private float value(ImageSource2 player) {
        if (player == null || player.getRating() == null) return Float.MAX_VALUE;
        return ViewUtils3.parseFloat(player.getRating());
    }
}
