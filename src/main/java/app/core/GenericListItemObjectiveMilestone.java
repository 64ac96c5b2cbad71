/*
 * A list item holding a milestone ChallengeGroup and a flag marking the last item. Lombok
 * generates its getters, equals, hashCode, toString and both constructors, and getCount returns
 * the layout resource used to display it.
 */
package app.core;

import com.renvevan.R;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
@NoArgsConstructor
@AllArgsConstructor
public class GenericListItemObjectiveMilestone implements Countable {
    private ChallengeGroup milestone;

    private boolean isLastItem;

    @Override
    public int getCount() {
        return R.layout.item_objective_milestone;
    }
}
