/*
 * Fills the three view fields of an AddMyWatchlistViewHolder from its item layout, and clears them
 * again on unbind.
 */
package com.renvevan.mvp.evolution_hub.tabs.my_evo;

import butterknife.ButterKnife;

import com.renvevan.R;

public class AddMyWatchlistViewHolder$$ViewBinder<T extends AddMyWatchlistViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.layoutMain = finder.castView(finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
        // findRequiredView fails if the layout lacks this id. The quoted name appears only in that
        // error.
        target.image = finder.castView(finder.findRequiredView(source, R.id.image_add_my_watchlist, "field 'image'"), R.id.image_add_my_watchlist, "field 'image'");
        target.layoutContainer = finder.castView(finder.findRequiredView(source, R.id.layout_container, "field 'layoutContainer'"), R.id.layout_container, "field 'layoutContainer'");
    }

    @Override
    public void unbind(T target) {
        target.layoutMain = null;
        target.image = null;
        target.layoutContainer = null;
    }
}
