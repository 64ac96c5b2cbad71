/*
 * Binds StatsGeneralFragment's tab layout, view pager, drop shadow and main layout to views found
 * by id, casting each to its field's type. unbind sets all four fields back to null, so they must
 * not be used after the view is destroyed.
 */
package com.renvevan.mvp.player.pager.graph;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class StatsGeneralFragment$$ViewBinder<T extends StatsGeneralFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.stats_general_tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.stats_general_tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.stats_general_view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.stats_general_view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.stats_general_tabs_dropshadow, "field 'dropshadow'");
    // The drop shadow field is a plain View, so the found view is assigned without a cast.
    target.dropshadow = view;
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
  }

  @Override public void unbind(T target) {
    target.tabLayout = null;
    target.viewPager = null;
    target.dropshadow = null;
    target.layoutMain = null;
  }
}
