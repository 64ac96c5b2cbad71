/*
 * List item carrying a player's evolution path header: the player, the chain of player data,
 * rewards, coin and point totals, unlock and expiry texts, position flags, a screen type and an
 * action listener. Fields are set only by the constructor; Lombok adds getters and equals and
 * hashCode over all fields.
 */
package app.core;

import com.renvevan.R;
import com.renvevan.mvp.evolution_hub.dialogs.action.PlayerActionDialog;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;

@Getter
@EqualsAndHashCode
public class EvolutionsAllPathsHeaderItem2 implements Countable {
    private PlayerInformationData playerInformationData;
    private List<PlayerInformationData> chain;
    private List<EvolutionReward> rewards;
    private int coins;
    private int points;
    private String unlock;
    private String expires;
    private boolean isLastItem;
    private boolean isForSeparateScreen;
    private int screenType;
    /**
     * Part of equals and hashCode like every other field, so two items holding different listener
     * instances compare unequal unless the listener type defines its own equality.
     */
    private PlayerActionDialog.PlayerActionListener onActionListener;

    public EvolutionsAllPathsHeaderItem2(PlayerInformationData playerInformationData, List<PlayerInformationData> chain, List<EvolutionReward> rewards, int coins, int points, String unlock, String expires, boolean isLastItem, boolean isForSeparateScreen, int screenType, PlayerActionDialog.PlayerActionListener onActionListener) {
        this.playerInformationData = playerInformationData;
        this.chain = chain;
        this.rewards = rewards;
        this.coins = coins;
        this.points = points;
        this.unlock = unlock;
        this.expires = expires;
        this.isLastItem = isLastItem;
        this.isForSeparateScreen = isForSeparateScreen;
        this.screenType = screenType;
        this.onActionListener = onActionListener;
    }

    /**
     * Returns the header layout resource id, not a number of items.
     */
    @Override
    public int getCount() {
        return R.layout.item_player_evolutions_all_paths_header;
    }

    /**
     * isLastItem() and isForSeparateScreen() are the Lombok getters for the boolean fields; the
     * printed name is GenericListItemPlayerEvolutionsAllPathsHeader.
     */
    @Override
    public String toString() {
        return "GenericListItemPlayerEvolutionsAllPathsHeader(playerInformationData=" + getPlayerInformationData()
                + ", chain=" + getChain() + ", rewards=" + getRewards() + ", coins=" + getCoins() + ", points="
                + getPoints() + ", unlock=" + getUnlock() + ", expires=" + getExpires() + ", isLastItem="
                + isLastItem() + ", isForSeparateScreen=" + isForSeparateScreen() + ", screenType="
                + getScreenType() + ", onActionListener=" + getOnActionListener() + ")";
    }
}
