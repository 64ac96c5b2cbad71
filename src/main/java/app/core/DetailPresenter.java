/*
 * Presenter that keeps a DetailView while attached, registers on the event bus after storing it,
 * and drops it on unregister.
 */
package app.core;

public class DetailPresenter extends BasePresenter {

    private DetailView presenterView;

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        presenterView = null;
    }

    public void attach(DetailView view) {
        presenterView = view;
        super.registerEventBus();
    }

}
