package app.core;

import com.renvevan.model.not_obfuscated.SearchPlayer;

import java.util.Comparator;

/**
 * Orders players by descending rating, the best first; equal ratings compare as 0.
 */
public class SearchPlayerComparator implements Comparator<SearchPlayer> {
    @Override
    public int compare(SearchPlayer o1, SearchPlayer o2) {
        return Integer.compare(o2.getRatingInt(), o1.getRatingInt());
    }
}
