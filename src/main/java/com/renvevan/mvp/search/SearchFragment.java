package com.renvevan.mvp.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

import app.core.AppServices;
import app.core.BaseFragment;
import app.core.Countable;
import app.core.ItemListAdapter;
import app.core.PlayerClickHandler;
import app.core.RecyclerTouchEvent;
import app.core.SearchPresenter;
import app.core.SearchScreen;
import app.core.ThemeUtils2;

/**
 * Fragment showing the player search results list with paging
 */

public class SearchFragment extends BaseFragment implements SearchScreen {

    @Bind(R.id.layout_main) ViewGroup layoutMain;
    @Bind(R.id.search_results_list) RecyclerView searchResultsRecyclerView;
    @Bind(R.id.search_results_empty) TextView searchResultsEmptyTextView;
    @Bind(R.id.progress_bar) ProgressBar progressBar;

    private ItemListAdapter adapter;
    /**
     * Default type, used when no type argument is passed; onCreate falls back to the same value.
     */
    private int type = 620;
    public static String typeKey = "key.type";
    public static String previousTitleKey = "key.previous.title";
    private PlayerClickHandler searchParams = new PlayerClickHandler();
    @Getter private SearchPresenter tracker = new SearchPresenter();
    private String title;

    /**
     * Kept in a field because the scroll listener reads item counts and positions from it.
     */
    private LinearLayoutManager layoutManager;
    // Flag to determine if query is being executed
    private boolean loading = false;
    // Stores currently present page
    private int page = 0;
    // Flag to determine if current page was last
    private boolean lastPageReached = false;
    // Flag to determine if paging is enabled
    private boolean pagingEnabled = false;
    // Flag to determine if infinite scrolling is enabled
    private boolean loadMoreEnabled = false;
    // Flag indicating if next page is being loaded
    private boolean loadingNextPage = false;
    // Current page
    private int currentPage = 0;
    // Total pages
    private int totalPages = 0;

    /**
     * Type goes into the arguments bundle rather than a field so it survives fragment recreation;
     * onCreate reads it back.
     */
    public static SearchFragment newInstanceWithType(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(typeKey, type);
        SearchFragment searchFragment = new SearchFragment();
        searchFragment.setArguments(bundle);
        return searchFragment;
    }

    /**
     * The previous title is used as the page name only when type is 146.
     */
    public static SearchFragment newInstanceWithTypeAndTitle(int type, String previousTitle) {
        Bundle bundle = new Bundle();
        bundle.putInt(typeKey, type);
        bundle.putString(previousTitleKey, previousTitle);
        SearchFragment searchFragment = new SearchFragment();
        searchFragment.setArguments(bundle);
        return searchFragment;
    }

    @Override public String getPageName() {
        // title stays null unless the fragment was built with newInstanceWithTypeAndTitle.
        if (type == 146) {
            return title;
        } else {
            return FbApplication.getDataController().getString(R.string.enter_player_name);
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment instance, so the adapter and its items outlive view
        // recreation; setupRecyclerView reattaches it to each new list.
        adapter = new ItemListAdapter(searchParams);
        if (getArguments() != null) {
            if(getArguments().containsKey(typeKey)) {
                type = getArguments().getInt(typeKey, 620);
            }
            if(getArguments().containsKey(previousTitleKey)) {
                title = getArguments().getString(previousTitleKey, null);
            }
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.screen_search, container, false);
        // Binding must come before setupRecyclerView, which uses the bound list view.
        ButterKnife.bind(this, view);
        tracker.attachView(this);
        setupRecyclerView();
        return view;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();

        // Detach the touch listener
        searchResultsRecyclerView.setOnTouchListener(null);
        searchResultsRecyclerView.setAdapter(null);

        // Pairs with attachView in onCreateView, so attach and detach happen once per view
        // lifetime.
        tracker.detachView();
    }

    @Override public void onPause() {
        super.onPause();
    }

    @Override public void onResume() {
        super.onResume();

        // Refresh list when resuming
        if (adapter != null) {
            // Rebinds every visible row so rows reflect any change made while the fragment was
            // paused.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Initializes recycler view of the player search list
     */
    private void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(FbApplication.getInstance());
        searchResultsRecyclerView.setOnTouchListener(touchListener);
        searchResultsRecyclerView.setLayoutManager(layoutManager);
        searchResultsRecyclerView.setAdapter(adapter);
        searchResultsRecyclerView.addOnScrollListener(scrollListener28);
    }

    /**
     * Scroll listener to support infinite scroll and standard paging
     */
    private RecyclerView.OnScrollListener scrollListener28 = new RecyclerView.OnScrollListener() {

        @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // Ignore unless infinite scroll is enabled, or paging is enabled with no request running and more pages available
            if (!loadMoreEnabled && (!pagingEnabled || loading || lastPageReached)) {
                return;
            }

            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

            if (loadMoreEnabled) {
                loadNextPage(visibleItemCount, totalItemCount, firstVisibleItem);
            } else {
                // End of list check: with visibleItemCount 10, firstVisibleItem 22 and
                // totalItemCount 32, 10 + 22 >= 32 triggers the next page.
                if ((visibleItemCount + firstVisibleItem) >= totalItemCount) {
                    // 32 matches the full page size checked in appendResults, so a list shorter
                    // than one full page never asks for more; a negative first index is skipped.
                    if (firstVisibleItem >= 0 && totalItemCount >= 32) {

                        // Proceed loading next page
                        page++;
                        requestPage(page);
                    }
                }
            }
        }
    };

    /**
     * Requests the given page of results.
     * @param page
     */
    private void requestPage(int page) {
        // Set before requesting so later onScrolled calls return early until a results callback or
        // resetPaging clears it.
        loading = true;
        showProgress();
        tracker.loadPage(page);
    }

    /**
     * Enables or disables standard pagination
     */
    @Override public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }

