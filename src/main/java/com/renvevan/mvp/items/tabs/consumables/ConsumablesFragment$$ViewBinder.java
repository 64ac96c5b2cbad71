/*
 * Fills ConsumablesFragment's layoutMain and recyclerView from the R.id.layout_main and
 * R.id.recycler views, failing with the field description if either id is missing, and unbind
 * clears both.
 */
package com.renvevan.mvp.items.tabs.consumables;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class ConsumablesFragment$$ViewBinder<T extends ConsumablesFragment> implements ButterKnife.ViewBinder<T> {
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
    target.layoutMain = null;
    target.recyclerView = null;
  }
}
