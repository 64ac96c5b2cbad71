/*
 * Binds the holder's recycler field to the view with id recycler_stats when its views are bound,
 * failing if the layout lacks that view. It clears the field again on unbind.
 */
package com.renvevan.mvp.search_and_filters.filter.listitems.viewholders.stats;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.renvevan.R;

public class FilterStatsItemViewHolder$$ViewBinder<T extends com.renvevan.mvp.search_and_filters.filter.listitems.viewholders.stats.FilterStatsItemViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_stats, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler_stats, "field 'recycler'");
  }

  @Override
  public void unbind(T target) {
    // Drops the view reference once the holder is unbound.
    target.recycler = null;
  }
}
