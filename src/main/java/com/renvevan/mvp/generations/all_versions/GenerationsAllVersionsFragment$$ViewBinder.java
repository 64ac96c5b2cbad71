/*
 * Connects the fragment's layoutMain and recyclerView fields to views found by id in the given
 * source during bind, and clears both fields in unbind; a missing id makes bind fail with the
 * quoted field name.
 */
package com.renvevan.mvp.generations.all_versions;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class GenerationsAllVersionsFragment$$ViewBinder<T extends com.renvevan.mvp.generations.all_versions.GenerationsAllVersionsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields after the view is torn down stops the fragment from keeping
        // references to old views.
        target.layoutMain = null;
        target.recyclerView = null;
    }
}
