/*
 * Orders players by numeric popularity, highest first: a larger value compares as smaller, and
 * equal values give 0. Values are converted with ViewUtils3.toNumber.
 */
package app.core;

import com.renvevan.model.not_obfuscated.SearchPlayer;

import java.util.Comparator;

public class PopularityComparator implements Comparator<SearchPlayer> {
    @Override
    public int compare(SearchPlayer o1, SearchPlayer o2) {
        if (ViewUtils3.toNumber(o1.getPopularity()) < ViewUtils3.toNumber(o2.getPopularity())) {
            return 1;
        }
        if (ViewUtils3.toNumber(o1.getPopularity()) > ViewUtils3.toNumber(o2.getPopularity())) {
            return -1;
        }
        return 0;
    }
}
