package shared;

/**
 * Told when a list is scrolled down (the bars hide) or up (the bars show again).
 */
public interface PageScrollCallback {

    void hideTopBar();

    void hideBottomBar();

    void showTopBar();

    void showBottomBar();
}
