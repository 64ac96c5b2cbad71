/*
 * Looks up the three views a NewsDetailsFragment binds by id in the given source and stores them
 * on the target's fields. Unbind clears the same three fields.
 */
package com.renvevan.mvp.news.details;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class NewsDetailsFragment$$ViewBinder<T extends NewsDetailsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the id is absent, and
        // castView converts the view to the field's declared type.
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
        target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
        view = finder.findRequiredView(source, R.id.pager_tabs, "field 'tabsPager'");
        target.tabsPager = finder.castView(view, R.id.pager_tabs, "field 'tabsPager'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the fragment's references to the old view tree.
        target.layoutMain = null;
        target.tabs = null;
        target.tabsPager = null;
    }
}
