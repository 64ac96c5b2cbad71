package x;

import app.core.BasePresenter;

/**
 * Presenter of the tabs screen of a player's generations: it holds the screen while shown; its
 * pages load their own data.
 */
public class PlayerGenerationsTabsPresenter extends BasePresenter {

    private PlayerGenerationsTabsView view;

    public void attachView(PlayerGenerationsTabsView view) {
        this.view = view;
        registerEventBus();
    }

    @Override
    public void detachView() {
        view = null;
        super.detachView();
    }
}
