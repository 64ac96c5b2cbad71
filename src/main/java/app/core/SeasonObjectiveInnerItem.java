/*
 * List item that wraps one ChallengeObjective and reports a layout resource id as its count.
 */
package app.core;

import com.renvevan.R;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;

@AllArgsConstructor
@Getter
@EqualsAndHashCode
public class SeasonObjectiveInnerItem implements Countable {

    private ChallengeObjective objectiveInner;

    @Override
    public int getCount() {
        // The returned value is a layout resource id, not a number of items.
        return R.layout.item_season_objective_inner;
    }

    @Override
    public String toString() {
        // Written by hand, and the label differs from the class name.
        return "GenericListItemSeasonObjectiveInner(objectiveInner=" + getObjectiveInner() + ")";
    }
}
