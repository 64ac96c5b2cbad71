package app.core;

/**
 * Maps objective JSON fields. category_id is read into categoryId, which has no accessor. status
 * is a primitive int, so it is never null.
 */
public class Objective {

    @JsonField("group_id")
    @ApiField
    private String groupId;

    @JsonField("objective_id")
    @ApiField
    private String objectiveId;

    @JsonField("status")
    @ApiField
    private int status;

    @JsonField("category_id")
    @ApiField
    private String categoryId;

    public String getGroupId() {
        return groupId;
    }

    public String getObjectiveId() {
        return objectiveId;
    }

    public int getStatus() {
        return status;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setObjectiveId(String objectiveId) {
        this.objectiveId = objectiveId;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
