package app.core;

import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.evolution_hub.dialogs.action.PlayerActionDialog;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A row of up to three full player cards, each with its actions menu. actionSource is the code of
 * the screen the menu opens from and actionExtra hears what it did; a missing player leaves its
 * cell empty.
 */
@Getter
@AllArgsConstructor
public class Global3PlayersFullCardsItem implements Countable {

    private SearchPlayer player1;
    private SearchPlayer player2;
    private SearchPlayer player3;
    private int actionSource;
    private PlayerActionDialog.PlayerActionListener actionExtra;

    @Override
    public int getCount() {
        return R.layout.item_global_3_players_full_cards_with_actions;
    }
}
