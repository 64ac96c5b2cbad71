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

    @JsonField("name")
    @ApiField
    private String name;

    @JsonField("title")
    @ApiField
    private String title;

    @JsonField("description")
    @ApiField
    private String description;

    @JsonField("key")
    @ApiField
    private String key;

    @JsonField("value")
    @ApiField
    private String value;

    @JsonField("target")
    @ApiField
    private Integer target;

    @JsonField("progress")
    @ApiField
    private int progress;

    @JsonField("reward")
    @ApiField
    private ObjectiveReward reward;

    public String getGroupId() {
        return groupId;
    }

    public String getObjectiveId() {
        return objectiveId;
    }

    public int getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Integer getTarget() {
        return target;
    }

    public int getProgress() {
        return progress;
    }

    public ObjectiveReward getReward() {
        return reward;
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
