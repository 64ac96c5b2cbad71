/*
 * Binds the layout, list and no-data text views of the squad-items fragment into its
 * package-visible fields by resource id, and unbind clears them. findRequiredView makes bind fail
 * if any id is missing from the layout.
 */
package com.renvevan.mvp.search_and_filters.sbc;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class SearchAndFiltersSbcFragment$$ViewBinder<T extends SearchAndFiltersSbcFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.layoutMain = finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
    target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'"), R.id.recycler, "field 'recyclerView'");
    target.textNoData = finder.castView((View) finder.findRequiredView(source, R.id.text_no_data, "field 'textNoData'"), R.id.text_no_data, "field 'textNoData'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same three fields that bind filled, so no view references remain after the view
    // is destroyed.
    target.layoutMain = null;
    target.recyclerView = null;
    target.textNoData = null;
  }
}
