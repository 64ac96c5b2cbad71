package com.renvevan.mvp.club_import.tabs.players;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.ArrayList;
import java.util.List;

import lombok.Generated;

import app.core.AppServices;
import app.core.RenvevanUrls;
import app.core.ApplyFiltersListener;
import app.core.BaseFragment;
import app.core.ClearFiltersListener;
import app.core.ClubFilterValue;
import app.core.ClubImportSortItem;
import app.core.ClubImportView;
import app.core.CardTypeRange;
import app.core.ClubImportPlayersPresenter;
import app.core.ClubPlayerItem;
import app.core.Countable;
import app.core.EvoFilterItem;
import app.core.FilterParam;
import app.core.FilterViewUtils;
import app.core.ItemClickListener;
import app.core.ItemListAdapter;
import app.core.LeagueFilter;
import app.core.NationFilter;
import app.core.OrderFilter;
import app.core.PositionFilter;
import app.core.RatingFilter;
import app.core.ScreenEvent;
import app.core.SortFilterItem;

public class ClubImportPlayersFragment extends BaseFragment implements ClubImportView {

    protected ItemListAdapter adapter;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.recycler)
    RecyclerView recyclerView;
    @Bind(R.id.text_no_evo_players)
    TextView textNoEvoPlayers;
    @Bind(R.id.layout_whole_filters_panel)
    ViewGroup layoutWholeFiltersPanel;
    @Bind(R.id.layout_clear_all_container)
    ViewGroup layoutClearAllContainer;
    @Bind(R.id.layout_filters_container)
    ViewGroup layoutFiltersContainer;
    @Bind(R.id.layout_asc_desc)
    ViewGroup layoutAscDesc;
    @Bind(R.id.image_position)
    ImageView imagePosition;
    @Bind(R.id.image_league)
    ImageView imageLeague;
    @Bind(R.id.image_nation)
    ImageView imageNation;
    @Bind(R.id.image_card_type)
    ImageView imageCardType;
    @Bind(R.id.image_club)
    ImageView imageClub;
    @Bind(R.id.image_rating)
    ImageView imageRating;
    @Bind(R.id.image_evolution)
    ImageView imageEvolution;
    @Bind(R.id.image_sort)
    ImageView imageSort;
    @Bind(R.id.image_order)
    ImageView imageOrder;
    @Bind(R.id.layout_filters)
    ViewGroup layoutFilters;
    private LinearLayoutManager layoutManager;
    private int page = 1;
    private boolean endOfList = false;
    private boolean loading = false;
    private ClubImportPlayersPresenter presenter = new ClubImportPlayersPresenter();
    private List<FilterParam> filters;
    ClearFiltersListener clearFiltersListener = new ClearFiltersListener() {
        @Override
        public void onClear(Object item) {
            onClearFilters();
        }
    };
    ApplyFiltersListener applyFiltersListener = new ApplyFiltersListener() {
        @Override
        public void onApply(Object item) {
            presenter.removeItem(item);
            onApplyFilters();
        }
    };

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            if (loading || endOfList) {
                return;
            }
            int childCount = layoutManager.getChildCount();
            int itemCount = layoutManager.getItemCount();
            int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

            // Load the next page once the end of a full page has been reached
            if ((childCount + firstVisibleItem >= itemCount)
                    && (firstVisibleItem >= 0)
                    && itemCount >= 50) {
                page++;
                loading = true;
                presenter.search(RenvevanUrls.getVersion(), page);
            }

        }
    };

    public static ClubImportPlayersFragment newInstance(boolean isEvo) {
        Bundle args = new Bundle();
        args.putBoolean("ClubImportPlayersFragment.is.evo.key", isEvo);
        ClubImportPlayersFragment f = new ClubImportPlayersFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    @Generated
    public ClubImportPlayersPresenter getTracker() {
        return presenter;
    }

    @Override
    public String getPageName() {
        return null;
    }

    public void resetFilters() {
        page = 1;
        endOfList = false;
        loading = false;
        adapter.clearItems();
        presenter.search(RenvevanUrls.getVersion(), page);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppServices.register(new ScreenEvent(getPageName()));
        adapter = new ItemListAdapter(new ItemClickListener() {

            @Override
            public void onItemClick(Object item) {
                if (item instanceof ClubPlayerItem) {
                    presenter.updateTimestamp(RenvevanUrls.getVersion(), ((ClubPlayerItem) item).getId());
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.screen_club_import_players, container, false);
        ButterKnife.bind(this, v);
        initFilters();
        initRecycler();
        presenter.attachListener(this);
        resetFilters();
        return v;
    }

    private void initFilters() {
        if (isEvo()) {
            layoutFilters.setVisibility(View.GONE);
        } else {
            layoutFilters.setVisibility(View.VISIBLE);
            layoutAscDesc.setVisibility(View.GONE);
            if (imageEvolution.getDrawable() == null) {
                imageEvolution.setImageBitmap(FbApplication.getInstance().getBitmapByName("ic_filter_evolution"));
            }
        }
    }

    @Override
    public void onDestroyView() {
        recyclerView.setAdapter(null);
        super.onDestroyView();
        presenter.unregisterScreen();
    }

    private void initRecycler() {
        recyclerView.setAdapter(adapter);
        layoutManager = new GridLayoutManager(FbApplication.getContext(), 3);
        GridLayoutManager gm = (GridLayoutManager) layoutManager;
        recyclerView.setLayoutManager(gm);
        recyclerView.addOnScrollListener(scrollListener);
    }

    private List<FilterParam> removeSortItems(List<FilterParam> filterList) {
        List<FilterParam> realFilters = new ArrayList<>();
        for (FilterParam filter : filterList) {
            if (!(filter instanceof SortFilterItem)) {
                realFilters.add(filter);
            }
        }
        return realFilters;
    }

    private boolean isOnlySortItem(List<FilterParam> filters) {
        return filters != null && filters.size() == 1 && (filters.get(0) instanceof SortFilterItem);
    }

    @Override
    public void onFiltersChanged(List<FilterParam> filterList) {
        updateFilterIcons(filterList);
        if (isOnlySortItem(filterList)) {
            FilterViewUtils.setupFiltersPanel(layoutWholeFiltersPanel, layoutClearAllContainer, layoutFiltersContainer, new ArrayList<FilterParam>(), clearFiltersListener, applyFiltersListener);
        } else {
            FilterViewUtils.setupFiltersPanel(layoutWholeFiltersPanel, layoutClearAllContainer, layoutFiltersContainer, removeSortItems(filterList), clearFiltersListener, applyFiltersListener);
        }
        filters = filterList;
    }

    @Override
    public void onPlayersLoaded(List<Countable> entries) {
        loading = false;
        if (entries == null) {
            entries = new ArrayList<>();
        }
        if (entries.size() < 50) {
            endOfList = true;
        }
        if (page == 1) {
            adapter.clearItems();
        }
        adapter.appendEntries(entries);
        if (isEvo() && entries.isEmpty() && page == 1) {
            textNoEvoPlayers.setVisibility(View.VISIBLE);
        } else {
            textNoEvoPlayers.setVisibility(View.GONE);
        }
    }

    private void updateFilterIcons(List<FilterParam> filters) {
        imagePosition.setSelected(FilterViewUtils.containsType(filters, PositionFilter.class));
        imageLeague.setSelected(FilterViewUtils.containsType(filters, LeagueFilter.class));
        imageNation.setSelected(FilterViewUtils.containsType(filters, NationFilter.class));
        imageCardType.setSelected(FilterViewUtils.containsType(filters, CardTypeRange.class));
        imageClub.setSelected(FilterViewUtils.containsType(filters, ClubFilterValue.class));
        imageRating.setSelected(FilterViewUtils.containsType(filters, RatingFilter.class));
        imageEvolution.setSelected(FilterViewUtils.containsType(filters, EvoFilterItem.class));
        imageSort.setSelected(FilterViewUtils.containsType(filters, ClubImportSortItem.class));
        imageOrder.setSelected(FilterViewUtils.containsType(filters, OrderFilter.class));
    }

    @Override
    public void onApplyFilters() {
        resetFilters();
    }

    public void onClearFilters() {
        presenter.clearItems();
    }

    @OnClick(R.id.image_evolution)
    public void onEvo() {
        presenter.openEvoFilter();
    }

    @OnClick(R.id.image_sort)
    public void onSort() {
        presenter.openSortDialog();
    }

    @OnClick(R.id.image_order)
    public void onOrder() {
        presenter.openOrderDialog();
    }

    @OnClick(R.id.image_position)
    public void onPosition() {
        presenter.openPositionDialog();
    }

    @OnClick(R.id.image_league)
    public void onLeague() {
        presenter.openLeagueFilter();
    }

    @OnClick(R.id.image_nation)
    public void onNation() {
        presenter.openNationFilter();
    }

    @OnClick(R.id.image_card_type)
    public void onCardType() {
        presenter.openMyClubCardTypeFilter();
    }

    @OnClick(R.id.image_club)
    public void onClub() {
        presenter.openClubFilter();
    }

    @OnClick(R.id.image_rating)
    public void onRating() {
        presenter.openRatingDialog();
    }

    @Override
    public String getScreenTitle() {
        return null;
    }

    @Override
    public boolean isEvo() {
        Bundle extras = getArguments();
        if (extras != null) {
            return extras.getBoolean("ClubImportPlayersFragment.is.evo.key", false);
        }
        return false;
    }
}
