/*
 * Binds the summary holder's recycler field to the view with the plain recycler id, failing if the
 * layout lacks it. Unbind clears the field so the holder keeps no view reference.
 */
package com.renvevan.mvp.search_and_filters.filter.listitems.viewholders.stats_summary;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.renvevan.R;

public class FilterStatsSummaryItemViewHolder$$ViewBinder<T extends com.renvevan.mvp.search_and_filters.filter.listitems.viewholders.stats_summary.FilterStatsSummaryItemViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
  }

  @Override
  public void unbind(T target) {
    target.recycler = null;
  }
}
