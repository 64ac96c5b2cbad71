/*
 * Fills PlayerInfoRppItemViewHolder's three view fields from views found by id in the source, and
 * unbind sets them back to null; the fields stay null until bind runs.
 */
package com.renvevan.mvp.player.info_item.rpp;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class PlayerInfoRppItemViewHolder$$ViewBinder<T extends PlayerInfoRppItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when the id is absent from the layout, and the quoted text names
        // the field in that failure.
        target.layoutMain = finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
        target.rppView = finder.castView((View) finder.findRequiredView(source, R.id.pager_rpp_layout, "field 'rppView'"), R.id.pager_rpp_layout, "field 'rppView'");
        target.layoutRppMax = finder.castView((View) finder.findRequiredView(source, R.id.layout_rpp_max, "field 'layoutRppMax'"), R.id.layout_rpp_max, "field 'layoutRppMax'");
    }

    @Override
    public void unbind(T target) {
        target.layoutMain = null;
        target.rppView = null;
        target.layoutRppMax = null;
    }
}
