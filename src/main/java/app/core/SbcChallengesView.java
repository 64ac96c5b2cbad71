package app.core;

import java.util.List;

public interface SbcChallengesView {

    void setItems(List<Countable> items);
    int getScreenType();
    void reloadTabs();
    void onChallengesLoaded();
    void selectChallenge(String p0);
    void onCompletedReset();
    void onNotificationsReturned();
}
