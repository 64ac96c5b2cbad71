/*
 * Connects the objectives tabs screen's views and click handlers through ButterKnife. bind looks
 * up eight views in the given source, casts each to its field's type where needed and stores it on
 * the target. It then attaches listeners to three views, calling the target's back, favourites and
 * comments methods. unbind sets those eight view fields back to null, so they hold views only
 * between bind and unbind.
 */
package com.renvevan.mvp.objectives;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class ObjectivesTabsFragment$$ViewBinder<T extends ObjectivesTabsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Every lookup uses the required form, so a layout missing any of these ids makes binding
        // fail rather than leave a field null. The quoted text names the field or method for that
        // failure message.
        View view;
        view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
        target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
        view = finder.findRequiredView(source, R.id.pager_tabs, "field 'tabsPager'");
        target.tabsPager = finder.castView(view, R.id.pager_tabs, "field 'tabsPager'");
        view = finder.findRequiredView(source, R.id.text_title, "field 'textScreenTitle'");
        target.textScreenTitle = finder.castView(view, R.id.text_title, "field 'textScreenTitle'");
        view = finder.findRequiredView(source, R.id.text_no_data, "field 'textNoData'");
        target.textNoData = finder.castView(view, R.id.text_no_data, "field 'textNoData'");
        view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'");
        target.appBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'appBarLayout'");
        view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
        // The divider field is declared as a plain View, so the found view is stored without a
        // cast.
        target.divider = view;
        view = finder.findRequiredView(source, R.id.image_favourites, "field 'imageFavorite'");
        target.imageFavorite = finder.castView(view, R.id.image_favourites, "field 'imageFavorite'");
        view = finder.findRequiredView(source, R.id.text_favourites, "field 'textFavourites'");
        target.textFavourites = finder.castView(view, R.id.text_favourites, "field 'textFavourites'");
        // Click targets are looked up but not stored. Each listener captures the final target and
        // calls its method, and debouncing collapses rapid repeated taps into one call.
        view = finder.findRequiredView(source, R.id.image_back, "method 'onBack'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onBack();
                    }
                });
        view = finder.findRequiredView(source, R.id.layout_favourites, "method 'onFavourites'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onFavourites();
                    }
                });
        view = finder.findRequiredView(source, R.id.image_comments, "method 'onComments'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onComments();
                    }
                });
    }

    /**
     * Only the view fields are cleared here; the click listeners set in bind stay on their views.
     */
    @Override
    public void unbind(T target) {
        target.tabs = null;
        target.tabsPager = null;
        target.textScreenTitle = null;
        target.textNoData = null;
        target.appBarLayout = null;
        target.divider = null;
        target.imageFavorite = null;
        target.textFavourites = null;
    }
}
