/*
 * Binds the tactics list screen's views and click handlers to a CommunityTacticsFragment and
 * releases them. bind resolves twelve views by id into fields; each lookup fails with the quoted
 * description if the view is missing or has the wrong type. It then attaches debounced click
 * listeners to six controls, each of which forwards to one handler method on the fragment. unbind
 * nulls the twelve fields and leaves the listeners on their views. Unlike the dialog binder, it
 * has no parent binder and implements ButterKnife.ViewBinder directly.
 */
package com.renvevan.mvp.community_tactics;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class CommunityTacticsFragment$$ViewBinder<T extends com.renvevan.mvp.community_tactics.CommunityTacticsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Some field names differ from their ids (recycler to recyclerView,
        // layout_filters_container to layoutFilters); the description names the Java field, so a
        // binding error points to the field rather than the id.
        view = finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'");
        target.appBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'appBarLayout'");
        view = finder.findRequiredView(source, R.id.layout_filters_container, "field 'layoutFilters'");
        target.layoutFilters = finder.castView(view, R.id.layout_filters_container, "field 'layoutFilters'");
        view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
        target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
        view = finder.findRequiredView(source, R.id.layout_clear_all_container, "field 'layoutClearAllContainer'");
        target.layoutClearAllContainer = finder.castView(view, R.id.layout_clear_all_container, "field 'layoutClearAllContainer'");
        view = finder.findRequiredView(source, R.id.layout_whole_filters_panel, "field 'layoutWholeFiltersPanel'");
        target.layoutWholeFiltersPanel = finder.castView(view, R.id.layout_whole_filters_panel, "field 'layoutWholeFiltersPanel'");
        view = finder.findRequiredView(source, R.id.layout_asc_desc, "field 'layoutAscDesc'");
        target.layoutAscDesc = finder.castView(view, R.id.layout_asc_desc, "field 'layoutAscDesc'");
        // The year text and its drop-down image are bound even though the fragment hides both
        // right after binding, so the layout must still contain them or bind fails.
        view = finder.findRequiredView(source, R.id.text_my_squads_year, "field 'textYear'");
        target.textYear = finder.castView(view, R.id.text_my_squads_year, "field 'textYear'");
        view = finder.findRequiredView(source, R.id.image_my_tactics_year, "field 'imageYearDropDown'");
        target.imageYearDropDown = finder.castView(view, R.id.image_my_tactics_year, "field 'imageYearDropDown'");
        view = finder.findRequiredView(source, R.id.text_no_tactics, "field 'textNoTactics'");
        target.textNoTactics = finder.castView(view, R.id.text_no_tactics, "field 'textNoTactics'");
        view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefreshLayout'");
        // The clickable controls are not kept in fields; only their listeners are set, so unbind
        // has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.layout_formation, "method 'onFormation'");
        // ButterKnife's debouncing uses one flag shared by all such listeners, so a tap on any
        // control blocks taps on every other control until the next frame.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(android.view.View p0) {
                        target.onFormation();
                    }
                });
        // onBack is package-private in the fragment; this binder can call it only because it lives
        // in the same package.
        view = finder.findRequiredView(source, R.id.image_back, "method 'onBack'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(android.view.View p0) {
                        // The fragment navigates up only when a GlobalActivity instance exists;
                        // otherwise the tap does nothing.
                        target.onBack();
                    }
                });
        // The sort, platform, build-up and defensive-approach controls each forward to a single
        // presenter call with no argument.
        view = finder.findRequiredView(source, R.id.layout_sort, "method 'onSortBy'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(android.view.View p0) {
                        target.onSortBy();
                    }
                });
        view = finder.findRequiredView(source, R.id.layout_platform, "method 'onPlatform'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(android.view.View p0) {
                        target.onPlatform();
                    }
                });
        view = finder.findRequiredView(source, R.id.layout_build_up, "method 'onBuildUp'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(android.view.View p0) {
                        target.onBuildUp();
                    }
                });
        view = finder.findRequiredView(source, R.id.layout_def_approach, "method 'onDefensiveApproach'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(android.view.View p0) {
                        target.onDefensiveApproach();
                    }
                });
    }

    /**
     * The click listeners captured target, so the views still refer to the fragment after this
     * runs. Fragment code that uses these fields, such as the swipe-refresh call in
     * onTacticsLoaded, must not run after unbind.
     */
    @Override
    public void unbind(T target) {
        // The order of nulling does not matter; these twelve fields match the twelve assigned in
        // bind.
        target.recyclerView = null;
        target.layoutMain = null;
        target.appBarLayout = null;
        target.layoutFilters = null;
        target.textTitle = null;
        target.layoutClearAllContainer = null;
        target.layoutWholeFiltersPanel = null;
        target.layoutAscDesc = null;
        target.textYear = null;
        target.imageYearDropDown = null;
        target.textNoTactics = null;
        target.swipeRefreshLayout = null;
    }
}
