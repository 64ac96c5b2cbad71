package app.core;

/**
 * Holds the view only between attach and unregisterScreen.
 */
public class DetailPresenter extends BasePresenter {

    private DetailPresenterView presenterView;

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        presenterView = null;
    }

    public void attach(DetailPresenterView view) {
        presenterView = view;
        super.registerEventBus();
    }

}
