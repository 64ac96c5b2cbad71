/*
 * A list row that wraps one SearchPlayer with a grid flag, a deletable flag and three extra
 * values. Each constructor sets only some of them, and the rest keep their defaults of false or
 * null.
 */
package app.core;

import com.renvevan.R;

import lombok.Getter;
import lombok.Setter;
import com.renvevan.model.not_obfuscated.SearchPlayer;

@Getter
@Setter
public class SearchPlayerItem implements Countable {

    private boolean grid;
    private Object value2;
    private boolean value3;
    private boolean value4;

    private SearchPlayer player;
    private String highlightText;
    private boolean deletable;

    /**
     * A row shown as a card grid rather than a table row.
     */
    public boolean getCardMode() {
        return grid;
    }

    /**
     * Returns false for every player and every flag setting.
     */
    public boolean shouldShowUntradeable() {
        return false;
    }

    public SearchPlayerItem(SearchPlayer player) {
        this.player = player;
    }

    public SearchPlayerItem(SearchPlayer player, boolean grid) {
        this.player = player;
        this.grid = grid;
    }

    public SearchPlayerItem(SearchPlayer player, boolean deletable, Object value2) {
        this.player = player;
        this.deletable = deletable;
        this.value2 = value2;
    }

    public SearchPlayerItem(SearchPlayer player, boolean deletable, Object value2, boolean value3, boolean value4) {
        this.player = player;
        this.deletable = deletable;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
    }

    /**
     * Returns a layout resource id, the same one for every item whether or not grid is set.
     */
    @Override
    public int getCount() {
        return R.layout.item_players_list_full_without_options;
    }
}
