/*
 * Gson model for one objective, with each field filled from the snake_case JSON name in its
 * @SerializedName. The primitive status and progress read as 0 when the JSON omits them. Setters
 * exist only for groupId, objectiveId, status and value.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Objective {

    @SerializedName("group_id")
    @Expose
    private String groupId;

    @SerializedName("objective_id")
    @Expose
    private String objectiveId;

    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("category_id")
    @Expose
    private String categoryId;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("key")
    @Expose
    private String key;

    /**
     * The only text field with a setter, so value can be replaced after parsing.
     */
    @SerializedName("value")
    @Expose
    private String value;

    /**
     * Boxed, so getTarget returns null when the JSON has no target; unboxing that null to int
     * would throw.
     */
    @SerializedName("target")
    @Expose
    private Integer target;

    @SerializedName("progress")
    @Expose
    private int progress;

    /**
     * Nested object that Gson parses into ObjectiveReward; it stays null when absent.
     */
    @SerializedName("reward")
    @Expose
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
