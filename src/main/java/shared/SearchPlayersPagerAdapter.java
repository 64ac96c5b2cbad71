/*
 * Narrows the shared players pager adapter to global search results. The found players, screen
 * type, selection type and list callback go straight to the parent. The two methods pass the left
 * recycler with its cover, and the typed query, to the parent's own methods under the names the
 * search screen calls.
 */
package shared;

import androidx.fragment.app.FragmentManager;

import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.players_list.tabs.PlayerListFragment;

import java.util.List;

import app.core.PlayersPagerAdapter;

/**
 * The column pages of the global search results: the players list's pages over the found
 * players.
 */
public class SearchPlayersPagerAdapter extends PlayersPagerAdapter {

    public SearchPlayersPagerAdapter(FragmentManager fragmentManager, List<SearchPlayer> players, int screenType, int selectionType, PlayerListFragment.PlayerListCallback callback) {
        super(fragmentManager, players, screenType, selectionType, callback);
    }

    /**
     * The cover view is handed over together with the recycler, in one call.
     */
    public void bindLeftRecycler(androidx.recyclerview.widget.RecyclerView recycler, android.view.View cover) {
        attachLeftRecycler(recycler, cover);
    }

    public void setSearchQuery(String query) {
        setQuery(query);
    }
}
