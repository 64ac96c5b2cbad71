package app.core;

/**
 * Presenter of the player alert popup: it keeps the popup while it is shown, so events of the
 * screen reach it, and lets it go when the popup closes.
 */
public class DialogController extends BaseScreen {

    private LoadListener view;

    public void attachView(LoadListener view) {
        this.view = view;
        registerEventBus();
    }

    public void detachView() {
        unregisterScreen();
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        view = null;
    }
}
