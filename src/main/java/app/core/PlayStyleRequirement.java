package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PlayStyleRequirement {

    private boolean flagged;
    private String groupId;
    private String objectiveId;
}
