package app.core;

public class StoryHeader {

    @JsonName("name")
    @ApiField
    private String name;

    @JsonName("date")
    @ApiField
    private String date;

    @JsonName("preview")
    @ApiField
    private BackgroundStyle preview;

    @JsonName("numberOfStories")
    @ApiField
    private Integer numberOfStories;

    public String getDate() {
        return date;
    }

    public String getName() {
        return name;
    }

    public Integer getNumberOfStories() {
        // Returns 0 when the count is absent, so callers never get null.
        return numberOfStories == null ? 0 : numberOfStories;
    }

    public BackgroundStyle getPreview() {
        return preview;
    }
}
