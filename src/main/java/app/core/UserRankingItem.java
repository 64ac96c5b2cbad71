/*
 * Holds a ranking entry, its board type and a highlighted flag, all fixed at construction.
 * getCount returns the item_user_rankings_entry layout id, not a number of anything.
 */
package app.core;

import com.renvevan.R;

public class UserRankingItem implements Countable {

    private final RankingEntry rankingEntry;
    private final BoardType rankingMeta;
    private final boolean highlighted;

    public UserRankingItem(RankingEntry rankingEntry, BoardType rankingMeta, boolean highlighted) {
        this.rankingEntry = rankingEntry;
        this.rankingMeta = rankingMeta;
        this.highlighted = highlighted;
    }

    @Override
    public int getCount() {
        return R.layout.item_user_rankings_entry;
    }

    public RankingEntry getRankingEntry() {
        return rankingEntry;
    }

    public BoardType getRankingMeta() {
        return rankingMeta;
    }

    public boolean isHighlighted() {
        return highlighted;
    }
}
