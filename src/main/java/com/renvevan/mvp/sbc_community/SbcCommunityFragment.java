package com.renvevan.mvp.sbc_community;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

import lombok.Generated;

import app.core.AdListItem;
import app.core.ApplyFiltersListener;
import app.core.AppServices;
import app.core.BaseFragment;
import app.core.ChemistryFilterItem;
import app.core.ClearFiltersListener;
import app.core.Countable;
import app.core.FilterParam;
import app.core.ItemListAdapter;
import app.core.PlayersFilter;
import app.core.PremiumUtils;
import app.core.PriceFilter;
import app.core.RatingFilter;
import app.core.ChallengeFilterItem;
import app.core.ScreenEvent;
import common.SbcCommunityPresenter;
import common.SbcCommunityView;
import common.SbcItemFactory;
import app.core.SetIdFilterItem;
import common.AppUtils;

public class SbcCommunityFragment extends BaseFragment implements SbcCommunityView {

    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.recycler_results)
    RecyclerView recyclerResults;
    @Bind(R.id.text_no_data)
    TextView textNoData;
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.image_players)
    AppCompatImageView imagePlayers;
    @Bind(R.id.image_challenges)
    AppCompatImageView imageChallenges;
    @Bind(R.id.image_sets)
    AppCompatImageView imageSets;
    @Bind(R.id.image_rating)
    AppCompatImageView imageRating;
    @Bind(R.id.image_chemistry)
    AppCompatImageView imageChemistry;
    @Bind(R.id.image_price)
    AppCompatImageView imagePrice;
    @Bind(R.id.layout_whole_filters_panel)
    ViewGroup layoutWholeFiltersPanel;
    @Bind(R.id.layout_clear_all_container)
    ViewGroup layoutClearAllContainer;
    @Bind(R.id.layout_asc_desc)
    ViewGroup layoutAscDesc;
    @Bind(R.id.layout_filters_container)
    ViewGroup layoutFilters;
    @Bind(R.id.progress_bar)
    ProgressBar progressBar;

    private ItemListAdapter adapter;
    private LinearLayoutManager layoutManager;
    private boolean isLoading = false;
    private int page = 1;
    private boolean endReached = false;
    private SbcCommunityPresenter presenter = new SbcCommunityPresenter();

    ClearFiltersListener clearFiltersListener = new ClearFiltersListener() {
        @Override
        public void onClear(Object caller) {
            onClearFilters();
        }
    };

    ApplyFiltersListener filterChangeListener = new ApplyFiltersListener() {
        @Override
        public void onApply(Object caller) {
            // the chips left are shown, which reloads the first page
            presenter.applyFilter(caller);
        }
    };

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView rv, int dx, int dy) {
            super.onScrolled(rv, dx, dy);
            if (isLoading || endReached) {
                return;
            }
            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

            // near the end of a list of at least 20 items: load the next page
            if (pastVisibleItems + visibleItemCount >= totalItemCount && pastVisibleItems >= 0 && totalItemCount >= 20) {
                page++;
                isLoading = true;
                presenter.loadPage(page);
            }
        }
    };

    private void setupRecycler() {
        adapter = new ItemListAdapter(new SbcItemFactory(presenter));
        recyclerResults.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(FbApplication.getInstance());
        recyclerResults.setLayoutManager(layoutManager);
        recyclerResults.addOnScrollListener(scrollListener);
    }

    private void updateTitle() {
        textTitle.setText(getPageName());
    }

    private void updateFilterIcons(List<FilterParam> filters) {
        imagePlayers.setSelected(AppUtils.containsFilter(filters, PlayersFilter.class));
        imageChallenges.setSelected(AppUtils.containsFilter(filters, ChallengeFilterItem.class));
        imageSets.setSelected(AppUtils.containsFilter(filters, SetIdFilterItem.class));
        imageRating.setSelected(AppUtils.containsFilter(filters, RatingFilter.class));
        imageChemistry.setSelected(AppUtils.containsFilter(filters, ChemistryFilterItem.class));
        imagePrice.setSelected(AppUtils.containsFilter(filters, PriceFilter.class));
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Generated
    @Override
    public SbcCommunityPresenter getTracker() {
        return presenter;
    }

    @Override
    public String getScreenName() {
        return "SBC Community Solutions";
    }

    @Override
    public String getPageName() {
        return FbApplication.getDataController().getString(R.string.drawer_sbc_community_solutions);
    }

    @Override
    public void refreshAdItems() {
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i) instanceof AdListItem) {
                ((AdListItem) adapter.getItem(i)).setEnabled(!PremiumUtils.isPremium());
                adapter.notifyItemChanged(i);
            }
        }
    }

    public void onApplyFilters() {
        resetResults();
        presenter.loadPage(1);
    }

    public void onClearFilters() {
        presenter.clearFilters();
    }

    @Override
    public void showFilters(List<FilterParam> filters) {
        updateFilterIcons(filters);
        AppUtils.setupFilterPanel(layoutWholeFiltersPanel, layoutClearAllContainer, layoutFilters, filters, clearFiltersListener, filterChangeListener);
        onApplyFilters();
    }

    @Override
    public void showResults(List<Countable> results) {
        adapter.appendEntries(results);
        isLoading = false;
        textNoData.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isUserVisible() {
        return getUserVisibleHint();
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @OnClick(R.id.image_back)
    void onBack() {
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().navigateUp();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppServices.register(new ScreenEvent(getScreenName()));
        Bundle args = getArguments();
        if (args != null) {
            presenter.narrow(args.getString("KEY_SET_ID"), args.getString("KEY_CHALLENGE_ID"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.screen_sbc_community, container, false);
        ButterKnife.bind(this, v);
        layoutAscDesc.setVisibility(View.GONE);

        // Setup base stuff
        presenter.attachView(this);
        setupRecycler();
        resetResults();
        setupAppBar(appBarLayout, presenter);
        presenter.loadPage(1);
        updateTitle();
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    public void resetResults() {
        page = 1;
        isLoading = false;
        endReached = false;
        adapter.clearItems();
    }

    @OnClick(R.id.layout_sets)
    public void onFilterSets() {
        presenter.filterSets();
    }

    @OnClick(R.id.layout_challenges)
    public void onFilterChallenge() {
        presenter.filterChallenges();
    }

    @OnClick(R.id.layout_price)
    public void onFilterPrice() {
        presenter.filterPrice();
    }

    @OnClick(R.id.layout_rating)
    public void onFilterRating() {
        presenter.filterRating();
    }

    @OnClick(R.id.layout_chemistry)
    public void onFilterChemistry() {
        presenter.filterChemistry();
    }

    @OnClick(R.id.layout_players)
    public void onFilterPlayer() {
        presenter.filterPlayers();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
