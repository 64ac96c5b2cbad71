package app.core;

/**
 * Fields are filled from the annotated JSON keys. tag has no key and is only set locally through
 * setTag.
 */
public class ObjectiveInfo {

    @JsonKey("name")
    @ApiField
    private String name;
    @JsonKey("description")
    @ApiField
    private String description;
    @JsonKey("endtime")
    @ApiField
    private String endTime;
    @JsonKey("gameArea")
    @ApiField
    private String gameArea;
    @JsonKey("slot")
    @ApiField
    private String slot;
    @JsonKey("difficulty")
    @ApiField
    private String difficulty;
    @JsonKey("objectiveId")
    @ApiField
    private String objectiveId;
    /**
     * The JSON key "imageID" maps to imageId.
     */
    @JsonKey("imageID")
    @ApiField
    private String imageId;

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
