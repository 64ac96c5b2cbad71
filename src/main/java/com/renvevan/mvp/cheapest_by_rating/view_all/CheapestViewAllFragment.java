package com.renvevan.mvp.cheapest_by_rating.view_all;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import lombok.Generated;

import core.CheapestPlayerRow;
import app.core.PlayerClickHandler;
import app.core.BaseFragment;
import app.core.CheapestViewAllPresenter;
import app.core.ViewUtils3;
import app.core.CheapestViewAllView;
import app.core.ThemeUtils2;
import app.core.ItemListAdapter;

public class CheapestViewAllFragment extends BaseFragment implements CheapestViewAllView {
    protected ItemListAdapter adapter;

    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;

    @Bind(R.id.progress_bar)
    ProgressBar progressBar;

    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    private boolean isLoading = false;
    private int currentPage = 0;
    private boolean isLastPage = false;
    private int pageSize = 32;
    private LinearLayoutManager layoutManager;

    private CheapestViewAllPresenter presenter = new CheapestViewAllPresenter();
    private PlayerClickHandler disposables = new PlayerClickHandler();

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;

    // Loads the next page once the list is scrolled to its end
    private RecyclerView.OnScrollListener scrollListener2 = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (!isLoading && !isLastPage) {
                int firstVisibleItemPosition = layoutManager.getChildCount();
                int visibleItemCount = layoutManager.getItemCount();
                int totalItemCount = layoutManager.findFirstVisibleItemPosition();

                if ((firstVisibleItemPosition + totalItemCount >= visibleItemCount)
                        && (totalItemCount >= 0)
                        && (visibleItemCount >= pageSize)) {
                    currentPage++;
                    isLoading = true;
                    showProgress();
                    presenter.loadPage(currentPage);
                }
            }
        }
    };

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    private void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    private void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    @Generated
    public CheapestViewAllPresenter getTracker() {
        return presenter;
    }

    @Override
    public void onItemsReady(List<CheapestPlayerRow> items) {
        isLoading = false;
        hideProgress();

        if (items == null) {
            items = new ArrayList<>();
        }

        if (items.size() < pageSize) {
            isLastPage = true;
        }

        if (adapter.getItemCount() > 0 && currentPage == 0) {
            adapter.setItems(items);
        } else {
            adapter.appendTypedItems(items);
        }

    }

    @Override
    public String getPageName() {
        String rating = getRating();
        if (rating != null) {
            return String.format(Locale.ENGLISH, FbApplication.getInstance().getResString(R.string.home_cheapest_tab_header_title), rating);
        }
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_cheapest_view_all, container, false);
        ButterKnife.bind(this, rootView);
        presenter.attachView(this);
        adapter = new ItemListAdapter(disposables);
        recyclerView.setAdapter(adapter);

        layoutManager = new LinearLayoutManager(FbApplication.getAppContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(scrollListener2);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                currentPage = 0;
                isLastPage = false;
                presenter.loadPage(currentPage);
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        ViewUtils3.bindRecyclerView(recyclerView, presenter);

        String rating = getRating();
        if (rating != null) {
            GlobalActivity.getInstance().setTopBarTitle(getPageName());
            presenter.setRating(rating);
        }
        currentPage = 0;
        isLastPage = false;
        isLoading = false;
        presenter.loadPage(currentPage);
        applyBackgroundColors();
        return rootView;
    }


    @Override
    public void onDestroy() {
        if (disposables != null) {
            disposables.flushTracker();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
        presenter.release();
        GlobalActivity activity = GlobalActivity.getInstance();
        if (activity != null) {
            activity.showSearchBar();
        }
    }


    private void applyBackgroundColors() {
        ThemeUtils2.setThemedBackground(layoutMain, R.color.screen_bg_primary_light_new, R.color.screen_bg_primary_dark_new);
        ThemeUtils2.setThemedBackground(swipeRefreshLayout, R.color.screen_bg_secondary_light_new, R.color.screen_bg_secondary_dark_new);
    }

    private String getRating() {
        Bundle arg = this.getArguments();
        if (null != arg && arg.containsKey("CheapestViewAllFragment.key.rating")) {
            return arg.getString("CheapestViewAllFragment.key.rating");
        }
        return null;
    }
}
