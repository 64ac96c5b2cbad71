package app.core;

public class ItemDescription extends BaseModel {
    @JsonKey("description")
    @ApiField
    private String description;
    /**
     * The JSON key is "img".
     */
    @JsonKey("img")
    @ApiField
    private CardImage2 image;

    public String getDescription() {
        return description;
    }

    public CardImage2 getImage() {
        return image;
    }
}
