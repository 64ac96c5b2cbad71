package app.core;

import lombok.Getter;

/**
 * One squad of the rating combinations asset: the squad rating it reaches (type) and the ratings
 * of its eleven players.
 */
@Getter
public class SbcRatingCombination {
    private int type;
    private int[] ratings;

    /**
     * True when every player rating falls in the count ratings that start offset below the squad
     * rating, the columns a row can show.
     */
    public boolean matches(int squadRating, int offset, int count) {
        if (ratings == null) {
            return false;
        }
        for (int rating : ratings) {
            int index = rating - (squadRating - offset);
            if (index < 0 || index >= count) {
                return false;
            }
        }
        return true;
    }

    /**
     * How many players have each rating, from squadRating - offset upwards, count columns.
     */
    public int[] getRatings(int squadRating, int offset, int count) {
        int[] quantities = new int[count];
        for (int rating : ratings) {
            int index = rating - (squadRating - offset);
            if (index >= 0 && index < count) {
                quantities[index]++;
            }
        }
        return quantities;
    }
}
