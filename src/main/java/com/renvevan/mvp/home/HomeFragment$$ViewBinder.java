/*
 * Connects a HomeFragment to its inflated layout. bind finds nine views by id, casts each one and
 * stores it on the target, then sends clicks on the two sort images to onSortAsc and onSortDesc.
 * unbind clears every field that bind set.
 */
package com.renvevan.mvp.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each setOnClickListener call below relies on it
    // still holding the view fetched just before.
    View view;
    // The quoted description names the target field and appears in the error raised when no view
    // with this id is present.
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.tabs_home, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs_home, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.pager_tabs, "field 'pagerTabs'");
    target.pagerTabs = finder.castView(view, R.id.pager_tabs, "field 'pagerTabs'");
    view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.layout_clear_all_container, "field 'layoutClearAllContainer'");
    target.layoutClearAllContainer = finder.castView(view, R.id.layout_clear_all_container, "field 'layoutClearAllContainer'");
    view = finder.findRequiredView(source, R.id.layout_filters_container, "field 'layoutFilters'");
    target.layoutFilters = finder.castView(view, R.id.layout_filters_container, "field 'layoutFilters'");
    view = finder.findRequiredView(source, R.id.layout_whole_filters_panel, "field 'layoutWholeFiltersPanel'");
    target.layoutWholeFiltersPanel = finder.castView(view, R.id.layout_whole_filters_panel, "field 'layoutWholeFiltersPanel'");
    // This description names both the field and the click method, because this view serves both.
    view = finder.findRequiredView(source, R.id.image_asc, "field 'imageAsc' and method 'onSortAsc'");
    target.imageAsc = finder.castView(view, R.id.image_asc, "field 'imageAsc'");
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a fast double tap calls onSortAsc only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSortAsc();
      }
    });
    view = finder.findRequiredView(source, R.id.image_desc, "field 'imageDesc' and method 'onSortDesc'");
    target.imageDesc = finder.castView(view, R.id.image_desc, "field 'imageDesc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSortDesc();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled, so the target drops its references to the old views, while the
    // click listeners set in bind stay on those views.
    target.layoutMain = null;
    target.tabs = null;
    target.pagerTabs = null;
    target.appBarLayout = null;
    target.layoutClearAllContainer = null;
    target.layoutFilters = null;
    target.layoutWholeFiltersPanel = null;
    target.imageAsc = null;
    target.imageDesc = null;
  }
}
