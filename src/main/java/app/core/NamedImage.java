package app.core;

/**
 * Filled only by JSON mapping from the keys name and img.
 */
public class NamedImage {
    @JsonKey("name")
    @ApiField
    private String name;

    @JsonKey("img")
    @ApiField
    private CardImage2 image;

    public CardImage2 getImage() {
        return this.image;
    }

    public String getName() {
        return this.name;
    }
}
