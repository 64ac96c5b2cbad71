package app.core;

import lombok.Getter;
import lombok.Setter;

/**
 * An evolution condition met by reaching a level of the objectives season (named by getName).
 * flagged marks it for tracking.
 */
@Getter
@Setter
public class ChemistryRequirement extends Requirement {

    @JsonName("flagged")
    @ApiField
    private boolean flagged;
}
