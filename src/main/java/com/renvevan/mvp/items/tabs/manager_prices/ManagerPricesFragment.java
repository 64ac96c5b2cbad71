/*
 * Shows a list of per-nation prices with a filter panel and bronze, silver and gold rarity icons,
 * acting as the view for a ManagerPricesPresenter. The adapter is created in onCreate.
 * onCreateView then inflates the layout, binds the fields, hides the sort and clear-all controls
 * and attaches the adapter. Only after that does it attach itself to the presenter and start
 * loading, and the presenter answers through onItemsLoaded, showFilters and onRaritiesLoaded.
 * Filter panel callbacks send applyFilter and clearFilters back to the presenter, and
 * onDestroyView destroys the presenter.
 */
package com.renvevan.mvp.items.tabs.manager_prices;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.List;

import lombok.Getter;

import app.core.ApplyFiltersListener;
import app.core.BaseFragment;
import app.core.ClearFiltersListener;
import app.core.Countable;
import app.core.RaritiesResponse;
import app.core.FilterParam;
import app.core.RenvevanUrls;
import app.core.ItemListAdapter;
import app.core.RarityInfo;
import app.core.AdListItem;
import core.UiUtils;
import app.core.ManagerPricesPresenter;
import app.core.ManagerPricesView;

public class ManagerPricesFragment extends BaseFragment implements ManagerPricesView {
    private ItemListAdapter adapter;

    @Bind(R.id.image_nation_bronze)
    ImageView imageNationBronze;

    @Bind(R.id.image_nation_silver)
    ImageView imageNationSilver;

    @Bind(R.id.image_nation_gold)
    ImageView imageNationGold;

    @Bind(R.id.layout_clear_all_container)
    ViewGroup layoutClearAllContainer;

    @Bind(R.id.layout_filters_container)
    ViewGroup layoutFilters;

    /**
     * True between onResume and onPause; setResumed lets outside code set it as well.
     */
    private boolean resumed = false;

    @Bind(R.id.layout_whole_filters_panel)
    ViewGroup layoutWholeFiltersPanel;

    @Bind(R.id.recycler)
    RecyclerView recyclerView;

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;

    @Bind(R.id.layout_asc_desc)
    ViewGroup layoutAscDesc;

    @Getter
    private ManagerPricesPresenter presenter = new ManagerPricesPresenter();

    /**
     * Both listeners are handed to UiUtils.setupFilters in showFilters; a clear goes to
     * onClearFilters and ignores its argument, while an apply passes the filter object straight to
     * the presenter.
     */
    ClearFiltersListener clearFiltersListener = new ClearFiltersListener() {
        @Override
        public void onClear(Object object) {
            onClearFilters();
        }
    };

    ApplyFiltersListener applyFiltersListener = new ApplyFiltersListener() {
        @Override
        public void onApply(Object filterObject) {
            presenter.applyFilter(filterObject);
        }
    };

    private void setupRecyclerView() {
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance()));
    }

    /**
     * Stores year under the same key that getYear reads, so a fragment made here returns that
     * value instead of the fallback.
     */
    public static ManagerPricesFragment newInstance(String year) {
        Bundle args = new Bundle();
        args.putString("ConsumablesNewFragment.key.year", year);
        ManagerPricesFragment fragment = new ManagerPricesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    public void setResumed(boolean resumed) {
        this.resumed = resumed;
    }

    @Override
    public void onItemsLoaded(List<Countable> recordList) {
        adapter.setItems(recordList);
    }

    /**
     * Walks every adapter position and, for each AdListItem, enables it and refreshes only that
     * row; with no adapter yet, before onCreate, it does nothing. Example: with ads at positions 2
     * and 7, exactly those two rows get notifyItemChanged.
     */
    public void enableAdItems() {
        if (adapter != null) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (adapter.getItem(i) instanceof AdListItem) {
                    ((AdListItem) adapter.getItem(i)).setEnabled(true);
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

    @Override
    public void showFilters(List<FilterParam> filterParams) {
        UiUtils.setupFilters(layoutWholeFiltersPanel, layoutClearAllContainer, layoutFilters, filterParams,
                clearFiltersListener, applyFiltersListener);
    }

    /**
     * With no arguments bundle, as for a fragment built without newInstance, the current version
     * from RenvevanUrls is returned; a bundle without the key yields null.
     */
    @Override
    public String getYear() {
        if (getArguments() == null) {
            return RenvevanUrls.getVersion();
        }
        return getArguments().getString("ConsumablesNewFragment.key.year");
    }

    @Override
    public String getPageName() {
        return null;
    }

    public void onClearFilters() {
        presenter.clearFilters();
    }

    /**
     * The adapter is made here, before any view exists, so the same instance survives view
     * teardown and setupRecyclerView reattaches it on each onCreateView.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new ItemListAdapter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.screen_manager_prices, container, false);
        // Binding must come first, since the visibility, margin and recycler calls below
        // dereference the bound fields.
        ButterKnife.bind(this, view);
        layoutAscDesc.setVisibility(View.GONE);
        layoutClearAllContainer.setVisibility(View.GONE);
        // Pushes the filter panel 8 dp down from its top, with dpToPx converting that to pixels
        // for the screen density.
        UiUtils.setMargins(layoutWholeFiltersPanel, 0, UiUtils.dpToPx(8.0F), 0, 0);
        setupRecyclerView();
        // attachView comes before loadData so the presenter already has this view to call back
        // when data arrives.
        presenter.attachView(this);
        presenter.loadData(RenvevanUrls.getVersion());
        return view;
    }

    /**
     * The presenter object is kept across view teardown, and the next onCreateView attaches to it
     * again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.destroy();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.layout_nation)
    void onNation() {
        presenter.onNationClicked();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    /**
     * Returns early, leaving the icons unchanged, when any level of the response is missing.
     * Otherwise the last entry for each rarity id wins and other ids are ignored. For example,
     * entries with ids 1 and 3 only set bronze and gold, and null goes to loadImage for silver.
     */
    @Override
    public void onRaritiesLoaded(RaritiesResponse data) {
        if (data == null || data.getData() == null || data.getData().getRarities() == null) {
            return;
        }
        List<RarityInfo> items = data.getData().getRarities();
        String bronzeUrl = null;
        String goldUrl = null;
        String silverUrl = null;
        // Rarity ids 1, 2 and 3 stand for bronze, silver and gold
        for (RarityInfo item : items) {
            if (item == null) {
                continue;
            }
            if (UiUtils.toInt(item.getRarityId()) == 1) {
                bronzeUrl = item.getImageUrl();
            } else if (UiUtils.toInt(item.getRarityId()) == 2) {
                silverUrl = item.getImageUrl();
            } else if (UiUtils.toInt(item.getRarityId()) == 3) {
                goldUrl = item.getImageUrl();
            }
        }
        UiUtils.loadImage(bronzeUrl, imageNationBronze);
        UiUtils.loadImage(silverUrl, imageNationSilver);
        UiUtils.loadImage(goldUrl, imageNationGold);
    }
}
