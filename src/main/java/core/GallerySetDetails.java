package core;

import java.util.List;

import app.core.BuilderData;
import app.core.GallerySet;
import app.core.GallerySetTag;

/**
 * A gallery set opened in the builder: the set and the tags it counts.
 */
public class GallerySetDetails {

    private final BuilderData data;

    public GallerySetDetails(BuilderData data) {
        this.data = data;
    }

    public BuilderData getData() {
        return data;
    }

    public GallerySet getSet() {
        return data.getSet();
    }

    public List<GallerySetTag> getTags() {
        return data.getTags();
    }
}
