package com.renvevan.mvp.community_tactics;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import lombok.Generated;

import app.core.AdListItem;
import app.core.AppServices;
import app.core.ApplyFiltersListener;
import app.core.BaseFragment;
import app.core.BaseScreen;
import app.core.ClearFiltersListener;
import app.CommunityTacticsPresenter;
import app.core.Countable;
import app.core.FilterParam;
import app.core.ItemListAdapter;
import app.core.OwnerFilterItem;
import app.core.PremiumUtils;
import app.core.ScreenEvent;
import app.core.TacticsPresenter;
import app.core.TacticsView;
import app.core.ViewUtils3;

public class CommunityTacticsFragment extends BaseFragment implements TacticsView {

    @Bind(R.id.recycler)
    RecyclerView recyclerView;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.layout_filters_container)
    ViewGroup layoutFilters;
    @Bind(R.id.layout_clear_all_container)
    ViewGroup layoutClearAllContainer;
    @Bind(R.id.layout_whole_filters_panel)
    ViewGroup layoutWholeFiltersPanel;
    @Bind(R.id.layout_asc_desc)
    ViewGroup layoutAscDesc;
    @Bind(R.id.text_my_squads_year)
    TextView textYear;
    @Bind(R.id.image_my_tactics_year)
    ImageView imageYearDropDown;
    @Bind(R.id.text_no_tactics)
    TextView textNoTactics;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    protected ItemListAdapter adapter;

    private CommunityTacticsPresenter presenter = new CommunityTacticsPresenter();
    private LinearLayoutManager layoutManager;

    private ClearFiltersListener resetListener = new ClearFiltersListener() {
        @Override
        public void onClear(Object controller) {
            presenter.clearFilters();
        }
    };

    ApplyFiltersListener filterListener = new ApplyFiltersListener() {
        @Override
        public void onApply(Object controller) {
            presenter.applyFilter(controller);
        }
    };

    private void hideNoTactics() {
        textNoTactics.setVisibility(View.GONE);
    }

    private void hideYearDropDown() {
        textYear.setVisibility(View.GONE);
        imageYearDropDown.setVisibility(View.GONE);
    }

    public static CommunityTacticsFragment newInstance(final String userId) {
        Bundle args = new Bundle();
        args.putString("CommunityTacticsFragment.user.id", userId);
        CommunityTacticsFragment fragment = new CommunityTacticsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void showEmptyState() {
        textNoTactics.setVisibility(View.VISIBLE);
        adapter.clearItems();
        List<Countable> items = new ArrayList<>();
        if (!PremiumUtils.isPremium()) {
            items.add(new AdListItem(getUserVisibleHint(), 0));
        }
        adapter.setItems(items);
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public BaseScreen getTracker() {
        return presenter;
    }

    @Override
    @Generated
    public CommunityTacticsPresenter getPresenter() {
        return presenter;
    }

    @Override
    public String getUserId() {
        BaseBundle arguments = getArguments();
        if (arguments != null && arguments.containsKey("CommunityTacticsFragment.user.id")) {
            return arguments.getString("CommunityTacticsFragment.user.id");
        }
        return null;
    }

    @Override
    public void onFiltersLoaded(List<FilterParam> filters) {
        // The owner filter is not shown on this screen
        List<FilterParam> filtersList = new ArrayList<>();
        for (FilterParam filterParam : filters) {
            if (!filterParam.getClass().getName().equals(OwnerFilterItem.class.getName())) {
                filtersList.add(filterParam);
            }
        }
        layoutAscDesc.setVisibility(View.GONE);
        ViewUtils3.setupFilters(layoutWholeFiltersPanel, layoutClearAllContainer, layoutFilters, filtersList, resetListener, filterListener);
        onApplyFilters();
    }

    @Override
    public void onTacticsLoaded(List<Countable> items) {
        swipeRefreshLayout.setRefreshing(false);
        if (items == null) {
            items = new ArrayList<>();
        }

        if (items.isEmpty()) {
            showEmptyState();
        } else {
            hideNoTactics();
            adapter.appendEntries(items);
        }
    }

    @Override
    public String getPageName() {
        if (getUserId() != null) {
            return FbApplication.getInstance().getLocalizedString(R.string.drawer_my_tactics);
        }
        return FbApplication.getInstance().getLocalizedString(R.string.community_tactics_title);
    }


    public void onApplyFilters() {
        adapter.setItems(new ArrayList<>());
        presenter.applyFilters();
    }

    @OnClick(R.id.image_back)
    void onBack() {
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().navigateUp();
        }
    }

    @OnClick(R.id.layout_formation)
    public void onFormation() {
        presenter.formation();
    }

    @OnClick(R.id.layout_sort)
    public void onSortBy() {
        presenter.sortBy();
    }

    @OnClick(R.id.layout_platform)
    public void onPlatform() {
        presenter.platform();
    }

    @OnClick(R.id.layout_build_up)
    public void onBuildUp() {
        presenter.buildUp();
    }

    @OnClick(R.id.layout_def_approach)
    public void onDefensiveApproach() {
        presenter.defensiveApproach();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new ItemListAdapter(new TacticsPresenter(presenter));
        AppServices.register(new ScreenEvent(getScreenName()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.screen_community_tactics, container, false);
        ButterKnife.bind(this, view);
        hideYearDropDown();
        presenter.attachView(this);
        recyclerView.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(FbApplication.getAppContext());
        recyclerView.setLayoutManager(layoutManager);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onApplyFilters();
            }
        });
        onApplyFilters();
        textTitle.setText(getPageName());
        setupAppBar(appBarLayout, presenter);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }
}
