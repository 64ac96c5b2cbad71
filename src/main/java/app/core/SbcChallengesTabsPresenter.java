package app.core;

import com.renvevan.mvp.sbc.challenges.tabs.SbcChallengesTabsFragment;

public class SbcChallengesTabsPresenter {


    public void attachView(SbcChallengesTabsFragment p0) {
    }

    public void detachView() {
    }

    public void onTabSelected() {
    }
}
