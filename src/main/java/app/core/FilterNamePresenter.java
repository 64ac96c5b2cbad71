package app.core;

/**
 * Holds the name filter drawer while it is open; the drawer itself reports the typed name.
 */
public class FilterNamePresenter extends BasePresenter {

    private FilterNameView view;

    public void attach(FilterNameView view) {
        this.view = view;
    }

    public void detach() {
        view = null;
    }
}
