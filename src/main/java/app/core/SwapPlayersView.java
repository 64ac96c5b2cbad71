package app.core;

import java.util.List;

/**
 * The swap deals tab as its presenter sees it.
 */
public interface SwapPlayersView {

    void onPlayersLoaded(List<SwapPlayer> players);

    void setTab(String tab);

    void refresh();

    void scrollIfLast(int position);
}
