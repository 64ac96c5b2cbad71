/*
 * Connects the search-and-filters fragment to its layout: bind looks up the tab strip, the pager
 * and the main container by id, fails if any is missing, and stores each in the target's fields;
 * unbind sets those same three fields back to null.
 */
package com.renvevan.mvp.search_and_filters;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class SearchAndFiltersFragment$$ViewBinder<T extends SearchAndFiltersFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
  }

  @Override
  public void unbind(T target) {
    target.tabs = null;
    target.pager = null;
    target.layoutMain = null;
  }
}
