/*
 * Binds the cheapest-by-rating fragment's layout to its view fields and click handlers. bind looks
 * up each id in the source passed by ButterKnife.bind(this, view) from onCreateView, casts the
 * view and stores it in the target's package-visible field. Five filter icons also forward clicks
 * to the target's onVersions, onPosition, onClub, onNation and onLeague, which open the
 * presenter's popups. unbind clears all fourteen fields, so they must not be read between unbind
 * and the next bind.
 */
package com.renvevan.mvp.cheapest_by_rating;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

/**
 * The type bound to the fragment lets this same-package class set its fields and call its handlers
 * directly.
 */
public class CheapestByRatingFragment$$ViewBinder<T extends CheapestByRatingFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * target is final because each anonymous click listener below captures it.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted text only names the field in the error raised when the id is absent from
        // source; a missing required view stops binding there, leaving all later fields unset.
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        // castView yields the field's declared type, for example ViewGroup here and TabLayout for
        // tabs; a view of another type fails with an error naming the same field.
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = finder.findRequiredView(source, R.id.layout_filters_container, "field 'layoutFilters'");
        target.layoutFilters = finder.castView(view, R.id.layout_filters_container, "field 'layoutFilters'");
        view = finder.findRequiredView(source, R.id.tabs_cheapest, "field 'tabs'");
        target.tabs = finder.castView(view, R.id.tabs_cheapest, "field 'tabs'");
        view = finder.findRequiredView(source, R.id.pager_cheapest, "field 'pagerCheapest'");
        target.pagerCheapest = finder.castView(view, R.id.pager_cheapest, "field 'pagerCheapest'");
        view = finder.findRequiredView(source, R.id.text_no_players, "field 'textNoPlayers'");
        target.textNoPlayers = finder.castView(view, R.id.text_no_players, "field 'textNoPlayers'");
        view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'");
        target.appBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'appBarLayout'");
        // The description names both the field and the method because this one lookup feeds the
        // field assignment and the listener below.
        view = finder.findRequiredView(source, R.id.image_version, "field 'imageVersion' and method 'onVersions'");
        target.imageVersion = finder.castView(view, R.id.image_version, "field 'imageVersion'");
        // The listener goes on the found view before view is reassigned. Debouncing drops a click
        // that arrives before ButterKnife re-enables clicks after the previous one, so a quick
        // double tap opens a single popup.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onVersions();
            }
        });
        view = finder.findRequiredView(source, R.id.image_position, "field 'imagePosition' and method 'onPosition'");
        target.imagePosition = finder.castView(view, R.id.image_position, "field 'imagePosition'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onPosition();
            }
        });
        view = finder.findRequiredView(source, R.id.image_club, "field 'imageClub' and method 'onClub'");
        target.imageClub = finder.castView(view, R.id.image_club, "field 'imageClub'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClub();
            }
        });
        view = finder.findRequiredView(source, R.id.image_nation, "field 'imageNation' and method 'onNation'");
        target.imageNation = finder.castView(view, R.id.image_nation, "field 'imageNation'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onNation();
            }
        });
        view = finder.findRequiredView(source, R.id.image_league, "field 'imageLeague' and method 'onLeague'");
        target.imageLeague = finder.castView(view, R.id.image_league, "field 'imageLeague'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onLeague();
            }
        });
        view = finder.findRequiredView(source, R.id.layout_clear_all_container, "field 'layoutClearAllContainer'");
        target.layoutClearAllContainer = finder.castView(view, R.id.layout_clear_all_container, "field 'layoutClearAllContainer'");
        view = finder.findRequiredView(source, R.id.layout_whole_filters_panel, "field 'layoutWholeFiltersPanel'");
        target.layoutWholeFiltersPanel = finder.castView(view, R.id.layout_whole_filters_panel, "field 'layoutWholeFiltersPanel'");
        view = finder.findRequiredView(source, R.id.layout_asc_desc, "field 'layoutAscDesc'");
        target.layoutAscDesc = finder.castView(view, R.id.layout_asc_desc, "field 'layoutAscDesc'");
    }

    /**
     * Sets every bound field to null, dropping references to the destroyed view hierarchy; the
     * click listeners stay on those views and still hold target.
     */
    @Override public void unbind(T target) {
        target.layoutMain = null;
        target.layoutFilters = null;
        target.tabs = null;
        target.pagerCheapest = null;
        target.textNoPlayers = null;
        target.appBarLayout = null;
        target.imageVersion = null;
        target.imagePosition = null;
        target.imageClub = null;
        target.imageNation = null;
        target.imageLeague = null;
        target.layoutClearAllContainer = null;
        target.layoutWholeFiltersPanel = null;
        target.layoutAscDesc = null;
    }
}
