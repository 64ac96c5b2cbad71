package app.core;

import com.renvevan.mvp.activity.GlobalActivity;

/**
 * Presenter of the SBC set tabs: it shows the set's name as the title, and a tab change refreshes
 * the bottom ad where that ad is forced.
 */
public class SbcChallengesTabsPresenter extends BasePresenter {

    private SbcChallengesTabsView view;

    public void attachView(SbcChallengesTabsView view) {
        this.view = view;
        registerEventBus();
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().setTopBarTitle(view.getPageName());
        }
    }

    public void detachView() {
        unregisterScreen();
        view = null;
    }

    public void onTabSelected() {
        if (PreferencesManager.isBottomAdForce() && GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().onTabChanged();
        }
    }
}
