package core;

import java.util.List;

import app.core.FavoriteItem;
import app.core.WatchedSquadItem;

/**
 * The recent dialog: watched players, saved filters, recent filters and watched squads.
 */
public interface RecentView {

    void showRecent(List<RecentItem> items);

    void removeFavorite(int position);

    void showSbc(List<WatchedSquadItem> items);

    void showWatched(List<WatchedPlayerItem> watched);

    void showFavorites(List<FavoriteItem> favorites);

    void refreshFavorites();

    void close();

    void removeWatched(int index);
}
