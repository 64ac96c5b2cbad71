package common;

import com.renvevan.R;
import com.renvevan.mvp.evolution_hub.dialogs.action.PlayerActionDialog;

import app.core.Countable;
import app.core.PlayerInformationData;
import lombok.EqualsAndHashCode;
import lombok.Getter;

/**
 * One step of an evolution path in a horizontal row: the card and the step before it (null for
 * the base card), whether it ends the path and whether its price shows.
 */
@Getter
@EqualsAndHashCode
public class EvolutionsAllPathItem implements Countable {
    private PlayerInformationData previousPlayer;
    private PlayerInformationData player;
    private boolean isLastItem;
    private boolean isShowPrice;
    private int screenType;
    private PlayerActionDialog.PlayerActionListener onActionListener;

    public EvolutionsAllPathItem(PlayerInformationData previousPlayer, PlayerInformationData player, boolean isLastItem, boolean isShowPrice, int screenType, PlayerActionDialog.PlayerActionListener onActionListener) {
        this.previousPlayer = previousPlayer;
        this.player = player;
        this.isLastItem = isLastItem;
        this.isShowPrice = isShowPrice;
        this.screenType = screenType;
        this.onActionListener = onActionListener;
    }

    @Override
    public int getCount() {
        return R.layout.item_player_evolutions_all_path_horizontal;
    }
}
