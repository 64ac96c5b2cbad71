package x;

import java.util.ArrayList;

import app.core.BasePresenter;

/**
 * Presenter of the PSA tab of the older home. This version of the app has no source of PSA
 * entries, so the tab is handed an empty list.
 */
public class PsaPresenter extends BasePresenter {

    private PsaView view;

    public void attachView(PsaView view) {
        this.view = view;
        registerEventBus();
    }

    public void loadData() {
        if (view != null) {
            view.showItems(new ArrayList<>());
        }
    }

    @Override
    public void detachView() {
        view = null;
        super.detachView();
    }
}
