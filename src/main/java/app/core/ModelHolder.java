package app.core;

/**
 * Wraps one PlayerInformationData, which may be null.
 */
public class ModelHolder {
    private PlayerInformationData model;

    public ModelHolder(PlayerInformationData model) {
        this.model = model;
    }

    public PlayerInformationData getModel() {
        return model;
    }
}
