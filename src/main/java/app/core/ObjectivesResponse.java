package app.core;

import java.util.List;

public class ObjectivesResponse {
    /**
     * Mapped from the JSON field named objectives; there is no setter.
     */
    @ApiField
    @JsonName("objectives")
    private List<ObjectiveInfo3> objectives;

    public List<ObjectiveInfo3> getObjectives() {
        return objectives;
    }
}
