/*
 * Connects the dialog's two ViewGroup fields to views found in its content and clears them again
 * on unbind; in both directions the parent binder's method runs first.
 */
package com.renvevan.mvp.player.info_item.dialogs;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog$$ViewBinder;

public class MetaRatingDialog$$ViewBinder<T extends MetaRatingDialog> extends FilterDialog$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // findRequiredView fails with the given field description when the id is absent from
        // source, so a layout lacking layout_main or layout_meta_ratings stops binding here.
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = finder.findRequiredView(source, R.id.layout_meta_ratings, "field 'layoutMetaRatings'");
        target.layoutMetaRatings = finder.castView(view, R.id.layout_meta_ratings, "field 'layoutMetaRatings'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Clearing both fields after the parent unbind leaves the dialog holding no view
        // references.
        target.layoutMain = null;
        target.layoutMetaRatings = null;
    }
}
