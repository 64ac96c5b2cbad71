/*
 * Holds one FilterStatModel, set at construction, and returns it unchanged.
 */
package app.core;

public class ModelWrapper {
    private FilterStatModel model;

    public ModelWrapper(FilterStatModel model) {
        this.model = model;
    }

    public FilterStatModel getModel() {
        return model;
    }
}
