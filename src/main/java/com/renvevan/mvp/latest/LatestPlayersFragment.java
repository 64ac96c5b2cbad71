/*
 * Shows the latest players supplied by a LatestPlayersPresenter, with a list/three-column-grid
 * toggle and a rarity filter that allows at most one rarity at a time. onCreateView binds the
 * views, loads the filter card images, attaches itself to the presenter, builds the adapter and
 * refresh handling, applies the theme and requests the first load; the presenter pushes results
 * back through showItems. Filter taps update filterState, mirror it in the three layouts' selected
 * state and pass it to the presenter. The switch changes gridMode after a delay, which updates
 * each item and swaps the layout manager. onDestroyView detaches the fragment from the presenter.
 */
package com.renvevan.mvp.latest;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.utils.Utils;

import java.util.List;
import java.util.Locale;

import x.AppDefaults;
import x.AppUrls;
import common.LatestPlayersViewHolderFactory;
import common.LatestPlayerItem;
import app.core.BaseFragment;
import common.LatestPlayersPresenter;
import common.LatestPlayersView;
import x.ChemistryItem;
import x.PlayerGenerationsAdapter;
import app.core.BasePresenter;
import x.ThemeUtils;

public class LatestPlayersFragment extends BaseFragment implements LatestPlayersView {
    /**
     * Created with the fragment and kept across view recreation; onCreateView attaches it and
     * onDestroyView detaches it.
     */
    private LatestPlayersPresenter presenter = new LatestPlayersPresenter();

