/*
 * Serves three column fragments of one player list through FragmentStatePagerAdapter. It keeps
 * each fragment it creates in pages, so later broadcasts (new players, sort, scroll sync, linked
 * left column) reach every page that exists, and empty slots are skipped. The adapter's own
 * players, query, callback, linked views and sync flag are the state getItem seeds a new fragment
 * with, so a page created late starts where the others are. Scrolling flows back through
 * onListScrolled, because this adapter is the pages' ListScrollController.
 */
package app.core;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.players_list.tabs.PlayerListFirstFragment;
import com.renvevan.mvp.players_list.tabs.PlayerListFragment;
import com.renvevan.mvp.players_list.tabs.PlayerListSecondFragment;
import com.renvevan.mvp.players_list.tabs.PlayerListThirdFragment;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The three column pages of a players list (first, second and third stats page), all showing the
 * same players. The pages scroll together with the fixed left column (the player cards).
 */
public class PlayersPagerAdapter extends FragmentStatePagerAdapter implements ListScrollController {

    /**
     * Used both as getCount and as the size of pages, so the two stay in step.
     */
    private static final int PAGE_COUNT = 3;

    /**
     * A slot stays null until getItem builds that position, and again after release.
     */
    private final PlayerListFragment[] pages = new PlayerListFragment[PAGE_COUNT];
    private final int screenType;
    private final int selectionType;
    /**
     * All players loaded so far. setPlayers keeps the caller's list object itself, so addPlayers
     * appends into that same list.
     */
    private List<SearchPlayer> players;
    private PlayerListFragment.PlayerListCallback callback;
    /**
     * Kept so that a page built after attachLeftRecycler is linked too.
     */
    private RecyclerView leftRecycler;
    private View leftCover;

    @Getter
    @Setter
    private String query;

    /** Set while the user scrolls the pages by hand, so a programmatic scroll is skipped. */
    @Getter
    @Setter
    private boolean cancelScroll;

    /** Set while the user touches the left column, which then leads the scrolling. */
    @Getter
    private boolean leftRecyclerTouched;

    public PlayersPagerAdapter(FragmentManager fragmentManager, List<SearchPlayer> players, int screenType, int selectionType, PlayerListFragment.PlayerListCallback callback) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // A null list becomes empty, so addPlayers and getItem can use it without checks.
        this.players = players != null ? players : new ArrayList<>();
        this.screenType = screenType;
        this.selectionType = selectionType;
        this.callback = callback;
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Positions 0 and 1 pick the first and second pages; any other value falls through to the
        // third.
        PlayerListFragment page;
        if (position == 0) {
            page = PlayerListFirstFragment.newInstance(screenType, selectionType);
        } else if (position == 1) {
            page = PlayerListSecondFragment.newInstance(screenType, selectionType);
        } else {
            page = PlayerListThirdFragment.newInstance(screenType, selectionType);
        }
        // Each page keeps its own copy, since a page appends each loaded batch to its list.
        page.setPlayersAndCallback(new ArrayList<>(players), callback);
        page.setSearchQuery(query);
        page.setLinkedViews(leftRecycler, leftCover);
        page.setScrollController(this);
        // The sync flag is copied from the adapter, so a late page matches a touch state that was
        // set earlier.
        page.setSyncScroll(leftRecyclerTouched);
        pages[position] = page;
        return page;
    }

    public void setLeftRecyclerTouched(boolean touched) {
        leftRecyclerTouched = touched;
        for (PlayerListFragment page : pages) {
            if (page != null) {
                page.setSyncScroll(touched);
            }
        }
    }

    /**
     * The shown page scrolled: the hidden pages follow it.
     */
    @Override
    public void onListScrolled(int scrollY, int dy) {
        // Every created page gets the offset; the loop does not skip the page that reported it.
        for (PlayerListFragment page : pages) {
            if (page != null) {
                page.scrollRecyclerTo(scrollY, dy);
            }
        }
    }

    @Override
    public void setActive(boolean active) {
        setLeftRecyclerTouched(active);
    }

    public void attachLeftRecycler(RecyclerView recycler, View cover) {
        leftRecycler = recycler;
        leftCover = cover;
        for (PlayerListFragment page : pages) {
            if (page != null) {
                page.setLinkedViews(recycler, cover);
            }
        }
    }

    public void attachLists(RecyclerView recycler, View cover) {
        attachLeftRecycler(recycler, cover);
    }

    /**
     * Replaces the shown players on every page and starts them from their first rows again.
     */
    public void setPlayers(List<SearchPlayer> newPlayers, PlayerListFragment.PlayerListCallback listCallback) {
        // Unlike addPlayers, a null list here clears the players. Each page gets its own copy
        // before its reset.
        players = newPlayers != null ? newPlayers : new ArrayList<>();
        callback = listCallback;
        for (PlayerListFragment page : pages) {
            if (page != null) {
                page.setPlayersAndCallback(new ArrayList<>(players), listCallback);
                page.setSearchQuery(query);
                page.reset();
            }
        }
    }

    public void reset(List<SearchPlayer> newPlayers, PlayerListFragment.PlayerListCallback listCallback) {
        setPlayers(newPlayers, listCallback);
    }

    /**
     * Appends a loaded page of players to every column page.
     */
    public void addPlayers(List<SearchPlayer> newPlayers, PlayerListFragment.PlayerListCallback listCallback) {
        // A null batch changes nothing, not even the callback.
        if (newPlayers == null) {
            return;
        }
        // Existing pages get only the new batch, while the shared list grows for pages built
        // later. Example: 20 players are loaded, then 20 more. The players list holds 40, each
        // existing page receives 20, and a page built afterwards starts with all 40.
        players.addAll(newPlayers);
        callback = listCallback;
        for (PlayerListFragment page : pages) {
            if (page != null) {
                page.onPlayersLoaded(new ArrayList<>(newPlayers), listCallback);
            }
        }
    }

    public void update(List<SearchPlayer> newPlayers, PlayerListFragment.PlayerListCallback listCallback) {
        addPlayers(newPlayers, listCallback);
    }

    public void refresh() {
        for (PlayerListFragment page : pages) {
            if (page != null) {
                page.reset();
            }
        }
        notifyDataSetChanged();
    }

    public void refreshPage(int position) {
        // An index outside 0..2, or a page not yet built, is ignored.
        if (position >= 0 && position < PAGE_COUNT && pages[position] != null) {
            pages[position].refreshItemVisibility();
        }
    }

    public void resetPage(int position) {
        if (position >= 0 && position < PAGE_COUNT && pages[position] != null) {
            pages[position].reset();
        }
    }

    /**
     * Marks the sorted column on every page.
     */
    public void setSort(String key, boolean ascending) {
        for (PlayerListFragment page : pages) {
            if (page != null) {
                page.selectSorting(key, ascending);
            }
        }
    }

    public void release() {
        for (int i = 0; i < PAGE_COUNT; i++) {
            if (pages[i] != null) {
                // Ad views are released before the slot is cleared, since broadcasts skip null
                // slots afterwards and could no longer reach that page.
                pages[i].releaseAdViews();
                pages[i] = null;
            }
        }
    }
}
