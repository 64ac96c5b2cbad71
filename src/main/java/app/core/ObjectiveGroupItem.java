package app.core;

import java.util.function.Consumer;

/**
 * An objective group of the token store's earn list (see ObjectiveGroupViewModel).
 */
public class ObjectiveGroupItem extends ObjectiveGroupViewModel {

    public ObjectiveGroupItem(ChallengeSection.ObjectiveGroup group, TokenState tokenState, CardExtras rewardDetails, Consumer<Reward> rewardExtras) {
        super(group, tokenState, rewardDetails, rewardExtras);
    }

    public ChallengeSection.ObjectiveGroup getObjectiveGroup() {
        return getGroup();
    }
}
