package app.core;

import com.renvevan.FbApplication;
import com.renvevan.mvp.activity.GlobalActivity;

/**
 * The app-wide way into the screens of the main window: callers that hold no activity open a
 * player, a squad or a screen through it, and it hands the request to the running GlobalActivity.
 * With no window running, a request is dropped.
 */
public class DataStore {

    private GlobalActivity getActivity() {
        return GlobalActivity.getInstance();
    }

    /**
     * Opens the player page of a card in the year's database; source tells where it was opened
     * from.
     */
    public void openPlayer(String playerId, String year, int source) {
        GlobalActivity activity = getActivity();
        if (activity == null || playerId == null) {
            return;
        }
        activity.openPlayer(playerId, year, source);
    }

    public void openPlayer(String playerId, String year) {
        openPlayer(playerId, year, 0);
    }

    public void openPlayer(String playerId) {
        openPlayer(playerId, FbApplication.getInstance().getCurrentScreenYear(), 0);
    }

    /**
     * A player picked in a search list: opens its page.
     */
    public void onSearchChanged(String playerId, String year) {
        openPlayer(playerId, year, 0);
    }
}