    @Override public boolean isTrackingEnabled() {
        return false;
    }

    /**
     * Requests the next page from the activity when the end of the list is reached
     */
    private void loadNextPage(int visibleItemCount, int totalItemCount, int firstVisibleItem) {
        if (((visibleItemCount + firstVisibleItem) >= totalItemCount)) {
            // Stops once currentPage reaches totalPages; with currentPage 2 and totalPages 3 the
            // activity is asked for page 3.
            if (firstVisibleItem >= 0 && currentPage < totalPages) {
                // Load next page if not in progress already
                if (!loadingNextPage && GlobalActivity.getInstance() != null) {
                    // Cleared only by setPageInfo, so at most one load-more request is
                    // outstanding.
                    loadingNextPage = true;
                    GlobalActivity.getInstance().setSearchYearFilter(currentPage + 1, true);
                }
            }
        }
    }

    /**
     * Shows item list results
     */
    @Override public void showResults(List<? extends Countable> searchParams) {
        loading = false;
        searchResultsEmptyTextView.setVisibility(searchParams.isEmpty() ? View.VISIBLE : View.GONE);
        // An empty list gets a transparent background.
        updateBackground(!searchParams.isEmpty());
        hideProgress();
        adapter.setItems(searchParams);
        // The tracker is notified only after the adapter holds the new items.
        tracker.onResultsShown();
    }

    /**
     * Updates background of main layout.
     * Uses a transparent background when there is nothing to show, otherwise applies the themed
     * background on certain screens only.
     */
    private void updateBackground(boolean stayOpaque) {
        if (!stayOpaque) {
            ThemeUtils2.applyBackground(layoutMain, R.color.transparent, R.color.transparent);
            return;
        }
        // Only these screens get the themed background; on others the current background is left
        // as it is.
        if (FbApplication.getInstance().getCurrentScreen() == 835 || FbApplication
                .getInstance().getCurrentScreen() == 625 || FbApplication.getInstance()
                .getCurrentScreen() == 343 || FbApplication.getInstance()
                .getCurrentScreen() == 169 || FbApplication.getInstance()
                .getCurrentScreen() == 397) {
            ThemeUtils2.applyBackground(layoutMain, R.color.bg_main_light, R.color.bg_main_dark);
        }
    }

    /**
     * Allows to set information about current page results
     * @param loadMoreEnabled
     * @param currentPage
     * @param totalPages
     */
    @Override public void setPageInfo(boolean loadMoreEnabled, int currentPage, int totalPages) {
        // New page info ends the pending load-more request and allows the next one.
        loadingNextPage = false;
        this.loadMoreEnabled = loadMoreEnabled;
        this.currentPage = currentPage;
        this.totalPages = totalPages;
    }

    /**
     * Notifies list view to refresh its contents
     */
    @Override public void refreshList() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            updateBackground(adapter.getItemCount() > 0);
        } else {
            updateBackground(false);
        }
    }

    /**
     * Resets paging settings - pages, flags
     */
    @Override public void resetPaging() {
        // Leaves the load-more state (currentPage, totalPages, loadingNextPage) untouched.
        lastPageReached = false;
        page = 0;
        loading = false;
    }

    /**
     * Getter for search type
     * @return search type
     */
    @Override public int getType() {
        return type;
    }

    /**
     * Shows appended results on the list view
     */
    @Override public void appendResults(List searchParams) {
        loading = false;
        // Appending never shows the empty text, even when nothing was appended.
        searchResultsEmptyTextView.setVisibility(View.GONE);
        hideProgress();

        // A page with fewer than 32 items is taken as the last one; an exactly full last page
        // leaves paging on, so the following request returns fewer items and sets the flag then.
        if (searchParams.size() < 32) {
            lastPageReached = true;
        }

        adapter.appendTypedItems(searchParams);
    }

    /**
     * Notifies recycler view that items were changed.
     */
    @Override public void notifyAdapterChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Clears the results list
     */
    @Override
    public void showEmptyResults() {
        loading = false;
        // Unlike showResults with an empty list, the empty text stays hidden here and the
        // background is set directly rather than through updateBackground.
        searchResultsEmptyTextView.setVisibility(View.GONE);
        adapter.setItems(new ArrayList<>());
        layoutMain.setBackgroundColor(FbApplication.getDataController().getColor(R.color.transparent));
        tracker.onEmptyShown();
    }

    /**
     * Shows progress bar
     */
    private void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Hides progress bar
     */
    private void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Handles touch event
     * Broadcasts touch event to other interested components
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override public boolean onTouch(View view, MotionEvent motionEvent) {
            // Notify other components of the touch
            AppServices.register(new RecyclerTouchEvent());
            // Returning false leaves the event unconsumed, so the list still scrolls and rows
            // still get clicks.
            return false;
        }
    };
}
