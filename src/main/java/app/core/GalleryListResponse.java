package app.core;

import java.util.List;

/**
 * Response body holding the list found under the "galleries" JSON key.
 */
public class GalleryListResponse {

    @JsonKey("galleries")
    @ApiField
    private List<StoryHeader> galleries;

    public List<StoryHeader> getGalleries() {
        return galleries;
    }
}
