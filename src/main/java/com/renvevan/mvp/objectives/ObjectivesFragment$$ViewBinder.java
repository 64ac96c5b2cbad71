/*
 * Copies views from an inflated layout into the fields of an ObjectivesFragment and clears them
 * again. ButterKnife.bind(this, view) in the fragment's onCreateView runs bind with that layout as
 * the source, and unbind nulls the same eleven fields that bind sets.
 */
package com.renvevan.mvp.objectives;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class ObjectivesFragment$$ViewBinder<T extends ObjectivesFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each pair finds a required view by id, then casts it to the field's type. The quoted
        // field text only labels the error ButterKnife raises when the id is missing or the type
        // does not match, so a layout lacking any of these ids makes binding fail.
        view = finder.findRequiredView(source, R.id.image_bg, "field 'imageBg'");
        target.imageBg = finder.castView(view, R.id.image_bg, "field 'imageBg'");
        view = finder.findRequiredView(source, R.id.tabs, "field 'tabLayout'");
        target.tabLayout = finder.castView(view, R.id.tabs, "field 'tabLayout'");
        view = finder.findRequiredView(source, R.id.pager_tabs, "field 'tabsPager'");
        target.tabsPager = finder.castView(view, R.id.pager_tabs, "field 'tabsPager'");
        view = finder.findRequiredView(source, R.id.switch_hide_completed, "field 'switchHideCompleted'");
        target.switchHideCompleted = finder.castView(view, R.id.switch_hide_completed, "field 'switchHideCompleted'");
        view = finder.findRequiredView(source, R.id.switch_compact_mode, "field 'switchCompactMode'");
        target.switchCompactMode = finder.castView(view, R.id.switch_compact_mode, "field 'switchCompactMode'");
        view = finder.findRequiredView(source, R.id.switch_favorites_only, "field 'switchFavorites'");
        target.switchFavorites = finder.castView(view, R.id.switch_favorites_only, "field 'switchFavorites'");
        view = finder.findRequiredView(source, R.id.layout_switches, "field 'layoutSwitches'");
        target.layoutSwitches = finder.castView(view, R.id.layout_switches, "field 'layoutSwitches'");
        view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'");
        target.appBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'appBarLayout'");
        view = finder.findRequiredView(source, R.id.text_screen_title, "field 'textScreenTitle'");
        target.textScreenTitle = finder.castView(view, R.id.text_screen_title, "field 'textScreenTitle'");
        // viewToolbarSpace is declared as a plain View, so the found view is stored without a
        // cast.
        view = finder.findRequiredView(source, R.id.view_toolbar_space, "field 'viewToolbarSpace'");
        target.viewToolbarSpace = view;
        view = finder.findRequiredView(source, R.id.text_no_data, "field 'textNoData'");
        target.textNoData = finder.castView(view, R.id.text_no_data, "field 'textNoData'");
    }

    /**
     * Fields are written directly, which works because they are package-private in a class of this
     * same package; nulling them drops the fragment's references to the views.
     */
    @Override
    public void unbind(T target) {
        target.imageBg = null;
        target.tabLayout = null;
        target.tabsPager = null;
        target.switchHideCompleted = null;
        target.switchCompactMode = null;
        target.switchFavorites = null;
        target.layoutSwitches = null;
        target.appBarLayout = null;
        target.textScreenTitle = null;
        target.viewToolbarSpace = null;
        target.textNoData = null;
    }
}
