/*
 * A list row holding a previous and a current player, last-item and show-price flags, a screen
 * type and an action listener, all set once by the constructor and never changed. getCount returns
 * the header layout resource id rather than a count. Lombok getters and equality cover every
 * field, the listener included, so equality also depends on the listener's own equals.
 */
package app.core;

import com.renvevan.R;
import com.renvevan.mvp.evolution_hub.dialogs.action.PlayerActionDialog;

import lombok.EqualsAndHashCode;
import lombok.Getter;

@Getter
@EqualsAndHashCode
public class EvolutionsAllPathsHeaderItem implements Countable {
    private PlayerInformationData previousPlayer;
    private PlayerInformationData player;
    private boolean isLastItem;
    private boolean isShowPrice;
    private int screenType;
    private PlayerActionDialog.PlayerActionListener onActionListener;

    public EvolutionsAllPathsHeaderItem(PlayerInformationData previousPlayer, PlayerInformationData player, boolean isLastItem, boolean isShowPrice, int screenType, PlayerActionDialog.PlayerActionListener onActionListener) {
        this.previousPlayer = previousPlayer;
        this.player = player;
        this.isLastItem = isLastItem;
        this.isShowPrice = isShowPrice;
        this.screenType = screenType;
        this.onActionListener = onActionListener;
    }

    @Override
    public int getCount() {
        return R.layout.item_player_evolutions_all_paths_header_horizontal;
    }

    @Override
    public String toString() {
        return "GenericListItemPlayerEvolutionsAllPathHeaderHorizontal(previousPlayer=" + previousPlayer + ", player=" + player
                + ", isLastItem=" + isLastItem + ", isShowPrice=" + isShowPrice + ", screenType=" + screenType + ", onActionListener=" + onActionListener
                + ")";
    }
}
