/*
 * List item pairing a PlayerObjective with a PlayerObjectivesDialog; getCount returns the
 * objective row layout id. Lombok's generated equals and hashCode compare both fields.
 */
package app.core;

import com.renvevan.R;
import com.renvevan.mvp.player.objectives.dialog.PlayerObjectivesDialog;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@AllArgsConstructor
@Getter
@EqualsAndHashCode
@ToString
public class GenericListItemPlayerObjectiveItem implements Countable {

    private PlayerObjective playerObjective;
    private PlayerObjectivesDialog dialog;

    @Override
    public int getCount() {
        return R.layout.item_player_objective_item;
    }

}
