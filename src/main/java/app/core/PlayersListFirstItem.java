/*
 * A list row pairing a player with the search text in use; both can be replaced later through
 * Lombok setters.
 */
package app.core;

import lombok.Getter;
import lombok.Setter;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;

@Getter
@Setter
public class PlayersListFirstItem implements Countable {

    private SearchPlayer player;
    private String searchText;

    public PlayersListFirstItem(SearchPlayer player, String searchText) {
        this.player = player;
        this.searchText = searchText;
    }

    /**
     * Returns a layout resource id, not a count of items.
     */
    @Override
    public int getCount() {
        return R.layout.item_players_list_first;
    }
}
