package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;

/**
 * A player row of the players list's fourth page.
 */
@Getter
@Setter
@AllArgsConstructor
public class PlayersListFourthItem implements Countable {

    private SearchPlayer player;

    @Override
    public int getCount() {
        // Returns a layout resource id, not a count of items.
        return R.layout.item_players_list_fourth;
    }
}
