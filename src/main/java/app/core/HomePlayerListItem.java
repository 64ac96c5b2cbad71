/*
 * Wraps one search player as a home list row drawn with the search player row layout.
 */
package app.core;

import com.renvevan.R;

import com.renvevan.model.not_obfuscated.SearchPlayer;

import lombok.Getter;

/**
 * A player row of a home tab.
 */
@Getter
public class HomePlayerListItem implements Countable {

    private SearchPlayer player;

    /**
     * Returns a layout resource id, not a count.
     */
    @Override
    public int getCount() {
        return R.layout.item_search_player;
    }

    public HomePlayerListItem(SearchPlayer player) {
        this.player = player;
    }
}
