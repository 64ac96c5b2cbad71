/*
 * Looks up the fragment's two views by id in the given source and stores them in its layoutMain
 * and recyclerView fields, and unbind sets both back to null. Both lookups are required, so bind
 * only works on a layout that has layout_main and recycler views.
 */
package com.renvevan.mvp.consumables_new.tabs;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class ConsumablesFragment$$ViewBinder<T extends ConsumablesFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    @SuppressWarnings("unchecked")
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = (ViewGroup) finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.layoutMain = null;
        target.recyclerView = null;
    }
}
