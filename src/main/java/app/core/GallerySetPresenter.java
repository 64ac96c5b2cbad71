/*
 * Keeps a paged list of gallery sets for a view, plus a capped selection of items added on top of
 * preselected ids. Changing the search text, the filter or the ownership filter clears the list
 * and asks for page 1. Search text changes wait 500 ms on the main looper first. Each request
 * remembers the requestGeneration it started under, and resetResults bumps that counter, so
 * results or errors from older requests are dropped. Requests and view callbacks happen only while
 * a view is attached through attachView; unregisterScreen cancels pending work and detaches the
 * view.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GallerySetPresenter extends BaseScreen {

    /**
     * Preselected ids from the caller. Items with these ids count as preselected, and
     * toggleSelection leaves them alone.
     */
    private final Set<Integer> selectedIds;

    /**
     * String forms of the preselected ids, built once in the constructor and sent with every
     * request.
     */
    private final List<String> selectedIdStrings;

    private final Handler mainHandler;

    /**
     * One shared instance, so removeCallbacks can cancel a delayed search that is still waiting.
     */
    private final Runnable refreshRunnable;

    private final int categoryId;

    private final int subCategoryId;

    private final int maxSelections;

    private final List<GallerySetItem> items;

    /**
     * Items the user picked, keyed by kit id; LinkedHashMap keeps them in pick order.
     */
    private final Map<Integer, GallerySetItem> selectedItems;

    private GallerySetView view;

    /**
     * Reported only through isLastPage; loadNextPage relies on hasNextPage instead.
     */
    private boolean lastPage;

    private boolean hasNextPage;

    // Incremented on every reset so that responses to older requests are ignored.
    private int requestGeneration;

    private boolean searchPending;

    /**
     * 0 until a page loads and again after a reset; attachView uses it to decide whether to
     * request page 1.
     */
    private int currentPage;

    private String searchQuery;

    private String filter;

    private OwnershipFilter ownershipFilter;

    private Integer totalCount;

    /**
     * Non-null while a fetch is in flight; isLoading and loadNextPage read it.
     */
    private PendingRequest pendingRequest;

    public GallerySetPresenter(int categoryId, int subCategoryId, Set<Integer> selectedIds, int maxSelections) {
        this.selectedIdStrings = new ArrayList();
        this.ownershipFilter = OwnershipFilter.ALL;
        this.items = new ArrayList();
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.refreshRunnable = this::onSearchDelayElapsed;
        this.categoryId = categoryId;
        this.subCategoryId = subCategoryId;
        this.selectedIds = selectedIds;

        for (Integer id : selectedIds) {
            this.selectedIdStrings.add(String.valueOf(id));
        }

        this.selectedItems = new LinkedHashMap();
        this.maxSelections = maxSelections;
    }

    /**
     * Stops both kinds of pending work, the delayed search and an in-flight fetch, without
     * touching the generation counter.
     */
    private void cancelPendingLoad() {
        this.mainHandler.removeCallbacks(this.refreshRunnable);
        this.searchPending = false;
        if (this.pendingRequest != null) {
            this.pendingRequest.cancel();
        }

        this.pendingRequest = null;
    }

    /**
     * Applies a page only if no reset happened since its request. Example: with 20 items and a
     * 10-item page, the view gets onItemsInserted(20, 10).
     */
    private void onPageLoaded(int generation, GalleryPage result) {
        if (generation == this.requestGeneration) {
            this.pendingRequest = null;
            this.currentPage = result.getPage();
            this.hasNextPage = result.hasNextPage();
            this.totalCount = result.getTotalCount();
            this.lastPage = result.isLastPage();
            int startPosition = this.items.size();
            this.items.addAll(result.getItems());
            if (this.view != null) {
                this.view.onItemsInserted(startPosition, result.getItems().size());
            }
        }

    }

    /**
     * Keeps the items already loaded and clears pendingRequest so loadNextPage can try again.
     */
    private void onPageFailed(int generation, RequestError error) {
        if (generation == this.requestGeneration) {
            this.pendingRequest = null;
            if (this.view != null) {
                this.view.onStateChanged();
            }
        }

    }

    private void onSearchDelayElapsed() {
        this.searchPending = false;
        this.loadPage(1);
    }

    /**
     * Does nothing without a view. Both callbacks capture the generation at call time, and the
     * returned handle is stored so cancelPendingLoad can stop it.
     */
    private void loadPage(int page) {
        if (this.view != null) {
            int generation = this.requestGeneration;
            GallerySearchRequest request = new GallerySearchRequest(this.searchQuery, SortOrder.ITEM_SCORE_DESC, null, page, this.filter, this.selectedIdStrings, this.ownershipFilter);
            this.pendingRequest = this.getProgressDialog().gallerySets.fetchQuery(this.categoryId, this.subCategoryId, request, (pageResult) -> {
                this.onPageLoaded(generation, pageResult);
            }, null, (error) -> {
                this.onPageFailed(generation, error);
            });
            this.view.onStateChanged();
        }
    }

    private void resetResults() {
        this.cancelPendingLoad();
        // The increment makes any callback still arriving from earlier requests fail the
        // generation check in onPageLoaded and onPageFailed.
        ++this.requestGeneration;
        this.items.clear();
        this.currentPage = 0;
        this.hasNextPage = false;
        this.totalCount = null;
        if (this.view != null) {
            this.view.onReset();
        }

    }

    @Override
    public void unregisterScreen() {
        // Cancels before dropping the view so no delayed search fires afterwards.
        this.cancelPendingLoad();
        super.unregisterScreen();
        this.view = null;
    }

    public OwnershipFilter getOwnershipFilter() {
        return this.ownershipFilter;
    }

    /**
     * Returns the live list, which changes as pages arrive and on reset.
     */
    public List<GallerySetItem> getItems() {
        return this.items;
    }

    public List<GallerySetItem> getSelectedItems() {
        // A new list on each call, in the order the items were picked.
        return new ArrayList(this.selectedItems.values());
    }

    public String getFilter() {
        return this.filter;
    }

    public Integer getTotalCount() {
        return this.totalCount;
    }

    public boolean isLastPage() {
        return this.lastPage;
    }

    /**
     * The owned and first owner filters need the user's club, so they show only when signed in.
     */
    public boolean hasOwnershipFilter() {
        return com.renvevan.FbApplication.getDataController().isLoggedIn();
    }

    public boolean isLoading() {
        // Also true during the 500 ms wait after a search change, before any request exists.
        return this.pendingRequest != null || this.searchPending;
    }

    public boolean isPreselected(GallerySetItem item) {
        return this.selectedIds.contains(item.getKit().getId());
    }

    public boolean isSelected(GallerySetItem item) {
        return this.selectedItems.containsKey(item.getKit().getId());
    }

    public void loadNextPage() {
        if (this.pendingRequest == null && this.hasNextPage) {
            this.loadPage(this.currentPage + 1);
        }
    }

    public void setOwnershipFilter(OwnershipFilter nextFilter) {
        if (nextFilter != this.ownershipFilter) {
            this.ownershipFilter = nextFilter;
            this.resetResults();
            this.loadPage(1);
        }
    }

    public void setSearchQuery(String searchQuery) {
        // Trims the text and treats null or blank as null, so "  kit " becomes "kit" and "   "
        // means no query. Calls that change nothing are then skipped.
        String nextSearchQuery = searchQuery == null ? "" : searchQuery.trim();
        if (nextSearchQuery.isEmpty()) {
            nextSearchQuery = null;
        }

        if (nextSearchQuery == null ? this.searchQuery != null : !nextSearchQuery.equals(this.searchQuery)) {
            this.searchQuery = nextSearchQuery;
            // resetResults also removes any earlier delayed search, so each change restarts the
            // 500 ms wait.
            this.resetResults();
            // Debounce the search while the user is typing.
            this.searchPending = true;
            this.mainHandler.postDelayed(this.refreshRunnable, 500L);
            if (this.view != null) {
                this.view.onStateChanged();
            }
        }

    }

    public void setFilter(String filter) {
        // Compared as given, without trimming, so an empty string and null count as different
        // filters.
        if (filter == null ? this.filter != null : !filter.equals(this.filter)) {
            this.filter = filter;
            this.resetResults();
            this.loadPage(1);
        }

    }

    /**
     * Each attach registers for events and requests page 1 unless a page has already loaded.
     */
    public void attachView(GallerySetView view) {
        super.registerEventBus();
        this.view = view;
        if (this.currentPage == 0) {
            this.loadPage(1);
        }
    }

    /**
     * Preselected items are ignored with no notification. A second toggle removes the item. A new
     * pick at the cap is dropped silently; with maxSelections 3 and three picks, a fourth does
     * nothing.
     */
    public void toggleSelection(GallerySetItem item) {
        int key = item.getKit().getId();
        if (!this.selectedIds.contains(key)) {
            if (this.selectedItems.remove(key) == null) {
                if (this.selectedItems.size() >= this.maxSelections) {
                    return;
                }

                this.selectedItems.put(key, item);
            }

            if (this.view != null) {
                this.view.onSelectionChanged();
            }
        }

    }
}
