/*
 * Looks up each view that ItemsTabsFragment marks with @Bind by its resource id, casts it to the
 * field's type and stores it on the fragment, and unbind nulls the same four fields. A lookup
 * fails with the given field description when the layout lacks that id.
 */
package com.renvevan.mvp.items;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class ItemsTabsFragment$$ViewBinder<T extends ItemsTabsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    // divider is a plain View field, so it needs no cast.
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
