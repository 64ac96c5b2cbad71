package app.core;

import lombok.Getter;
import lombok.Setter;

import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;

/**
 * A player row of the search results; a deletable row gets the layout with the delete action.
 */
@Getter
@Setter
public class PlayerListEntry implements Countable {

    private SearchPlayer player;
    private boolean deletable;
    private boolean highlighted;

    public PlayerListEntry(SearchPlayer player) {
        this.player = player;
    }

    @Override
    public int getCount() {
        return deletable ? R.layout.item_search_player_with_delete_icon : R.layout.item_search_player;
    }
}
