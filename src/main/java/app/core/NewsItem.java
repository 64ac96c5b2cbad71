package app.core;

/**
 * There are no setters and no field initializers, so each getter returns null for any JSON key
 * that was never set.
 */
public class NewsItem {
    @JsonKey("id")
    @ApiField
    private String id;

    @JsonKey("author")
    @ApiField
    private String author;

    @JsonKey("title")
    @ApiField
    private String title;

    @JsonKey("content")
    @ApiField
    private String content;

    @JsonKey("main_image")
    @ApiField
    private String mainImage;

    @JsonKey("description")
    @ApiField
    private String description;

    /**
     * Kept as the raw string; no date parsing happens here.
     */
    @JsonKey("inserted_date")
    @ApiField
    private String insertedDate;

    @JsonKey("author_icon")
    @ApiField
    private String authorIcon;

    public String getAuthor() {
        return author;
    }

    public String getAuthorIcon() {
        return authorIcon;
    }

    public String getContent() {
        return content;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getInsertedDate() {
        return insertedDate;
    }

    public String getMainImage() {
        return mainImage;
    }

    public String getTitle() {
        return title;
    }
}
