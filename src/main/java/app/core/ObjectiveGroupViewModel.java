package app.core;

import app.core.ChallengeSection.ObjectiveGroup;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ObjectiveGroupViewModel {

    private ObjectiveGroup group;
    private boolean active;
    private String rewardDetails;
    private String rewardExtras;
}
