package app.core;

import com.renvevan.R;

import lombok.Getter;
import lombok.Setter;
import com.renvevan.mvp.player.objectives.dialog.PlayerObjectivesDialog;

@Getter
@Setter
public class ObjectiveItem2 implements Countable {

    private Object o;
    private PlayerObjectivesDialog value1;

    private ObjectiveInfo3 objective;
    private String dialog;

    public ObjectiveItem2(Object o, PlayerObjectivesDialog value1) {
        this.o = o;
        this.value1 = value1;
    }

    public ObjectiveItem2(ObjectiveInfo3 o, PlayerObjectivesDialog value1) {
        this.o = o;
        this.value1 = value1;
    }

    @Override
    public int getCount() {
        return R.layout.item_player_objective_item;
    }
}
