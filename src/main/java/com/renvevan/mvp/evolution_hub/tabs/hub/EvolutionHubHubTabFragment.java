/*
 * Shows the hub tab of the evolution hub, with horizontal rows of latest evolutions, popular
 * players and the user's own upgrades. The fragment creates three adapters in onCreate. In
 * onCreateView it inflates and binds the layout, wires the adapters to their recyclers, attaches
 * itself to the presenter and asks it to load all three rows. The presenter sends results back
 * through the show methods, which trim and pad the lists or switch the visibility of the
 * my-upgrades section. Taps are passed to an optional TabActionListener so the hosting pager can
 * change tabs.
 */
package com.renvevan.mvp.evolution_hub.tabs.hub;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.evolution_hub.TabsPagerAdapter.ListenableTab;
import com.renvevan.mvp.evolution_hub.TabsPagerAdapter.TabActionListener;

import java.util.List;

import app.core.AdapterItemFactory;
import app.core.BaseFragment;
import app.core.BaseScreen;
import app.core.Countable;
import app.core.EvolutionHubTabPresenter;
import app.core.EvolutionHubTabView;
import app.core.RenvevanUrls;
import app.core.HorizontalSpaceItem;
import app.core.ItemClickListener;
import app.core.ItemListAdapter;
import app.core.SearchPlayerPresenter;
import app.core.UpgradeItem;

public class EvolutionHubHubTabFragment extends BaseFragment implements EvolutionHubTabView, ListenableTab {

    /**
     * Bundle key under which newInstance stores the year argument that getYear reads back.
     */
    private static final String KEY_YEAR = "EvolutionHubHubTabFragment.year.key";

    @Bind(R.id.recycler_popular)
    RecyclerView recyclerPopular;
    @Bind(R.id.image_my_upgrades_banner)
    ImageView imageMyUpgradesBanner;
    @Bind(R.id.recycler_latest)
    RecyclerView recyclerLatest;
    @Bind(R.id.text_my_upgrades)
    TextView textMyUpgrades;
    @Bind(R.id.text_all_my_upgrades)
    TextView textAllMyUpgrades;
    @Bind(R.id.image_all_my_upgrades_arrow)
    ImageView imageAllMyUpgrades;
    @Bind(R.id.recycler_upgrades)
    RecyclerView recyclerMyUpgrades;
    @Bind(R.id.layout_no_my_upgrades)
    ViewGroup layoutNoMyUpgrades;
    @Bind(R.id.layout_upgrades_recycler)
    ViewGroup layoutUpgradesRecycler;

    /**
     * All three adapters are built once in onCreate and reused each time the view is recreated, so
     * their items survive the view being destroyed.
     */
    private ItemListAdapter popularAdapter;
    private ItemListAdapter latestAdapter;
    private ItemListAdapter myUpgradesAdapter;

    /**
     * One presenter per fragment instance. It is attached in onCreateView and detached in
     * onDestroyView.
     */
    private EvolutionHubTabPresenter presenter = new EvolutionHubTabPresenter();
    private View rootView;
    /**
     * Set by the pager through setActionListener and may be null. Every navigation handler checks
     * it, so taps do nothing until a listener is present.
     */
    @Nullable
    private TabActionListener navigationListener;

