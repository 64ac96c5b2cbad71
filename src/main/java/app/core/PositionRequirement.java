package app.core;

import lombok.Getter;
import lombok.Setter;

/**
 * An evolution condition met by completing a group of objectives (groupId), named by getName. flagged
 * marks it for tracking; it is null when the server leaves it out.
 */
@Getter
@Setter
public class PositionRequirement extends Requirement {

    @JsonName("flagged")
    @ApiField
    private Boolean flagged;

    @JsonName("groupId")
    @ApiField
    private String groupId;

    public Boolean isFlagged() {
        return flagged;
    }
}
