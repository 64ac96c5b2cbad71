/*
 * Binds the views of the evolution details tabs screen into EvolutionsDetailsTabsFragment and
 * clears them again. bind looks up each view by id and casts it to the field's type, and unbind
 * nulls the same four fields.
 */
package com.renvevan.mvp.evolution_details;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class EvolutionsDetailsTabsFragment$$ViewBinder<T extends EvolutionsDetailsTabsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabs, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.pager_tabs, "field 'tabsPager'");
    target.tabsPager = finder.castView(view, R.id.pager_tabs, "field 'tabsPager'");
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    // Every lookup here is required, so a layout that lacks any of these ids fails at bind time.
    // divider stays a plain View and needs no cast.
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.divider = view;
  }

  @Override
  public void unbind(T target) {
    target.tabLayout = null;
    target.tabsPager = null;
    target.layoutMain = null;
    target.divider = null;
  }
}
