package app.core;

/**
 * Exposes only getters; each field maps to a JSON key of the same name.
 */
public class PlayerRef {

    @ApiField
    @JsonKey("name")
    private String name;

    @ApiField
    @JsonKey("id")
    private String id;

    @ApiField
    @JsonKey("nationImage")
    private String nationImage;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** The image of the club or nation this refers to. */
    public String getImageUrl() {
        return nationImage;
    }

    public String getNationImage() {
        return nationImage;
    }
}
