package app.core;

/**
 * A read-only value filled from the JSON keys "objective_id" and "status". It has no setters.
 */
public class ObjectiveInfo2 {
    public String getObjectiveId() {
        return objectiveId;
    }

    public String getStatus() {
        return status;
    }

    @JsonName("objective_id")
    @ApiField
    private String objectiveId;
    @JsonName("status")
    @ApiField
    private String status;
}