    /**
     * This needs the bound recycler fields and the adapters from onCreate, so it can run only
     * after ButterKnife.bind. Each row gets its own horizontal, non-reversed LinearLayoutManager.
     */
    private void setupRecyclers() {
        recyclerPopular.setAdapter(popularAdapter);
        recyclerPopular.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance(), RecyclerView.HORIZONTAL, false));

        recyclerLatest.setAdapter(latestAdapter);
        recyclerLatest.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance(), RecyclerView.HORIZONTAL, false));

        recyclerMyUpgrades.setAdapter(myUpgradesAdapter);
        recyclerMyUpgrades.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance(), LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * The year is stored in the arguments bundle rather than a field, so it is still there when
     * the system recreates the fragment.
     */
    public static EvolutionHubHubTabFragment newInstance(final String year) {
        final Bundle bundle = new Bundle();
        bundle.putString(KEY_YEAR, year);
        final EvolutionHubHubTabFragment fragment = new EvolutionHubHubTabFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean isTrackingEnabled() {
        return false;
    }

    @Override
    public void showLatestEvolutions(List<Countable> items) {
        // For example, 10 items are cut to the first 6, and the two spacers make 8 adapter
        // entries. With 4 items there is no cut, and the spacers are added to the caller's own
        // list, which must therefore accept add().
        if (items.size() > 6) {
            items = items.subList(0, 6);
        }
        // Spacing items at both ends of the horizontal row
        items.add(0, new HorizontalSpaceItem(8));
        items.add(new HorizontalSpaceItem(8));
        latestAdapter.setItems(items);
    }

    @Override
    public void showPopularPlayers(List<Countable> items) {
        // Same trimming as the latest row, with a cap of 12 and 12-unit spacers: 20 players become
        // 12, and then 14 entries with the spacers.
        if (items.size() > 12) {
            items = items.subList(0, 12);
        }
        items.add(0, new HorizontalSpaceItem(12));
        items.add(new HorizontalSpaceItem(12));
        popularAdapter.setItems(items);
    }

    @Override
    public void setActionListener(@Nullable final TabActionListener actionListener) {
        navigationListener = actionListener;
    }

    @Override
    public String getYear() {
        // Uses the year argument when it is present, otherwise RenvevanUrls.getVersion().
        if (getArguments() != null && getArguments().containsKey(KEY_YEAR)) {
            return getArguments().getString(KEY_YEAR);
        }
        return RenvevanUrls.getVersion();
    }

    @Override
    public BaseScreen getTracker() {
        return presenter;
    }

    @Override
    public String getPageName() {
        return "";
    }

    @OnClick(R.id.text_all_latest)
    void onAllEvolutions() {
        // The "all latest" link calls onEvolutionsTabDeselected on the listener, not a select
        // method.
        if (navigationListener != null) {
            navigationListener.onEvolutionsTabDeselected();
        }
    }

    @OnClick(R.id.image_all_latest_arrow)
    void onAllEvolutionsImage() {
        onAllEvolutions();
    }

    @OnClick(R.id.text_all_popular)
    void onAllPopularPlayers() {
        if (navigationListener != null) {
            navigationListener.onPlayersTabSelected();
        }
    }

    @OnClick(R.id.image_view_all_arrow)
    void onAllPopularPlayersImage() {
        onAllPopularPlayers();
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each row's adapter gets a different collaborator: a SearchPlayerPresenter for popular
        // players, an AdapterItemFactory for latest evolutions, and a click listener for upgrades.
        popularAdapter = new ItemListAdapter(new SearchPlayerPresenter());
        latestAdapter = new ItemListAdapter(new AdapterItemFactory());
        myUpgradesAdapter = new ItemListAdapter(new ItemClickListener() {
            @Override
            public void onItemClick(Object item) {
                // Items that are not UpgradeItem, such as spacers, are ignored, so only real
                // upgrade cards reach the presenter.
                if (item instanceof UpgradeItem) {
                    presenter.onUpgradeClicked(((UpgradeItem) item).getUpgrade());
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container, and the host adds the
        // returned root view itself.
        rootView = inflater.inflate(R.layout.screen_evolution_hub_hub_tab, container, false);
        ButterKnife.bind(this, rootView);

        // The order matters. Fields must be bound before the recyclers are set up, and the view
        // must be attached before loading, so that the load results can reach the show methods.
        setupRecyclers();
        presenter.attachView(this);
        presenter.loadLatest();
        presenter.loadPopular();
        presenter.loadMyUpgrades();
        onTabShown();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached before the fields are cleared, so that no late result calls a
        // show method on unbound views.
        presenter.detachView();
        ButterKnife.unbind(this);
        rootView = null;
    }

    @OnClick(R.id.layout_search)
    void onSearch() {
        if (navigationListener != null) {
            navigationListener.onEvolutionsTabSelected();
        }
    }

    @OnClick(R.id.edit_search)
    void onEditSearch() {
        onSearch();
    }

    @OnClick(R.id.image_my_upgrades_banner)
    void onUpgradesBanner() {
        if (navigationListener != null) {
            navigationListener.onMyEvolutionsTabSelected();
        }
    }

    @OnClick(R.id.image_all_my_upgrades_arrow)
    void onViewAllMyUpgradesImage() {
        onViewAllMyUpgradesText();
    }

    @OnClick(R.id.text_all_my_upgrades)
    void onViewAllMyUpgradesText() {
        // Opens the my-upgrades screen through the data store for the same year this tab shows.
        FbApplication.getInstance().getDataStore().openMyUpgrades(getYear());
    }

    @Override
    public void onTabShown() {
    }

    @Override
    public void showMyUpgrades(final List<Countable> items, final boolean withSkeleton) {
        // The header text is reset from the localized string on every call, whatever the list
        // holds.
        textMyUpgrades.setText(FbApplication.getDataController().getLocalizedString(R.string.evolution_hub_my_evolution_upgrades));

        // There are three display states. A non-empty list shows the row and its "view all"
        // controls. An empty list with withSkeleton shows the no-upgrades placeholder. An empty
        // list without it shows the promotional banner instead.
        if (!items.isEmpty()) {
            layoutUpgradesRecycler.setVisibility(View.VISIBLE);
            imageMyUpgradesBanner.setVisibility(View.GONE);
            textAllMyUpgrades.setVisibility(View.VISIBLE);
            imageAllMyUpgrades.setVisibility(View.VISIBLE);
            layoutNoMyUpgrades.setVisibility(View.GONE);

            // The scan stops at the first UpgradeItem whose hasUpgrade() is true. Lists with no
            // such item report false to the listener.
            boolean hasUpgrade = false;
            for (final Countable item : items) {
                if (item instanceof UpgradeItem && ((UpgradeItem) item).hasUpgrade()) {
                    hasUpgrade = true;
                    break;
                }
            }
            if (navigationListener != null) {
                navigationListener.onUpgradesVisibilityChanged(hasUpgrade);
            }
        } else if (withSkeleton) {
            imageMyUpgradesBanner.setVisibility(View.GONE);
            layoutUpgradesRecycler.setVisibility(View.GONE);
            // The "view all" controls are made INVISIBLE rather than GONE, so they keep their
            // space in the header while hidden.
            textAllMyUpgrades.setVisibility(View.INVISIBLE);
            imageAllMyUpgrades.setVisibility(View.INVISIBLE);
            layoutNoMyUpgrades.setVisibility(View.VISIBLE);
        } else {
            // The banner bitmap is loaded only the first time it is needed, and later calls reuse
            // the drawable that is already set.
            if (imageMyUpgradesBanner.getDrawable() == null) {
                imageMyUpgradesBanner.setImageBitmap(FbApplication.getDataController().getImageBitmap("banner_my_evolutions"));
            }
            imageMyUpgradesBanner.setVisibility(View.VISIBLE);
            layoutUpgradesRecycler.setVisibility(View.GONE);
            textAllMyUpgrades.setVisibility(View.INVISIBLE);
            imageAllMyUpgrades.setVisibility(View.INVISIBLE);
            layoutNoMyUpgrades.setVisibility(View.GONE);
        }

        // The adapter always receives the list, even when it is empty, so old cards are cleared.
        // Scrolling back to position 0 keeps a refreshed row from opening partway along.
        myUpgradesAdapter.setItems(items);
        recyclerMyUpgrades.scrollToPosition(0);
    }

}
