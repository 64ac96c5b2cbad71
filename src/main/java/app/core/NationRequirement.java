package app.core;

import lombok.Getter;
import lombok.Setter;

/**
 * An evolution condition met by completing an SBC (sbcId), named by getName. flagged
 * marks it for tracking; it is null when the server leaves it out.
 */
@Getter
@Setter
public class NationRequirement extends Requirement {

    @JsonName("flagged")
    @ApiField
    private Boolean flagged;

    @JsonName("sbcId")
    @ApiField
    private String sbcId;

    public Boolean isFlagged() {
        return flagged;
    }
}
