/*
 * Binds the single layout_main constraint layout of ProfileWeekStreakView as a required view into
 * layoutMain, and clears it on unbind. The day images and captions are not bound here; they are
 * found by id at runtime.
 */
package com.renvevan.common.ui;

import butterknife.ButterKnife;

import com.renvevan.R;

public class ProfileWeekStreakView$$ViewBinder<T extends com.renvevan.common.ui.ProfileWeekStreakView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.layoutMain = finder.castView(finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
    }

    @Override
    public void unbind(T target) {
        target.layoutMain = null;
    }
}
