package app.core;

import com.renvevan.R;
import com.renvevan.mvp.player.objectives.dialog.PlayerObjectivesDialog;

import lombok.Getter;
import lombok.Setter;

/**
 * An objective row of the player objectives dialog; a null objective is the "view all" row. The
 * dialog is closed when a row opens the objectives.
 */
@Getter
@Setter
public class PlayerObjectiveItem implements Countable {

    private PlayerObjective objective;
    private PlayerObjectivesDialog dialog;

    public PlayerObjectiveItem(PlayerObjective objective, PlayerObjectivesDialog dialog) {
        this.objective = objective;
        this.dialog = dialog;
    }

    @Override
    public int getCount() {
        return R.layout.item_player_objective_item;
    }
}
