/*
 * Serves as the base for player-list tabs: it shows SearchPlayer rows in a RecyclerView under
 * sortable column headers, and subclasses turn players into rows through createListItems. The
 * fragment is set up with setPlayersAndCallback, and reset then builds the first page from that
 * list. onPlayersLoaded appends later pages, while scrolling near the end asks the
 * PlayerListCallback for more and header clicks report the new sort key and order. Scroll position
 * is mirrored with a linked RecyclerView: this list leads while syncScroll is false and the linked
 * list leads while it is true. setupRecycler must run after the views are bound.
 */
package com.renvevan.mvp.players_list.tabs;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.ads.ad_items.PlayerScreenAdsItemViewHolder;
import com.renvevan.ads.ad_items.PlayerScreenAdsItemViewHolder1;
import com.renvevan.ads.ad_items.PlayerScreenAdsItemViewHolder2;
import com.renvevan.common.ui.SortingTextView;
import com.renvevan.model.not_obfuscated.SearchPlayer;

import java.util.List;

import app.core.AdListItem;
import app.core.AppServices;
import app.core.BaseFragment;
import app.core.BaseScreen;
import app.core.Countable;
import app.core.ItemListAdapter;
import app.core.ListScrollController;
import app.core.Logger;
import app.core.PremiumUtils;
import app.core.RecyclerTouchEvent;
import app.core.SearchPlayerActions;
import app.core.SortFilterItem;
import app.core.ViewUtils3;

public abstract class PlayerListFragment extends BaseFragment {

    /**
     * Receives every mirrored scroll offset of the main list, and is switched off by any touch on
     * the list.
     */
    private ListScrollController scrollController;

