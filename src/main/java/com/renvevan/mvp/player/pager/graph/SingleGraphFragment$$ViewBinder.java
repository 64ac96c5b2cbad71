/*
 * Binds SingleGraphFragment's chart and time-zone text fields to views found by id in the inflated
 * layout, and unbind clears both fields. findRequiredView makes the bind fail if either id is
 * absent from the layout.
 */
package com.renvevan.mvp.player.pager.graph;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class SingleGraphFragment$$ViewBinder<T extends SingleGraphFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.chart, "field 'chart'");
    target.chart = finder.castView(view, R.id.chart, "field 'chart'");
    view = finder.findRequiredView(source, R.id.text_time_zone, "field 'textTimeZone'");
    target.textTimeZone = finder.castView(view, R.id.text_time_zone, "field 'textTimeZone'");
  }

  @Override public void unbind(T target) {
    target.chart = null;
    target.textTimeZone = null;
  }
}
