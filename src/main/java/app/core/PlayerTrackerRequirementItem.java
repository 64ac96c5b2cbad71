package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PlayerTrackerRequirementItem {

    private int status;
    private int requirement;
    private String upgrades;
    private String rewards;
    private boolean repeatable;
}
