package app.core;

import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Only searchPlayer takes part in equals, hashCode and toString. The title and the selection and
 * highlight flags never affect them.
 */
@Getter
@EqualsAndHashCode(of = "searchPlayer")
@ToString(of = "searchPlayer")
public class GenericListItemSuggestionPlayer implements Countable {

    private SearchPlayer searchPlayer;
    private String title;
    @Setter
    private boolean selected;
    @Setter
    private boolean highlighted;
    @Setter
    private boolean tableView;
    /**
     * The row shows the player's card instead of the photo; the grid (table view) always does.
     */
    @Setter
    private boolean showCard;
    /**
     * Squad chemistry shown beside the player, when the list is for a squad slot.
     */
    @Setter
    private String chemistry;

    public GenericListItemSuggestionPlayer(SearchPlayer searchPlayer, boolean tableView) {
        this.selected = false;
        this.highlighted = false;
        this.searchPlayer = searchPlayer;
        this.tableView = tableView;
        this.showCard = tableView;
    }

    public SearchPlayer getPlayer() {
        return searchPlayer;
    }

    @Override
    public int getCount() {
        if (tableView) {
            return R.layout.item_suggestion_player_table_view;
        }
        return R.layout.item_suggestion_player;
    }
}
