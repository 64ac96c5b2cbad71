/*
 * Shows the filters added so far as chips in a FlowLayout, or a "no filters" text when there are
 * none, with buttons to reset, apply, save to favorites or open previously used filters. Every
 * user action goes to one FilterPresenter, and the presenter drives the display back through
 * showAddedFilters and clearFilters. onViewCreated binds the views, applies the styling and only
 * then attaches the presenter, so presenter callbacks always find bound fields. onDestroyView
 * detaches the presenter, and the next onViewCreated attaches it again.
 */
package com.renvevan.mvp.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.R;
import app.core.FilterParam;
import app.core.BaseFragment;
import com.renvevan.utils.ViewStyler;
import com.renvevan.view.AddedFilterView;
import com.renvevan.view.FilterRemoveListener;
import com.renvevan.view.FlowLayout;

import java.util.List;

public class FilterFragment extends BaseFragment implements FilterView {

    @Bind(R.id.text_view_no_filters)
    TextView noFiltersTextView;
    @Bind(R.id.layout_added_filters)
    FlowLayout addedFiltersContainer;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;

    /**
     * Created with the fragment rather than the view, so it outlives view recreation; only
     * attachment follows the view lifecycle.
     */
    private FilterPresenter presenter = new FilterPresenter();

    /**
     * Renders view with added filters
     */
    private void addFilterViews(List<FilterParam> addedFiltersViews) {
        // Clearing first makes each call replace the chips instead of appending; an empty list
        // leaves the container visible but empty.
        addedFiltersContainer.removeAllViews();
        for (FilterParam item : addedFiltersViews) {
            AddedFilterView view = new AddedFilterView(getContext());
            // Each chip carries its filter as its tag.
            view.setTag(item);
            // The chip shows the league name, and every chip shares removeListener, so removal
            // always goes to the presenter.
            view.setFilter(item.getLeagueName(), removeListener);
            addedFiltersContainer.addView(view);
        }
    }

    /**
     * Ensures that view with filters is shown instead of the empty text
     */
    private void showFilterContainer() {
        // clearFilters sets the container to GONE, and this check undoes exactly that state; other
        // visibility states are left alone.
        if (addedFiltersContainer.getVisibility() == View.GONE) {
            noFiltersTextView.setVisibility(View.GONE);
            addedFiltersContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public FilterPresenter getPresenter() {
        return presenter;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public boolean isSearchable() {
        return false;
    }

    @Override
    public boolean isTrackingEnabled() {
        return false;
    }

    @Override
    public String getPageName() {
        return null;
    }

    /**
     * Reads the presenter field when onRemove runs, passing on whatever object the chip reports as
     * its filter.
     */
    FilterRemoveListener removeListener = new FilterRemoveListener() {
        @Override
        public void onRemove(Object filter) {
            presenter.removeFilter(filter);
        }
    };


    @Override
    public void showAddedFilters(List<FilterParam> filters) {
        // The container is made visible before it is refilled, so the chips never land in a hidden
        // container.
        showFilterContainer();
        addFilterViews(filters);
    }

    @Override
    public void applyStyles() {
        // Each ViewStyler call takes two resources, the second being the night_ variant.
        ViewStyler.setBackgroundColor(layoutMain, R.color.background_filter_main, R.color.night_background_filter_main);
        ViewStyler.setBackgroundDrawable(layoutMain, R.id.container, R.drawable.shape_border_main, R.drawable.shape_border_main_night);
        ViewStyler.setTextColor(layoutMain, R.id.button_save_favorite, R.color.white, R.color.night_text_main);
        ViewStyler.setTextColor(layoutMain, R.id.button_previous, R.color.white, R.color.night_text_main);
    }

    @Override
    public void clearFilters() {
        // The exact reverse of showFilterContainer: chips removed, container GONE, empty text
        // shown.
        addedFiltersContainer.removeAllViews();
        addedFiltersContainer.setVisibility(View.GONE);
        noFiltersTextView.setVisibility(View.VISIBLE);
    }

    /**
     * The ViewBinder attaches these handlers with debouncing; each only forwards to the presenter.
     */
    @OnClick(R.id.button_reset)
    void onResetPressed() {
        presenter.resetFilters();
    }

    @OnClick(R.id.button_apply)
    void onApplyPressed() {
        presenter.applyFilters();
    }

    @OnClick(R.id.button_save_favorite)
    void onButtonSaveToFavorite() {
        presenter.saveToFavorites();
    }

    @OnClick(R.id.button_previous)
    void onButtonPreviouslyUsed() {
        presenter.openPreviouslyUsed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_filter, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first because applyStyles reads layoutMain and the presenter may call
        // back as soon as it is attached.
        ButterKnife.bind(this, view);
        applyStyles();
        presenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After detaching, the presenter has no view to call until the next onViewCreated attaches
        // it.
        presenter.detachView();
    }
}
