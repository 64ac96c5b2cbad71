/*
 * Connects the insights fragment's layoutMain, recyclerView and tabs fields to the views with
 * matching ids in the source, casting each view to its field's type. The quoted field name is the
 * description ButterKnife gives the lookup when a view is missing.
 */
package com.renvevan.mvp.club_import.tabs.insights;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class ClubImportInsightsFragment$$ViewBinder<T extends com.renvevan.mvp.club_import.tabs.insights.ClubImportInsightsFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
  }

  /**
   * After unbind the fields no longer point at the old layout's views and stay null until bind
   * runs again.
   */
  @Override
  public void unbind(T target) {
    target.layoutMain = null;
    target.recyclerView = null;
    target.tabs = null;
  }
}
