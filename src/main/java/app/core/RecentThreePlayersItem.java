/*
 * List row holding three SearchPlayer values, with Lombok generating the constructor, getters,
 * equals and hashCode. getCount returns a layout resource id, not a count of players.
 */
package app.core;

import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;

@AllArgsConstructor
@EqualsAndHashCode
public class RecentThreePlayersItem implements Countable {
    @Getter
    private SearchPlayer player1;
    @Getter
    private SearchPlayer player2;
    @Getter
    private SearchPlayer player3;

    @Override
    public int getCount() {
        return R.layout.item_global_search_recent_3_players;
    }

    @Override
    public String toString() {
        return "GenericListItemGlobaSearchRecent3Players(player1=" + getPlayer1() + ", player2=" + getPlayer2() + ", player3=" + getPlayer3() + ")";
    }
}
