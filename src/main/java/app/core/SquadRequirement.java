package app.core;

import lombok.Getter;
import lombok.Setter;

/**
 * An evolution condition met by completing one challenge (challengeId) of an SBC set (sbcId), named by getName. flagged
 * marks it for tracking; it is null when the server leaves it out.
 */
@Getter
@Setter
public class SquadRequirement extends Requirement {

    @JsonName("flagged")
    @ApiField
    private Boolean flagged;

    @JsonName("sbcId")
    @ApiField
    private String sbcId;

    @JsonName("challengeId")
    @ApiField
    private String challengeId;

    public Boolean isFlagged() {
        return flagged;
    }
}
