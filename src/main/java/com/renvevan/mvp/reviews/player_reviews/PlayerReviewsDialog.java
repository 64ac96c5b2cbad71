/*
 * Shows a paged, pull-to-refresh list of reviews for one filter value inside a dialog, loaded
 * through a PlayerReviewsPresenter that reports back via onItemsLoaded. onCreate sets the window
 * and content, binds the views, attaches the presenter, sets up the adapter, scrolling and
 * refresh, then requests page 1. Downward scrolling to the last row requests the next page, gated
 * by the loading and endReached flags. A page-1 result replaces the rows and later pages are
 * appended. The presenter is released on the close button, on dismissal and on cancel.
 */
package com.renvevan.mvp.reviews.player_reviews;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.ArrayList;
import java.util.List;

import app.core.PlayerReviewsPresenter;
import app.core.ItemsCallback;
import app.core.ScreenEvent;
import app.core.AppServices;
import app.core.Filter;
import app.core.CommentActions;
import app.core.BaseDialog;
import app.core.Countable;
import app.core.ItemListAdapter;

public class PlayerReviewsDialog extends BaseDialog implements ItemsCallback {

    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recycler_reviews)
    RecyclerView recyclerView;
    @Bind(R.id.progress_bar)
    ProgressBar progressBar;

    protected ItemListAdapter adapter;

    /**
     * Passed unchanged with every page request.
     */
    private String filter;
    private int page = 1;
    private boolean endReached;
    private boolean loading;

    private LinearLayoutManager layoutManager;

    private PlayerReviewsPresenter presenter;

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Upward or still scrolls, a load in flight and a finished list all skip the check.
            if (loading || endReached || dy <= 0) {
                return;
            }
            // Triggers when the last row is visible. For example, with 10 items, a last visible
            // position of 9 meets 10 - 1.
            if (layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 1) {
                loading = true;
                page++;
                presenter.loadReviews(filter, page);
            }
        }
    };

    private void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onItemsLoaded(List<Filter> items) {
        // Any result ends the in-flight load and hides both progress indicators.
        loading = false;
        hideProgress();
        swipeRefreshLayout.setRefreshing(false);

        if (items == null) {
            items = new ArrayList<>();
        }
        // A null result counts as empty, and any page under 5 items ends paging.
        if (items.size() < 5) {
            endReached = true;
        }

        if (page == 1) {
            adapter.clearItems();
        }
        // The review rows are list rows too.
        List<Countable> rows = new ArrayList<>();
        // Each Filter is cast to Countable. An item that does not implement it throws
        // ClassCastException here.
        for (Filter item : items) {
            rows.add((Countable) item);
        }
        adapter.appendItems(rows);
    }

    @OnClick(R.id.button_close)
    public void closeDialogClicked() {
        dismiss();
        // dismiss also fires onDismissed, which calls release too.
        presenter.release();
    }

    private void onDismissed(DialogInterface dialogInterface) {
        // Guards the case where the dialog is dismissed while no presenter is set.
        if (presenter != null) {
            presenter.release();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_player_reviews);
        // The dialog is both target and source, so views are found in the content view set just
        // above.
        ButterKnife.bind(this, this);
        // The view is attached before the first loadReviews, so results can be delivered.
        presenter.setView(this);
        setOnDismissListener(this::onDismissed);

        adapter = new ItemListAdapter(new CommentActions(false));
        recyclerView.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(FbApplication.getInstance());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(scrollListener);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                endReached = false;
                presenter.loadReviews(filter, page);
                // Hides the pull spinner at once. onItemsLoaded clears it again when the page
                // arrives.
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        presenter.loadReviews(filter, page);
        AppServices.register(new ScreenEvent("Player Reviews"));

        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                // Cancelling, for example with back or an outside touch, releases the presenter as
                // well.
                presenter.release();
            }
        });
    }

    protected PlayerReviewsDialog() {
        super(null, 0);
    }
}
