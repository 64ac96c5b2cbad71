/*
 * Generated ButterKnife binder for PlayerTabsFragment. bind looks up each of the four required
 * views by id, failing with the quoted field name if one is absent, casts it to the field's type
 * and assigns it on the target. unbind nulls the same four fields.
 */
package com.renvevan.mvp.player;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class PlayerTabsFragment$$ViewBinder<T extends PlayerTabsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
        target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
        view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
        target.pager = finder.castView(view, R.id.pager, "field 'pager'");
        // The divider field is a plain View, so it is stored without a cast.
        view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
        target.divider = view;
    }

    @Override
    public void unbind(T target) {
        target.layoutMain = null;
        target.tabs = null;
        target.pager = null;
        target.divider = null;
    }
}
