/*
 * Binds the one required ConstraintLayout of an UpgradesView by id and nulls it on unbind.
 */
package com.renvevan.common.ui;

import butterknife.ButterKnife;

import com.renvevan.R;

public class UpgradesView$$ViewBinder<T extends UpgradesView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.layoutMain = finder.castView(finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
    }

    @Override
    public void unbind(T target) {
        target.layoutMain = null;
    }
}
