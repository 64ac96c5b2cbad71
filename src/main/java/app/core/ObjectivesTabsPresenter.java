package app.core;

import com.renvevan.mvp.objectives.ObjectivesTabsFragment;

public class ObjectivesTabsPresenter {


    public void openDetails(SbcChallenge p0) {
    }

    public void attachView(ObjectivesTabsFragment p0) {
    }

    public void loadObjectives() {
    }

    public void detachView() {
    }

    public void onTabChanged() {
    }
}
