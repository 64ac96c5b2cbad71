package app.core;

import lombok.Getter;
import lombok.Setter;

/**
 * An evolution condition met by completing one objective (objectiveId) of a group (groupId), named by getName. flagged
 * marks it for tracking; it is null when the server leaves it out.
 */
@Getter
@Setter
public class PlayStyleRequirement extends Requirement {

    @JsonName("flagged")
    @ApiField
    private Boolean flagged;

    @JsonName("groupId")
    @ApiField
    private String groupId;

    @JsonName("objectiveId")
    @ApiField
    private String objectiveId;

    public Boolean isFlagged() {
        return flagged;
    }
}
