/*
 * Looks up the fragment's main layout, tab strip, pager and divider by resource id in the given
 * source and stores them in its fields. unbind nulls the same four fields so the fragment keeps no
 * references to views once they are released.
 */
package com.renvevan.mvp.player_links;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class PlayerLinksTabsFragment$$ViewBinder<T extends PlayerLinksTabsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
        target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
        view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
        target.pager = finder.castView(view, R.id.pager, "field 'pager'");
        // The divider field is a plain View, so the found view is assigned directly without a
        // cast.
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
