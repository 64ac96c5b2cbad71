/*
 * Binds the views of the recent-items fragment's layout into six of its package-visible fields,
 * and unbind clears them again. Each view is found by resource id in the given source and cast to
 * the type of the field it fills.
 */
package com.renvevan.mvp.search_and_filters.recent;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class SearchAndFiltersRecentFragment$$ViewBinder<T extends SearchAndFiltersRecentFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView makes bind fail if the layout lacks the id, so no field is left null. The
    // "field '...'" text names the field in that failure. castView casts to the declared field
    // type, so the two switch ids must be SwitchCompat views.
    target.layoutMain = finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
    target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'"), R.id.recycler, "field 'recyclerView'");
    target.textNoData = finder.castView((View) finder.findRequiredView(source, R.id.text_no_data, "field 'textNoData'"), R.id.text_no_data, "field 'textNoData'");
    target.textCurrentYear = finder.castView((View) finder.findRequiredView(source, R.id.text_current_year, "field 'textCurrentYear'"), R.id.text_current_year, "field 'textCurrentYear'");
    target.switchCurrentAllDark = finder.castView((View) finder.findRequiredView(source, R.id.switch_current_all_dark, "field 'switchCurrentAllDark'"), R.id.switch_current_all_dark, "field 'switchCurrentAllDark'");
    target.switchCurrentAllLight = finder.castView((View) finder.findRequiredView(source, R.id.switch_current_all_light, "field 'switchCurrentAllLight'"), R.id.switch_current_all_light, "field 'switchCurrentAllLight'");
  }

  @Override
  public void unbind(T target) {
    // Unbind sets to null the same six fields that bind filled, so the fragment keeps no view
    // references once its view is gone.
    target.layoutMain = null;
    target.recyclerView = null;
    target.textNoData = null;
    target.textCurrentYear = null;
    target.switchCurrentAllDark = null;
    target.switchCurrentAllLight = null;
  }
}
