/*
 * Shows a list of recent items and lets the user switch between all items and only those that
 * match the current version. onCreateView binds the views, attaches the fragment to a
 * FilterSortingPresenter, sets the year label, wires the switches and the list, applies the theme,
 * and then posts an update to the presenter. Items come in through the ItemsListener callback
 * onItemsLoaded. Both switch listeners and that callback end in applyFilter, which reads the
 * stored list and the currentOnly flag and passes the result to the adapter. There are two copies
 * of the switch, one styled for each theme, and applyTheme shows one of them.
 */
package com.renvevan.mvp.search_and_filters.recent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

import app.core.RenvevanUrls;
import app.core.BaseFragment;
import app.core.FilterFormatter;
import app.core.FilterResultHandler;
import app.core.FilterSortingPresenter;
import app.core.ItemListAdapter;
import app.core.ItemsListener;
import core.RecentItem;
import app.core.ThemeUtils2;

public class SearchAndFiltersRecentFragment extends BaseFragment
        implements ItemsListener {

    @Bind(R.id.text_no_data)
    TextView textNoData;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.switch_current_all_dark)
    SwitchCompat switchCurrentAllDark;
    @Getter
    private FilterSortingPresenter tracker = new FilterSortingPresenter();
    @Bind(R.id.switch_current_all_light)
    SwitchCompat switchCurrentAllLight;
    @Bind(R.id.recycler)
    RecyclerView recyclerView;
    @Bind(R.id.text_current_year)
    TextView textCurrentYear;
    /**
     * Holds the last list passed to onItemsLoaded. It is null until that first call, and while it
     * is null applyFilter returns without touching the views.
     */
    private List<RecentItem> items;
    /**
     * Starts as false, so both switches start checked. Checked means all items are shown, and
     * unchecked sets this flag so that only current-version items are shown.
     */
    private boolean currentOnly = false;
    private ItemListAdapter adapter;

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_search_and_filters_recent, container, false);
        ButterKnife.bind(this, rootView);
        tracker.attachView(this);
        textCurrentYear.setText(FilterFormatter.getCurrentYearLabel());
        setupSwitches();
        setupRecycler();
        applyTheme();
        // This runs last, after setupRecycler has created the adapter, because any items that
        // reach applyFilter are written to that adapter.
        tracker.postUpdateEvent();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters the fragment so the presenter no longer points at a view that has been
        // destroyed.
        tracker.unregisterScreen();
    }

    private void setupRecycler() {
        adapter = new ItemListAdapter(new FilterResultHandler());
        recyclerView.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance()));
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onItemsLoaded(List<RecentItem> items) {
        this.items = items;
        applyFilter();
    }

    private void setupSwitches() {
        // The checked state is set before the listeners are attached, so this first setting does
        // not run applyFilter.
        switchCurrentAllDark.setChecked(!currentOnly);
        switchCurrentAllLight.setChecked(!currentOnly);

        // Both switches write the same flag with the same rule, checked meaning not current-only.
        // This keeps the filter the same whichever switch the theme shows.
        switchCurrentAllDark.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                currentOnly = !checked;
                applyFilter();
            }
        });

        switchCurrentAllLight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                currentOnly = !checked;
                applyFilter();

            }
        });
    }

    private void applyFilter() {
        // This runs before any items have arrived, for example when a switch is toggled first. In
        // that case the empty-text view and the adapter are left as they are.
        if (items == null) {
            return;
        }
        List<RecentItem> toShow;
        if (currentOnly) {
            toShow = new ArrayList<>();
            // Items without details are skipped; items without a version count as current
            for (RecentItem filterItem : items) {
                // Example: if RenvevanUrls.getVersion() returns "A", items whose details version
                // is "A" or null are kept. An item with version "B" is dropped, and so is an item
                // whose details are null.
                if (filterItem.getDetails() == null) {
                    continue;
                }
                if (filterItem.getDetails().getVersion() == null
                        || filterItem.getDetails().getVersion().equals(RenvevanUrls.getVersion())) {
                    toShow.add(filterItem);
                }
            }
        } else {
            // The adapter gets a new list that holds the same items, not the stored list itself.
            toShow = new ArrayList<>(items);
        }

        // An empty result shows the no-data text. This happens for an empty list, or when
        // current-only is on and no item passes the version check.
        if (toShow.size() == 0) {
            textNoData.setVisibility(View.VISIBLE);
        } else {
            textNoData.setVisibility(View.GONE);
        }

        adapter.setItems(toShow);
    }

    /**
     * Chooses the light or dark color for the background and for three text views, and shows only
     * the switch that matches the theme. The text_all_years view is found inside layoutMain by its
     * id, because no field is bound to it.
     */
    public void applyTheme() {
        boolean dark = ThemeUtils2.isDarkMode();
        ThemeUtils2.applyBackgroundColor(layoutMain, R.color.bg_main_light, R.color.bg_main_dark, dark);
        ThemeUtils2.applyTextColor(layoutMain, R.id.text_no_data, R.color.text_secondary_light, R.color.text_secondary_dark, dark);
        ThemeUtils2.applyTextColor(layoutMain, R.id.text_current_year, R.color.text_primary_light, R.color.text_primary_dark, dark);
        ThemeUtils2.applyTextColor(layoutMain, R.id.text_all_years, R.color.text_primary_light, R.color.text_primary_dark, dark);

        if (dark) {
            switchCurrentAllDark.setVisibility(View.VISIBLE);
            switchCurrentAllLight.setVisibility(View.GONE);
        } else {
            switchCurrentAllDark.setVisibility(View.GONE);
            switchCurrentAllLight.setVisibility(View.VISIBLE);
        }
    }
}
