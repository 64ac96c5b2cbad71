/*
 * Shows the applied filters as removable chips and sends the apply, reset, save and remove actions
 * to a FilterPresenter. onViewCreated binds the views, applies the theme background, attaches this
 * screen to the presenter and asks it for the current filter list. The presenter then redraws the
 * screen through the SquadView callbacks: showSquadList rebuilds the chips, hideLoading clears
 * them and shows the no-filters text, and showEmptyState toggles the save icon. Each chip carries
 * its FilterParam and the shared filterChangeListener, so removing one chip sends that filter back
 * to presenter.removeFilter. onDestroyView unregisters the screen.
 */
package com.renvevan.mvp.search_and_filters.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.generations_builder.select_player.GenerationsSelectPlayerFragment;
import com.renvevan.view.AddedFilterView;
import com.renvevan.view.FlowLayout;

import java.util.List;

import lombok.Getter;

import app.core.ApplyFiltersListener;
import app.core.BaseFragment;
import app.core.EvolutionViewHelper;
import app.core.FilterParam;
import app.core.FilterPresenter;
import app.core.SquadView;
import app.core.ThemeUtils2;

public class FilterFragment extends BaseFragment implements SquadView {

    @Bind(R.id.no_filters_text_view) TextView noFiltersTextView;
    @Bind(R.id.filters_added_flow_container) FlowLayout addedFiltersContainer;
    @Bind(R.id.layout_main) ViewGroup layoutMain;
    @Bind(R.id.view_keyboard_up) View viewKeyboardUp;
    @Bind(R.id.image_save_filter) ImageView imageSaveToFavourites;

    /**
     * All chips share this single listener; the object they report is handed straight to the
     * presenter for removal, and the presenter is expected to answer with a new showSquadList.
     */
    ApplyFiltersListener filterChangeListener = new ApplyFiltersListener() {
        @Override
        public void onApply(Object filter) {
            presenter.removeFilter(filter);
        }
    };
    @Getter
    private FilterPresenter presenter = new FilterPresenter();

    /**
     * Decides which branch onApplyPressed takes by checking whether the activity's current
     * fragment is the generations player picker.
     */
    private boolean isGenerationsSelectPlayerShown() {
        return GlobalActivity.getInstance().getCurrentFragment() instanceof GenerationsSelectPlayerFragment;
    }

    /**
     * If hideLoading hid the chip container earlier, this swaps back: the no-filters text is
     * hidden and the container is shown again. If the container is already visible, nothing
     * changes.
     */
    private void showNoFiltersIfEmpty() {
        if (addedFiltersContainer.getVisibility() == View.GONE) {
            noFiltersTextView.setVisibility(View.GONE);
            addedFiltersContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears the container first so that repeated calls do not duplicate chips. Null entries are
     * skipped, so a list of [A, null, B] yields two chips. Each chip shows the filter's league
     * name and is tagged with its FilterParam.
     */
    private void showAddedFilters(List<FilterParam> filters) {
        addedFiltersContainer.removeAllViews();
        for (FilterParam filter : filters) {
            if (filter == null) continue;
            AddedFilterView chip = new AddedFilterView(getContext());
            chip.setTag(filter);
            chip.setFilter(filter.getLeagueName(), filterChangeListener);
            addedFiltersContainer.addView(chip);
        }
    }

    @Override
    public boolean isTrackingEnabled() {
        return false;
    }

    /**
     * Returns the screen to its no-filters state: all chips are removed, the container is set to
     * GONE and the placeholder text is shown.
     */
    @Override
    public void hideLoading() {
        addedFiltersContainer.removeAllViews();
        addedFiltersContainer.setVisibility(View.GONE);
        noFiltersTextView.setVisibility(View.VISIBLE);
    }

    /**
     * The save icon is shown when isEmpty is true and hidden when it is false.
     */
    @Override
    public void showEmptyState(boolean isEmpty) {
        imageSaveToFavourites.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    /**
     * Reads the current theme once and passes the negated light-theme flag to both calls, which
     * pick between the light and dark popup background and frame resources.
     */
    @Override
    public void onRetry() {
        boolean isLigherTheme = ThemeUtils2.isLightTheme();
        ThemeUtils2.applyBackgroundColor(layoutMain, R.color.popup_bg_color_light, R.color.popup_bg_color_dark, !isLigherTheme);
        ThemeUtils2.applyChildBackground(layoutMain, R.id.layout_filters, R.drawable.popup_frame_bg_light, R.drawable.popup_frame_bg_dark, !isLigherTheme);
    }

    /**
     * The container must be made visible before it is refilled, otherwise chips added after
     * hideLoading would stay hidden.
     */
    @Override
    public void showSquadList(List<FilterParam> list) {
        showNoFiltersIfEmpty();
        showAddedFilters(list);
    }

    @Override
    public String getPageName() {
        return null;
    }

    @OnClick(R.id.apply_filter_button)
    void onApplyPressed() {

        // Only one presenter action runs per press: the year title check takes priority over the
        // player picker check, and a plain apply is the fallback.
        if (EvolutionViewHelper.isYearTitleShown()) {
            presenter.openFirstTab();
        } else if (isGenerationsSelectPlayerShown()) {
            presenter.refreshFilterResults();
        } else {
            presenter.onApplyClicked();
        }

        // The null check guards against a missing activity instance. When the search filter is
        // shown, the filter list is also sent, in addition to whichever branch above ran.
        if (GlobalActivity.getInstance() != null && GlobalActivity.getInstance().isSearchFilterShown()) {
            presenter.sendFilterList();
        }
    }

    @OnClick(R.id.image_save_filter)
    void onButtonSaveToFavorite(){
        presenter.saveFilters();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.component_filter, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.unregisterScreen();
    }

    @OnClick(R.id.reset_filter_button)
    void onResetPressed() {
        presenter.resetFilters();
    }

    /**
     * The views must be bound before onRetry, because onRetry reads layoutMain. Attaching the
     * presenter before refreshFilterList ensures the refresh has a view to call back into.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        onRetry();

        presenter.attachView(this);
        presenter.refreshFilterList();
    }
}
