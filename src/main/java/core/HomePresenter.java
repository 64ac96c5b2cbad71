package core;

import x.ListScreenPresenter;

/**
 * Presenter of the home screen: the list screen presenter, whose player sections are the home's
 * search players.
 */
public class HomePresenter extends ListScreenPresenter {

    public void loadSearchPlayers() {
        loadPlayerSections();
    }
}
