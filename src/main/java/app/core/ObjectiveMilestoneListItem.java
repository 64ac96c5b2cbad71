package app.core;

import com.renvevan.R;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * One milestone row of the objectives milestones page.
 */
@Getter
@AllArgsConstructor
public class ObjectiveMilestoneListItem implements Countable {

    private ChallengeGroup milestone;

    @Override
    public int getCount() {
        return R.layout.item_objective_milestone;
    }
}
