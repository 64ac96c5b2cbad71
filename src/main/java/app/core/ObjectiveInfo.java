/*
 * Gson model for an objective. Each @SerializedName maps a JSON key onto a field, such as
 * "endtime" onto endTime and "imageID" onto imageId. The tag field has no JSON mapping and is
 * filled only through setTag.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ObjectiveInfo {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("endtime")
    @Expose
    private String endTime;
    @SerializedName("gameArea")
    @Expose
    private String gameArea;
    @SerializedName("slot")
    @Expose
    private String slot;
    @SerializedName("difficulty")
    @Expose
    private String difficulty;
    @SerializedName("objectiveId")
    @Expose
    private String objectiveId;
    @SerializedName("imageID")
    @Expose
    private String imageId;

    /**
     * Not annotated, so a Gson instance that keeps only exposed fields skips it; it is set from
     * code.
     */
    private String tag;

    public String getDescription() {
        return description;
    }

    public String getImageId() {
        return imageId;
    }

    public String getTag() {
        return tag;
    }

    public String getName() {
        return name;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getObjectiveId() {
        return objectiveId;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
