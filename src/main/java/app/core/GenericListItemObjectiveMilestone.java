package app.core;

import com.renvevan.R;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class GenericListItemObjectiveMilestone implements Countable {
    private ChallengeGroup milestone;

    private boolean isLastItem;

    /**
     * The count returned is the layout resource used to render this item.
     */
    @Override
    public int getCount() {
        return R.layout.item_objective_milestone;
    }
}
