/*
 * Wires the trading fragment's views into its fields and click handlers through ButterKnife's
 * ViewBinder contract. bind looks up every view by id in the given source, casts it to the field's
 * type and assigns it to the target. Ids tied to a handler also get a debouncing click listener
 * that calls that fragment method. unbind later sets the same view fields back to null, so bind
 * must run before any field is read, and unbind only once the views are no longer used.
 */
package com.renvevan.mvp.import_home.trading;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

/**
 * The bound type is limited to the trading fragment or a subclass, which is what lets the code
 * below write its package-visible fields and call its handler methods directly.
 */
public class ImportTradingFragment$$ViewBinder<T extends com.renvevan.mvp.import_home.trading.ImportTradingFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup uses findRequiredView, so a layout missing any of these ids fails the whole bind
     * instead of leaving a field null. The quoted text only names the field or method in that
     * failure message. target is final because the anonymous listeners capture it.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each listener is attached right after the
        // lookup it belongs to, before the variable is overwritten.
        View view;
        view = finder.findRequiredView(source, R.id.filters_container, "field 'layoutFilters'");
        // castView casts to the declared field type, so a layout view of a different class fails
        // here, for example if filters_container were not a FlowLayout.
        target.layoutFilters = finder.castView(view, R.id.filters_container, "field 'layoutFilters'");
        view = finder.findRequiredView(source, R.id.scroll_filters, "field 'scrollFilters'");
        target.scrollFilters = finder.castView(view, R.id.scroll_filters, "field 'scrollFilters'");
        view = finder.findRequiredView(source, R.id.layout_filter_buttons, "field 'layoutFilterButtons'");
        target.layoutFilterButtons = finder.castView(view, R.id.layout_filter_buttons, "field 'layoutFilterButtons'");
        view = finder.findRequiredView(source, R.id.text_no_players, "field 'textNoPlayers'");
        target.textNoPlayers = finder.castView(view, R.id.text_no_players, "field 'textNoPlayers'");
        view = finder.findRequiredView(source, R.id.image_top_bg, "field 'imageTopBg'");
        target.imageTopBg = finder.castView(view, R.id.image_top_bg, "field 'imageTopBg'");
        view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
        target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
        view = finder.findRequiredView(source, R.id.layout_search, "field 'layoutSearch'");
        target.layoutSearch = finder.castView(view, R.id.layout_search, "field 'layoutSearch'");
        // image_clear is both stored in a field and given a click handler, so its message names
        // both, and the same view object then receives the listener.
        view = finder.findRequiredView(source, R.id.image_clear, "field 'imageClear' and method 'onClearSearch'");
        target.imageClear = finder.castView(view, R.id.image_clear, "field 'imageClear'");
        // DebouncingOnClickListener drops a click that arrives before the main thread has
        // re-enabled it after a previous click, so a fast double tap reaches onClearSearch once.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        // p0, the clicked view, is ignored because the handler takes no arguments.
                        target.onClearSearch();
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.edit_search, "field 'editSearch'");
        target.editSearch = finder.castView(view, R.id.edit_search, "field 'editSearch'");
        view = finder.findRequiredView(source, R.id.layout_sort, "field 'layoutSort'");
        target.layoutSort = finder.castView(view, R.id.layout_sort, "field 'layoutSort'");
        // Tapping the sort label calls onSort, which shows or hides the list of sort fields bound
        // further down.
        view = finder.findRequiredView(source, R.id.text_sort, "field 'textSort' and method 'onSort'");
        target.textSort = finder.castView(view, R.id.text_sort, "field 'textSort'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onSort();
                    }
                }
        );
        // The order label is bound the same way, and its handler flips between ascending and
        // descending.
        view = finder.findRequiredView(source, R.id.text_order, "field 'textOrder' and method 'onOrder'");
        target.textOrder = finder.castView(view, R.id.text_order, "field 'textOrder'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onOrder();
                    }
                }
        );
        // layout_sort_list gets a field but no listener, because the fragment only changes its
        // visibility.
        view = finder.findRequiredView(source, R.id.layout_sort_list, "field 'layoutSortList'");
        target.layoutSortList = finder.castView(view, R.id.layout_sort_list, "field 'layoutSortList'");
        // From here on the ids are looked up only to attach a click listener. No field keeps them,
        // so unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.layout_rating, "method 'onRating'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onRating();
                    }
                }
        );
        // The apply and clear buttons both start a fresh first-page search in the fragment. Clear
        // also wipes the search text and filters first.
        view = finder.findRequiredView(source, R.id.button_apply, "method 'onApplyFilters'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onApplyFilters();
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.button_clear, "method 'onClearFilters'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onClearFilters();
                    }
                }
        );
        // The club, nation, league and position rows each open a picker through the fragment's
        // presenter.
        view = finder.findRequiredView(source, R.id.layout_club, "method 'onClub'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onClub();
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.layout_nation, "method 'onNation'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onNation();
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.layout_league, "method 'onLeague'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onLeague();
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.layout_position, "method 'onPosition'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onPosition();
                    }
                }
        );
        // layout_level is routed to onVersions. The id and the method name differ, so search for
        // both when changing either one.
        view = finder.findRequiredView(source, R.id.layout_level, "method 'onVersions'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onVersions();
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.layout_presets, "method 'onPresets'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onPresets();
                    }
                }
        );
        // text_price and text_profit choose the sort field. Both live inside the sort list and are
        // not kept as fields.
        view = finder.findRequiredView(source, R.id.text_price, "method 'onPrice'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onPrice();
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.text_profit, "method 'onProfit'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onProfit();
                    }
                }
        );
    }

    /**
     * Clears only the thirteen view fields that bind assigned. The click listeners stay on the
     * views, which keep holding the target through them until the views themselves are dropped.
     */
    @Override
    public void unbind(T target) {
        target.layoutFilters = null;
        target.scrollFilters = null;
        target.layoutFilterButtons = null;
        target.textNoPlayers = null;
        target.imageTopBg = null;
        target.recycler = null;
        target.layoutSearch = null;
        target.imageClear = null;
        target.editSearch = null;
        target.layoutSort = null;
        target.textSort = null;
        target.textOrder = null;
        target.layoutSortList = null;
    }
}
