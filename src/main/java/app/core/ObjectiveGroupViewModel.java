package app.core;

import java.util.function.Consumer;

import app.core.ChallengeSection.ObjectiveGroup;
import lombok.Getter;
import lombok.Setter;

/**
 * A token store objective group row: the group, whether the user can take part (logged in), the
 * card options its rewards are drawn with and what a tap on a reward does.
 */
@Getter
@Setter
public class ObjectiveGroupViewModel implements ListItem {
    private ObjectiveGroup group;
    private boolean active;
    private CardExtras rewardDetails;
    private Consumer<Reward> rewardExtras;

    public ObjectiveGroupViewModel(ObjectiveGroup group, TokenState tokenState, CardExtras rewardDetails, Consumer<Reward> rewardExtras) {
        this.group = group;
        this.active = tokenState != null && tokenState.isLoggedIn();
        this.rewardDetails = rewardDetails;
        this.rewardExtras = rewardExtras;
    }

    @Override
    public int getCount() {
        return com.renvevan.R.layout.item_token_store_objective_group;
    }
}
