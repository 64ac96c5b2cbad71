/*
 * Connects the fragment's layout to its fields and click handlers. bind looks up each view id in
 * the inflated source, stores nine of them in the fragment's fields and attaches a debounced click
 * listener to fifteen ids, each forwarding to one no-argument method of the fragment. unbind
 * clears the nine fields so the fragment stops holding the views, but the click listeners stay on
 * the views. The id-to-field and id-to-method pairs match the @Bind and @OnClick annotations in
 * the fragment, so a change on one side needs the same change on the other.
 */
package com.renvevan.mvp.import_home.performance;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

/**
 * Bounding T by ImportPerformanceFragment lets bind assign the fragment's package-visible fields
 * and call its handler methods directly, for that class or any subclass.
 */
public class ImportPerformanceFragment$$ViewBinder<T extends ImportPerformanceFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from source, and its message carries the
        // quoted description. castView then casts to the field's declared type, so a layout whose
        // view class differs from the field type fails here during binding rather than later.
        view = (View) finder.findRequiredView(source, R.id.filters_container, "field 'layoutFilters'");
        target.layoutFilters = finder.castView(view, R.id.filters_container, "field 'layoutFilters'");
        view = (View) finder.findRequiredView(source, R.id.scroll_filters, "field 'scrollFilters'");
        target.scrollFilters = finder.castView(view, R.id.scroll_filters, "field 'scrollFilters'");
        view = (View) finder.findRequiredView(source, R.id.layout_filter_buttons, "field 'layoutFilterButtons'");
        target.layoutFilterButtons = finder.castView(view, R.id.layout_filter_buttons, "field 'layoutFilterButtons'");
        view = (View) finder.findRequiredView(source, R.id.text_no_players, "field 'textNoPlayers'");
        target.textNoPlayers = finder.castView(view, R.id.text_no_players, "field 'textNoPlayers'");
        view = (View) finder.findRequiredView(source, R.id.image_top_bg, "field 'imageTopBg'");
        target.imageTopBg = finder.castView(view, R.id.image_top_bg, "field 'imageTopBg'");
        view = (View) finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
        target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
        view = (View) finder.findRequiredView(source, R.id.layout_sort_list, "field 'layoutSortList'");
        target.layoutSortList = finder.castView(view, R.id.layout_sort_list, "field 'layoutSortList'");
        // text_sort gets both a field and a listener, and the description names both, so a missing
        // view reports every binding that depends on it.
        view = (View) finder.findRequiredView(source, R.id.text_sort, "field 'textSort' and method 'onSort'");
        target.textSort = finder.castView(view, R.id.text_sort, "field 'textSort'");
        // DebouncingOnClickListener ignores further clicks on any debounced view until its reset
        // runs on the main thread, so a fast double tap calls onSort once instead of toggling the
        // sort list open and shut again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSort();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.text_order, "field 'textOrder' and method 'onOrder'");
        target.textOrder = finder.castView(view, R.id.text_order, "field 'textOrder'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOrder();
            }
        });
        // From here on ids are looked up only to attach listeners. These views are not stored, so
        // unbind has nothing to clear for them.
        view = (View) finder.findRequiredView(source, R.id.layout_rating, "method 'onRating'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRating();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.button_apply, "method 'onApplyFilters'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onApplyFilters();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.button_clear, "method 'onClearFilters'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClearFilters();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.layout_club, "method 'onClub'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClub();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.layout_nation, "method 'onNation'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNation();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.layout_league, "method 'onLeague'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLeague();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.layout_position, "method 'onPosition'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPosition();
            }
        });
        // layout_level forwards to onVersions; the id and the method name differ, so trace this
        // control by its id.
        view = (View) finder.findRequiredView(source, R.id.layout_level, "method 'onVersions'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVersions();
            }
        });
        // text_games through text_a_ratio are the sort-key choices inside the sort list; each
        // handler sets a new sort key and reloads from page 1.
        view = (View) finder.findRequiredView(source, R.id.text_games, "method 'onGames'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGames();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.text_goals, "method 'onGoals'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGoals();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.text_g_ratio, "method 'onGRatio'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGRatio();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.text_assists, "method 'onAssists'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAssists();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.text_a_ratio, "method 'onARatio'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onARatio();
            }
        });
    }

    /**
     * Clears only the stored fields. The listeners set in bind stay attached and keep their
     * reference to target until the views themselves are discarded.
     */
    @Override
    public void unbind(T target) {
        target.layoutFilters = null;
        target.scrollFilters = null;
        target.layoutFilterButtons = null;
        target.textNoPlayers = null;
        target.imageTopBg = null;
        target.recycler = null;
        target.layoutSortList = null;
        target.textSort = null;
        target.textOrder = null;
    }
}
