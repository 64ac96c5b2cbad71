package shared;

import com.renvevan.R;

import app.core.Countable;
import app.core.SquadSaveOptions;

/**
 * A row of the community tactics list: one published tactic.
 */
public class TacticsItem implements Countable {

    private final SquadSaveOptions saveOptions;

    public TacticsItem(SquadSaveOptions saveOptions) {
        this.saveOptions = saveOptions;
    }

    public SquadSaveOptions getSaveOptions() {
        return saveOptions;
    }

    @Override
    public int getCount() {
        return R.layout.item_community_tactics;
    }
}
