/*
 * List row pairing a recommended player with a reason string; getCount returns the row's layout
 * resource rather than a count, and both values are fixed at construction.
 */
package app.core;

import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;

public class BuilderRecommendedPlayerItem implements Countable {
    private String reason;
    private SearchPlayer player;

    public BuilderRecommendedPlayerItem(SearchPlayer player, String reason) {
        this.player = player;
        this.reason = reason;
    }

    @Override
    public int getCount() {
        return R.layout.item_builder_recommended_player;
    }

    public String getReason() {
        return reason;
    }

    public SearchPlayer getPlayer() {
        return player;
    }
}
