package app.core;

/**
 * Wraps one CommunityItem, which may be null.
 */
public class ModelHolder {
    private CommunityItem model;

    public ModelHolder(CommunityItem model) {
        this.model = model;
    }

    public CommunityItem getModel() {
        return model;
    }
}
