package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SquadRequirement {

    private boolean flagged;
    private String sbcId;
    private String challengeId;
}
