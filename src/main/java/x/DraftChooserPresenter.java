package x;

import app.core.BaseScreen;

/**
 * Presenter of a draft chooser: it deals the choices once the screen starts and takes the shown
 * one on confirm. Each kind of pick (formation, manager, player) deals and takes its own.
 */
public abstract class DraftChooserPresenter extends BaseScreen {

    protected DraftChooserView view;

    public void attachView(DraftChooserView view) {
        this.view = view;
        registerScreen();
    }

    @Override
    public void detachView() {
        view = null;
        super.detachView();
    }

    /** Drops the loads still running. */
    public void unsubscribe() {
        disposables.clear();
    }

    public abstract void start();

    public abstract void confirm();
}
