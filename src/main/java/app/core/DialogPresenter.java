package app.core;

/**
 * Presenter of the alert option popups (market and SBC alerts): it keeps the popup while it is
 * shown, so events of the screen reach it, and lets it go when the popup closes.
 */
public class DialogPresenter extends BaseScreen {

    private Object view;

    public void attachView(Object view) {
        this.view = view;
        registerEventBus();
    }

    public void attach(Object view) {
        attachView(view);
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
