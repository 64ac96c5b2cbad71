/*
 * Connects a TrackerHubTabsFragment to its inflated layout. bind finds each required view by id in
 * source and stores it in the matching field, casting it to that field's type, while divider is
 * kept as a plain View. unbind nulls the same four fields, so the fragment no longer holds the
 * views.
 */
package com.renvevan.mvp.tracker_hub;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.renvevan.R;
import com.google.android.material.tabs.TabLayout;

public class TrackerHubTabsFragment$$ViewBinder<T extends com.renvevan.mvp.tracker_hub.TrackerHubTabsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error reported when the id is absent.
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.divider = view;
  }

  @Override
  public void unbind(T target) {
    target.layoutMain = null;
    target.tabs = null;
    target.pager = null;
    target.divider = null;
  }
}
