/*
 * Binds the RPP filter row by casting the required filter_item_expanded and layout_ranges views
 * into layoutMain and layoutRanges, failing with the quoted field description if either id is
 * missing. Unbinding nulls both fields, and no click handlers are wired here.
 */
package com.renvevan.mvp.search_and_filters.filter.listitems.viewholders.rpp;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.renvevan.R;

public class FilterRppItemViewHolder$$ViewBinder<T extends FilterRppItemViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.filter_item_expanded, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.filter_item_expanded, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.layout_ranges, "field 'layoutRanges'");
    target.layoutRanges = finder.castView(view, R.id.layout_ranges, "field 'layoutRanges'");
  }

  @Override
  public void unbind(T target) {
    target.layoutMain = null;
    target.layoutRanges = null;
  }
}
