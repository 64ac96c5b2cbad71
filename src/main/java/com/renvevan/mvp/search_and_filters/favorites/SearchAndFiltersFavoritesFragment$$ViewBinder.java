/*
 * Connects the favorites fragment to its layout: bind finds six required views by id (the main
 * container, the list, the empty-state text, the year label and the dark and light switches) and
 * casts each into the matching target field; unbind sets those same fields back to null.
 */
package com.renvevan.mvp.search_and_filters.favorites;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class SearchAndFiltersFavoritesFragment$$ViewBinder<T extends SearchAndFiltersFavoritesFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.text_no_data, "field 'textNoData'");
    target.textNoData = finder.castView(view, R.id.text_no_data, "field 'textNoData'");
    view = finder.findRequiredView(source, R.id.text_current_year, "field 'textCurrentYear'");
    target.textCurrentYear = finder.castView(view, R.id.text_current_year, "field 'textCurrentYear'");
    view = finder.findRequiredView(source, R.id.switch_current_all_dark, "field 'switchCurrentAllDark'");
    target.switchCurrentAllDark = finder.castView(view, R.id.switch_current_all_dark, "field 'switchCurrentAllDark'");
    view = finder.findRequiredView(source, R.id.switch_current_all_light, "field 'switchCurrentAllLight'");
    target.switchCurrentAllLight = finder.castView(view, R.id.switch_current_all_light, "field 'switchCurrentAllLight'");
  }

  /**
   * After this, any of these fields read by the fragment is null until bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.layoutMain = null;
    target.recyclerView = null;
    target.textNoData = null;
    target.textCurrentYear = null;
    target.switchCurrentAllDark = null;
    target.switchCurrentAllLight = null;
  }
}
