package app.core;

/**
 * The guess-the-player screen, as its presenter sees it.
 */
public interface GuessThePlayerView {

    /** The user signed in or out: the screen shows the game or the login group. */
    void onLoginStateChanged();
}
