package x;

import app.core.BasePresenter;

/**
 * Presenter of the rating graph page of a player's generations: it holds the page while shown.
 */
public class GenerationsGraphPresenter extends BasePresenter {

    private GenerationsGraphView view;

    public void attachView(GenerationsGraphView view) {
        this.view = view;
        registerEventBus();
    }

    @Override
    public void detachView() {
        view = null;
        super.detachView();
    }
}
