package app.core;

public class DataContainer {
    /**
     * Holds the list response read from the "data" key.
     */
    @JsonField("data")
    @ApiField
    private GalleryListResponse data;

    public GalleryListResponse getData() {
        return data;
    }
}
