/*
 * Shows a paged, pull-to-refresh list of reviews and leaves the loading to a ReviewsPresenter,
 * which hands each page back through setItems. onCreate makes the adapter once. onCreateView binds
 * the views, attaches the adapter, layout manager and scroll listener, resets paging and asks for
 * page 1. The scroll listener asks for the next page when the list end is in view, gated by the
 * loading and endReached flags that setItems clears or sets. A page-1 result replaces the
 * adapter's rows, and later pages are appended.
 */
package com.renvevan.mvp.reviews;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

import app.core.CommentActions;
import app.core.MarketSalesView;
import app.core.ScreenContract;
import app.core.ScreenEvent;
import app.core.AppServices;
import app.core.BaseFragment;
import app.core.Countable;
import app.core.ThemeUtils2;
import app.core.ItemListAdapter;
import app.core.ReviewsPresenter;

public class ReviewsFragment extends BaseFragment implements MarketSalesView, ScreenContract {

    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recycler_reviews)
    RecyclerView recyclerView;
    @Bind(R.id.progress_bar)
    ProgressBar progressBar;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;

    protected ItemListAdapter adapter;

    private LinearLayoutManager layoutManager;

    /**
     * The page number is 1-based and is raised before each further request, so setItems can tell a
     * first page from a later one.
     */
    private int page = 1;
    /**
     * Set once a page returns fewer than 5 items. It stops scroll loads until a refresh or a new
     * view resets it.
     */
    private boolean endReached = false;
    /**
     * True from a scroll-triggered request until setItems runs, so further scrolling cannot
     * request the same page twice.
     */
    private boolean loading = false;

    @Getter
    private ReviewsPresenter presenter = new ReviewsPresenter();

    @Bind(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @Bind(R.id.text_screen_title)
    TextView textScreenTitle;
    @Bind(R.id.view_toolbar_space)
    View viewToolbarSpace;

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            super.onScrolled(recyclerView, dx, dy);

            if (!loading && !endReached) {
                // firstVisibleItem holds the number of laid-out rows and lastVisibleItem the first
                // visible position, so their sum is one past the last visible row. For example, 6
                // rows from position 14 gives 20, which meets a total of 20.
                int firstVisibleItem = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int lastVisibleItem = layoutManager.findFirstVisibleItemPosition();

                // Load the next page once the end of the list comes into view
                if (((firstVisibleItem + lastVisibleItem) >= totalItemCount) && lastVisibleItem >= 0 && totalItemCount >= 5) {

                    // The lastVisibleItem >= 0 and total >= 5 checks keep an empty or one-page
                    // list from triggering this. The page is raised first, so the result is
                    // appended, not used to replace the list.
                    page++;
                    loading = true;
                    showProgress();
                    presenter.loadReviews(page);
                }
            }
        }
    };

    private void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    private void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public void setItems(List<Countable> items) {

        // Any delivered result ends the load, whether it came from a scroll, a refresh or the
        // first request.
        loading = false;
        hideProgress();
        swipeRefreshLayout.setRefreshing(false);

        // A null result counts as empty, and since 0 < 5 it also ends paging.
        if (items == null) {
            items = new ArrayList<>();
        }
        // A short page is taken as the last. For example, 3 items on page 2 stop further scroll
        // loads.
        if (items.size() < 5) {
            endReached = true;
        }

        // Page 1 comes from a new view or a refresh, so the old rows are dropped before the new
        // ones are added.
        if (page == 1) {
            adapter.clearItems();
        }
        adapter.appendItems(items);
    }

    @Override
    public void showContent() {
        // adapter is assigned only in onCreate, so this guards calls made before it.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void hideLoading() {
        // Sets the background and title colour from the light or dark resource pair.
        ThemeUtils2.applyBackground(layoutMain, R.color.bg_main_light, R.color.bg_main_dark);
        ThemeUtils2.applyTextColor(layoutMain, R.id.text_screen_title, R.color.text_primary_light, R.color.text_primary_dark);

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public String getTitle2() {
        // This fixed name is the one reported in the screen event from onCreate.
        return "Reviews";
    }

    @Override
    public String getPageName() {
        // The localized title, shown in textScreenTitle.
        return FbApplication.getDataController().getString(R.string.reviews_screen_title);
    }

    @Override
    public boolean onBackPressed() {
        return getPresenter().onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered once per fragment instance, not on each view recreation.
        AppServices.register(new ScreenEvent(getTitle2()));

        // Created here and not in onCreateView, so the adapter outlives the view and is reused
        // when the view is recreated.
        adapter = new ItemListAdapter(new CommentActions(true));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View v = inflater.inflate(R.layout.screen_reviews, container, false);
        // Must run before any bound field below is touched, or they are still null.
        ButterKnife.bind(this, v);

        recyclerView.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(FbApplication.getInstance());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(scrollListener);
        setupAppBar(appBarLayout, getPresenter());

        textScreenTitle.setText(getPageName());

        // The view is attached before the first load, so the result has somewhere to go.
        getPresenter().setView(this);
        // A recreated view starts again from page 1, so the kept adapter is replaced, not appended to.
        page = 1;
        endReached = false;
        getPresenter().loadReviews(page);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts paging so that the result replaces the list. The spinner is
                // hidden right away here, and setItems hides it again on delivery.
                page = 1;
                endReached = false;
                getPresenter().loadReviews(page);
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        hideLoading();
        showEmptyState(textScreenTitle, viewToolbarSpace);

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is released with the view. A later onCreateView calls setView again before
        // loading.
        getPresenter().release();
    }
}
