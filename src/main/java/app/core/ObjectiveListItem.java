package app.core;

import com.renvevan.R;

import lombok.Getter;
import lombok.Setter;

/**
 * A row of the weekly objectives list; last marks the final row.
 */
@Getter
@Setter
public class ObjectiveListItem implements Countable {

    private ObjectiveInfo objective;
    private boolean last;

    public ObjectiveListItem(ObjectiveInfo objective, boolean last) {
        this.objective = objective;
        this.last = last;
    }

    @Override
    public int getCount() {
        return R.layout.item_weekly_objective;
    }
}