    /**
     * Null until onCreateView runs, which is why showItems checks it.
     */
    protected PlayerGenerationsAdapter adapter;
    /**
     * Set only by refreshLayoutManager; the first linear manager made in onCreateView is not
     * stored here.
     */
    private LinearLayoutManager layoutManager;
    // 451: no filter, 394: gold, 535: silver, 638: bronze
    private int filterState = 451;
    /**
     * Starts false to match the linear manager installed in onCreateView, and changes only through
     * setGridMode.
     */
    private boolean gridMode = false;

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.image_filter_gold)
    ImageView imageFilterGold;
    @Bind(R.id.image_filter_silver)
    ImageView imageFilterSilver;
    @Bind(R.id.image_filter_bronze)
    ImageView imageFilterBronze;
    @Bind(R.id.layout_filter_gold)
    ViewGroup layoutFilterGold;
    @Bind(R.id.layout_filter_silver)
    ViewGroup layoutFilterSilver;
    @Bind(R.id.layout_filter_bronze)
    ViewGroup layoutFilterBronze;
    @Bind(R.id.switch_table)
    SwitchCompat switchTable;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_latest_players, container, false);
        // Binding has to come first because loadFilterImages, initSwitchListener and applyTheme
        // all use bound views.
        ButterKnife.bind(this, view);
        GlobalActivity.getInstance().setScreenTitle(getTitle());

        loadFilterImages();

        // Attaching before the first loadPlayers call gives the presenter a view to deliver items
        // to.
        presenter.attachView(this);

        // The adapter exists before the first load, so items that come back through showItems are
        // not dropped.
        adapter = new PlayerGenerationsAdapter(new LatestPlayersViewHolderFactory());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(FbApplication.getAppContext()));

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is cleared as soon as this call returns, not when the items arrive.
                presenter.loadPlayers();
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        initSwitchListener();
        applyTheme();
        presenter.loadPlayers();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the presenter from calling into this fragment after its views are gone; a later
        // onCreateView attaches the same presenter again.
        presenter.detachView();
    }

    private void initSwitchListener() {
        switchTable.setOnCheckedChangeListener(this::onSwitchChanged);
    }

    private void loadFilterImages() {
        Utils.loadImage(AppUrls.goldCardImageUrl(), imageFilterGold);
        Utils.loadImage(AppUrls.silverCardImageUrl(), imageFilterSilver);
        Utils.loadImage(AppUrls.bronzeCardImageUrl(), imageFilterBronze);
    }

    private void applyGridMode(boolean isChecked) {
        setGridMode(isChecked);
    }

    private void onSwitchChanged(CompoundButton button, boolean isChecked) {
        // Each toggle posts its own callback 350 ms later on the current thread's looper, so quick
        // toggles apply in order and the last one decides the final mode.
        new Handler().postDelayed(() -> applyGridMode(isChecked), 350L);
    }

    @OnClick(R.id.layout_filter_gold)
    void onGold() {
        // Tapping gold while gold is active clears the filter to 451; otherwise it moves to 394.
        // For example, from 535 (silver), tapping gold gives 394, and updateFilterSelection then
        // deselects silver.
        if (filterState == 394) {
            filterState = 451;
        } else {
            filterState = 394;
        }
        updateFilterSelection();
        presenter.setRarityFilter(filterState);
    }

    @OnClick(R.id.layout_filter_silver)
    void onSilver() {
        // Same toggle for silver: 535 goes back to 451, and any other state goes to 535.
        if (filterState == 535) {
            filterState = 451;
        } else {
            filterState = 535;
        }
        updateFilterSelection();
        presenter.setRarityFilter(filterState);
    }

    @OnClick(R.id.layout_filter_bronze)
    void onBronze() {
        // Same toggle for bronze: 638 goes back to 451, and any other state goes to 638.
        if (filterState == 638) {
            filterState = 451;
        } else {
            filterState = 638;
        }
        updateFilterSelection();
        presenter.setRarityFilter(filterState);
    }

    private void updateFilterSelection() {
        // Each known state selects at most one layout; a value outside the four cases leaves the
        // current selection as it is.
        switch (filterState) {
            case 451:
                layoutFilterGold.setSelected(false);
                layoutFilterSilver.setSelected(false);
                layoutFilterBronze.setSelected(false);
                break;
            case 394:
                layoutFilterGold.setSelected(true);
                layoutFilterSilver.setSelected(false);
                layoutFilterBronze.setSelected(false);
                break;
            case 535:
                layoutFilterGold.setSelected(false);
                layoutFilterSilver.setSelected(true);
                layoutFilterBronze.setSelected(false);
                break;
            case 638:
                layoutFilterGold.setSelected(false);
                layoutFilterSilver.setSelected(false);
                layoutFilterBronze.setSelected(true);
                break;
        }
    }

    private void refreshLayoutManager() {
        // Every LatestPlayerItem is told the new mode before the manager changes; other item types
        // are skipped.
        for (Object item : adapter.getItems()) {
            if (item instanceof LatestPlayerItem) {
                ((LatestPlayerItem) item).setGridMode(gridMode);
            }
        }
        // Grid mode uses three columns with the fragment's context, and list mode uses the
        // application context, as onCreateView does.
        if (gridMode)
            layoutManager = new GridLayoutManager(getContext(), 3);
        else
            layoutManager = new LinearLayoutManager(FbApplication.getAppContext());
        recyclerView.setLayoutManager(layoutManager);
        // A full data-set change makes every holder redraw in the new mode.
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public String getPageName() {
        // The title string resource is a format pattern filled with the current year, and
        // Locale.ENGLISH keeps the number formatting the same whatever the device locale.
        return String.format(Locale.ENGLISH, FbApplication.getInstance().getStringResource(R.string.latest_players_title), AppDefaults.getCurrentYear());
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void applyTheme() {
        ThemeUtils.setBackgroundColor(layoutMain, R.color.bg_main_light, R.color.bg_main_dark);
        ThemeUtils.setChildBackground(layoutMain, R.id.layout_filter_gold, R.drawable.bg_filter_selector_light, R.drawable.bg_filter_selector_dark);
        ThemeUtils.setChildBackground(layoutMain, R.id.layout_filter_silver, R.drawable.bg_filter_selector_light, R.drawable.bg_filter_selector_dark);
        ThemeUtils.setChildBackground(layoutMain, R.id.layout_filter_bronze, R.drawable.bg_filter_selector_light, R.drawable.bg_filter_selector_dark);
        // The text colors pass the same light resource for both arguments, unlike the backgrounds
        // above, which pass separate light and dark resources.
        ThemeUtils.setChildTextColor(layoutMain, R.id.text_filter_gold, R.color.text_primary_light, R.color.text_primary_light);
        ThemeUtils.setChildTextColor(layoutMain, R.id.text_filter_silver, R.color.text_primary_light, R.color.text_primary_light);
        ThemeUtils.setChildTextColor(layoutMain, R.id.text_filter_bronze, R.color.text_primary_light, R.color.text_primary_light);
        ThemeUtils.setChildTextColor(layoutMain, R.id.text_menu_list, R.color.text_primary_light, R.color.text_primary_light);
        ThemeUtils.setChildTextColor(layoutMain, R.id.text_menu_table, R.color.text_primary_light, R.color.text_primary_light);
    }

    @Override
    public void showItems(List<ChemistryItem> items) {
        // Items that arrive before onCreateView has built the adapter are ignored.
        if (adapter == null) return;
        adapter.setItems(items);
    }

    /**
     * Called by the delayed switch callback; it rebuilds the layout manager even when the mode has
     * not changed.
     */
    public void setGridMode(boolean mode) {
        gridMode = mode;
        refreshLayoutManager();
    }

    @Override
    public boolean isGridMode() {
        return gridMode;
    }

    @Override
    public boolean hasTitle() {
        return true;
    }
}
