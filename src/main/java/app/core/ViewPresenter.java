package app.core;

/**
 * The presenter of a screen that loads nothing itself: it holds the attached view and takes part
 * in the screen events every presenter gets while the view exists.
 */
public class ViewPresenter extends BasePresenter {

    private MvpView view;

    public void attachView(MvpView view) {
        this.view = view;
        registerEventBus();
    }

    @Override
    public void detachView() {
        super.detachView();
        view = null;
    }
}
