/*
 * List item holding three SearchPlayer values for one home row; getCount returns the row's layout
 * resource id, not a count. Lombok generates the all-args constructor, the getters and a
 * field-based equals and hashCode, and toString is written by hand.
 */
package app.core;

import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;

@AllArgsConstructor
@Getter
@EqualsAndHashCode
public class HomeThreePlayersListItem implements Countable {

    private SearchPlayer player1;
    private SearchPlayer player2;
    private SearchPlayer player3;

    @Override
    public int getCount() {
        return R.layout.item_home_3_players;
    }

    @Override
    public String toString() {
        return "GenericListItemHome3Players(player1=" + getPlayer1() + ", player2=" + getPlayer2() + ", player3=" + getPlayer3() + ")";
    }
}
