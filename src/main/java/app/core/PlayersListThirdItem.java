/*
 * Wraps one SearchPlayer as a list entry; getCount returns the layout resource
 * item_players_list_third, not a number of items.
 */
package app.core;

import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;

public class PlayersListThirdItem implements Countable {

    private SearchPlayer player;

    public PlayersListThirdItem(SearchPlayer player) {
        this.player = player;
    }

    public SearchPlayer getPlayer() {
        return player;
    }

    @Override
    public int getCount() {
        return R.layout.item_players_list_third;
    }
}
