/*
 * Gson model for a reply holding story headers under the galleries key; the getter returns null
 * when the key is absent.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GalleryListResponse {

    @SerializedName("galleries")
    @Expose
    private List<StoryHeader> galleries;

    public List<StoryHeader> getGalleries() {
        return galleries;
    }
}
