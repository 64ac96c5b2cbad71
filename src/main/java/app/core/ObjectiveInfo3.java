package app.core;

/**
 * JSON model for an objective. Dates stay raw strings, with no parsing or validation here.
 */
public class ObjectiveInfo3 {

    @JsonName("name")
    @JsonExpose
    private String name;

    @JsonName("description")
    @JsonExpose
    private String description;

    @JsonName("releaseDate")
    @JsonExpose
    private String releaseDate;

    @JsonName("expiryDate")
    @JsonExpose
    private String expiryDate;

    @JsonName("type")
    @JsonExpose
    private String type;

    @JsonName("objectiveCategoryGroupName")
    @JsonExpose
    private String categoryGroupName;

    /** What the objective gives or has reached (e.g. the XP of a season objective). */
    @JsonName("value")
    @JsonExpose
    private String value;

    public String getValue() {
        return value;
    }

    public String getDescription() {
        return description;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getName() {
        return name;
    }

    public String getCategoryGroupName() {
        return categoryGroupName;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public String getType() {
        return type;
    }
}
