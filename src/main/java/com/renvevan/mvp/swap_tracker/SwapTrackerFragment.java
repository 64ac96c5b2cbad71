/*
 * Runs the swap tracker screen, a fragment that owns a presenter and passes it the current sort
 * mode and type filter. It receives items, progress counts, toggle results and theme refreshes
 * back through the SwapTrackerScreen callbacks. The presenter exists from construction, the list
 * adapter from onCreate and the bound views from onCreateView, so callbacks that touch views need
 * the view to have been created. onViewCreated attaches the screen and starts the first load, and
 * onDestroyView unregisters it. The sort mode and type filter live only in fields, and
 * refreshFilterState mirrors them onto the selected state of the four filter views.
 */
package com.renvevan.mvp.swap_tracker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import lombok.Getter;

import app.core.BaseFragment;
import app.core.Countable;
import x.EventDispatcher;
import app.core.ItemListAdapter;
import app.core.ScreenEvent;
import core.SwapTrackerDataSource;
import app.core.SwapTrackerItem;
import app.core.SwapTrackerPresenter;
import core.SwapTrackerScreen;
import app.core.ThemeUtils2;

public class SwapTrackerFragment extends BaseFragment implements SwapTrackerScreen {
    @Getter
    protected SwapTrackerPresenter presenter;
    protected ItemListAdapter adapter;
    @Bind(R.id.recycler)
    RecyclerView recycler;
    @Bind(R.id.text_not_found)
    TextView textNotFound;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.layout_sort_expiration_date)
    ViewGroup layoutSortExpirationDate;
    @Bind(R.id.layout_sort_latest)
    ViewGroup layoutSortLatest;
    @Bind(R.id.layout_filter_all)
    ViewGroup layoutFilterAll;
    @Bind(R.id.layout_filter_type)
    ViewGroup layoutFilterType;
    @Bind(R.id.text_completed)
    TextView textCompleted;
    @Bind(R.id.text_total)
    TextView textTotal;
    @Bind(R.id.text_left)
    TextView textLeft;
    @Bind(R.id.text_type_filter)
    TextView textTypeFilter;

    // Sort modes: 962 = default, 584 = by expiration date, 919 = latest first
    private int sortMode = 962;
    /**
     * The literal "All" means no type filter; any other string is shown in the type-filter label
     * and selects the type filter view.
     */
    private String typeFilter = "All";

    public SwapTrackerFragment() {
        presenter = new SwapTrackerPresenter();
    }

    /**
     * Null when there are no arguments or they lack the key; the value goes unchanged to
     * loadTrackerDetail.
     */
    private String getRequestKey() {
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("SwapTrackerFragment.PARAM_REQUEST_KEY")) {
            return bundle.getString("SwapTrackerFragment.PARAM_REQUEST_KEY");
        }
        return null;
    }

    /**
     * Exactly one sort view is selected for 584 or 919 and neither for any other mode, while
     * exactly one of the all and type views is always selected.
     */
    private void refreshFilterState() {
        switch (sortMode) {
            case 584:
                layoutSortExpirationDate.setSelected(true);
                layoutSortLatest.setSelected(false);
                break;
            case 919:
                layoutSortExpirationDate.setSelected(false);
                layoutSortLatest.setSelected(true);
                break;
            default:
                layoutSortExpirationDate.setSelected(false);
                layoutSortLatest.setSelected(false);
                break;
        }
        if (typeFilter.equals("All")) {
            layoutFilterAll.setSelected(true);
            layoutFilterType.setSelected(false);
            textTypeFilter.setText(FbApplication.getDataController().getString(R.string.swap_tracker_type_filter));
        } else {
            layoutFilterAll.setSelected(false);
            layoutFilterType.setSelected(true);
            // Any value other than "All" is formatted into the with-value string, so the label
            // shows the chosen type.
            textTypeFilter.setText(String.format(Locale.ENGLISH, FbApplication.getDataController().getFormattedString(R.string.swap_tracker_type_filter_with_value, typeFilter)));
        }
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    /**
     * Adopts the received type while keeping the current sort mode, asks the presenter to
     * refilter, then updates the selection views.
     */
    @Override
    public void onMessage(String type) {
        typeFilter = type;
        presenter.filterByType(sortMode, type);
        refreshFilterState();
    }

    /**
     * Positions at or beyond the item count are ignored. The model item is updated, and the holder
     * is updated too when the row currently has one; findViewHolderForAdapterPosition gives null
     * for rows not laid out, so only the model changes then.
     */
    @Override
    public void onToggle(int position, boolean swapped) {
        if (adapter.getItemCount() <= position) return;
        Countable item = adapter.getItems().get(position);
        if (item instanceof SwapTrackerItem) {
            ((SwapTrackerItem) item).setSwapped(swapped);
        }
        RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(position);
        if (holder instanceof SwapTrackerViewHolder) {
            ((SwapTrackerViewHolder) holder).setCompletedState(swapped, true);
        }
    }

    /**
     * A null list is treated as empty, which shows the not-found text; the adapter is cleared
     * before the new items are set.
     */
    @Override
    public void onItems(List<Countable> items) {
        adapter.clearItems();
        if (items == null) {
            items = new ArrayList<>();
        }
        if (items.isEmpty()) {
            textNotFound.setVisibility(View.VISIBLE);
        } else {
            textNotFound.setVisibility(View.GONE);
        }
        adapter.setItems(items);
    }

    /**
     * Applies the light or dark colours, backgrounds and tint to a fixed set of views under
     * layoutMain, then notifies the adapter so the rows are bound again. onCreateView also calls
     * this once the views are bound.
     */
    @Override
    public void onDone() {
        ThemeUtils2.applyBackgroundColor(layoutMain, R.color.bg_main_light, R.color.bg_main_dark);
        ThemeUtils2.applyTextColor(layoutMain, R.id.text_screen_title, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyDrawableBackground(layoutMain, R.id.layout_completed, R.drawable.bg_filter_selector_light, R.drawable.bg_filter_selector_dark);
        ThemeUtils2.applyDrawableBackground(layoutMain, R.id.layout_sort_expiration_date, R.drawable.bg_filter_selector_light, R.drawable.bg_filter_selector_dark);
        ThemeUtils2.applyDrawableBackground(layoutMain, R.id.layout_sort_latest, R.drawable.bg_filter_selector_light, R.drawable.bg_filter_selector_dark);
        ThemeUtils2.applyDrawableBackground(layoutMain, R.id.layout_filter_type, R.drawable.bg_filter_selector_light, R.drawable.bg_filter_selector_dark);
        ThemeUtils2.applyTextColor(layoutMain, R.id.text_not_found, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyTextColor(layoutMain, R.id.text_completed, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyTextColor(layoutMain, R.id.text_total, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyTextColor(layoutMain, R.id.text_left, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyTextColor(layoutMain, R.id.text_sort_expiration_date, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyTextColor(layoutMain, R.id.text_sort_latest, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyTextColor(layoutMain, R.id.text_type_filter, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyImageTint(layoutMain, R.id.image_news, R.color.text_primary_light, R.color.text_primary_dark);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Left is total minus completed, so a total of 20 with 8 completed shows 12 left; the total
     * text receives total and overall in that order.
     */
    @Override
    public void onRange(int overall, int total, int completed) {
        textCompleted.setText(String.format(FbApplication.getDataController().getString(R.string.swap_tracker_completed), completed));
        textTotal.setText(String.format(FbApplication.getDataController().getString(R.string.swap_tracker_total), total, overall));
        textLeft.setText(String.format(FbApplication.getDataController().getString(R.string.swap_tracker_left), total - completed));
    }

    /**
     * Empties the list before asking the presenter for the tracker detail under this screen's
     * request key and current sort mode.
     */
    public void reloadData() {
        adapter.setItems(new ArrayList<>());
        presenter.loadTrackerDetail(getRequestKey(), sortMode);
    }

    /**
     * A fixed English name used for the screen event posted in onCreate, whereas getPageName is
     * resolved from string resources.
     */
    @Override
    public String getTitle2() {
        return "Swap Tracker";
    }

    @Override
    public String getPageName() {
        return FbApplication.getDataController().getString(R.string.swap_tracker_title);
    }

    /**
     * The adapter reads through a data source built on the presenter, which the constructor has
     * already created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new ItemListAdapter(new SwapTrackerDataSource(presenter));
        EventDispatcher.post(new ScreenEvent(getTitle2()));
    }

    /**
     * Views are bound before the adapter is attached and before onDone and refreshFilterState,
     * which both write to bound views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.screen_swap_tracker, container, false);
        ButterKnife.bind(this, view);
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance()));
        onDone();
        refreshFilterState();
        return view;
    }

    /**
     * Pairs with attachView in onViewCreated, so each new view attaches the screen again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.unregisterScreen();
    }

    /**
     * Each sort click keeps the current type filter; only onFilterAll resets both sort and type.
     */
    @OnClick(R.id.layout_sort_expiration_date)
    void onFilterExpiration() {
        sortMode = 584;
        presenter.filterByType(sortMode, typeFilter);
        refreshFilterState();
    }

    @OnClick(R.id.layout_sort_latest)
    void onFilterLatest() {
        sortMode = 919;
        presenter.filterByType(sortMode, typeFilter);
        refreshFilterState();
    }

    @OnClick(R.id.layout_filter_all)
    void onFilterAll() {
        sortMode = 962;
        typeFilter = "All";
        presenter.filterByType(sortMode, typeFilter);
        refreshFilterState();
    }

    /**
     * No state changes here; typeFilter changes only when onMessage delivers a type.
     */
    @OnClick(R.id.layout_filter_type)
    void onFilterType() {
        presenter.showTypeFilterDialog();
    }

    @OnClick(R.id.image_news)
    void onNews() {
        presenter.showNews();
    }

    /**
     * The screen is attached before the presenter is asked first to refilter with the current
     * state and then to reload, so the presenter already has this screen for both requests.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.attachView(this);
        presenter.filterByType(sortMode, typeFilter);
        reloadData();
    }
}