    /**
     * Every loop over these ids skips an id missing from the current layout or not a
     * SortingTextView, so a subclass layout may hold any subset of the headers.
     */
    private int[] sortingIds = {
            R.id.sorting_rating,//0
            R.id.sorting_price,//1
            R.id.sorting_weak_foot,//2
            R.id.sorting_skills,//3
            R.id.sorting_pac,//4
            R.id.sorting_sho,//5
            R.id.sorting_pas,//6
            R.id.sorting_dri,//7
            R.id.sorting_def,//8
            R.id.sorting_phy,//9
            R.id.sorting_popularity,//10
            R.id.sorting_igs,//11
            R.id.sorting_paths,//12
            R.id.sorting_meta_rating};//13

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.view_recycler_cover)
    View viewRecyclerCover;

    /**
     * Built anew on every setupRecycler call from the span count and selection type.
     */
    private SearchPlayerActions dataSource;
    protected ItemListAdapter adapter;
    private LinearLayoutManager layoutManager;

    /**
     * Set by setUserVisibleHint. It gates scroll mirroring, blocks scrollRecyclerTo, and is passed
     * to ad insertion.
     */
    protected boolean userVisible = false;
    /**
     * Set by setLinkedViews. The linked list receives mirrored scrolls, and the linked view is
     * shown only while the main list is scrolling.
     */
    private RecyclerView linkedRecyclerView;
    private View linkedView;
    /**
     * When true, this list follows the linked list through coverScrollListener and
     * mainScrollListener stops mirroring, so the two lists never drive each other at the same
     * time.
     */
    private boolean syncScroll = false;
    /**
     * The same list object the caller passed in, which onPlayersLoaded grows with each page.
     */
    private List<SearchPlayer> players;

    private PlayerListCallback callback;

    /**
     * Set when onLoadMore is requested, and cleared by onPlayersLoaded or reset, so a single
     * scroll burst asks for at most one page.
     */
    private boolean loadingMore = false;
    protected boolean showHeader = true;
    /**
     * Set once a page shorter than 32 arrives, after which no more pages are requested until
     * reset.
     */
    private boolean endReached = false;

    private String searchQuery = null;

    /**
     * A scroll target saved while recyclerView is still null, and applied once in setupRecycler.
     */
    private int pendingScroll = 0;

    /**
     * Mirrors this list's scroll into the linked list and triggers paging. It is added in
     * setupRecycler and removed in onDestroyView.
     */
    private RecyclerView.OnScrollListener mainScrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // The linked view is hidden once scrolling stops and shown during dragging or
            // settling.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (linkedView != null) {
                    linkedView.setVisibility(View.GONE);
                }
            } else {
                if (linkedView != null) {
                    linkedView.setVisibility(View.VISIBLE);
                }
            }

        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Only the visible tab drives the linked list, so hidden tabs do not push their
            // offsets into it.
            if (!userVisible) {
                return;
            }
            if (syncScroll) {
                return;
            }
            if (linkedRecyclerView != null) {
                int scrollY = recyclerView.computeVerticalScrollOffset();
                int scrollYLinked = linkedRecyclerView.computeVerticalScrollOffset();
                linkedRecyclerView.scrollBy(scrollY - scrollYLinked, dy);
                // The controller gets the absolute offset of this list plus the step dy.
                scrollController.onListScrolled(scrollY, dy);
                // Paging checks run only after mirroring, so scrolling still syncs while a page is
                // loading or after the end is reached.
                if (loadingMore) return;
                if (endReached) return;
                // Request the next page once the end of a full page is in view
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int lastVisibleItem = layoutManager.findFirstVisibleItemPosition();
                // Counts include the header and ad rows. For example, 32 items with the first
                // visible at 25 and 7 children on screen gives 25 + 7 = 32, which is at least 32,
                // so a page is requested.
                if (visibleItemCount + lastVisibleItem >= totalItemCount) {
                    // A position of -1 means nothing is laid out. Lists under 32 items never page.
                    if (lastVisibleItem >= 0 && totalItemCount >= 32) {
                        if (callback != null) {
                            // The flag is set before the call, and only when a callback exists, so
                            // re-entrant scroll events cannot request a second page.
                            loadingMore = true;
                            callback.onLoadMore();
                        }
                    }
                }
            }
        }
    };

    /**
     * Added to the linked list by setLinkedViews. It shows this fragment's cover while the linked
     * list moves, and while syncScroll is true it scrolls this list to match.
     */
    private RecyclerView.OnScrollListener coverScrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView,
                                     int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // The cover is null after unbind, so scroll events arriving then change nothing.
            if (viewRecyclerCover == null) return;
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                viewRecyclerCover.setVisibility(View.GONE);
            } else {
                viewRecyclerCover.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (!syncScroll) {
                return;
            }
            if (PlayerListFragment.this.recyclerView != null) {
                int scrollY = recyclerView.computeVerticalScrollOffset();
                int scrollYLinked = PlayerListFragment.this.recyclerView.computeVerticalScrollOffset();
                if (PlayerListFragment.this.recyclerView != null) {
                    PlayerListFragment.this.recyclerView.scrollBy(scrollY - scrollYLinked, dy);
                }
            }
        }
    };

    /**
     * Ad placement is left to ViewUtils3.insertAdItems, which gets fixed arguments and the current
     * visibility.
     */
    protected List<Countable> insertAds(List<Countable> newEntries) {
        return ViewUtils3.insertAdItems(newEntries, 7, 10, 2, userVisible);
    }

    /**
     * A null page is ignored and loadingMore stays set, so no further page is requested until
     * reset. players must already be non-null from setPlayersAndCallback.
     */
    public void onPlayersLoaded(List<SearchPlayer> newPlayers, PlayerListCallback loadCallback) {
        if (newPlayers == null) return;
        showHeader = false;
        // A short page marks the end. A page of 20 sets endReached, while a full page of 32 lets
        // paging continue.
        if (newPlayers.size() < 32) {
            endReached = true;
        }
        loadingMore = false;
        players.addAll(newPlayers);
        // The callback from the latest load replaces any earlier one.
        callback = loadCallback;
        if (adapter != null) {
            // Only the new page is converted, and showHeader is already false, so the appended
            // rows get no header.
            adapter.appendEntries(createListItems(newPlayers));
        }
    }

    @Override
    public boolean isTrackingEnabled() {
        return false;
    }

    /**
     * May receive a null or empty list from reset; implementations must handle both.
     */
    protected abstract List<Countable> createListItems(List<SearchPlayer> players);

    /**
     * Clears the sort state on every header present in layoutMain; it does nothing before binding.
     */
    public void resetSortingViews() {
        if (layoutMain != null) {
            for (int id : sortingIds) {
                if (layoutMain.findViewById(id) == null) continue;
                if (!(layoutMain.findViewById(id) instanceof SortingTextView)) continue;
                ((SortingTextView) layoutMain.findViewById(id)).resetSort();
            }
        }
    }

    public String getSearchQuery() {
        return searchQuery;
    }

    /**
     * Must run after recyclerView is bound. Each call creates a new data source and adapter and
     * adds mainScrollListener again.
     */
    public void setupRecycler() {
        dataSource = new SearchPlayerActions(getSpanCount(), getSelectionType());
        adapter = new ItemListAdapter(dataSource);
        recyclerView.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(FbApplication.getInstance());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(null);
        recyclerView.addOnScrollListener(mainScrollListener);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Returning false lets the RecyclerView still handle the touch. The touch only switches
        // off the scroll controller and posts a RecyclerTouchEvent through AppServices.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (scrollController != null) {
                    scrollController.setActive(false);
                }
                AppServices.post(new RecyclerTouchEvent());
                return false;
            }
        });

        // pendingScroll is cleared before posting, and the scroll runs after layout, measured
        // against the offset at that time.
        if (pendingScroll != 0) {
            final int target = pendingScroll;
            final RecyclerView recycler = recyclerView;
            pendingScroll = 0;
            recycler.post(() -> recycler.scrollBy(0, target - recycler.computeVerticalScrollOffset()));
        }
    }

    /**
     * Maps the screen type from the arguments to the value passed to SearchPlayerActions; any
     * other type gets the last value.
     */
    private int getSpanCount() {
        if (getScreenType() == 518
                || getScreenType() == 464) {
            return 67;
        }
        if (getScreenType() == 941) {
            return 386;
        }
        return 397;
    }

    /**
     * When there are no arguments or the key is missing, the fixed default is used.
     */
    private int getSelectionType() {
        Bundle args = getArguments();
        if (args != null && args.containsKey("PlayerListFragment.player.selection.type.key")) {
            return args.getInt("PlayerListFragment.player.selection.type.key");
        } else {
            return 262;
        }
    }

    /**
     * findViewHolderForAdapterPosition finds only laid-out holders, so only ad rows that are
     * currently attached get their middle ad cleared.
     */
    public void releaseAdViews() {
        if (adapter != null) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (adapter.getItems().get(i) instanceof AdListItem) {
                    RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(i);
                    if (holder instanceof PlayerScreenAdsItemViewHolder) {
                        ((PlayerScreenAdsItemViewHolder) holder).clearMiddleAd();
                    } else if (holder instanceof PlayerScreenAdsItemViewHolder1) {
                        ((PlayerScreenAdsItemViewHolder1) holder).clearMiddleAd();
                    } else if (holder instanceof PlayerScreenAdsItemViewHolder2) {
                        ((PlayerScreenAdsItemViewHolder2) holder).clearMiddleAd();
                    }
                }
            }
        }
    }

    @Override
    public BaseScreen getTracker() {
        return null;
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void clearSortingClickListeners() {
        if (layoutMain != null) {
            for (int id : sortingIds) {
                if (layoutMain.findViewById(id) == null) continue;
                if (!(layoutMain.findViewById(id) instanceof SortingTextView)) continue;
                layoutMain.findViewById(id).setOnClickListener(null);
            }
        }
    }

    /**
     * Removing mainScrollListener stops a destroyed view from driving the linked list or
     * requesting pages.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releaseAdViews();
        recyclerView.removeOnScrollListener(mainScrollListener);
    }

    /**
     * Only a hidden tab accepts an absolute offset here. With no view yet, the offset is saved in
     * pendingScroll for setupRecycler.
     */
    public void scrollRecyclerTo(int y, int dy) {
        if (userVisible) return;
        Logger.log("players list -> scrollRecycler" + hashCode());
        if (recyclerView == null) {
            pendingScroll = y;
            return;
        }
        pendingScroll = 0;
        int currentScroll = recyclerView.computeVerticalScrollOffset();
        recyclerView.scrollBy(y - currentScroll, dy);
    }

    public void setSearchQuery(String query) {
        searchQuery = query;
    }

    /**
     * Each call adds coverScrollListener to the given list again. A null list still replaces the
     * stored references.
     */
    public void setLinkedViews(RecyclerView recycler, View view) {
        linkedRecyclerView = recycler;
        linkedView = view;
        if (linkedRecyclerView != null) {
            linkedRecyclerView.addOnScrollListener(coverScrollListener);
        }
    }

    public void setSyncScroll(boolean sync) {
        syncScroll = sync;
    }

    public void setCallback(PlayerListCallback callback) {
        this.callback = callback;
    }

    public void setScrollController(ListScrollController controller) {
        this.scrollController = controller;
    }

    /**
     * The list is stored by reference, so later pages are appended to the caller's list.
     */
    public void setPlayersAndCallback(List<SearchPlayer> players, PlayerListCallback callback) {
        this.players = players;
        this.callback = callback;
    }

    /**
     * The flags are reset before rebuilding, so createListItems sees showHeader as true and builds
     * a first page. Without an adapter only the flags change.
     */
    public void reset() {
        loadingMore = false;
        showHeader = true;
        endReached = false;
        if (adapter == null) return;
        adapter.setItems(createListItems(players));
    }

    /**
     * Every header is reset first. An unknown or null key maps to -1, which findViewById resolves
     * to null, so all headers are left unsorted.
     */
    public void selectSorting(String key, boolean isAsc) {
        if (layoutMain != null) {
            resetSortingViews();
            int id = sortingIdForKey(key);
            if (layoutMain.findViewById(id) == null) return;
            if (!(layoutMain.findViewById(id) instanceof SortingTextView)) return;
            if (isAsc) {
                ((SortingTextView) layoutMain.findViewById(id)).sortAscending();
            } else {
                ((SortingTextView) layoutMain.findViewById(id)).sortDescending();
            }
        }
    }

    /**
     * Runs after the subclass onCreateView has bound layoutMain, so the header listeners can be
     * attached.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        attachSortingClickListeners();
    }

    /**
     * Ad items are enabled only for non-premium users, and each ad row is redrawn on its own.
     */
    public void refreshItemVisibility() {
        if (adapter != null) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (adapter.getItems().get(i) instanceof AdListItem) {
                    ((AdListItem) adapter.getItems().get(i)).setEnabled(!PremiumUtils.isPremium());
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * Becoming visible re-checks the premium state for every ad row.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        if (userVisible) {
            refreshItemVisibility();
        }
    }

    /**
     * With arguments but no screen-type key, Bundle.getInt returns 0. With no arguments, the fixed
     * default is returned.
     */
    private int getScreenType() {
        Bundle args = getArguments();
        if (args != null) {
            return args.getInt("PlayerListFragment.screen.type.key");
        } else {
            return 313;
        }
    }

    /**
     * This is the reverse of sortKeyForId, and the two must list the same key strings.
     */
    private int sortingIdForKey(String key) {
        if (key == null) return -1;
        if (key.equals("rating")) {
            return R.id.sorting_rating;
        } else if (key.equals("price")) {
            return R.id.sorting_price;
        } else if (key.equals("weakfoot")) {
            return R.id.sorting_weak_foot;
        } else if (key.equals("skills")) {
            return R.id.sorting_skills;
        } else if (key.equals("pace")) {
            return R.id.sorting_pac;
        } else if (key.equals("shooting")) {
            return R.id.sorting_sho;
        } else if (key.equals("passing")) {
            return R.id.sorting_pas;
        } else if (key.equals("dribbling")) {
            return R.id.sorting_dri;
        } else if (key.equals("defending")) {
            return R.id.sorting_def;
        } else if (key.equals("physicality")) {
            return R.id.sorting_phy;
        } else if (key.equals("popularity")) {
            return R.id.sorting_popularity;
        } else if (key.equals("igs")) {
            return R.id.sorting_igs;
        } else if (key.equals("pathlength")) {
            return R.id.sorting_paths;
        } else if (key.equals("renvevanRating")) {
            return R.id.sorting_meta_rating;
        } else {
            return -1;
        }
    }

    /**
     * Each lambda captures its own id, so a click reports the header that was tapped.
     */
    private void attachSortingClickListeners() {
        if (layoutMain != null) {
            for (final int id : sortingIds) {
                if (layoutMain.findViewById(id) == null) continue;
                if (!(layoutMain.findViewById(id) instanceof SortingTextView)) continue;
                layoutMain.findViewById(id).setOnClickListener(view -> onSortingClicked(id, view));
            }
        }
    }

    private void onSortingClicked(int id, View v) {
        applySorting(id);
    }

    /**
     * The clicked header toggles and every other header is reset. The header still toggles when
     * there is no callback, but nothing is reported.
     */
    private void applySorting(int sortingId) {
        if (layoutMain != null) {
            for (int id : sortingIds) {
                if (layoutMain.findViewById(id) == null) continue;
                if (!(layoutMain.findViewById(id) instanceof SortingTextView)) continue;
                if (id == sortingId) {
                    ((SortingTextView) layoutMain.findViewById(id)).toggleSort();
                    if (callback != null) {
                        SortFilterItem sortKey = sortKeyForId(id);
                        // The order is read after toggleSort, so it reflects the new state of the
                        // header. The header's ascending state stands for the "desc" order, as in
                        // selectSorting, which PlayersListTabsFragment calls with isDescending().
                        if (((SortingTextView) layoutMain.findViewById(id)).isAscendingOrder()) {
                            callback.onSortChanged(sortKey, "desc");
                        } else {
                            callback.onSortChanged(sortKey, "asc");
                        }
                    }
                } else {
                    ((SortingTextView) layoutMain.findViewById(id)).resetSort();
                }
            }
        }

    }

    /**
     * The default case returns null for ids outside sortingIds. applySorting only ever passes ids
     * from sortingIds.
     */
    private SortFilterItem sortKeyForId(int id) {
        switch (id) {
            case R.id.sorting_rating:
                return new SortFilterItem("rating");
            case R.id.sorting_price:
                return new SortFilterItem("price");
            case R.id.sorting_weak_foot:
                return new SortFilterItem("weakfoot");
            case R.id.sorting_skills:
                return new SortFilterItem("skills");
            case R.id.sorting_pac:
                return new SortFilterItem("pace");
            case R.id.sorting_sho:
                return new SortFilterItem("shooting");
            case R.id.sorting_pas:
                return new SortFilterItem("passing");
            case R.id.sorting_dri:
                return new SortFilterItem("dribbling");
            case R.id.sorting_def:
                return new SortFilterItem("defending");
            case R.id.sorting_phy:
                return new SortFilterItem("physicality");
            case R.id.sorting_popularity:
                return new SortFilterItem("popularity");
            case R.id.sorting_igs:
                return new SortFilterItem("igs");
            case R.id.sorting_paths:
                return new SortFilterItem("pathlength");
            case R.id.sorting_meta_rating:
                return new SortFilterItem("renvevanRating");
            default:
                return null;
        }
    }

    /**
     * onLoadMore comes from scroll paging, and onSortChanged receives "asc" or "desc" after a
     * header toggle.
     */
    public interface PlayerListCallback {
        void onLoadMore();

        void onSortChanged(SortFilterItem key, String newOrder);
    }
}
